/*
 * Runs the forum home screen. initView asks the presenter for categories, the first page of topics
 * and banners, and the presenter answers through setCategory, refreshTopics, setBanner and
 * finishLoad. Paging state lives in page and sort. Pull-to-refresh resets the page and clears the
 * list, load-more advances the page, and the three sort tabs change sort and then trigger a
 * refresh. The lists categoryList, forumListModels and banners are shared with their adapters and
 * changed in place. A left drawer holds account entries that send users without a token to login,
 * and user details arrive as UserBean events over EventBus, registered in createView and
 * unregistered in onDestroyView.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.BannerBean;
import com.misaza.dailydazhou.bean.ForumModel.ForumListModel;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.CollectionActivity;
import com.misaza.dailydazhou.ui.activity.account.EditUserActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.MyHomeActivity;
import com.misaza.dailydazhou.ui.activity.account.WalletActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderCategoryActivity;
import com.misaza.dailydazhou.ui.adapter.BBSAdapter;
import com.misaza.dailydazhou.ui.adapter.GridAdapter;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IBBSView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.main.BBSPresenter;
import com.misaza.dailydazhou.ui.widget.ContentScrollView;
import com.misaza.dailydazhou.ui.widget.ContentScrollViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a ScrollableContainer whose getScrollableView returns the topic RecyclerView;
 * initView passes this fragment to the content scroll view.
 */
@BindPresenter(BBSPresenter.class)
public class BBSFragment extends BaseFragment<BBSPresenter> implements IBBSView, ContentScrollViewHelper.ScrollableContainer {
    Unbinder unbinder;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showMessageToast(String msg) {

    }

    @Override
    public void showFailedError(String errMsg) {

    }

