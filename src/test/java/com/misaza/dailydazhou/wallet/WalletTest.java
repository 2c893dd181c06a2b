/*
 * Covers the wallet of the seeded users against the stub API server: the balance and transaction
 * list, charging, rewarding a news article, the amount limits and withdrawing. A test reaches a
 * screen by clicking, taking the intent the clicked screen started with next, and building that
 * activity with the intent. Deposits and rewards are read back as pending rows of the stub's db().
 * Payments never complete here, so the balance stays 128.50 after a charge and changes only
 * through a withdrawal.
 */
package com.misaza.dailydazhou.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.PayActivity;
import com.misaza.dailydazhou.ui.activity.account.ChargeActivity;
import com.misaza.dailydazhou.ui.activity.account.GetCashActivity;
import com.misaza.dailydazhou.ui.activity.account.RewardActivity;
import com.misaza.dailydazhou.ui.activity.account.SnActivity;
import com.misaza.dailydazhou.ui.activity.account.WalletActivity;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsBalanceAndThisUsersTransactions() throws Exception {
        signIn("13800000001");
        WalletActivity wallet = openWallet();
        waitFor("balance", () -> text(wallet, R.id.tv_balance).equals("128.50"));

        click(wallet, R.id.iv_right);
        // The right icon opens a popup window, and its ll_to_account item opens the transaction
        // list.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_to_account).performClick();
        SnActivity sn = start(next(wallet, SnActivity.class));
        // Three rows of three texts (type, time, amount) give 9.
        waitFor("rows", () -> texts(sn.findViewById(R.id.rv_sn)).size() == 9);
        // Only this user's transactions show, newest first.
        assertEquals(Arrays.asList("支出", "2025-01-04 09:00:00", "￥21.50", "收入", "2025-01-03 19:30:00", "￥50.00",
                "收入", "2025-01-02 10:15:00", "￥100.00"), texts(sn.findViewById(R.id.rv_sn)));
    }

    @Test
    public void chargeStartsAPendingDepositWithTheChosenPlatform() throws Exception {
        signIn("13800000001");
        WalletActivity wallet = openWallet();
        click(wallet, R.id.rl_charge);
        ChargeActivity charge = start(next(wallet, ChargeActivity.class));
        type(charge, R.id.et_money, "50");
        click(charge, R.id.tv_commit);
        PayActivity pay = start(next(charge, PayActivity.class));
        assertEquals("￥50", text(pay, R.id.tv_money));

        click(pay, R.id.tv_commit);
        // The WeChat commit records one pending deposit and gets no answer.
        waitFor("WeChat deposit", () -> pending("transactions").size() == 1);
        click(pay, R.id.rl_alipay);
        click(pay, R.id.tv_commit);
        // Waits until a toast containing "6001" shows, which ends the Alipay attempt.
        waitFor("Alipay answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("6001"));
        assertEquals(Arrays.asList("deposit 50.00 WechatPay_App", "deposit 50.00 Alipay_AopApp"), pending("transactions"));
        // A newly opened wallet still shows 128.50, so the pending deposits have not changed the
        // balance.
        WalletActivity again = openWallet();
        waitFor("balance", () -> text(again, R.id.tv_balance).equals("128.50"));
    }

    @Test
    public void amountMustBeAWholeNumberFrom1To1000() throws Exception {
        signIn("13800000001");
        Intent news = new Intent().putExtra("intnet_news_id", "1");
        for (Activity screen : Arrays.asList(start(new Intent(), ChargeActivity.class), start(news, RewardActivity.class))) {
            // Empty, zero, over 1000 and fractional amounts each give the same toast and start no
            // screen. 1000 itself is accepted and passed on as a string extra.
            for (String bad : Arrays.asList("", "0", "1001", "1.5")) {
                type(screen, R.id.et_money, bad);
                click(screen, R.id.tv_commit);
                assertEquals(bad, "打赏金额必须介于1-1000之间", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(screen).getNextStartedActivity());
            }
            type(screen, R.id.et_money, "1000");
            click(screen, R.id.tv_commit);
            assertEquals("1000", next(screen, PayActivity.class).getStringExtra("intent_pay_price"));
        }
    }

    @Test
    public void withdrawTakesTheAmountToTheBoundWechat() throws Exception {
        signIn("13800000001");
        // Keeps the controller so the wallet can be paused and resumed around the withdrawal.
        ActivityController<WalletActivity> walletScreen = openWalletScreen();
        WalletActivity wallet = walletScreen.get();
        waitFor("balance", () -> text(wallet, R.id.tv_balance).equals("128.50"));
        click(wallet, R.id.rl_get_cash);
        GetCashActivity cash = start(next(wallet, GetCashActivity.class));
        walletScreen.pause();
        // The bound WeChat name loads before the withdrawal is submitted.
        waitFor("WeChat name", () -> text(cash, R.id.tv_wx_name).equals("小王的微信"));
        type(cash, R.id.et_money, "20");
        click(cash, R.id.tv_commit);
        waitFor("done", cash::isFinishing);
        assertEquals("提现成功，请耐心等待", ShadowToast.getTextOfLatestToast());

        walletScreen.resume();
        // On resume the wallet shows 128.50 − 20 = 108.50.
        waitFor("balance", () -> text(wallet, R.id.tv_balance).equals("108.50"));
    }

    @Test
    public void withdrawFailsWhenBalanceIsShortOrNoWechatIsBound() throws Exception {
        signIn("13800000001");
        GetCashActivity cash = start(new Intent(), GetCashActivity.class);
        click(cash, R.id.tv_commit);
        // The empty amount is refused at once, before any request, so no waitFor is needed.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_money, "200");
        click(cash, R.id.tv_commit);
        // 200 exceeds the 128.50 balance, so the server refuses the withdrawal.
        waitFor("failure", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cash.isFinishing());

        // The second user has no WeChat bound. The name field stays empty, and that user's balance
        // (wallets index 1) stays 20.00.
        signIn("13800000002");
        GetCashActivity other = start(new Intent(), GetCashActivity.class);
        type(other, R.id.et_money, "5");
        click(other, R.id.tv_commit);
        waitFor("failure", () -> "请先绑定微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(other, R.id.tv_wx_name));
        assertFalse(other.isFinishing());
        assertEquals("20.00", db().getAsJsonArray("wallets").get(1).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void rewardFromNewsDetailsStartsAPendingReward() throws Exception {
        signIn("13800000001");
        // The news details screen reads the article id from the "id" extra.
        NewsDetailsActivity details = start(new Intent().putExtra("id", "2"), NewsDetailsActivity.class);
        click(details, R.id.tv_reward);
        RewardActivity reward = start(next(details, RewardActivity.class));
        type(reward, R.id.et_money, "10");
        type(reward, R.id.et_des, "写得好");
        click(reward, R.id.tv_commit);
        PayActivity pay = start(next(reward, PayActivity.class));
        assertEquals("￥10", text(pay, R.id.tv_money));
        click(pay, R.id.rl_alipay);
        click(pay, R.id.tv_commit);
        waitFor("Alipay answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("6001"));
        // The first rewards row records article 2, the message, the amount with two decimals and
        // the platform, and it is still pending.
        JsonObject row = db().getAsJsonArray("rewards").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("2", "写得好", "10.00", "Alipay_AopApp", "pending"), Arrays.asList(row.get("article_id").getAsString(),
                row.get("content").getAsString(), row.get("amount").getAsString(), row.get("payment_platform").getAsString(),
                row.get("status").getAsString()));
    }

    // ---- helpers ----

    /** As a user: main screen, avatar opens the drawer, "钱包" row. */
    private ActivityController<WalletActivity> openWalletScreen() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        click(main, R.id.civ_avatar);
        click(main, R.id.rl_wallet);
        // Builds the wallet from the intent that the drawer row started, and returns the
        // controller rather than the activity.
        return Robolectric.buildActivity(WalletActivity.class, next(main, WalletActivity.class)).setup();
    }

    private WalletActivity openWallet() {
        return openWalletScreen().get();
    }

    /** "type amount platform" of the pending rows of this list. */
    private List<String> pending(String list) throws ReflectiveOperationException {
        List<String> out = new ArrayList<>();
        // Returns empty until the stub has created this list.
        if (!db().has(list)) return out;
        for (JsonElement e : db().getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            // Only pending rows are kept, so finished rows of the same list are left out.
            if ("pending".equals(o.get("status").getAsString()))
                out.add(o.get("type").getAsString() + " " + o.get("amount").getAsString() + " " + o.get("payment_platform").getAsString());
        }
        return out;
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The activity class is taken from the component name in the intent.
        return start(intent, (Class<T>) Class.forName(intent.getComponent().getClassName()));
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
