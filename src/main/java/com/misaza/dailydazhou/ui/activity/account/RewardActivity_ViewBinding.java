/*
 * Binds RewardActivity's amount and message EditTexts and sends debounced tv_commit clicks to
 * commit(). tvCommitView keeps the button so unbind() can remove that listener once the fields are
 * cleared. A second unbind() throws.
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

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  private View tvCommitView;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // The lookup root is the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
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
    RewardActivity target = this.target;
    // this.target is nulled right after this check, so calling unbind() again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.etDes = null;

    // Removing the listener releases the anonymous class that holds the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
