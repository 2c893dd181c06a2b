/*
 * Fills InforListActivity's RecyclerView and SmartRefreshLayout fields from the view tree and
 * clears them again on unbind. Each binding instance can be unbound only once.
 */
package com.misaza.dailydazhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InforListActivity_ViewBinding implements Unbinder {
    private InforListActivity target;

    @UiThread
    public InforListActivity_ViewBinding(InforListActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InforListActivity_ViewBinding(InforListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with the quoted field description, if the id is missing
        // or the view has another type.
        target.rvHomeContent = Utils.findRequiredViewAsType(source, R.id.rv_home_content, "field 'rvHomeContent'", RecyclerView.class);
        target.srlHomeContent = Utils.findRequiredViewAsType(source, R.id.srl_home_content, "field 'srlHomeContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InforListActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHomeContent = null;
        target.srlHomeContent = null;
    }
}
