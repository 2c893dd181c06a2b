/*
 * Binds PayOrderActivity's payment views. rl_wechat, rl_alipay and tv_commit become both fields
 * and click targets routed to onViewClicked; the two icons and the amount text become plain
 * fields. The three clickable views are also held here so unbind() can remove their listeners
 * after clearing the activity's fields. unbind() may run only once.
 */
package com.misaza.dailydazhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * Held only so unbind() can detach the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View rlWechatView;
  private View rlAlipayView;
  private View tvCommitView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The message names both the field and the method that need this
    // view.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
    target.rl_wechat = view;
    rlWechatView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay' and method 'onViewClicked'");
    target.rl_alipay = view;
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // tv_commit is fetched once as a plain View for the listener and cast to TextView for the
    // field; castView throws on a type mismatch.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    PayOrderActivity target = this.target;
    // this.target is cleared right after this check, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_wechat = null;
    target.rl_alipay = null;
    target.ivWechat = null;
    target.ivAlipay = null;
    target.tvMoney = null;
    target.tvCommit = null;

    // Removing each listener drops the anonymous class that holds the activity.
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
