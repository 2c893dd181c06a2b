/*
 * Shows a login screen that sends the user straight to MainTabActivity when a saved token and
 * token type exist, and otherwise lets them sign in with a phone number plus either an SMS code or
 * a password. One shared TextWatcher on the four input fields re-runs veryfyComplete on every
 * edit, which enables or greys out the login button according to the current loginType. Clicks
 * hand the trimmed input to LoginPresenter, which answers through the ILoginView callbacks:
 * sendSuccess, updateTimerText and updateTimerFinish drive the get-code button, and loginSuccess
 * stores the token and closes the screen. The "isExit" intent extra decides whether leaving the
 * screen also opens MainTabActivity.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.misaza.dailydazhou.bean.LoginMode;
import com.misaza.dailydazhou.event.FixUserEvent;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.MainTabActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.ILoginView;
import com.misaza.dailydazhou.ui.presenter.account.activity.LoginPresenter;
import com.misaza.dailydazhou.ui.widget.VerificationCodeView;
import com.jaeger.library.StatusBarUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;

@BindPresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    /**
     * Mode values for loginType; TYPE_PHONE is 0, the default of an uninitialised int field, so
     * validation starts in SMS-code mode until a tab is tapped.
     */
    private final int TYPE_PHONE = 0;
    private final int TYPE_PSWD = 1;
    /**
     * Filled from the "isExit" intent extra in initView and may be null when the extra is absent;
     * only the exact value "Y" makes the back button and loginSuccess open MainTabActivity before
     * finishing.
     */
    public String isExit = "";
    //当前登录类型
    private int loginType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @BindView(R.id.et_passwprd)
    MaterialEditText etPasswprd;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_pic_code_des)
    TextView tvPicCodeDes;
    @BindView(R.id.et_pic_code)
    MaterialEditText etPicCode;
    @BindView(R.id.vcv_code)
    VerificationCodeView vcvCode;
    @BindView(R.id.rl_pic_code)
    RelativeLayout rlPicCode;
    @BindView(R.id.tv_code_des)
    TextView tvCodeDes;
    @BindView(R.id.et_sms_code)
    MaterialEditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_msg_code)
    RelativeLayout rlMsgCode;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_user_rules)
    LinearLayout llUserRules;
    @BindView(R.id.tv_forget_pswd)
    TextView tvForgetPswd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_pswd_login)
    TextView tvPswdLogin;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_back)
    View ivBack;
    /**
     * Only onTextChanged acts, so every character typed into the phone, password, picture-code or
     * SMS field re-validates the form.
     */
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
     * The phone must be non-empty after trimming, and the rest depends on the mode: SMS mode needs
     * exactly 4 characters, and password mode needs 6 to 16 characters. Any other loginType passes
     * once the phone is filled. For example, the password "abc12" (5 characters) greys the button,
     * while "abc123" enables it.
     */
    public void veryfyComplete() {
        String phone = etPhone.getText().toString().trim();
        String pswd = etPasswprd.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        String picCode = etPicCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            setEnableClick(false);
            return;
        }
        switch (loginType) {
            case TYPE_PHONE:
                // The length is counted after trim, so " 1234 " passes and "12345" fails.
                if (TextUtils.isEmpty(smsCode) || smsCode.length() != 4) {
                    setEnableClick(false);
                    return;
                }
                break;
            case TYPE_PSWD:
                if (TextUtils.isEmpty(pswd) || pswd.length() < 6 ||  pswd.length() > 16) {
                    setEnableClick(false);
                    return;
                }
                break;
            default:
                break;
        }
        setEnableClick(true);
    }

    /**
     * Background, enabled, clickable and focusable change together, so the red or grey look always
     * matches whether a tap reaches login().
     */
    private void setEnableClick(boolean isEnable) {
        if (isEnable) {
            tvLogin.setBackgroundResource(R.drawable.radius_red_solid);
        } else {
            tvLogin.setBackgroundResource(R.drawable.radius_grey_solid);
        }
        tvLogin.setEnabled(isEnable);
        tvLogin.setClickable(isEnable);
        tvLogin.setFocusable(isEnable);
    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and fills the @BindView fields and @OnClick
        // handlers through LoginActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        // Loads the persisted token into the shared Const fields, with an empty string when
        // nothing was stored; the check below and onBackPressed both read these values.
        Const.TOKEN = SharedPreferencesTool.getSharedPreferences(ct, Const.SHARE_TOKEN, "");
        Const.TOKEN_TYPE = SharedPreferencesTool.getSharedPreferences(ct, Const.SHARE_TOKEN_TYPE, "");
        isExit = getIntent().getStringExtra("isExit");

        // iv_back has no @OnClick, so this listener is its only handler. With isExit "Y" it opens
        // the main screen first, and in every case it closes this one.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(isExit) && isExit.equals("Y")) {
                    IntentTool.startActivity(ct, MainTabActivity.class);
                }
                finish();
            }
        });
        // A non-empty token and token type count as already signed in, so the form setup is
        // skipped and the screen closes at once.
        if (!TextUtils.isEmpty(Const.TOKEN) && !TextUtils.isEmpty(Const.TOKEN_TYPE)) {
            IntentTool.startActivity(ct, MainTabActivity.class);
            finish();
        } else {

            UiHelper.immerbar(this, R.color.white);
            StatusBarUtil.setLightMode(this);

            getPresenter().setIView(this);
            etPasswprd.addTextChangedListener(veryfyWatcher);
            etPhone.addTextChangedListener(veryfyWatcher);
            etPicCode.addTextChangedListener(veryfyWatcher);
            etSmsCode.addTextChangedListener(veryfyWatcher);
            // Sets the first button state from the current field contents; while the phone field
            // is empty, the button starts disabled.
            veryfyComplete();

        }
    }

    @Override
    public void onBackPressed() {
        // System back leads to the main screen only when a token is held; otherwise it uses the
        // default behaviour.
        if (!TextUtils.isEmpty(Const.TOKEN) && !TextUtils.isEmpty(Const.TOKEN_TYPE)) {
            IntentTool.startActivity(ct, MainTabActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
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
    public void showMessageToast(String msg) {
        showToast(msg);
    }


    /**
     * The SMS request result arrives asynchronously through sendSuccess and the countdown
     * callbacks further down.
     */
    @OnClick(R.id.tv_get_code)
    public void getSmsCode() {
        //获取验证码
        getPresenter().getCode(etPhone.getText().toString().trim());

    }

    @OnClick(R.id.vcv_code)
    public void getPicCode() {
        vcvCode.refreshCode();

    }

    @OnClick(R.id.ll_user_rules)
    public void agreeRules() {
        // Only swaps the check icon; no agreement flag is stored.
        ivCheck.setImageResource(R.mipmap.ic_select);
    }

    /**
     * Shows the SMS row and tips, hides the password row and forgot-password link, and highlights
     * this tab. It then re-validates, because the rule for the login button changes with the mode.
     */
    @OnClick(R.id.tv_phone_login)
    public void phoneLogin() {
        rlMsgCode.setVisibility(View.VISIBLE);
        rlPassword.setVisibility(View.GONE);
        tvPhoneLogin.setTextColor(ContextCompat.getColor(ct, R.color.red));
        tvPswdLogin.setTextColor(ContextCompat.getColor(ct, R.color.text_default));
        tvTips.setVisibility(View.VISIBLE);
        tvForgetPswd.setVisibility(View.GONE);
        loginType = TYPE_PHONE;
        veryfyComplete();
    }

    /**
     * The mirror of phoneLogin for the password mode, including the re-validation at the end.
     */
    @OnClick(R.id.tv_pswd_login)
    public void pswdLogin() {
        rlMsgCode.setVisibility(View.GONE);
        rlPassword.setVisibility(View.VISIBLE);
        tvPhoneLogin.setTextColor(ContextCompat.getColor(ct, R.color.text_default));
        tvPswdLogin.setTextColor(ContextCompat.getColor(ct, R.color.red));
        tvTips.setVisibility(View.GONE);
        tvForgetPswd.setVisibility(View.VISIBLE);
        loginType = TYPE_PSWD;
        veryfyComplete();

    }

    @OnClick(R.id.ll_qq)
    public void qqLogin() {
        getPresenter().QQLogin();
    }

    @OnClick(R.id.ll_wechat)
    public void wechatLogin() {
        getPresenter().WechatLogin();
    }

    @OnClick(R.id.ll_weibo)
    public void weiboLogin() {
        // Opens BindPhoneActivity directly instead of calling the presenter, unlike the QQ and
        // WeChat options.
        IntentTool.startActivity(ct, BindPhoneActivity.class);

    }

    @OnClick(R.id.tv_forget_pswd)
    public void forgetPasword() {
        IntentTool.startActivity(ct, ForgetPswdActivity.class);
    }


    @OnClick(R.id.tv_login)
    public void login() {
        // Password mode sends the phone and password to pwdLogin; any other mode sends the phone
        // and SMS code to veryfyCode.
        if (loginType == TYPE_PSWD) {
            getPresenter().pwdLogin(etPhone.getText().toString().trim(), etPasswprd.getText().toString().trim());
        } else {
            getPresenter().veryfyCode(etPhone.getText().toString().trim(), etSmsCode.getText().toString().trim());

        }
    }

    @Override
    public void sendSuccess() {
        // Locks the get-code button as soon as the code is sent, so it cannot be requested again
        // during the countdown.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }

    @Override
    public void updateTimerFinish() {
        // Called when the countdown ends; restores the red outline and a retry label and makes the
        // button tappable again.
        tvGetCode.setBackgroundResource(R.drawable.radius_red_stroke);
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setClickable(true);
    }

    @Override
    public void updateTimerText(String text) {
        // Called on each countdown tick; it shows the presenter's text and keeps the button
        // locked.
        tvGetCode.setBackgroundResource(R.drawable.radius_grey_solid);
        tvGetCode.setText(text);
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
    }

    @Override
    public void loginSuccess(LoginMode data) {
        // The token goes into Const for in-process use and into shared preferences, so the next
        // initView finds it and skips the form. FixUserEvent tells EventBus subscribers that the
        // signed-in user changed.
        Const.TOKEN = data.getAuth().getAccess_token();
        Const.TOKEN_TYPE = data.getAuth().getToken_type();
        SharedPreferencesTool.setEditor(ct, Const.SHARE_TOKEN, Const.TOKEN);
        SharedPreferencesTool.setEditor(ct, Const.SHARE_TOKEN_TYPE, Const.TOKEN_TYPE);
        EventBus.getDefault().post(new FixUserEvent());
        if (!TextUtils.isEmpty(isExit) && isExit.equals("Y")) {
            IntentTool.startActivity(ct, MainTabActivity.class);
        }
        finish();
    }
}
