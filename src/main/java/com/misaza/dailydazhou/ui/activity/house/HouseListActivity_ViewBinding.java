/*
 * Connects HouseListActivity's annotated fields and click methods to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and stores it in the
 * target's field. For the back arrow and the three filter tabs it also installs a debouncing click
 * listener that calls back() or onViewClicked. Those four views are kept here so unbind can clear
 * their listeners after nulling the target's fields; unbind works only once.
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

public class HouseListActivity_ViewBinding implements Unbinder {
    private HouseListActivity target;

    private View ivBackView;
    private View tvCateView;
    private View tvRegionView;
    private View tvSortView;

    @UiThread
    public HouseListActivity_ViewBinding(HouseListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread()
    public HouseListActivity_ViewBinding(final HouseListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup fail; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that arrive right after a handled one, so a quick
        // double tap runs back() once.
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
                // All three tabs share onViewClicked, which switches on the clicked view's id.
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
        // Bound as a plain View; it is the anchor the filter popups are shown against.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of touching fields that were
        // already cleared.
        HouseListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.etSearch = null;
        target.tvCate = null;
        target.tvRegion = null;
        target.tvSort = null;
        target.rvFood = null;
        target.srlFood = null;
        target.divider = null;

        // Removes the listeners so these views no longer hold references to the activity.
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
