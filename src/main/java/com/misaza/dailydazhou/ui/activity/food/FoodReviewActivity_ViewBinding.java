/*
 * Uses ButterKnife to look up FoodReviewActivity's views by id under a root view and store them in
 * its @BindView fields, and attaches the commit click. unbind later nulls those fields and
 * detaches the click listener. Each binding can be unbound once.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.misaza.dailydazhou.R;

public class FoodReviewActivity_ViewBinding implements Unbinder {
  private FoodReviewActivity target;

  private View tvCommit;

  @UiThread
  public FoodReviewActivity_ViewBinding(FoodReviewActivity target) {
    // With only the activity given, the window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodReviewActivity_ViewBinding(final FoodReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field in the message.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    target.tvLimite = Utils.findRequiredViewAsType(source, R.id.tv_limite, "field 'tvLimite'", TextView.class);
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    // Kept so unbind can remove the listener.
    tvCommit = view;
    // The debouncing listener ignores a click that arrives before the reset it posts after the
    // previous click has run, so a quick double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodReviewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.ratingbar = null;
    target.etReview = null;
    target.tvLimite = null;
    target.rvReview = null;
    target.etPrice = null;

    // Removing the listener stops a late click from calling commit on the unbound activity.
    tvCommit.setOnClickListener(null);
    tvCommit = null;
  }
}
