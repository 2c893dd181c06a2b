/*
 * ButterKnife binder that fills MainTabActivity's two view fields from a source view and clears
 * them again on unbind.
 */
package com.misaza.dailydazhou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.misaza.dailydazhou.R;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // With no source given, views are searched from the window's decor view, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.ctlMain = Utils.findRequiredViewAsType(source, R.id.ctl_main, "field 'ctlMain'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    // A second unbind call throws, because the target reference is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.ctlMain = null;
  }
}
