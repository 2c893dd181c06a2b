/*
 * Handles the login screen's sign-in routes: an SMS code request with code sign-in, password
 * sign-in, and WeChat or QQ authorization through Umeng followed by a third-party sign-in. Each
 * request posts JSON built from a request builder with OkGo, and each HttpReqCallback is given the
 * activity. Password sign-in and third-party sign-in store the token, post FixUserEvent and finish
 * the activity, while code sign-in passes its result to the view. A successfully sent SMS code
 * starts a 60-second countdown on the presenter's Timer, which onDestroy cancels.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.LoginMode;
import com.misaza.dailydazhou.bean.ThirdLoginMode;
import com.misaza.dailydazhou.bean.req.GetSMSReqMode;
import com.misaza.dailydazhou.bean.req.PhoneLoginReqMode;
import com.misaza.dailydazhou.bean.req.PwdLoginReqMode;
import com.misaza.dailydazhou.bean.req.ThirdLoginReqMode;
import com.misaza.dailydazhou.bean.req.ThirdRegisterMode;
import com.misaza.dailydazhou.event.FixUserEvent;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.LogHelper;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.account.BindPhoneActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.ILoginView;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginActivity, ILoginView> {
    /**
     * Seconds left on the resend countdown; the Timer thread decrements it and the UI runnables it
     * posts read it.
     */
    private int timeLimite = 60;
    /**
     * One background thread serves every countdown this presenter starts; onDestroy cancels it.
     */
    Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * Assigned in setIView, but the methods below call UMShareAPI.get(getView()) again each time.
     */
    UMShareAPI mShareAPI;

    @Override
    public void setIView(ILoginView iView) {
        super.setIView(iView);
        mShareAPI = UMShareAPI.get(getView());
    }

    /**
     * Requests a sign-in code of type sign_in_confirm. A phone that fails
     * StringTool.matePhoneNumber gets a toast and no request; the empty if-branch lets a valid
     * number fall through. The countdown starts only after the server confirms the send.
     */
    public void getCode(String phone) {
        if (StringTool.matePhoneNumber(phone)) {
        } else {
            iView.showMessageToast("请输入正确的手机号码");
            return;
        }
        GetSMSReqMode mode = GetSMSReqMode.builder()
                .message_type("text")
                .phone(phone)
                .type("sign_in_confirm")
                .build();
        String json = new Gson().toJson(mode);
        OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/auth/verify-codes"))
                .upJson(json)
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        executeTimeTask();
                        iView.showMessageToast("验证码已发送");
                        iView.sendSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Signs in with phone and SMS code. Unlike pwdLogin and thirdLogin, it stores no token itself:
     * it shows a toast and hands the LoginMode from the response to the view's loginSuccess.
     */
    public void veryfyCode(String phone, String code) {
        if (StringTool.matePhoneNumber(phone)) {
        } else {
            iView.showMessageToast("手机号码不正确");
            return;
        }
        PhoneLoginReqMode mode = PhoneLoginReqMode.builder()
                .phone(phone)
                .verify_code(code)
                .build();
        String json = new Gson().toJson(mode);
        OkGo.<HttpResault<LoginMode>>post(HttpPath.getUrl("/api/v1/auth/verify-code/sign-in"))
                .upJson(json)
                .execute(new HttpReqCallback<HttpResault<LoginMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<LoginMode> resault) {
                        iView.showMessageToast("操作成功");
                        iView.loginSuccess(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }


    /**
     * Resets the count to 60; the first tick comes after one second, then one tick per second.
     * Ticks run on the Timer thread, so view updates go through runOnUiThread. Trace: ticks 1 to
     * 59 post the count and lower it from 60 to 1, and tick 60 sees 1, cancels itself and posts
     * updateTimerFinish. Once onDestroy has cancelled the timer, Timer.schedule throws
     * IllegalStateException, so this must not run after that.
     */
    public void executeTimeTask() {
        timeLimite = 60;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (timeLimite <= 1) {
                    cancel();
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iView.updateTimerFinish();
                        }
                    });
                    return;
                }
                getView().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iView.updateTimerText(timeLimite + "s");
                    }
                });
                timeLimite--;
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Forwards each activity result to UMShareAPI, so the WeChat or QQ authorization started by
     * getPlatformInfo can deliver its result to the listener.
     */
    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        UMShareAPI.get(getView()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks WeChat for the user's profile through Umeng. On success the profile's uid, iconurl and
     * name become a ThirdRegisterMode; errors and cancellation run empty handlers.
     */
    public void WechatLogin() {
        UMShareAPI.get(getView()).getPlatformInfo(getView(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogHelper.e("uid-->" + map.get("uid") + "\nname-->" + map.get("name"));
                ThirdRegisterMode mode = ThirdRegisterMode.builder()
                        .open_id(map.get("uid"))
                        .open_platform("wechat")
                        .avatar(map.get("iconurl"))
                        .nickname(map.get("name"))
                        .build();
                // The uid serves as the open id for the sign-in itself, and the full mode goes
                // along for the bind-phone case.
                thirdLogin(map.get("uid"), "wechat", mode);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Same flow as WechatLogin, but with SHARE_MEDIA.QQ and the platform name qq in both the
     * register mode and the sign-in request.
     */
    public void QQLogin() {
        UMShareAPI.get(getView()).getPlatformInfo(getView(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogHelper.e("uid-->" + map.get("uid") + "\nname-->" + map.get("name"));
                ThirdRegisterMode mode = ThirdRegisterMode.builder()
                        .open_id(map.get("uid"))
                        .open_platform("qq")
                        .avatar(map.get("iconurl"))
                        .nickname(map.get("name"))
                        .build();
                thirdLogin(map.get("uid"), "qq", mode);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Signs in with phone and password without a phone format check. On success the token and its
     * type go to the static Const fields, which later Authorization headers are built from, and to
     * SharedPreferences.
     */
    public void pwdLogin(String phone, String pwd) {
        PwdLoginReqMode mode = PwdLoginReqMode.builder()
                .phone(phone)
                .password(pwd)
                .build();
        String json = new Gson().toJson(mode);
        OkGo.<HttpResault<LoginMode>>post(HttpPath.getUrl("/api/v1/auth/password/sign-in"))
                .upJson(json)
                .execute(new HttpReqCallback<HttpResault<LoginMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<LoginMode> resault) {
                        Const.TOKEN = resault.getData().getAuth().getAccess_token();
                        Const.TOKEN_TYPE = resault.getData().getAuth().getToken_type();
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN, Const.TOKEN);
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN_TYPE, Const.TOKEN_TYPE);
                        // isExit is read straight off the activity. Only the value Y opens
                        // MainTabActivity before this screen finishes.
                        if (getView().isExit != null && getView().isExit.equals("Y")) {
                            IntentTool.startActivity(getView(), MainTabActivity.class);
                        }
                        // Posted after the token is stored, so any FixUserEvent subscriber already
                        // sees the new Const.TOKEN.
                        EventBus.getDefault().post(new FixUserEvent());
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Sends only the platform name and open id. registerMode is used only if the server answers
     * THIRD_NOT_BIND_USER.
     */
    public void thirdLogin(final String openId, final String openPlatform, final ThirdRegisterMode registerMode) {
        OkGo.<HttpResault<ThirdLoginMode>>post(HttpPath.getUrl("/api/v1/auth/third/sign-in"))
                .upJson(new Gson().toJson(ThirdLoginReqMode.builder()
                        .open_platform(openPlatform)
                        .open_id(openId)
                        .build()))
                .execute(new HttpReqCallback<HttpResault<ThirdLoginMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ThirdLoginMode> resault) {
                        // Besides the token, this stores avatar and name from the response.
                        Const.avatar = resault.getData().getAvatar();
                        Const.name = resault.getData().getName();
                        Const.TOKEN = resault.getData().getAuth().getAccess_token();
                        Const.TOKEN_TYPE = resault.getData().getAuth().getToken_type();
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN, Const.TOKEN);
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN_TYPE, Const.TOKEN_TYPE);
                        // Same Y check as pwdLogin, but guarded against a null activity and an
                        // empty isExit before equals is called.
                        if (getView() != null && !TextUtils.isEmpty(getView().isExit) && getView().isExit.equals("Y")) {
                            IntentTool.startActivity(getView(), MainTabActivity.class);
                        }
                        EventBus.getDefault().post(new FixUserEvent());
                        getView().finish();
                    }

                    // Runs the base handling first. For THIRD_NOT_BIND_USER it also opens
                    // BindPhoneActivity with the platform profile under Const.INTENT_THIRD, and
                    // this activity stays open; other codes get only the base handling.
                    @Override
                    public void onBusinessFailed(String code) {
                        super.onBusinessFailed(code);
                        if (code.equals("THIRD_NOT_BIND_USER")) {
                            Intent intent = new Intent(getView(), BindPhoneActivity.class);
                            intent.putExtra(Const.INTENT_THIRD, registerMode);
                            IntentTool.startActivity(getView(), intent);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's thread stops with the screen.
        timer.cancel();
    }
}
