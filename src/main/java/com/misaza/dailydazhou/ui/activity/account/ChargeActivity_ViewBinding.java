/*
 * Binds ChargeActivity's amount field and wires the commit view to commit through a debouncing
 * listener. unbind clears both again.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View tvCommitView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // The commit view has no field on the activity, so only this class holds it, for unbind to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // Rejects a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
