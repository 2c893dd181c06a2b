/*
 * Requests a password-reset verification SMS and runs the resend countdown for the forgot-password
 * screen. getVeryfyCode checks the phone format and posts the request. Only on success does it
 * start executeTimeTask and tell the view the code went out. The countdown runs on this
 * presenter's single Timer thread and hands each tick to the view through runOnUiThread, since
 * Android views must be touched on the main thread. Once onDestroy cancels that Timer, no
 * countdown can be started again.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.req.ForgetpswdReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.activity.account.ForgetPswdActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IForgetPswdView;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPswdPresenter extends BasePresenter<ForgetPswdActivity, IForgetPswdView> {
    IForgetPswdView iView;
    /**
     * Seconds left on the countdown; the timer thread decrements it and the posted UI runnables
     * read it.
     */
    private int timeLimite = 60;
    /**
     * java.util.Timer starts its own background thread when it is constructed, and runs the
     * countdown tasks on it one at a time.
     */
    Timer timer = new Timer();
    private TimerTask timerTask;

    @Override
    public void setIView(IForgetPswdView iView) {
        this.iView = iView;
    }

    /**
     * An invalid number stops here with a toast and sends no request.
     */
    public void getVeryfyCode(String phone) {
        if (!StringTool.matePhoneNumber(phone)) {
            iView.showMessageToast("请输入正确的手机号码");
            return;
        }
        // the builder itself is serialized
        OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/auth/verify-codes"))
                .upJson(GsonTool.toJson(ForgetpswdReqMode.builder()
                        .message_type("text")
                        .type("modify_password")
                        .phone(phone)))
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


    public void veryfyCode(String phone, String code) {
        if (!StringTool.matePhoneNumber(phone)) {
            iView.showMessageToast("手机号码不正确");
            return;
        }


    }

    /**
     * Resets the count to 60, then ticks every second after a one-second delay. Each tick posts
     * the count as text such as "60s" and then decrements it, so the count falls from 60 to 1 over
     * ticks 1 to 59. Tick 60, about 60 seconds in, finds 1, cancels the task and posts
     * updateTimerFinish.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's thread stops with the screen.
        timer.cancel();
    }
}
