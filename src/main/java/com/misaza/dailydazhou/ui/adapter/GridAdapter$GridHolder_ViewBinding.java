/*
 * Connects a GridAdapter.GridHolder to its inflated cell. The constructor finds the fourIcon and
 * fourText views in the source view and stores them in the holder's icon and title fields.
 * unbind() clears both fields and drops the target.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class GridAdapter$GridHolder_ViewBinding implements Unbinder {
  private GridAdapter.GridHolder target;

  @UiThread
  public GridAdapter$GridHolder_ViewBinding(GridAdapter.GridHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks the view; the quoted
    // field name identifies which one is missing.
    target.icon = Utils.findRequiredViewAsType(source, R.id.fourIcon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter.GridHolder target = this.target;
    // The first unbind() nulls target, so a second call throws here. Each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