    @BindView(R.id.dl_home)
    DrawerLayout dlHome;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_des)
    TextView tvUserDes;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.civ_avatar_left)
    CircleImageView civLeftAvatar;
    @BindView(R.id.belowLine)
    LinearLayout belowLine;
    @BindView(R.id.newPost)
    TextView newPostTextView;
    @BindView(R.id.hotRB)
    TextView hotTextView;
    @BindView(R.id.newRplay)
    TextView newReplayTextView;
    @BindView(R.id.bbs_recyclerview)
    RecyclerView bsRecycleView;
    @BindView(R.id.bbs_container)
    ContentScrollView bbsScrollView;
    @BindView(R.id.forum_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bbs_banner)
    XBanner bsBanner;
    @BindView(R.id.bbs_gridView)
    GridView bsGridView;
 private BBSAdapter bbsAdapter;
 private   GridAdapter categroyAdapter;
   /**
    * Backing list of the category grid, holding at most eight entries after setCategory.
    */
   ArrayList<ShopIndexModel.Category> categoryList = new ArrayList<>();
   private List<BannerBean> banners = new ArrayList<>();
    /**
     * X offset where the underline under the sort tabs currently sits. Each tab click animates
     * from here to the new tab's centre and then stores that new offset.
     */
    private int startX = 0;
   /**
    * Accumulates topics across pages: refresh clears it and load-more appends to it.
    */
   ArrayList<ForumListModel> forumListModels = new ArrayList<>();
    /**
     * Number of the last requested topic page, starting at 1.
     */
    int page = 1;
    /**
     * Sort key sent with each topic request; this default is the one the newPost tab sets.
     */
    String sort = "-created_at";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This unregister pairs with the register in createView, so no UserBean event reaches this
        // fragment after its views have been unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        // Registration sits in the layout step, so each view creation registers once and is
        // matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_bbs;
    }

    @Override
    public void initView() {
        getPresenter().setIView(this);
        getPresenter().getCategroies();
        getPresenter().getTopics(sort,page);
        getPresenter().getBanner();
        bbsScrollView.setCurrentScrollableContainer(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset and the list cleared before the request, because refreshTopics
                // only appends; without the clear, a refresh would show the earlier topics twice.
                page = 1;
                forumListModels.clear();
                bbsAdapter.notifyDataSetChanged();
                getPresenter().getTopics(sort,page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. After a refresh loads page 1, the
                // first load-more requests page 2 and the next one page 3.
                page++;
                getPresenter().getTopics(sort,page);
            }
        });
         // getLeft is read here as the underline's starting offset; before layout has run it is 0,
         // the same as the field's initial value.
         startX = newPostTextView.getLeft();
        categroyAdapter = new GridAdapter(categoryList,ct);
        categroyAdapter.setCategoryItemClickListener(new GridAdapter.CategoryItemClickListener() {
            @Override
            public void itemClick(int position, String url) {
                // Category clicks open the detail screen with the URL from the grid adapter,
                // passed unchanged.
                IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP,url);
            }
        });
        bsGridView.setAdapter(categroyAdapter);
        bsRecycleView.setLayoutManager(new LinearLayoutManager(ct));
        bbsAdapter = new BBSAdapter(forumListModels,ct);
        bbsAdapter.setBbsItemClickListener(new BBSAdapter.BbsItemClickListener() {
            @Override
            public void itemClick(int position, String url) {
                // Topic clicks append the value from the adapter to the forum base path, so a
                // value "123" opens that base path followed by "123".
                IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP,"http://m.dailynews.example/#/forum/"+url);

            }
        });
        bsRecycleView.setAdapter(bbsAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserBean event) {
        // With no avatar, both the header avatar and the drawer avatar fall back to the default
        // user image, so neither keeps an earlier picture.
        if (!TextUtils.isEmpty(event.getAvatar())) {
            UiHelper.loadPic(ct, event.getAvatar(), civAvatar);
            UiHelper.loadPic(ct, event.getAvatar(), civLeftAvatar);
        } else {
            civAvatar.setImageResource(R.mipmap.user);
            civLeftAvatar.setImageResource(R.mipmap.user);

        }
        tvNickname.setText(event.getName());
        tvUserDes.setText(event.getSignature());
    }

    //to setting
    @OnClick(R.id.ll_setting)
    public void toSettings() {

    }

    //to address
    @OnClick(R.id.ll_address)
    public void toAddress() {

    }

    //go to mine
    @OnClick(R.id.ll_minehome)
    public void toMine() {
        // An empty Const.TOKEN counts as logged out, so login opens instead; the drawer's other
        // account entries repeat this check.
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, MyHomeActivity.class);
        }

    }
    //switch topic sort order
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.hotRB, R.id.newPost, R.id.newRplay})
    public void changeData(View view) {
        // All three tabs are reset to grey and the clicked one turns red, so exactly one tab is
        // highlighted.
        newPostTextView.setTextColor(Color.parseColor("#333333"));
        hotTextView.setTextColor(Color.parseColor("#333333"));
        newReplayTextView.setTextColor(Color.parseColor("#333333"));
        TextView textView = (TextView) view;
        textView.setTextColor(Color.parseColor("#FF0000"));
        bsRecycleView.smoothScrollToPosition(0);
        // The target X centres the underline under the clicked tab as tab left + tab width/2 −
        // underline width/2. For example, left 200, width 120 and an underline of 60 give 200 + 60
        // − 30 = 230.
        TranslateAnimation animation = new TranslateAnimation(startX, view.getLeft()+textView.getWidth()/2 - belowLine.getWidth()/2, 0, 0);
        // fillAfter keeps the underline drawn at its end point while its layout position stays the
        // same, which is why startX records where the next animation must begin.
        animation.setFillAfter(true);
        animation.setDuration(300);
        belowLine.startAnimation(animation);
        startX = view.getLeft()+textView.getWidth()/2 - belowLine.getWidth()/2;
        switch (view.getId()) {
            case R.id.newPost:
                sort= "-created_at";
                break;
            case R.id.hotRB:
                sort= "-reply_count";
                break;
            case R.id.newRplay:
                sort= "-replied_at";
                break;
            default:
                break;
        }
        // autoRefresh runs the refresh listener, which resets the page, clears the list and
        // requests topics with the new sort.
        refreshLayout.autoRefresh();


    }

    //我的收藏
    @OnClick(R.id.ll_favourite)
    public void toFavourite() {
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, CollectionActivity.class);
        }
    }

    //我的钱包
    @OnClick(R.id.ll_wallet)
    public void toWallet() {
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, WalletActivity.class);
        }
    }


    //开启左滑栏
    @OnClick(R.id.bbs_toLeft)
    public void openLeftMenu() {
        showDrawerLayout();
    }

    //go to orders
    @OnClick(R.id.ll_bbsorder)
    public void toOrders(){
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, OrderCategoryActivity.class);
        }
    }
    @OnClick(R.id.ll_edit)
    public void toEdit(){
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
        } else {
            IntentTool.startActivity(ct, EditUserActivity.class);
        }

    }
    @OnClick(R.id.ll_exit)
    public void exit(){
        new AlertDialog.Builder(ct).setTitle("是否退出登录？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The in-memory and stored tokens are cleared so that every token check treats the
                // user as logged out. The login screen then opens with the "isExit" extra, and the
                // hosting activity finishes.
                Const.TOKEN="";
                Const.TOKEN_TYPE = "";
                Const.avatar="";
                SharedPreferencesTool.setEditor(ct,Const.SHARE_TOKEN,"");
                SharedPreferencesTool.setEditor(ct,Const.SHARE_TOKEN_TYPE,"");
                IntentTool.startActivityWithString(ct, LoginActivity.class,"isExit","Y");
                getActivity().finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
    @OnClick(R.id.ll_search)
    public void searchTopics(){
        // Search opens the forum search page, with the current token carried as a query parameter.
        IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP,"http://m.dailynews.example/#/forum/"+"forumSearch?token="+Const.TOKEN);
    }
    // 显示和关闭左滑栏
    private void showDrawerLayout() {
        // Toggles the left drawer: it opens if closed and closes if open.
        if (!dlHome.isDrawerOpen(Gravity.LEFT)) {
            dlHome.openDrawer(Gravity.LEFT);
        } else {
            dlHome.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the else branch acts: when the tab stops being visible to the user, an open left
        // drawer is closed.
        if (isVisibleToUser && tvNickname != null) {

        } else {
            if (dlHome.isDrawerOpen(Gravity.LEFT)) {
                dlHome.closeDrawer(Gravity.LEFT);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same rule for hide/show changes: any call that reaches the else branch closes an open
        // left drawer.
        if (hidden && tvNickname != null) {
        } else {
            if (dlHome.isDrawerOpen(Gravity.LEFT)) {
                dlHome.closeDrawer(Gravity.LEFT);
            }
        }
    }



    @Override
    public View getScrollableView() {
        return bsRecycleView;
    }

    @Override
    public void setCategory(ArrayList<ShopIndexModel.Category> datas) {
        categoryList.clear();
        // Caps the grid at eight entries. A list of 12 keeps indices 0 to 7, and a list of 5 is
        // copied whole.
        if(datas.size()<=8){
            categoryList.addAll(datas);
        }else {
            for (int i = 0; i < 8; i++) {
                categoryList.add(datas.get(i));
            }
        }

        categroyAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshTopics(ArrayList<ForumListModel> datas) {
        // Appends rather than replaces, which lets load-more pages stack up; the refresh listener
        // does its own clearing before it requests.
        forumListModels.addAll(datas);
        bbsAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoad() {
        // An answer can arrive after onDestroyView has unbound the views.
        if (refreshLayout == null) return;
        // One callback ends both gestures, so both finishers are called whichever one started the
        // request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setBanner(ArrayList<BannerBean> banner) {
        // Same guard as finishLoad: the banner view is null once the views are unbound.
        if (bsBanner == null) return;
        banners.clear();
        banners.addAll(banner);
        // The banners list goes to setData with null as the second argument, so each page's model
        // is a BannerBean that loadBanner casts back.
        bsBanner.setData(banners,null);
        bsBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner page shows its cover image and, when tapped, opens its URL in the
                // detail screen; the click listener is set again each time the page view is bound.
                UiHelper.loadPic(ct,((BannerBean) model).getCover(),((ImageView) view));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP,((BannerBean) model).getUrl());
                    }
                });
            }
        });
    }
}
