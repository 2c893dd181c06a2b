/*
 * Connects a MarketAdapter.ShopHolder to its shop row. The image, name and tag views are found
 * with their types checked, and ll_item is fetched as a plain View to match its field type.
 * unbind() clears all four fields.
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

public class MarketAdapter$ShopHolder_ViewBinding implements Unbinder {
  private MarketAdapter.ShopHolder target;

  @UiThread
  public MarketAdapter$ShopHolder_ViewBinding(MarketAdapter.ShopHolder target, View source) {
    this.target = target;

    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shopImage, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopTag = Utils.findRequiredViewAsType(source, R.id.shopTag, "field 'shopTag'", TextView.class);
    // findRequiredView still throws if ll_item is absent. Unlike the lines above, it does not cast
    // the result.
    target.llItem = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.ShopHolder target = this.target;
    // Throws on a repeated unbind(), since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.shopName = null;
    target.shopTag = null;
    target.llItem = null;
  }
}
