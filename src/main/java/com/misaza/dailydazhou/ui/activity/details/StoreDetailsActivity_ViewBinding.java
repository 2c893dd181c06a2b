/*
 * Connects StoreDetailsActivity's fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor looks up each view by id, checks its type and stores it into the
 * activity. The three clickable views are also kept here so that unbind can detach their
 * listeners. Each listener is a debouncing wrapper that forwards to collect, more or allReview on
 * the activity. unbind must follow the constructor and may run at most once.
 */
package com.misaza.dailydazhou.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.misaza.dailydazhou.R;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  private StoreDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's ivCollect field is cleared
   * separately.
   */
  private View ivCollectView;

  private View tvMoreView;

  private View tvAllReviewView;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup throws with a message naming both the field and the method;
    // castView then checks that the same view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'collect'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
    // tv_more has no field on the activity; the binding holds the view only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'more'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_review, "method 'allReview'");
    tvAllReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allReview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollect = null;
    target.ivCover = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvPrice = null;
    target.tvCategory = null;
    target.tvSales = null;
    target.tvAddress = null;
    target.rvFood = null;
    target.rvReview = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvAllReviewView.setOnClickListener(null);
    tvAllReviewView = null;
  }
}
