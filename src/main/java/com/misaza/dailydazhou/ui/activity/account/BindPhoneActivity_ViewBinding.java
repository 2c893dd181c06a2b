/*
 * Connects BindPhoneActivity's layout views to its fields and its two click handlers, and undoes
 * all of this in unbind. The constructor looks up each id in the source view, casts the view to
 * the field's type and stores it on the target. The get-code and submit views also get debouncing
 * click listeners that call getSmsCode and rigester. Those two views are kept in this class's own
 * fields so unbind can detach their listeners after the target's fields are cleared.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as already cleared.
   */
  private BindPhoneActivity target;

  /**
   * Held only so that unbind can remove this view's listener; the activity's own field is nulled
   * separately.
   */
  private View tvGetCodeView;

  private View tvLoginView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, and the quoted text names the field in the error
    // message.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.tvCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_code_des, "field 'tvCodeDes'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", MaterialEditText.class);
    // This id backs both a field and a click handler, so the view is fetched once and then cast,
    // and the message names both.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'getSmsCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // calls getSmsCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode();
      }
    });
    target.rlMsgCode = Utils.findRequiredViewAsType(source, R.id.rl_msg_code, "field 'rlMsgCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'rigester'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rigester();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call to unbind fails here rather than running into the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.etPhone = null;
    target.tvCodeDes = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.rlMsgCode = null;
    target.tvLogin = null;

    // Listeners are removed so that the views no longer hold a reference back to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
