/*
 * Resets a password using a phone number, an SMS code and a new password typed twice, then closes
 * the screen on success.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.google.gson.Gson;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.req.ResetPswdReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.activity.account.ResetPasswordActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IResetPasswordView;
import com.lzy.okgo.OkGo;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordActivity, IResetPasswordView> {

    /**
     * Checks run in order, phone format first and then password match, and each failure shows a
     * toast and returns early. The code is not checked here and goes to the server as entered. The
     * empty if-branches let the valid case fall through.
     */
    public void login(String password, String confirmPassword, String phone, String code) {
        if (StringTool.matePhoneNumber(phone)) {
        } else {
            iView.showMessageToast("手机号码不正确");
            return;
        }
        if (password.equals(confirmPassword)) {
        } else {
            iView.showMessageToast("两次密码输入不一致");
            return;
        }
        ResetPswdReqMode mode = ResetPswdReqMode.builder()
                .phone(phone)
                .password(password)
                .password_confirmation(confirmPassword)
                .verify_code(code)
                .build();
        String json = new Gson().toJson(mode);
        // Sent without an Authorization header, unlike the signed-in requests in MyHomePresenter.
        OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/auth/reset-password"))
                .upJson(json)
                .execute(new HttpReqCallback<HttpResault>(getView()) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        iView.showMessageToast("操作成功");
                        getView().finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

}
