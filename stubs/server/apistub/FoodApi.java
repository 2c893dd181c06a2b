/* Part of the stand-in for the app's API server: shops, regions, productions, reviews, buying. */
package apistub;

final class FoodApi {
    private FoodApi() {
    }

    static void register(ApiServer api) {
    }
}
