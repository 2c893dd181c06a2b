/*
 * Connects a MarketAdapter.GoodsHolder to its goods cell. The constructor finds the goodsImage,
 * goodsName, goodsPrice and goodsSale views with their types checked, and the goodsName view goes
 * into the goodsTitle field. unbind() nulls all four fields and the target.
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

public class MarketAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private MarketAdapter.GoodsHolder target;

  @UiThread
  public MarketAdapter$GoodsHolder_ViewBinding(MarketAdapter.GoodsHolder target, View source) {
    this.target = target;

    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    // The layout id goodsName and the field name goodsTitle differ. Renaming either side must keep
    // this line in step.
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsTitle'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsSale = Utils.findRequiredViewAsType(source, R.id.goodsSale, "field 'goodsSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.GoodsHolder target = this.target;
    // The first unbind() clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.goodsSale = null;
  }
}
