/*
 * Connects ForgetPswdActivity's fields to views found by id under a root view, and routes clicks
 * on three of them to the activity's getPicCode, getSmsCode and toNext methods. The constructor
 * does all the lookups and attaches the listeners, so it must run on the UI thread after the
 * activity's layout exists. The binder keeps the three clickable views and the target until
 * unbind(), which nulls every bound field, detaches those listeners and marks the binder spent, so
 * a second call fails.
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

public class ForgetPswdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null and uses that to reject a repeated call.
   */
  private ForgetPswdActivity target;

  /**
   * The three clickable views are kept separately from the target's fields so unbind() can still
   * reach them to remove their listeners after the fields are nulled.
   */
  private View tvGetCodeView;

  private View tvNextView;

  private View vcvCodeView;

  @UiThread
  public ForgetPswdActivity_ViewBinding(ForgetPswdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswdActivity_ViewBinding(final ForgetPswdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing from the
    // layout, which points the error at the field that needs it.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.tvPicCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_pic_code_des, "field 'tvPicCodeDes'", TextView.class);
    target.etPicCode = Utils.findRequiredViewAsType(source, R.id.et_pic_code, "field 'etPicCode'", MaterialEditText.class);
    // vcv_code serves as both a field and a click target, so the raw view is looked up once and
    // then cast, and the local view variable is reused for the next two click targets.
    view = Utils.findRequiredView(source, R.id.vcv_code, "field 'vcvCode' and method 'getPicCode'");
    target.vcvCode = Utils.castView(view, R.id.vcv_code, "field 'vcvCode'", VerificationCodeView.class);
    vcvCodeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not request two
    // picture codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPicCode();
      }
    });
    target.rlPicCode = Utils.findRequiredViewAsType(source, R.id.rl_pic_code, "field 'rlPicCode'", RelativeLayout.class);
    target.tvCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_code_des, "field 'tvCodeDes'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'getSmsCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Same pattern for the SMS-code button, which calls getSmsCode on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    target.rlMsgCode = Utils.findRequiredViewAsType(source, R.id.rl_msg_code, "field 'rlMsgCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'toNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPswdActivity target = this.target;
    // The check stops a second unbind from running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.etPhone = null;
    target.rlPassword = null;
    target.tvPicCodeDes = null;
    target.etPicCode = null;
    target.vcvCode = null;
    target.rlPicCode = null;
    target.tvCodeDes = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.rlMsgCode = null;
    target.tvNext = null;

    // The anonymous listeners capture the target, so detaching them stops these views from keeping
    // the activity reachable.
    vcvCodeView.setOnClickListener(null);
    vcvCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
