/*
 * Binds FoodFragment's food list and its SmartRefreshLayout from the given root view, and nulls
 * both on unbind, which may run only once.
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

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  @UiThread
  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    // A missing id or a view of another type makes the constructor throw, so the layout must hold
    // both views.
    target.srlFood = Utils.findRequiredViewAsType(source, R.id.srl_food, "field 'srlFood'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment reads null from both fields.
    target.rvFood = null;
    target.srlFood = null;
  }
}
