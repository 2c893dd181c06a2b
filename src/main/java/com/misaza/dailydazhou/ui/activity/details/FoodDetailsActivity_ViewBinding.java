/*
 * Fills FoodDetailsActivity's five display fields from the layout and routes taps on tv_buy to
 * buy() and taps on rl_review to review(). Every lookup is required: a missing id or a wrong view
 * type throws IllegalStateException, naming the field or method. The two clickable views are held
 * only so that unbind can detach their listeners. unbind also nulls the five fields and throws if
 * it runs a second time.
 */
package com.misaza.dailydazhou.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class FoodDetailsActivity_ViewBinding implements Unbinder {
  private FoodDetailsActivity target;

  private View tvBuyView;

  private View rlReviewView;

  @UiThread
  public FoodDetailsActivity_ViewBinding(FoodDetailsActivity target) {
    // Uses the window's decor view as the root, so it can only succeed after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodDetailsActivity_ViewBinding(final FoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // tv_buy and rl_review have no fields; they are looked up only to receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    tvBuyView = view;
    // Debounced, so two taps in one quick burst cannot send two createOrder calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_review, "method 'review'");
    rlReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvSales = null;

    // Clearing the listeners drops their references to the activity after unbinding.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    rlReviewView.setOnClickListener(null);
    rlReviewView = null;
  }
}
