package com.misaza.dailydazhou.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyHomeActivity's list, profile header views and the iv_back click, which calls back().
 * unbind() releases them and may run only once.
 */
public class MyHomeActivity_ViewBinding implements Unbinder {
  private MyHomeActivity target;

  private View ivBackView;

  @UiThread
  public MyHomeActivity_ViewBinding(MyHomeActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomeActivity_ViewBinding(final MyHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.rvMyHome = Utils.findRequiredViewAsType(source, R.id.rv_my_home, "field 'rvMyHome'", RecyclerView.class);
    target.cirAvatar = Utils.findRequiredViewAsType(source, R.id.cir_avatar, "field 'cirAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", StrokeTextView.class);
    target.tvUserDes = Utils.findRequiredViewAsType(source, R.id.tv_user_des, "field 'tvUserDes'", StrokeTextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", StrokeTextView.class);
    // iv_back is both a field and a click target. ivBackView keeps it so unbind() can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomeActivity target = this.target;
    // Clearing this.target right after makes a repeated unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyHome = null;
    target.cirAvatar = null;
    target.tvNickname = null;
    target.tvUserDes = null;
    target.tvSign = null;
    target.ivBack = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
