/*
 * Binds and releases the views of OrderTabActivity. The constructors look up the view for each
 * annotated field by id and assign it to the activity, and unbind clears those same fields again.
 * Every lookup uses ButterKnife's required-view helpers, which throw an exception quoting the
 * field description when the id is missing, or, for typed lookups, when the view has a different
 * class.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.misaza.dailydazhou.R;

public class OrderTabActivity_ViewBinding implements Unbinder {
  private OrderTabActivity target;

  @UiThread
  public OrderTabActivity_ViewBinding(OrderTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTabActivity_ViewBinding(OrderTabActivity target, View source) {
    this.target = target;

    // back is fetched without a type check because its field is declared as a plain View.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.stlHome = Utils.findRequiredViewAsType(source, R.id.stl_home, "field 'stlHome'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  /**
   * Can run only once: the target is cleared before the fields, so a second call throws
   * IllegalStateException instead of silently doing nothing. CallSuper obliges any subclass to
   * call this through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderTabActivity target = this.target;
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
    target.stlHome = null;
    target.vpOrder = null;
  }
}
