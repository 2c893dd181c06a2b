/*
 * Connects a MarketAdapter.BannerHolder to its banner layout by finding the view with id banner as
 * an XBanner. unbind() clears that field and drops the target.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.stx.xhb.xbanner.XBanner;

public class MarketAdapter$BannerHolder_ViewBinding implements Unbinder {
  private MarketAdapter.BannerHolder target;

  @UiThread
  public MarketAdapter$BannerHolder_ViewBinding(MarketAdapter.BannerHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.BannerHolder target = this.target;
    // The first unbind() nulls target, so calling it again throws. Each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
