/*
 * Binds the food list screen's views to FoodListActivity fields, wiring the back button to back
 * and the category, region and sort tabs to onViewClicked. The two-argument constructor finds each
 * required id under the source view and casts it to the field's type. It keeps the four clickable
 * views so unbind can remove their listeners. unbind nulls the target reference first, then every
 * bound field, then the listeners.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodListActivity_ViewBinding implements Unbinder {
  private FoodListActivity target;

  private View ivBackView;

  private View tvCateView;

  private View tvRegionView;

  private View tvSortView;

  @UiThread
  public FoodListActivity_ViewBinding(FoodListActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodListActivity_ViewBinding(final FoodListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the layout lacks this id, naming both the field and
    // the click method it serves.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Bound without a listener; the search box gets no click routing here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
    target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", TextView.class);
    tvCateView = view;
    // All three tabs share onViewClicked, which tells them apart by view id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.srlFood = Utils.findRequiredViewAsType(source, R.id.srl_food, "field 'srlFood'", SmartRefreshLayout.class);
    // Fields typed as plain View need no cast, so findRequiredView is enough.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.topBar = Utils.findRequiredView(source, R.id.topbar, "field 'topBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvCate = null;
    target.tvRegion = null;
    target.tvSort = null;
    target.rvFood = null;
    target.srlFood = null;
    target.divider = null;
    target.topBar = null;

    // Detaching the listeners drops their references to the activity, which the anonymous
    // listeners capture.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCateView.setOnClickListener(null);
    tvCateView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
