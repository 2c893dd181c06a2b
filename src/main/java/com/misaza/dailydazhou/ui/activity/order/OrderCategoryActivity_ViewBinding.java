/*
 * Connects OrderCategoryActivity's annotated fields to views in its layout and routes clicks on
 * both order rows to onViewClicked. The constructor looks up each id and fails fast if one is
 * absent or of the wrong class. It also keeps the two clickable views in its own fields. unbind
 * later uses those fields to detach the listeners after clearing the activity's fields, and unbind
 * may run only once.
 */
package com.misaza.dailydazhou.ui.activity.order;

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

public class OrderCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and so also serves as the already-cleared flag.
   */
  private OrderCategoryActivity target;

  /**
   * Held here because unbind nulls the activity's own field before it removes the listener.
   */
  private View rlOrdersFoodsView;

  private View rlOrdersMarketView;

  @UiThread
  public OrderCategoryActivity_ViewBinding(OrderCategoryActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCategoryActivity_ViewBinding(final OrderCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and names the field in the message; the AsType
    // variants also throw when the view has the wrong class.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_orders_foods, "field 'rlOrdersFoods' and method 'onViewClicked'");
    target.rlOrdersFoods = Utils.castView(view, R.id.rl_orders_foods, "field 'rlOrdersFoods'", RelativeLayout.class);
    rlOrdersFoodsView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap starts one activity
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_orders_market, "field 'rlOrdersMarket' and method 'onViewClicked'");
    target.rlOrdersMarket = Utils.castView(view, R.id.rl_orders_market, "field 'rlOrdersMarket'", RelativeLayout.class);
    rlOrdersMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCategoryActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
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
    target.rlOrdersFoods = null;
    target.rlOrdersMarket = null;

    // Clearing the listeners releases the anonymous classes that capture target.
    rlOrdersFoodsView.setOnClickListener(null);
    rlOrdersFoodsView = null;
    rlOrdersMarketView.setOnClickListener(null);
    rlOrdersMarketView = null;
  }
}
