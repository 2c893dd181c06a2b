/*
 * Connects a MarketAdapter.NumFourHolder to a category cell. The fourIcon and fourText ids are the
 * same ones GridHolder binds, because both holders use the same cell layout. unbind() clears icon
 * and title and drops the target.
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

public class MarketAdapter$NumFourHolder_ViewBinding implements Unbinder {
  private MarketAdapter.NumFourHolder target;

  @UiThread
  public MarketAdapter$NumFourHolder_ViewBinding(MarketAdapter.NumFourHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.fourIcon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fourText, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.NumFourHolder target = this.target;
    // target is nulled on the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
