/* Part of the stand-in for the app's API server: sign-in (SMS code, password, third party), password reset, profile, my topics. */
package apistub;

final class AccountApi {
    private AccountApi() {
    }

    static void register(ApiServer api) {
    }
}
