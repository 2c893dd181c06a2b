/*
 * Uses ButterKnife to look up StoreFoodListActivity's title-bar, list and refresh-layout views by
 * id and store them in its @BindView fields, and unbind nulls them again. No click listeners are
 * attached, so unbinding only clears fields, and it may happen once per binding.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFoodListActivity_ViewBinding implements Unbinder {
  private StoreFoodListActivity target;

  @UiThread
  public StoreFoodListActivity_ViewBinding(StoreFoodListActivity target) {
    // With only the activity given, the window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreFoodListActivity_ViewBinding(StoreFoodListActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, naming the field in the message.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.rvHomeContent = Utils.findRequiredViewAsType(source, R.id.rv_home_content, "field 'rvHomeContent'", RecyclerView.class);
    // findRequiredViewAsType also casts to the given class and fails if the found view is of
    // another type.
    target.srlHomeContent = Utils.findRequiredViewAsType(source, R.id.srl_home_content, "field 'srlHomeContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFoodListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.rvHomeContent = null;
    target.srlHomeContent = null;
  }
}
