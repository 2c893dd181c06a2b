/*
 * Connects the BuildingListActivity layout to the activity. The constructor looks up each required
 * view under a root view, stores it in the activity's fields, and attaches debounced click
 * listeners for the back button and the three filter labels. unbind reverses this by clearing the
 * activity's fields and detaching every listener, and it may run only once per binding.
 */
package com.misaza.dailydazhou.ui.activity.house;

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

public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled the activity's references.
   */
  private View ivBackView;

  private View tvCateView;

  private View tvRegionView;

  private View tvSortView;

  @UiThread
  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingListActivity_ViewBinding(final BuildingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not an ImageView; the message names both the field and the click method it feeds.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'"), R.id.tv_cate, "field 'tvCate'", TextView.class);
    tvCateView = view;
    // The category, region and sort labels all call the same onViewClicked and pass the clicked
    // view, so the activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegion = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'"), R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSort = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'"), R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.srlFood = Utils.findRequiredViewAsType(source, R.id.srl_food, "field 'srlFood'", SmartRefreshLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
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
