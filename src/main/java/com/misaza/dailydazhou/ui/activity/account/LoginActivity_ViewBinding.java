/*
 * Connects LoginActivity's annotated fields to the views found in a source view tree and attaches
 * click listeners that call its @OnClick methods. The one-argument constructor uses the window's
 * decor view as that tree, so the content view must already be set. Each required lookup fails
 * with an exception that names the field or method when an id is missing or the view has the wrong
 * type. For every clickable view it keeps a private reference, so unbind can detach the listener
 * after the target's fields are cleared. unbind reverses both steps and works once per binding.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.widget.VerificationCodeView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * These references are kept apart from the target's fields so that unbind can still reach each
   * clickable view and remove its listener after those fields are nulled.
   */
  private View vcvCodeView;
  private View tvGetCodeView;
  private View llUserRulesView;
  private View tvForgetPswdView;
  private View tvLoginView;
  private View llQqView;
  private View llWechatView;
  private View llWeiboView;
  private View tvPhoneLoginView;
  private View tvPswdLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window tree, so any id under the decor view can be resolved, including those
    // from the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.etPasswprd = Utils.findRequiredViewAsType(source, R.id.et_passwprd, "field 'etPasswprd'", MaterialEditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvPicCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_pic_code_des, "field 'tvPicCodeDes'", TextView.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", MaterialEditText.class);
    // For views that carry both a field and a click method, the view is looked up once, then cast
    // into the field and used for the listener. The description string names both, so a failure
    // reports which binding broke.
    view = Utils.findRequiredView(source, R.id.vcv_code, "field 'vcvCode' and method 'getPicCode'");
    target.vcvCode = Utils.castView(view, R.id.vcv_code, "field 'vcvCode'", VerificationCodeView.class);
    vcvCodeView = view;
    // The debouncing listener drops a repeated click that arrives before the current one finishes
    // dispatching, so a quick double tap refreshes the picture code only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPicCode();
      }
    });
    target.rlPicCode = Utils.findRequiredViewAsType(source, R.id.rl_pic_code, "field 'rlPicCode'", RelativeLayout.class);
    target.tvCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_code_des, "field 'tvCodeDes'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", MaterialEditText.class);
    // Tapping the get-code view calls getSmsCode, which asks the presenter to send an SMS code to
    // the entered phone.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'getSmsCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    target.rlMsgCode = Utils.findRequiredViewAsType(source, R.id.rl_msg_code, "field 'rlMsgCode'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_rules, "field 'llUserRules' and method 'agreeRules'");
    target.llUserRules = Utils.castView(view, R.id.ll_user_rules, "field 'llUserRules'", LinearLayout.class);
    llUserRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pswd, "field 'tvForgetPswd' and method 'forgetPasword'");
    target.tvForgetPswd = Utils.castView(view, R.id.tv_forget_pswd, "field 'tvForgetPswd'", TextView.class);
    tvForgetPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasword();
      }
    });
    // Routes taps on the login button to login(); the activity's setEnableClick decides whether
    // such taps are delivered at all.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // Bound as a field only; no handler is attached.
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'qqLogin'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'wechatLogin'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'weiboLogin'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    llWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weiboLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'phoneLogin'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pswd_login, "field 'tvPswdLogin' and method 'pswdLogin'");
    target.tvPswdLogin = Utils.castView(view, R.id.tv_pswd_login, "field 'tvPswdLogin'", TextView.class);
    tvPswdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pswdLogin();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Bound as a plain View with no listener here; the activity attaches its own back handler in
    // initView.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of reaching the listener clean-up with null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to the view hierarchy
    // after unbinding.
    target.tvTitle = null;
    target.etPhone = null;
    target.etPasswprd = null;
    target.rlPassword = null;
    target.tvPicCodeDes = null;
    target.etPicCode = null;
    target.vcvCode = null;
    target.rlPicCode = null;
    target.tvCodeDes = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.rlMsgCode = null;
    target.ivCheck = null;
    target.llUserRules = null;
    target.tvForgetPswd = null;
    target.tvLogin = null;
    target.tvThird = null;
    target.llQq = null;
    target.llWechat = null;
    target.llWeibo = null;
    target.tvPhoneLogin = null;
    target.tvPswdLogin = null;
    target.tvTips = null;
    target.ivBack = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener classes.
    vcvCodeView.setOnClickListener(null);
    vcvCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llUserRulesView.setOnClickListener(null);
    llUserRulesView = null;
    tvForgetPswdView.setOnClickListener(null);
    tvForgetPswdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llWeiboView.setOnClickListener(null);
    llWeiboView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    tvPswdLoginView.setOnClickListener(null);
    tvPswdLoginView = null;
  }
}
