/*
 * ButterKnife binding for the single-picture forum row. The constructor resolves seven views by id
 * from the row layout into the holder's fields. A missing id or a view of the wrong type fails at
 * bind time rather than later during data binding. unbind clears every field and may run once.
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

public class BBSAdapter$OnePicViewHolder_ViewBinding implements Unbinder {
  private BBSAdapter.OnePicViewHolder target;

  @UiThread
  public BBSAdapter$OnePicViewHolder_ViewBinding(BBSAdapter.OnePicViewHolder target,
      View source) {
    this.target = target;

    // These ids must all exist in the single-picture row layout, because each lookup is required.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'author'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'cover'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'top'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'read'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'like'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSAdapter.OnePicViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.author = null;
    target.cover = null;
    target.top = null;
    target.read = null;
    target.like = null;
    target.time = null;
  }
}
