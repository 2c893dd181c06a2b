/* Part of the stand-in for the app's API server: orders of the signed-in user, refunds, reviews. */
package apistub;

final class OrderApi {
    private OrderApi() {
    }

    static void register(ApiServer api) {
    }
}
