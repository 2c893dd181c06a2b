/*
 * Attaches a BBSFragment's view fields and click handlers to an inflated view tree, and later
 * detaches them. The constructor looks up each required view by id in the source view, casts it to
 * the field's type and stores it on the target. For clickable views it also installs a debouncing
 * listener that forwards to a target method, and keeps its own reference to that view so unbind
 * can remove the listener. unbind may run only once per instance: it clears the target's fields
 * and the stored views, and a second call throws IllegalStateException.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.widget.ContentScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

public class BBSFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value is how unbind detects that the bindings
     * were already cleared.
     */
    private BBSFragment target;

    /**
     * This and the following View fields exist only so unbind can reach each clickable view again
     * to remove its listener; several of them have no matching field on the target.
     */
    private View newPostView;

    private View hotRBView;

    private View newRplayView;

    private View civAvatarView;

    private View rlMineView;

    private View rlWalletView;

    private View rlFavouriteView;

    private View rlSettingsView;

    private View rlOrdersView;

    private View rlAddressView;

    private View rlToEditView;

    private View rlExitView;

    private View marketSearchView;

    @UiThread
    public BBSFragment_ViewBinding(final BBSFragment target, View source) {
        this.target = target;

        // Reused as a scratch variable for every view that needs both a lookup and a click
        // listener.
        View view;
        target.bsBanner = Utils.findRequiredViewAsType(source, R.id.bbs_banner, "field 'bsBanner'", XBanner.class);
        target.bsGridView = Utils.findRequiredViewAsType(source, R.id.bbs_gridView, "field 'bsGridView'", GridView.class);
        target.bsRecycleView = Utils.findRequiredViewAsType(source, R.id.bbs_recyclerview, "field 'bsRecycleView'", RecyclerView.class);
        // Found once with findRequiredView and then cast, because the same view must fill a typed
        // field and also receive a listener.
        view = Utils.findRequiredView(source, R.id.newPost, "field 'newPostTextView' and method 'changeData'");
        target.newPostTextView = Utils.castView(view, R.id.newPost, "field 'newPostTextView'", TextView.class);
        newPostView = view;
        // The debouncing listener filters out rapid repeated clicks, so a double tap does not call
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three tab views forward to the same changeData method with the clicked view,
                // so the fragment tells the tabs apart by the view it receives.
                target.changeData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hotRB, "field 'hotTextView' and method 'changeData'");
        target.hotTextView = Utils.castView(view, R.id.hotRB, "field 'hotTextView'", TextView.class);
        hotRBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.newRplay, "field 'newReplayTextView' and method 'changeData'");
        target.newReplayTextView = Utils.castView(view, R.id.newRplay, "field 'newReplayTextView'", TextView.class);
        newRplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeData(p0);
            }
        });
        target.belowLine = Utils.findRequiredViewAsType(source, R.id.belowLine, "field 'belowLine'", LinearLayout.class);
        target.bbsScrollView = Utils.findRequiredViewAsType(source, R.id.bbs_container, "field 'bbsScrollView'", ContentScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.forum_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Tapping the avatar calls openLeftMenu, which has no parameters, so the clicked view is
        // not passed on.
        view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'openLeftMenu'");
        target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        civAvatarView = view;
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
        // The drawer rows below are bound only for clicks; the target gets no field for them, only
        // the handler call.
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
        // The search view is also click-only, forwarding to searchTopics.
        view = Utils.findRequiredView(source, R.id.market_search, "method 'searchTopics'");
        marketSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchTopics();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BBSFragment target = this.target;
        // Guards against a second unbind, which would otherwise fail later on the already-nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call hits the guard above.
        this.target = null;

        // Dropping these references lets the old view tree be collected once the fragment's view
        // is destroyed, while the fragment itself lives on.
        target.bsBanner = null;
        target.bsGridView = null;
        target.bsRecycleView = null;
        target.newPostTextView = null;
        target.hotTextView = null;
        target.newReplayTextView = null;
        target.belowLine = null;
        target.bbsScrollView = null;
        target.refreshLayout = null;
        target.civAvatar = null;
        target.tvNickname = null;
        target.tvUserDes = null;
        target.llLeft = null;
        target.dlHome = null;
        target.civLeftAvatar = null;

        // Each listener captures the target, so it is removed from its view before the view
        // reference is dropped; otherwise a view that outlives this binding would keep the
        // fragment reachable.
        newPostView.setOnClickListener(null);
        newPostView = null;
        hotRBView.setOnClickListener(null);
        hotRBView = null;
        newRplayView.setOnClickListener(null);
        newRplayView = null;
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
        rlToEditView.setOnClickListener(null);
        rlToEditView = null;
        rlExitView.setOnClickListener(null);
        rlExitView = null;
        marketSearchView.setOnClickListener(null);
        marketSearchView = null;
    }
}
