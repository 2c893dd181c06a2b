/*
 * Collects a new password and its confirmation and submits them, together with the phone number
 * and code kept from the launching Intent, through the presenter's login call. Loading and toast
 * callbacks map onto BaseActivity helpers, while the retry, failure and server-error callbacks do
 * nothing.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IResetPasswordView;
import com.misaza.dailydazhou.ui.presenter.account.activity.ResetPasswordPresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Second step of password recovery. Phone and SMS code come from ForgetPswdActivity as
 * "intent_phone" and "intent_code"; the presenter checks and sends them with the new password.
 */
@BindPresenter(ResetPasswordPresenter.class)
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements IResetPasswordView {
    @BindView(R.id.et_password)
    MaterialEditText etPassword;
    @BindView(R.id.et_confirm_password)
    MaterialEditText etConfirmPassword;

    /**
     * Read once in initView. They are null if the launcher left them out, and this class passes
     * them on without checking.
     */
    String phone;
    String code;

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "重置密码");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        phone = getIntent().getStringExtra(Const.INTENT_PHONE);
        code = getIntent().getStringExtra(Const.INTENT_CODE);
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // Passes the raw, untrimmed text in the order new password, confirmation, phone, code.
        getPresenter().login(etPassword.getText().toString(), etConfirmPassword.getText().toString(), phone, code);
    }

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    /**
     * The three error callbacks are empty, so those states show no UI on this screen.
     */
    @Override
    public void showFailedError(String errorMsg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }
}
