/*
 * ButterKnife binding for the multi-picture forum row. The constructor resolves eight views:
 * title, author, three image slots, and the read, like and time labels. Each lookup is required,
 * so the multi-picture layout must declare every id. unbind nulls all eight fields and throws
 * IllegalStateException if called again.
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

public class BBSAdapter$ThreePicViewHolder_ViewBinding implements Unbinder {
  private BBSAdapter.ThreePicViewHolder target;

  @UiThread
  public BBSAdapter$ThreePicViewHolder_ViewBinding(BBSAdapter.ThreePicViewHolder target,
      View source) {
    this.target = target;

    // Several ids, such as tv_title and tv_read_count, match the single-picture binding. Both row
    // layouts therefore need the same ids for the shared labels.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'author'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftImage'", ImageView.class);
    target.midImage = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'midImage'", ImageView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImage'", ImageView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'read'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'like'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSAdapter.ThreePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.author = null;
    target.leftImage = null;
    target.midImage = null;
    target.rightImage = null;
    target.read = null;
    target.like = null;
    target.time = null;
  }
}
