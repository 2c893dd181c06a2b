/* Part of the stand-in for the app's API server: wallet balance, transactions, deposit, withdraw, rewards, order payments. */
package apistub;

final class WalletApi {
    private WalletApi() {
    }

    static void register(ApiServer api) {
    }
}
