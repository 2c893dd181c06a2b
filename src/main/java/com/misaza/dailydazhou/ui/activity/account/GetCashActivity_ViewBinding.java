/*
 * Connects GetCashActivity's fields to views found by id under a root view, and makes the commit
 * button call the activity's commit method through a debounced listener. Lookups and the listener
 * are set up in the constructor on the UI thread, which needs the layout to already exist.
 * unbind() nulls every bound field, removes the commit listener and clears the target, so it can
 * run only once.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class GetCashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() nulls it and rejects a second call by checking it.
   */
  private GetCashActivity target;

  private View tvCommitView;

  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCashActivity_ViewBinding(final GetCashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent from the
    // layout.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tvTopDes'", TextView.class);
    // tv_wx is cast to ImageView, matching the field's declared type; a different view type at
    // that id would make the cast fail.
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", ImageView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.tvToBind = Utils.findRequiredViewAsType(source, R.id.tv_to_bind, "field 'tvToBind'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // tv_commit is both a field and a click target. tvCommitView keeps it so unbind() can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not send two withdraw requests
    // through commit.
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
    GetCashActivity target = this.target;
    // A second unbind throws here instead of dereferencing the already-cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.rlTitle = null;
    target.tvTopDes = null;
    target.tvWx = null;
    target.tvWxName = null;
    target.tvToBind = null;
    target.etMoney = null;
    target.tvCommit = null;

    // The anonymous listener holds the target, so removing it stops the button from keeping the
    // activity reachable.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
