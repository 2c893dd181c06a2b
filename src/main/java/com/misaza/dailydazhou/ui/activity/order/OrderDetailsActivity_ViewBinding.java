/*
 * Connects OrderDetailsActivity's annotated fields, including its two WebViews and its tagged
 * image, to views in its layout. It routes taps on the address text and the call icon to goToMap
 * and call. Construction looks up every id and fails fast on a missing or wrongly typed view. The
 * two clickable views are also kept here, so unbind can detach their listeners after clearing the
 * activity's fields, and unbind may run only once.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

import net.wujingchao.android.view.SimpleTagImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and so also serves as the already-unbound flag.
   */
  private OrderDetailsActivity target;

  /**
   * Kept separately because unbind nulls target.tvAddress before it removes the listener.
   */
  private View tvAddressView;

  /**
   * Plays the same role as tvAddressView, for the call icon.
   */
  private View ivCallView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view covers the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and its message names the field,
    // here 'back'.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    // findRequiredViewAsType also throws when the view it finds is not the given class, so iv_logo
    // must be a SimpleTagImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleTagImageView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.useStatus = Utils.findRequiredViewAsType(source, R.id.use_status, "field 'useStatus'", TextView.class);
    target.icAddress = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'icAddress'", ImageView.class);
    // A clickable view is fetched once, then cast for the field, kept for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'goToMap'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The listener ignores the clicked view and calls goToMap, which returns early when the order
    // has no seller.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMap();
      }
    });
    target.diverderAddress = Utils.findRequiredView(source, R.id.diverder_address, "field 'diverderAddress'");
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'call'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    // Debounced like the address listener, so a fast double tap opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    // These plain fields have no listeners, so the order in which they are bound has no effect on
    // behaviour.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.wbBottom = Utils.findRequiredViewAsType(source, R.id.wb_bottom, "field 'wbBottom'", WebView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effct_time, "field 'tvEffectTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPayat = Utils.findRequiredViewAsType(source, R.id.tv_payat, "field 'tvPayat'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds these
    // views.
    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.ivLogo = null;
    target.tvPackageName = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvControl = null;
    target.tvCode = null;
    target.useStatus = null;
    target.icAddress = null;
    target.tvAddress = null;
    target.diverderAddress = null;
    target.ivCall = null;
    target.wb = null;
    target.wbBottom = null;
    target.tvUseTime = null;
    target.tvEffectTime = null;
    target.tvComment = null;
    target.tvOrderNo = null;
    target.tvPhone = null;
    target.tvPayat = null;
    target.tvPayMoney = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}
