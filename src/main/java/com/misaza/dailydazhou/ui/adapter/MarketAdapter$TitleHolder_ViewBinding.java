/*
 * Connects a MarketAdapter.TitleHolder to its section header by finding the homeTitle and shopmore
 * text views in the source view. unbind() nulls both fields and drops the target.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class MarketAdapter$TitleHolder_ViewBinding implements Unbinder {
  private MarketAdapter.TitleHolder target;

  @UiThread
  public MarketAdapter$TitleHolder_ViewBinding(MarketAdapter.TitleHolder target, View source) {
    this.target = target;

    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'homeTitle'", TextView.class);
    target.shopmore = Utils.findRequiredViewAsType(source, R.id.shopmore, "field 'shopmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.TitleHolder target = this.target;
    // After the first unbind() target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitle = null;
    target.shopmore = null;
  }
}
