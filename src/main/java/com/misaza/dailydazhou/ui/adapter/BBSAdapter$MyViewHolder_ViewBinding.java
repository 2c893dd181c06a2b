/*
 * ButterKnife binding for BBSAdapter.MyViewHolder. The constructor looks up the title view in the
 * item layout, and unbind releases that reference.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class BBSAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BBSAdapter.MyViewHolder target;

  @UiThread
  public BBSAdapter$MyViewHolder_ViewBinding(BBSAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'categoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitle = null;
  }
}
