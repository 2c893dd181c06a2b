/*
 * Binds and releases the views of RefundReasonActivity. The two-argument constructor looks up the
 * view for each annotated field by id under the source view and assigns it to the activity, and
 * unbind nulls the same fields. Lookups go through ButterKnife's required-view helpers, which
 * throw with the quoted field description when the id is absent or, for typed lookups, when the
 * view has another class. Under that check, tvCommit must be a Button and etOther an EditText.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class RefundReasonActivity_ViewBinding implements Unbinder {
  private RefundReasonActivity target;

  @UiThread
  public RefundReasonActivity_ViewBinding(RefundReasonActivity target) {
    // Searches from the activity window's decor view, which covers everything the activity has
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundReasonActivity_ViewBinding(RefundReasonActivity target, View source) {
    this.target = target;

    // back is looked up without a type check because its field is a plain View.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", Button.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  /**
   * Clears the target before the fields so a second call fails with IllegalStateException;
   * CallSuper obliges any subclass to call this through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.tvCode = null;
    target.tvPrice = null;
    target.rlReason = null;
    target.etOther = null;
    target.tvCommit = null;
    target.tvReason = null;
  }
}
