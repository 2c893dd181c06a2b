/*
 * Runs the home screen: a header with avatar and nickname, a left drawer of account rows, and a
 * ViewPager of category tabs built from the list HomePresenter hands to setTabData. initView
 * points the presenter at this fragment as its IHomeView and asks for categories and the user; the
 * presenter answers through setTabData, updateUser and the loading and toast callbacks. Login
 * state is the static Const.TOKEN: an empty token sends each account row to LoginActivity, and
 * exit clears it along with its saved copy. Resuming, becoming visible, being shown again and
 * FixUserEvent all reload the user, while hiding, stopping or losing visibility marks every tab
 * page invisible.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.event.FixUserEvent;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.CollectionActivity;
import com.misaza.dailydazhou.ui.activity.account.EditUserActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.MyHomeActivity;
import com.misaza.dailydazhou.ui.activity.account.PublishActivity;
import com.misaza.dailydazhou.ui.activity.account.WalletActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderCategoryActivity;
import com.misaza.dailydazhou.ui.activity.search.SearchActivity;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IHomeView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.main.HomePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getPresenter() returns the HomePresenter named here, and every user reload in this class goes
 * through it.
 */
@BindPresenter(HomePresenter.class)
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {

    Unbinder unbinder;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.stl_home)
    SlidingTabLayout stlHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_des)
    TextView tvUserDes;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.dl_home)
    DrawerLayout dlHome;
    @BindView(R.id.civ_avatar_left)
    CircleImageView civLeftAvatar;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * Pages of the ViewPager in the order setTabData received the categories, so index i is tab i;
     * the tab listener and the visibility methods below walk or index this list.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private boolean isFirst = true;

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        // Registered with the first view and unregistered in onDestroy, so FixUserEvent keeps
        // arriving while the view is destroyed and rebuilt; a rebuilt view does not register again.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_drawer_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in createView, so FixUserEvent stops arriving only when the
        // fragment itself is destroyed, not its view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 编辑个人信息后修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFixUser(FixUserEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN; a null civAvatar means no view
        // is bound, and the next resume or visibility change does the reload instead.
        if(civAvatar != null) {
            getPresenter().getUser();
        }
    }

    /**
     * Fires both presenter requests, then fills the header from the cached Const values so
     * something shows before updateUser answers; with no avatar URL the bundled user image is
     * used.
     */
    @Override
    public void initView() {
        getPresenter().setIView(this);
        getPresenter().getTabCatogory();
        getPresenter().getUser();
        tvNickname.setText(Const.name);
        if(!TextUtils.isEmpty(Const.avatar)) {
            Glide.with(this).load(Const.avatar).into(civAvatar);
        } else {
            civAvatar.setImageResource(R.mipmap.user);
        }
        // The exit row reads 登录 (log in) without a token and 退出登录 (log out) with one; exit()
        // follows the same test.
        if(TextUtils.isEmpty(Const.TOKEN)) {
            tvExit.setText("登录");
        } else {
            tvExit.setText("退出登录");
        }
    }

    /**
     * Each account row below follows the same rule: an empty Const.TOKEN opens LoginActivity
     * instead of the row's own screen.
     */
    @OnClick(R.id.rl_Mine)
    public void toMine() {
        if(TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, MyHomeActivity.class);
        }
    }

    @OnClick(R.id.iv_search)
    public void search() {
        IntentTool.startActivity(ct, SearchActivity.class);
    }

    /**
     * Tapping the header avatar toggles the drawer: it opens a closed drawer and closes an open
     * one.
     */
    @OnClick({R.id.civ_avatar})
    public void openLeftMenu() {
        showDrawerLayout();
    }

    @OnClick(R.id.rl_wallet)
    public void toWallet() {
        if(TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, WalletActivity.class);
        }
    }

    @OnClick(R.id.rl_favourite)
    public void toFavourite() {
        if(TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, CollectionActivity.class);
        }
    }

    @OnClick(R.id.rl_publish)
    public void rlPublish() {
        if(TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, PublishActivity.class);
        }
    }

    @OnClick(R.id.rl_orders)
    public void toOrders() {
        if(TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, OrderCategoryActivity.class);
        }
    }

    @OnClick(R.id.rl_settings)
    public void toSettings() {

    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @OnClick(R.id.rl_address)
    public void toAddress() {

    }

    @OnClick(R.id.rl_toEdit)
    public void toEdit() {
        if(TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, EditUserActivity.class);
        }
    }

    /**
     * With a token this shows a confirmation dialog instead of logging out at once; 确定 confirms
     * and 取消 dismisses it.
     */
    @OnClick(R.id.rl_exit)
    public void exit() {
        if(TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            new AlertDialog.Builder(ct)
                    .setTitle("是否退出登录？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the in-memory token, token type and avatar, then overwrites
                            // the saved SHARE_TOKEN and SHARE_TOKEN_TYPE values with empty
                            // strings.
                            Const.TOKEN = "";
                            Const.TOKEN_TYPE = "";
                            Const.avatar = "";
                            SharedPreferencesTool.setEditor(ct, Const.SHARE_TOKEN, "");
                            SharedPreferencesTool.setEditor(ct, Const.SHARE_TOKEN_TYPE, "");
                            // The login screen gets the extra isExit=Y, and the hosting activity
                            // is finished so the home screen is not left under it.
                            IntentTool.startActivityWithString(ct, LoginActivity.class,
                                    "isExit", "Y");
                            getActivity().finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume adds no reload, as initView already requests the user; later ones
        // (returning from another screen) do.
        if(isFirst) {
            isFirst = false;
            return;
        }
        getPresenter().getUser();
    }

    /**
     * Can be called before onCreateView or after onDestroyView, when the bound fields are null, so
     * each branch checks its view first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the loss of visibility down, so every tab page is told it is no longer visible
        // along with this fragment.
        if(!isVisibleToUser) {
            for (Fragment fragment : fragments) {
                fragment.setUserVisibleHint(false);
            }
        }
        // Becoming visible with a bound header reloads the user; every other case closes an open
        // drawer, so the screen comes back with the drawer shut.
        if(isVisibleToUser && tvNickname != null) {
            getPresenter().getUser();
        } else {
            // views may not be bound yet
            if(dlHome != null && dlHome.isDrawerOpen(Gravity.LEFT)) {
                dlHome.closeDrawer(Gravity.LEFT);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping has the same effect on the pages as losing visibility.
        for (Fragment fragment : fragments) {
            fragment.setUserVisibleHint(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Covers show and hide transactions the way setUserVisibleHint covers pager visibility:
        // hiding marks pages invisible and closes the drawer, showing reloads the user if the
        // header is bound.
        super.onHiddenChanged(hidden);
        if(hidden) {
            for (Fragment fragment : fragments) {
                fragment.setUserVisibleHint(false);
            }
        }
        if(!hidden && tvNickname != null) {
            getPresenter().getUser();
        } else {
            if(dlHome.isDrawerOpen(Gravity.LEFT)) {
                dlHome.closeDrawer(Gravity.LEFT);
            }
        }
    }

    /**
     * The IHomeView callbacks used by the presenter map onto BaseFragment's loading animation and
     * toast helpers.
     */
    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showFailedError(String message) {

    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding waits until super has returned the view, because ButterKnife needs the inflated
        // hierarchy to find the ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches click listeners; the binding throws if it is cleared
        // twice.
        unbinder.unbind();
    }

    private void showDrawerLayout() {
        if(!dlHome.isDrawerOpen(Gravity.LEFT)) {
            dlHome.openDrawer(Gravity.LEFT);
        } else {
            dlHome.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Turns the category list into tab titles and pages; a null or empty list returns early and
     * keeps the current tabs. Types top-recommend, top-information and top-popular get a
     * HomeContentFragment, and every other type, top-house and top-hospital included, gets a
     * FoodFragment. Each page receives its category id as a string, so id 12 becomes "12".
     */
    @Override
    public void setTabData(ArrayList<LevelOneCategoryMode> list) {
        if(list == null || list.size() == 0) {
            return;
        }
        String[] titles = new String[list.size()];
        // A view built again loads the tabs again; its pages replace the earlier ones.
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            LevelOneCategoryMode levelOneCategoryMode = list.get(i);
            titles[i] = levelOneCategoryMode.getName();
            if(levelOneCategoryMode.getType().equals("top-recommend")
            || levelOneCategoryMode.getType().equals("top-information")
            || levelOneCategoryMode.getType().equals("top-popular")) {
                fragments.add(HomeContentFragment.creat(levelOneCategoryMode.getId() + ""));
            } else if(levelOneCategoryMode.getType().equals("top-house")) {
                fragments.add(FoodFragment.create(levelOneCategoryMode.getId() + ""));
            } else if(levelOneCategoryMode.getType().equals("top-hospital")) {
                fragments.add(FoodFragment.create(levelOneCategoryMode.getId() + ""));
            } else {
                fragments.add(FoodFragment.create(levelOneCategoryMode.getId() + ""));
            }
        }
        // Pages are already built at this point, but the pager and tabs are wired only while the
        // fragment is attached to an activity.
        if(getActivity() == null) return;
        // Keeps up to six pages on each side of the current one alive, so moving among up to seven
        // tabs keeps their pages instead of rebuilding them.
        vpHome.setOffscreenPageLimit(6);
        // titles[i] labels fragments.get(i), so both arrays must be filled in the same loop and
        // the same order.
        stlHome.setViewPager(vpHome, titles, getActivity(), fragments);
        stlHome.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Marks the chosen page visible; position indexes fragments in the same order as
                // the titles.
                fragments.get(position).setUserVisibleHint(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Starts the first page loading at once when it is a HomeContentFragment; if the first
        // category maps to a FoodFragment the cast throws ClassCastException, and the empty catch
        // skips the refresh.
        try {
            HomeContentFragment fragment = (HomeContentFragment) fragments.get(0);
            fragment.refresh();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateUser(UserBean userBean) {
        // A null user keeps what the header already shows. The answer can arrive after
        // onDestroyView has unbound the header.
        if(userBean == null || tvNickname == null) return;
        tvNickname.setText(userBean.getName());
        tvUserDes.setText(userBean.getSignature());
        // The avatar goes into both the header and the drawer only when a URL is present; an empty
        // URL leaves each view's current image.
        if(!TextUtils.isEmpty(userBean.getAvatar())) {
            UiHelper.loadPic(ct, userBean.getAvatar(), civAvatar);
            UiHelper.loadPic(ct, userBean.getAvatar(), civLeftAvatar);
        }
        // Relabels the exit row as initView does, since login may have changed while another
        // screen was open.
        if(TextUtils.isEmpty(Const.TOKEN)) {
            tvExit.setText("登录");
        } else {
            tvExit.setText("退出登录");
        }
    }
}
