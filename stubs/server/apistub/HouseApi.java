/* Part of the stand-in for the app's API server: buildings, second-hand and rent houses, options, publishing. */
package apistub;

final class HouseApi {
    private HouseApi() {
    }

    static void register(ApiServer api) {
    }
}
