/*
 * ButterKnife binding for the text-only forum row. It fills the holder's title, text and source
 * fields from the row layout, and unbind clears them. A second unbind call throws
 * IllegalStateException.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class BBSAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private BBSAdapter.TextViewHolder target;

  @UiThread
  public BBSAdapter$TextViewHolder_ViewBinding(BBSAdapter.TextViewHolder target, View source) {
    this.target = target;

    // These ids are distinct from the picture rows' ids, so only the text layout satisfies this
    // binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.bbs_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.bbs_text, "field 'text'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.bbs_source, "field 'source'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.source = null;
  }
}
