/*
 * Connects HomeFragment's annotated fields and click methods to the views of its layout in
 * ButterKnife's binding form. The constructor looks up each required view by id, stores the
 * widgets in the fragment's fields and attaches click listeners that call the fragment's @OnClick
 * methods. ButterKnife.bind in HomeFragment.onCreateView creates it, and the fragment keeps it as
 * its Unbinder until onDestroyView calls unbind, which reverses every step.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.misaza.dailydazhou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that null to reject a second call.
   */
  private HomeFragment target;

  /**
   * Every view that has a listener is kept here so unbind can detach it; this includes views also
   * stored in fragment fields, since unbind nulls those fields before it detaches the listeners.
   */
  private View civAvatarView;
  private View ivSearchView;
  private View rlMineView;
  private View rlWalletView;
  private View rlFavouriteView;
  private View rlPublishView;
  private View rlSettingsView;
  private View rlOrdersView;
  private View rlAddressView;
  private View rlToEditView;
  private View rlExitView;
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, with
    // the quoted text naming the field and method; castView then checks that the view has the
    // field's type.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'openLeftMenu'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    civAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, across all such listeners, then forwards to the
    // fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLeftMenu();
      }
    });
    // Views with no click method are found and cast in one step and keep no local reference.
    target.stlHome = Utils.findRequiredViewAsType(source, R.id.stl_home, "field 'stlHome'", SlidingTabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserDes = Utils.findRequiredViewAsType(source, R.id.tv_user_des, "field 'tvUserDes'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.dlHome = Utils.findRequiredViewAsType(source, R.id.dl_home, "field 'dlHome'", DrawerLayout.class);
    target.civLeftAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar_left, "field 'civLeftAvatar'", CircleImageView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    // The rl_ rows are only click targets, so no fragment field is set; each id maps to exactly
    // one fragment handler.
    view = Utils.findRequiredView(source, R.id.rl_Mine, "method 'toMine'");
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'toWallet'");
    rlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favourite, "method 'toFavourite'");
    rlFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFavourite();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'rlPublish'");
    rlPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'toSettings'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_orders, "method 'toOrders'");
    rlOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'toAddress'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toEdit, "method 'toEdit'");
    rlToEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'exit'");
    rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated call fails at once instead of clearing the
    // fields again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes HomeFragment's null checks on tvNickname, civAvatar and
    // dlHome detect a destroyed view.
    target.civAvatar = null;
    target.stlHome = null;
    target.vpHome = null;
    target.ivSearch = null;
    target.tvNickname = null;
    target.tvUserDes = null;
    target.llLeft = null;
    target.dlHome = null;
    target.civLeftAvatar = null;
    target.tvExit = null;

    // Each anonymous listener holds the fragment through the captured target, so detaching the
    // listeners stops the old views from reaching the fragment before the view references are
    // dropped.
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    rlFavouriteView.setOnClickListener(null);
    rlFavouriteView = null;
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    rlOrdersView.setOnClickListener(null);
    rlOrdersView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlToEditView.setOnClickListener(null);
    rlToEditView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
  }
}
