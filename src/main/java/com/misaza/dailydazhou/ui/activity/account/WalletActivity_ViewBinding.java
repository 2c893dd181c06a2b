/*
 * Binds WalletActivity's ivRight and tvBalance fields and hooks the views iv_right, rl_charge and
 * rl_get_cash to the single onViewClicked handler. The three views are kept in fields only so that
 * unbind can detach their listeners. unbind nulls the activity fields, removes each listener and
 * drops the view references; calling it a second time throws.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View ivRightView;
  private View rlChargeView;
  private View rlGetCashView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // iv_right is both a field and a click source, so it is looked up once, and the same view is
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops a tap that arrives before its re-enable post has run, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // rl_charge and rl_get_cash have no fields; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_charge, "method 'onViewClicked'");
    rlChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get_cash, "method 'onViewClicked'");
    rlGetCashView = view;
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
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvBalance = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlChargeView.setOnClickListener(null);
    rlChargeView = null;
    rlGetCashView.setOnClickListener(null);
    rlGetCashView = null;
  }
}
