/*
 * Completes a third-party sign-up by binding a phone number. getCode validates the number and
 * requests an SMS code, and on success it starts a 60-second countdown that posts label updates to
 * the view on the UI thread. rigester writes the phone and code onto the ThirdRegisterMode taken
 * from the launch intent and posts it. On success the returned token goes to Const and shared
 * preferences, and the main tab screen replaces this one and the login screen. The Timer is
 * cancelled in onDestroy.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.ThirdLoginMode;
import com.misaza.dailydazhou.bean.req.GetSMSReqMode;
import com.misaza.dailydazhou.bean.req.ThirdRegisterMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.AppManager;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.account.BindPhoneActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IBindPhoneView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity,IBindPhoneView> {
    ThirdRegisterMode registerMode;
    @Override
    protected void onIntentData(Intent intent) {
        super.onIntentData(intent);
        // Without the INTENT_THIRD extra this stays null, and rigester refuses to go on.
        registerMode= (ThirdRegisterMode) intent.getSerializableExtra(Const.INTENT_THIRD);
    }

    public void getCode(String phone){
        // An invalid number stops here with a toast, so no request is sent and no countdown
        // starts.
        if(!StringTool.matePhoneNumber(phone)){
            iView.showMessageToast("请输入正确的手机号码");
            return;
        }

        PostRequest postRequest=OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/auth/verify-codes"));
        postRequest.upJson(new Gson().toJson(GetSMSReqMode.builder().message_type("text").phone(phone).type("user_registry").build()));
        postRequest.execute(new HttpReqCallback<HttpResault>(getView()) {
            @Override
            public void onComplete(HttpResault resault) {
                // The countdown starts only after the server accepts the request.
                executeTimeTask();
                iView.showMessageToast("验证码已发送");
                iView.sendSuccess();
            }
            @Override
            public void onFailed(Throwable e) {

            }
        });

    }

    public void rigester(String phone,String code,ThirdRegisterMode registerMode){
                // The object from the intent must exist even when an argument is passed; if it is
                // missing, the screen closes.
                if(this.registerMode==null){
                    iView.showMessageToast("数据异常，请重新操作");
                    getView().finish();
                    return;
                }
                // A non-null argument replaces the intent's object and null keeps it; either way
                // the phone and code are then written onto the kept object.
                if(registerMode!=null){
                    this.registerMode=registerMode;
                }
                this.registerMode.setPhone(phone);
                this.registerMode.setVerify_code(code);
                PostRequest request=OkGo.post(HttpPath.getUrl("/api/v1/auth/third/sign-up"));
                request.upJson(new Gson().toJson(this.registerMode));
                request.execute(new HttpReqCallback<HttpResault<ThirdLoginMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ThirdLoginMode> resault) {
                        // getData() and getAuth() must be non-null here. The values are kept in
                        // Const for this process and in shared preferences across restarts.
                        Const.TOKEN=resault.getData().getAuth().getAccess_token();
                        Const.TOKEN_TYPE=resault.getData().getAuth().getToken_type();
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN, Const.TOKEN);
                        SharedPreferencesTool.setEditor(getView(), Const.SHARE_TOKEN_TYPE, Const.TOKEN_TYPE);
                        // Start the main screen, finish this one, then remove LoginActivity
                        // through AppManager.
                        IntentTool.startActivity(getView(), MainTabActivity.class);
                        getView().finish();
                        AppManager.getInstance().killActivity(LoginActivity.class);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

    }

    private int timeLimite=60;
    /**
     * Each call to executeTimeTask schedules a new task on this same timer.
     */
    Timer timer=new Timer();
    private TimerTask timerTask;
    public void executeTimeTask(){
        timeLimite=60;
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // Ticks at 60 down to 2 each post an update and then decrement, 59 in all; the
                // tick that finds 1 cancels the task and posts the finish, about 60 seconds after
                // the start.
                if(timeLimite<=1){
                    cancel();
                    // run executes on the Timer's background thread, so view calls must go through
                    // runOnUiThread.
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
                        iView.updateTimerText(timeLimite+"s");

                    }
                });

                timeLimite--;
            }
        };
        // The first run comes after 1000 ms, then one every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's thread stops with the screen.
        timer.cancel();
    }
}
