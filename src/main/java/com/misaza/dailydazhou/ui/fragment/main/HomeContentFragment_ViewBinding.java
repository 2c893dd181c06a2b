/*
 * Binds a HomeContentFragment to its views: the constructor finds the list and the refresh layout
 * by id under the given root and stores them in the fragment's fields, and unbind sets them and
 * the held target to null.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  @UiThread
  public HomeContentFragment_ViewBinding(HomeContentFragment target, View source) {
    this.target = target;

    target.rvHomeContent = Utils.findRequiredViewAsType(source, R.id.rv_home_content, "field 'rvHomeContent'", RecyclerView.class);
    target.srlHomeContent = Utils.findRequiredViewAsType(source, R.id.srl_home_content, "field 'srlHomeContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeContent = null;
    target.srlHomeContent = null;
  }
}
