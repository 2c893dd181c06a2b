/*
 * Collects a phone number and an SMS code to start password recovery, then passes both to
 * ResetPasswordActivity. A shared TextWatcher reruns veryfyComplete on every edit, which enables
 * the next button only for a non-empty phone and a four-character code. Requesting a code goes
 * through ForgetPswdPresenter. The presenter reports back through sendSuccess, updateTimerText and
 * updateTimerFinish, which lock and unlock the get-code button.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IForgetPswdView;
import com.misaza.dailydazhou.ui.presenter.account.activity.ForgetPswdPresenter;
import com.misaza.dailydazhou.ui.widget.VerificationCodeView;
import com.rengwuxian.materialedittext.MaterialEditText;

@BindPresenter(ForgetPswdPresenter.class)
public class ForgetPswdActivity extends BaseActivity<ForgetPswdPresenter> implements IForgetPswdView {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.et_sms_code)
    MaterialEditText etSmsCode;
    @BindView(R.id.rl_pic_code)
    RelativeLayout rlPicCode;
    @BindView(R.id.et_pic_code)
    MaterialEditText etPicCode;
    @BindView(R.id.rl_msg_code)
    RelativeLayout rlMsgCode;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_code_des)
    TextView tvCodeDes;
    @BindView(R.id.tv_pic_code_des)
    TextView tvPicCodeDes;
    @BindView(R.id.vcv_code)
    VerificationCodeView vcvCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;


    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_forgetpswd;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "找回密码");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        // The watcher field is initialised when the object is constructed, so it is already set
        // here. Edits to the picture-code field only trigger a recheck; its text is not read.
        etPhone.addTextChangedListener(veryfyWatcher);
        etPicCode.addTextChangedListener(veryfyWatcher);
        etSmsCode.addTextChangedListener(veryfyWatcher);
        // Run once so the next button starts in the state the current text implies, which is grey
        // and disabled for empty fields.
        veryfyComplete();

    }

    @Override
    public void showFailedError(String errorMsg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; until then every @BindView field is null.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_get_code)
    public void getSmsCode() {
        // Passes the trimmed phone without checking its format here, unlike toNext.
        getPresenter().getVeryfyCode(etPhone.getText().toString().trim());
    }

    @OnClick(R.id.vcv_code)
    public void getPicCode() {
        // Tapping the picture code redraws it; its value is not compared with etPicCode anywhere
        // in this class.
        vcvCode.refreshCode();
    }

    @OnClick(R.id.tv_next)
    public void toNext() {
        String phone = etPhone.getText().toString().trim();
        String code = etSmsCode.getText().toString();
        // The format check runs on the trimmed phone; on failure a toast is shown and the user
        // stays on this screen.
        if (!StringTool.matePhoneNumber(phone)) {

            showToast("手机号码不正确");
            return;
        }

        //跳转
        Intent intent = new Intent(ct, ResetPasswordActivity.class);
        intent.putExtra(Const.INTENT_PHONE, phone);
        intent.putExtra(Const.INTENT_CODE, code);
        IntentTool.startActivity(ct, intent);
        // finish removes this screen, so going back from the reset screen skips it.
        finish();


    }

    @Override
    public void veryfySuccess() {

    }

    @Override
    public void sendSuccess() {
        // Locks the get-code button with the grey background once the code has been sent.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }

    @Override
    public void updateTimerFinish() {
        // Restores the red outline and the retry label so a new code can be requested.
        tvGetCode.setBackgroundResource(R.drawable.radius_red_stroke);
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
    }

    @Override
    public void updateTimerText(String text) {
        // Each tick shows the countdown text and keeps the button locked.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setText(text);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);

    }

    TextWatcher veryfyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            veryfyComplete();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Example: phone "13800000000" with code "1234" enables the button, while "123" or "12345"
     * disables it. An empty phone disables it whatever the code is.
     */
    public void veryfyComplete() {
        String phone = etPhone.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            setEnableClick(false);
            return;
        }
        if (!TextUtils.isEmpty(smsCode) && smsCode.length() == 4) {
            setEnableClick(true);
            return;
        }
        setEnableClick(false);
    }

    /**
     * Background, enabled, clickable and focusable always change together, so the button's look
     * matches whether taps are accepted.
     */
    private void setEnableClick(boolean isClick) {
        if (isClick) {
            tvNext.setBackgroundResource(R.drawable.radius_red_solid);
        } else {
            tvNext.setBackgroundResource(R.drawable.radius_grey_solid);
        }
        tvNext.setEnabled(isClick);
        tvNext.setClickable(isClick);
        tvNext.setFocusable(isClick);
    }
}
