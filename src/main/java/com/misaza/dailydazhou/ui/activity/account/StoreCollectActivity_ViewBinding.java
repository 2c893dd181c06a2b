/*
 * Ties StoreCollectActivity's rvStore and srlStore fields to the views rv_store and srl_store. It
 * throws if either view is absent or has another type, and unbind clears both fields.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreCollectActivity_ViewBinding implements Unbinder {
  private StoreCollectActivity target;

  @UiThread
  public StoreCollectActivity_ViewBinding(StoreCollectActivity target) {
    // Uses the decor view as the root, so the layout from creatView must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCollectActivity_ViewBinding(StoreCollectActivity target, View source) {
    this.target = target;

    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    target.srlStore = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'srlStore'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCollectActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStore = null;
    target.srlStore = null;
  }
}
