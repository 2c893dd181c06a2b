/* Part of the stand-in for the app's API server: article details, comments, likes, favourites. */
package apistub;

final class NewsApi {
    private NewsApi() {
    }

    static void register(ApiServer api) {
    }
}
