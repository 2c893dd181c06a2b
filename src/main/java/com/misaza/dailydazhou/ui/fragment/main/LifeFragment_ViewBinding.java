/*
 * Binds LifeFragment's lifeGridView and lifeBanner fields to the views with ids life_gridView and
 * lift_banner, and throws if either is missing or has the wrong type. unbind sets both fields to
 * null, which is the state LifeFragment.setBanner checks for, and a second unbind throws
 * IllegalStateException.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.stx.xhb.xbanner.XBanner;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  @UiThread
  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    target.lifeGridView = Utils.findRequiredViewAsType(source, R.id.life_gridView, "field 'lifeGridView'", GridView.class);
    target.lifeBanner = Utils.findRequiredViewAsType(source, R.id.lift_banner,"field 'lifeBanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lifeGridView = null;
    target.lifeBanner=null;
  }
}
