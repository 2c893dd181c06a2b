/*
 * Screen for binding a phone number to an account: the user types a phone number and a
 * four-character SMS code, asks the presenter for a code, then submits both. One TextWatcher
 * re-runs veryfyComplete on every edit of either field, and the submit button is enabled only when
 * both inputs pass. The IBindPhoneView callbacks at the end restyle the get-code button while a
 * code is pending. The ThirdRegisterMode taken from the launching Intent is forwarded unchanged
 * when the user submits.
 */
package com.misaza.dailydazhou.ui.activity.account;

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
import com.misaza.dailydazhou.bean.req.ThirdRegisterMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IBindPhoneView;
import com.misaza.dailydazhou.ui.presenter.account.activity.BindPhonePresenter;
import com.rengwuxian.materialedittext.MaterialEditText;

@BindPresenter(BindPhonePresenter.class)
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements IBindPhoneView {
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
    @BindView(R.id.tv_code_des)
    TextView tvCodeDes;
    @BindView(R.id.et_sms_code)
    MaterialEditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_msg_code)
    RelativeLayout rlMsgCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Read from the launching Intent in initView. It is null when that extra is absent, and it is
     * passed as is to the presenter on submit.
     */
    ThirdRegisterMode thirdRegisterMode;
    /**
     * Shared by both input fields, so a change to either one re-checks the pair. Only
     * onTextChanged does any work.
     */
    TextWatcher veryfyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            veryfyComplete();

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Enables the submit button only when the trimmed phone text is non-empty and the trimmed code
     * is exactly four characters long. The phone's length and digits are not checked. For example,
     * phone "13800000000" with code "123" or "12345" leaves the button disabled, while code "1234"
     * enables it.
     */
    public void veryfyComplete() {
        String phoneStr = etPhone.getText().toString().trim();
        String codeStr = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            setEnableClick(false);
        } else if (TextUtils.isEmpty(codeStr) || codeStr.length() != 4) {
            setEnableClick(false);
        } else {
            setEnableClick(true);
        }
    }

    /**
     * Keeps look and state in step. The red background goes with enabled, clickable and focusable
     * all set; the grey background goes with all three cleared, so a grey button never takes taps.
     */
    private void setEnableClick(boolean enabled) {
        if (enabled) {
            tvLogin.setBackgroundResource(R.drawable.radius_red_solid);
        } else {
            tvLogin.setBackgroundResource(R.drawable.radius_grey_solid);
        }
        tvLogin.setEnabled(enabled);
        tvLogin.setClickable(enabled);
        tvLogin.setFocusable(enabled);
    }

    @Override
    protected void initView() {
        // Registers this view with the presenter before the inputs are wired, so the presenter has
        // a view to call back into.
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "绑定手机号");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        etPhone.addTextChangedListener(veryfyWatcher);
        etSmsCode.addTextChangedListener(veryfyWatcher);
        thirdRegisterMode = (ThirdRegisterMode) getIntent().getSerializableExtra(Const.INTENT_THIRD);
        // Runs once before any edit, so the button starts grey while both fields are empty.
        veryfyComplete();
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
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
    public void showMessageToast(String str) {
        showToast(str);
    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showFailedError(String str) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_get_code)
    public void getSmsCode() {
        String phoneStr = etPhone.getText().toString().trim();
        getPresenter().getCode(phoneStr);
    }

    @OnClick(R.id.tv_login)
    public void rigester() {
        String phoneStr = etPhone.getText().toString().trim();
        String codeStr = etSmsCode.getText().toString().trim();
        getPresenter().rigester(phoneStr, codeStr, thirdRegisterMode);
    }

    @Override
    public void sendSuccess() {
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }

    @Override
    public void updateTimerFinish() {
        tvGetCode.setBackgroundResource(R.drawable.radius_red_stroke);
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
    }

    @Override
    public void updateTimerText(String str) {
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setText(str);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }
}
