/*
 * Connects MarketFragment's annotated fields and click methods to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id and stores it in
 * the fragment's field. Where needed it attaches a debounced click listener that calls the
 * matching fragment method. Click views are kept in private fields so that unbind can remove their
 * listeners. unbind may run once; it nulls the fragment's view fields and detaches every listener.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created by ButterKnife.bind with the fragment and its root view; the fragment keeps it as its
 * Unbinder.
 */
public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MarketFragment target;

  /**
   * Views kept only so unbind can detach their click listeners; the fragment's civAvatar field
   * points to this same avatar view.
   */
  private View civAvatarView;
  private View rlMineView;
  private View rlWalletView;
  private View rlFavouriteView;
  private View rlSettingsView;
  private View rlOrdersView;
  private View rlAddressView;
  private View rlPublishView;
  private View rlToEditView;
  private View rlExitView;
  private View marketSearchView;

  @UiThread
  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    // A lookup throws an exception naming the field when the id is missing from the layout, so the
    // layout and fields must stay in step; the description string is used in that message.
    target.marketRv = Utils.findRequiredViewAsType(source, R.id.market_rv, "field 'marketRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.market_rf, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The avatar is both a field and a click target, so one lookup serves both: the view is cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'openLeftMenu'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    civAvatarView = view;
    // DebouncingOnClickListener passes a click on to doClick and ignores rapid repeats; each
    // handler calls one fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLeftMenu();
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserDes = Utils.findRequiredViewAsType(source, R.id.tv_user_des, "field 'tvUserDes'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.dlHome = Utils.findRequiredViewAsType(source, R.id.dl_home, "field 'dlHome'", DrawerLayout.class);
    target.civLeftAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar_left, "field 'civLeftAvatar'", CircleImageView.class);
    // These rows are click-only: no fragment field is set, and the view is kept just for unbind.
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
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'rlPublish'");
    rlPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlPublish();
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
    view = Utils.findRequiredView(source, R.id.market_search, "method 'jumpActivity'");
    marketSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because jumpActivity takes a View parameter.
        target.jumpActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    // A second call finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above still holds even if a later step throws.
    this.target = null;

    // Nulls each bound field on the fragment, so it keeps no references to the destroyed view tree
    // after onDestroyView.
    target.marketRv = null;
    target.refreshLayout = null;
    target.civAvatar = null;
    target.tvNickname = null;
    target.tvUserDes = null;
    target.llLeft = null;
    target.dlHome = null;
    target.civLeftAvatar = null;

    // Removing the listeners drops each view's reference to the fragment through the anonymous
    // handlers; the view references are then released.
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    rlFavouriteView.setOnClickListener(null);
    rlFavouriteView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    rlOrdersView.setOnClickListener(null);
    rlOrdersView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
    rlToEditView.setOnClickListener(null);
    rlToEditView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
    marketSearchView.setOnClickListener(null);
    marketSearchView = null;
  }
}
