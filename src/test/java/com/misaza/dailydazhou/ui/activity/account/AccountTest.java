/*
 * Exercises SMS and password sign-in, phone binding, password reset and profile editing through
 * the real activities, with the test server reached through api. Most tests start from the main
 * tabs kept in the main field. openFromDrawer builds that screen on first use, opens the home
 * fragment's drawer by its avatar and taps a row. started() then builds whatever activity the tap
 * launched, from its Intent. Each click idles the main looper so posted work runs, and server
 * answers are awaited with waitFor on toasts, finishing screens or drawer text. SMS codes are read
 * back from the server through AccountApi.lastCode.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.dailydazhou.AppTestBase;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.fragment.main.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import apistub.AccountApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {
    /**
     * Fixed bytes written as me.png for the avatar pick; the same bytes must come back from the
     * uploaded avatar's URL.
     */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mOYRiJgGNUwqmH4agAAO2/CEKse+moAAAAASUVORK5CYII=", 0);
    /**
     * Main tabs shared by openFromDrawer and home(); null until the first drawer trip, and
     * replaced when a flow lands on a newly started main screen.
     */
    private MainTabActivity main;

    @Test
    public void smsCodeSignsInANewPhoneAndTheDrawerShowsIt() throws Exception {
        LoginActivity login = openFromDrawer(R.id.rl_Mine, LoginActivity.class);
        type(login, R.id.et_phone, "13912345678");
        click(login, R.id.tv_get_code);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code request succeeds, tv_get_code is disabled and shows a countdown of the
        // form digits followed by s.
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        waitFor("countdown", () -> text(login, R.id.tv_get_code).matches("\\d+s"));
        // The server records the code it issued for each phone, so the test types that exact code.
        type(login, R.id.et_sms_code, AccountApi.lastCode(api, "13912345678"));
        click(login, R.id.tv_login);
        waitFor("signed in", login::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // A successful SMS sign-in sets the token type to Bearer and stores the same token in
        // preferences under share_token.
        assertEquals("Bearer", Const.TOKEN_TYPE);
        assertEquals(Const.TOKEN, SharedPreferencesTool.getSharedPreferences(login, "share_token", ""));
        waitFor("drawer shows the new user", () -> "用户5678".equals(text(home(), R.id.tv_nickname)));
    }

    @Test
    public void passwordSignsIn() throws Exception {
        // While signed out, the rl_toEdit row also leads to the login screen.
        LoginActivity login = openFromDrawer(R.id.rl_toEdit, LoginActivity.class);
        // tv_pswd_login switches the form to password mode before the password field is filled.
        click(login, R.id.tv_pswd_login);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_passwprd, "123456");
        click(login, R.id.tv_login);
        waitFor("signed in", login::isFinishing);
        waitFor("drawer shows the user", () -> "达州小王".equals(text(home(), R.id.tv_nickname)));
    }

    @Test
    public void wechatSignInBindsAPhoneFirst() throws Exception {
        LoginActivity login = openFromDrawer(R.id.rl_Mine, LoginActivity.class);
        click(login, R.id.ll_wechat);
        // The first ll_wechat attempt has no bound phone, so the refusal toast is followed by a
        // started BindPhoneActivity.
        waitFor("not bound", () -> "请先绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        BindPhoneActivity bind = started(login, BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13800000002");
        click(bind, R.id.tv_get_code);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_sms_code, AccountApi.lastCode(api, "13800000002"));
        click(bind, R.id.tv_login);
        waitFor("bound", bind::isFinishing);
        // Binding finishes both the bind and login screens and starts a fresh main screen, which
        // replaces main so that home() reads the new drawer.
        assertTrue(login.isFinishing());
        main = started(bind, MainTabActivity.class);
        waitFor("drawer shows the phone's user", () -> "巴山夜雨".equals(text(home(), R.id.tv_nickname)));
        // signed out, the bound account signs in at once
        click(home().findViewById(R.id.civ_avatar));
        // rl_exit asks for confirmation in a dialog; confirming starts LoginActivity from main.
        click(home().findViewById(R.id.rl_exit));
        click(withText(dialog(), "确定"));
        LoginActivity again = started(main, LoginActivity.class);
        click(again, R.id.ll_wechat);
        waitFor("signed in", again::isFinishing);
        started(again, MainTabActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetAndThenSignsIn() throws Exception {
        LoginActivity login = openFromDrawer(R.id.rl_Mine, LoginActivity.class);
        click(login, R.id.tv_pswd_login);
        click(login, R.id.tv_forget_pswd);
        ForgetPswdActivity forget = started(login, ForgetPswdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        click(forget, R.id.tv_get_code);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_sms_code, AccountApi.lastCode(api, "13800000001"));
        // ResetPasswordActivity takes the intent_phone and intent_code extras, as the refusal test
        // builds them; here the forget screen supplies them.
        click(forget, R.id.tv_next);
        ResetPasswordActivity reset = started(forget, ResetPasswordActivity.class);
        type(reset, R.id.et_password, "newpass88");
        type(reset, R.id.et_confirm_password, "newpass88");
        click(reset, R.id.tv_commit);
        waitFor("reset", reset::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // The login screen is still open under the reset flow, so the new password is tried on it
        // directly.
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_passwprd, "newpass88");
        click(login, R.id.tv_login);
        waitFor("signed in with the new password", login::isFinishing);
    }

    @Test
    public void profileEditsAreSavedAndReloadTheDrawer() throws Exception {
        signIn("13800000001");
        EditUserActivity edit = openFromDrawer(R.id.rl_toEdit, EditUserActivity.class);
        waitFor("profile loaded", () -> "达州小王".equals(text(edit, R.id.et_nickname)));
        assertEquals("本科", text(edit, R.id.tv_edu));
        click(edit, R.id.rl_gendar);
        // pick(1) chooses the second gender row, which the later check expects to read 女.
        pick(1);
        click(edit, R.id.rl_birthday);
        // DatePicker months count from 0, so updateDate(2000, 0, 15) is saved and shown as
        // 2000-01-15.
        find(dialog(), DatePicker.class).updateDate(2000, 0, 15);
        click(withText(dialog(), "确定"));
        click(edit, R.id.rl_edu);
        // Education row 4 becomes 研究生, replacing the loaded 本科.
        pick(4);
        click(edit, R.id.rl_avatar);
        // The image has to be in the app's external pictures folder before 相册 is tapped, since the
        // pick runs on that tap.
        File pictures = edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "me.png").toPath(), PNG);
        click(withText(dialog(), "相册"));
        // The upload shows a dialog that closes when it ends, so a hidden latest dialog marks the
        // upload as finished.
        waitFor("avatar uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        type(edit, R.id.et_nickname, "达州老王");
        click(edit, R.id.tv_save);
        waitFor("saved", edit::isFinishing);
        waitFor("drawer reloaded", () -> "达州老王".equals(text(home(), R.id.tv_nickname)));

        EditUserActivity again = openFromDrawer(R.id.rl_toEdit, EditUserActivity.class);
        waitFor("saved profile", () -> "达州老王".equals(text(again, R.id.et_nickname)));
        assertEquals(Arrays.asList("女", "2000-01-15", "研究生"),
                Arrays.asList(text(again, R.id.tv_gendar), text(again, R.id.tv_birthday), text(again, R.id.tv_edu)));
        // The avatar URL must point under the server's /files/ path, and fetching it must return
        // exactly the written bytes.
        assertTrue(Const.UserBean.getAvatar().startsWith(api.baseUrl() + "/files/"));
        try (InputStream in = new URL(Const.UserBean.getAvatar()).openStream()) {
            assertArrayEquals(PNG, readAll(in));
        }
        // saving again without picking keeps the education
        type(again, R.id.et_sign, "新签名");
        click(again, R.id.tv_save);
        // The drawer's tv_user_des shows the signature, so seeing the new one proves that the
        // drawer reloaded after the second save.
        waitFor("saved again", () -> "新签名".equals(text(home(), R.id.tv_user_des)));
        assertEquals("研究生", Const.UserBean.getEducation_text());

        // no upload token (server unreachable): the upload ends with the failure toast
        HttpPath.Host = "http://127.0.0.1:1";
        click(again, R.id.rl_avatar);
        click(withText(dialog(), "相册"));
        waitFor("upload failed", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is closed on the failure path as well, not only after a successful upload.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myHomeShowsTheProfileAndOwnTopics() throws Exception {
        signIn("13800000001");
        MyHomeActivity home = openFromDrawer(R.id.rl_Mine, MyHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rv_my_home);
        // This account owns three topics on the server, so an adapter count of 3 marks the list as
        // loaded.
        waitFor("profile and topics", () -> "达州小王".equals(text(home, R.id.tv_nickname))
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The description joins gender, an age and education with " | "; the age is matched as any
        // digits because it depends on the current date.
        assertTrue(text(home, R.id.tv_user_des).matches("男 \\| \\d+岁 \\| 本科"));
        assertEquals(Arrays.asList("周末去哪吃？求推荐", "自制腊肉分享", "达州哪里可以学游泳？"), Arrays.asList(
                title(list, 0), title(list, 1), title(list, 2)));
    }

    @Test
    public void buttonsFollowThePhoneCodeAndPasswordLengths() throws Exception {
        // Built directly, without the drawer, because only the enabling of the buttons is checked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.tv_login);
        assertFalse(button.isEnabled());
        type(login, R.id.et_phone, "13800000001");
        // A 3-digit code keeps tv_login disabled and a 4-digit code enables it.
        type(login, R.id.et_sms_code, "123");
        assertFalse(button.isEnabled());
        type(login, R.id.et_sms_code, "1234");
        assertTrue(button.isEnabled());
        click(login, R.id.tv_pswd_login);
        type(login, R.id.et_passwprd, "abcde");
        assertFalse(button.isEnabled());
        // "abcde" (5 characters) keeps the button off, while " abcdef " with surrounding spaces
        // turns it on.
        type(login, R.id.et_passwprd, " abcdef ");
        assertTrue(button.isEnabled());
        // An empty phone disables the button even when the password is long enough.
        type(login, R.id.et_phone, "");
        type(login, R.id.et_passwprd, "abcdef");
        assertFalse(button.isEnabled());

        ForgetPswdActivity forget = Robolectric.buildActivity(ForgetPswdActivity.class).setup().get();
        type(forget, R.id.et_phone, "13800000001");
        type(forget, R.id.et_sms_code, "123");
        assertFalse(forget.findViewById(R.id.tv_next).isEnabled());
        type(forget, R.id.et_sms_code, "1234");
        assertTrue(forget.findViewById(R.id.tv_next).isEnabled());
    }

    @Test
    public void malformedPhonesAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 12345 is too short and 23800000001 starts with 2; both are refused locally with a toast.
        type(login, R.id.et_phone, "12345");
        click(login, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_sms_code, "1234");
        click(login, R.id.tv_login);
        // With a bad phone, the sign-in tap shows a different toast from the code request.
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        ForgetPswdActivity forget = Robolectric.buildActivity(ForgetPswdActivity.class).setup().get();
        type(forget, R.id.et_phone, "23800000001");
        click(forget, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_sms_code, "1234");
        click(forget, R.id.tv_next);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());
        // A null lastCode proves that no code request for that phone reached the server.
        assertNull(AccountApi.lastCode(api, "23800000001"));
    }

    @Test
    public void differingPasswordsAndServerRefusalsAreToasted() throws Exception {
        // The server rejects code 0000, so once the passwords match the refusal toast appears and
        // the screen stays open.
        Intent intent = new Intent().putExtra("intent_phone", "13800000001").putExtra("intent_code", "0000");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.et_password, "abcdef");
        // The two passwords differ only in their last letter, and the mismatch is caught before
        // any request.
        type(reset, R.id.et_confirm_password, "abcdeg");
        click(reset, R.id.tv_commit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirm_password, "abcdef");
        click(reset, R.id.tv_commit);
        waitFor("code refused", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_pswd_login);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_passwprd, "abcdef");
        click(login, R.id.tv_login);
        waitFor("password refused", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused password sign-in leaves Const.TOKEN empty.
        assertEquals("", Const.TOKEN);
    }

    // ---- helpers ----

    /** Starts the main tabs, opens the home drawer, taps the row and follows to the screen it starts. */
    private <T extends Activity> T openFromDrawer(int row, Class<T> type) {
        // main is created once per test and reused, so later drawer trips see the state that
        // earlier steps left.
        if (main == null) {
            main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        }
        // Tapping civ_avatar opens the drawer; the row is then looked up in the same home fragment
        // view.
        click(home().findViewById(R.id.civ_avatar));
        click(home().findViewById(row));
        return started(main, type);
    }

    private View home() {
        // The home tab is found by type among main's fragments, and the test fails if none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the last started Intent targets the expected class, then builds that
        // activity from the Intent so that it receives the extras.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // performClick returns false when no click listener is set, so the assert catches taps
        // that did nothing.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so views outside the content layout are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The title the list's row shows (bound as the list binds it, whether on screen or below). */
    @SuppressWarnings("unchecked")
    private static String title(RecyclerView list, int row) {
        // Builds and binds a fresh holder instead of reading a child, so rows scrolled out of view
        // can still be checked.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return text(holder.itemView, R.id.tv_title);
    }

    private static View dialog() {
        // Root of the most recent dialog, used for the pickers, the date dialog, and the confirm
        // and photo sheets.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks the row of the open list picker and confirms. */
    private static void pick(int row) {
        ListView list = find(dialog(), ListView.class);
        // performItemClick with a null view selects by position; the position and the id are the
        // same index here.
        list.performItemClick(null, row, row);
        click(withText(dialog(), "确定"));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search, checking the parent before its children; returns the first match or
        // null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // Matches the whole text exactly; returns the first match in depth-first order, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4 KB at a time until read reports the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
