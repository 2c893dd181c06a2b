/*
 * Checks the home screen's left drawer and its user header in both the signed-in and the
 * signed-out state. ENTRIES and SCREENS are parallel arrays: index i pairs a drawer row with the
 * screen it opens when signed in, and when signed out every one of those rows, and the exit row,
 * opens login instead. Other tests cover the header fetching the user again when the same screen
 * instance returns to the foreground, and a logout confirmation that empties the token in memory
 * and in preferences, starts login and finishes the main screen.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.app.AlertDialog;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.account.CollectionActivity;
import com.misaza.dailydazhou.ui.activity.account.EditUserActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.MyHomeActivity;
import com.misaza.dailydazhou.ui.activity.account.PublishActivity;
import com.misaza.dailydazhou.ui.activity.account.WalletActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeDrawerTest extends MainTabTestBase {
    /**
     * Must match SCREENS in length and order, because the first test indexes both arrays with
     * ENTRIES.length as its bound.
     */
    static final int[] ENTRIES = {R.id.rl_toEdit, R.id.rl_Mine, R.id.rl_wallet, R.id.rl_favourite, R.id.rl_publish, R.id.rl_orders};
    static final Class<?>[] SCREENS = {EditUserActivity.class, MyHomeActivity.class, WalletActivity.class,
            CollectionActivity.class, PublishActivity.class, OrderCategoryActivity.class};

    /**
     * Text of the view with this id on the main screen, read at call time.
     */
    String shown(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserFillsTheHeaderAndEachEntryOpensItsScreen() throws Exception {
        signIn("13800000001");
        openMain();
        // The user is loaded asynchronously, so the test waits for the nickname instead of reading
        // it at once.
        waitShown("the user", () -> shown(R.id.tv_nickname).equals("达州小王"));
        assertEquals("热爱生活，热爱达州", shown(R.id.tv_user_des));
        assertEquals("退出登录", shown(R.id.tv_exit));

        click(main.findViewById(R.id.civ_avatar));
        waitShown("the drawer open", () -> ((DrawerLayout) main.findViewById(R.id.dl_home)).isDrawerVisible(Gravity.LEFT));
        for (int i = 0; i < ENTRIES.length; i++) {
            click(main.findViewById(ENTRIES[i]));
            assertStarted(main, SCREENS[i]);
        }
    }

    @Test
    public void returningToTheScreenReloadsTheUser() throws Exception {
        signIn("13800000001");
        // Kept as a controller, not opened through openMain, so that the test can pause, stop,
        // restart and resume one and the same instance.
        ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        main = screen.get();
        waitShown("the user", () -> shown(R.id.tv_nickname).equals("达州小王"));
        screen.pause().stop();
        // Renames the user through the test server's user endpoint with the current token while
        // the screen is stopped, so only a reload on return can show the new name.
        new OkHttpClient().newCall(new Request.Builder().url(api.baseUrl() + "/api/v1/user").header("Authorization", "Bearer " + Const.TOKEN)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"name\":\"达州老王\"}")).build()).execute().close();
        // restart followed by resume mirrors coming back to the screen; the header must then fetch
        // the user again to show the new name.
        screen.restart().resume();
        waitShown("the new name", () -> shown(R.id.tv_nickname).equals("达州老王"));
    }

    @Test
    public void signedOutDrawerOffersLoginAndEachEntryOpensLogin() throws Exception {
        openMain();
        // Signed out, the exit row reads 登录 instead of 退出登录 and opens login, as every entry does.
        waitShown("the drawer", () -> shown(R.id.tv_exit).equals("登录"));
        for (int id : ENTRIES) {
            click(main.findViewById(id));
            assertStarted(main, LoginActivity.class);
        }
        click(main.findViewById(R.id.rl_exit));
        assertStarted(main, LoginActivity.class);
    }

    @Test
    public void logoutClearsTheSignIn() throws Exception {
        signIn("13800000001");
        openMain();
        // Puts the token into preferences so that the test can then see logout clear it.
        SharedPreferencesTool.setEditor(main, "share_token", Const.TOKEN);
        waitShown("the user", () -> shown(R.id.tv_nickname).equals("达州小王"));

        click(main.findViewById(R.id.rl_exit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录？", shadowOf(dialog).getTitle().toString());
        // Confirming the dialog must empty both Const.TOKEN and the stored token, which is read
        // with a fallback different from the expected empty value, then start login with isExit
        // set to "Y" and finish the main screen.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", Const.TOKEN);
        assertEquals("", SharedPreferencesTool.getSharedPreferences(main, "share_token", "?"));
        assertEquals("Y", assertStarted(main, LoginActivity.class).getStringExtra("isExit"));
        assertTrue(main.isFinishing());
    }
}
