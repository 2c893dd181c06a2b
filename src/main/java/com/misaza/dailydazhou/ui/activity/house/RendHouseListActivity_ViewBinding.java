/*
 * Connects the activity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each view by id, casts it, assigns it to a target field and installs click
 * listeners that call back() or onViewClicked(). The four clickable views are kept so that
 * unbind() can remove their listeners. unbind() also nulls the target's fields, and a second call
 * throws.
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

public class RendHouseListActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private RendHouseListActivity target;

  /**
   * Only views that received a click listener are kept, so that unbind can detach those listeners.
   */
  private View ivBackView;

  private View tvCateView;

  private View tvRegionView;

  private View tvSortView;

  @UiThread
  public RendHouseListActivity_ViewBinding(RendHouseListActivity target) {
    // The decor view covers the whole window, so any id in the activity's content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RendHouseListActivity_ViewBinding(final RendHouseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tvCate' and method 'onViewClicked'");
    target.tvCate = Utils.castView(view, R.id.tv_cate, "field 'tvCate'", TextView.class);
    tvCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id.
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
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RendHouseListActivity target = this.target;
    // A second call to unbind fails here instead of running into the listener views that were
    // already nulled.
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

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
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
