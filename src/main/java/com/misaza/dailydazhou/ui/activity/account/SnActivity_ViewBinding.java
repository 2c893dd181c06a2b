/*
 * Connects SnActivity's rvSn field to the RecyclerView with id rv_sn and clears it again on
 * unbind. unbind must follow a successful bind and may run only once.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class SnActivity_ViewBinding implements Unbinder {
  private SnActivity target;

  @UiThread
  public SnActivity_ViewBinding(SnActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnActivity_ViewBinding(SnActivity target, View source) {
    this.target = target;

    target.rvSn = Utils.findRequiredViewAsType(source, R.id.rv_sn, "field 'rvSn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSn = null;
  }
}
