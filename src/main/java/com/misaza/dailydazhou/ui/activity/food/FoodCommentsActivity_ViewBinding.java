/*
 * Binds the comments screen's views to fields of FoodCommentsActivity, sending clicks on the two
 * tabs to filter and on the back button to back. The constructor looks up each required id under
 * the source view. It stores the clicked views so unbind can later detach their listeners. unbind
 * then clears the target's fields and those listeners.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodCommentsActivity_ViewBinding implements Unbinder {
  private FoodCommentsActivity target;

  private View tvAllView;

  private View tvPicView;

  private View ivBackView;

  @UiThread
  public FoodCommentsActivity_ViewBinding(FoodCommentsActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodCommentsActivity_ViewBinding(final FoodCommentsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'filter'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // A debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'filter'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter(p0);
      }
    });
    target.sfc = Utils.findRequiredViewAsType(source, R.id.sml_food_comments, "field 'sfc'", SmartRefreshLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodCommentsActivity target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvPic = null;
    target.sfc = null;
    target.rvComments = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
