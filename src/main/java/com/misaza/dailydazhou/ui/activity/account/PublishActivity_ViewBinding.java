/*
 * Attaches debounced click listeners to PublishActivity's two publish rows, both routed to
 * onViewClicked. It keeps the rows so unbind() can detach the listeners. No fields on the activity
 * are set.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Held only so unbind() can remove the listener; the activity has no matching field.
   */
  private View rlPublishRentView;

  private View rlPublishSecondView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup that throws if rl_publish_rent is not in the layout; the message names the
    // method that needs it.
    view = Utils.findRequiredView(source, R.id.rl_publish_rent, "method 'onViewClicked'");
    rlPublishRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish_second, "method 'onViewClicked'");
    rlPublishSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no activity fields to clear, so the field is checked and nulled directly; a second
    // call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners releases the anonymous classes that hold the activity.
    rlPublishRentView.setOnClickListener(null);
    rlPublishRentView = null;
    rlPublishSecondView.setOnClickListener(null);
    rlPublishSecondView = null;
  }
}
