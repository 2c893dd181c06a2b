/*
 * Shows the market grid of shop and goods data with pull-to-refresh and paged load-more, plus a
 * left drawer of account shortcuts. Pull-to-refresh asks the presenter for the index, which
 * arrives in setData; each load-more asks for one goods page, which arrives in refreshList and is
 * appended to that index. finishLoad ends both spinners. The list holds at most one
 * ShopIndexModel, whose productions grow page by page, and the adapter shows it in the grid.
 * EventBus user updates fill the drawer header; they are registered in createView and unregistered
 * in onDestroyView.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.CollectionActivity;
import com.misaza.dailydazhou.ui.activity.account.EditUserActivity;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.MyHomeActivity;
import com.misaza.dailydazhou.ui.activity.account.PublishActivity;
import com.misaza.dailydazhou.ui.activity.account.WalletActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderCategoryActivity;
import com.misaza.dailydazhou.ui.adapter.MarketAdapter;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IMarketView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.main.MarketPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描   述：  市场
 */

@BindPresenter(MarketPresenter.class)
public class MarketFragment extends BaseFragment<MarketPresenter> implements IMarketView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * view fields below.
     */
    Unbinder unbinder;

    @BindView(R.id.market_rv)
    RecyclerView marketRv;

    @BindView(R.id.market_rf)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;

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

    /**
     * Holds zero or one index model: setData and refreshList both clear it before adding, so the
     * adapter always sees a single entry.
     */
    ArrayList<ShopIndexModel> list = new ArrayList<>();
    MarketAdapter adapter;
    /**
     * Next goods page to request; reset to 1 on refresh and advanced before each load-more.
     */
    int page = 1;
    /**
     * Upper bound for page; stays 10 until a goods response replaces it with that response's
     * last_page.
     */
    int totalPage = 10;

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; Event below is the subscriber.
        EventBus.getDefault().register(this);
        return R.layout.fragment_market;
    }

    @Override
    public void initView() {
        // Four spans per row, so a cell with span size 2 takes half a row.
        GridLayoutManager manager = new GridLayoutManager(ct, 4);
        marketRv.setLayoutManager(manager);
        // Gives the presenter this view before any refresh, so setData, refreshList and finishLoad
        // have a target.
        getPresenter().setIView(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the index, not goods, so paging restarts and the next load-more
                // asks for page 2.
                page = 1;
                getPresenter().getShopIndexData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the check: with totalPage 3 and page 3, page becomes 4, which
                // is over the bound, so no more data is marked and no request is sent.
                page++;
                if (page > totalPage){
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                getPresenter().getGoodsList(page);
            }
        });
        // Starts the first refresh, which leads to getShopIndexData and later setData; setData
        // relies on the adapter assigned just below.
        refreshLayout.autoRefresh();
        adapter = new MarketAdapter(ct,list);
        adapter.setShopItemClickListener(new MarketAdapter.ShopItemClickListener() {
            @Override
            public void itemClick(int position,String shopId) {
                // A cell click opens ShopDetailActivity for that shop id, passed as a web address
                // under Const.INTENT_SHOP; position is not used.
                IntentTool.startActivityWithString(ct,ShopDetailActivity.class,
                        Const.INTENT_SHOP, "https://m.shop.example/#/shop/"+shopId);
            }
        });
        marketRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The cast holds because marketRv uses the GridLayoutManager set above.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                int spanSize = layoutParams.getSpanSize();
                int spanIndex = layoutParams.getSpanIndex();
                // Half-width cells (2 of 4 spans) get a 10 px top gap, and the one at span index 0
                // also gets a 20 px right gap. For example, a pair at span indexes 0 and 2 has
                // space only between the two cells.
                if (spanSize==2 ){
                    outRect.top = 10;
                    if (spanIndex ==0)
                    outRect.right = 20;

                }
                // Adapter position 9 gets a 20 px top gap; because this runs after the span check,
                // it overrides the 10 set there when that cell is also half-width.
                if (position == 9){
                    outRect.top=20;
                }
                // Positions 5 to 8 get a negative top offset, pulling those cells 30 px up into
                // the row above; this also overrides any top set earlier.
                if (position ==5||position==6||position ==7||position==8){
                    outRect.top=-30;
                }

            }
        });
        marketRv.setAdapter(adapter);

    }

    /**
     * Each account shortcut checks the in-memory token: an empty token sends the user to
     * LoginActivity, otherwise to the named screen.
     */
    @OnClick(R.id.rl_Mine)
    public void toMine() {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(ct,LoginActivity.class);
        }else{
            IntentTool.startActivity(ct,MyHomeActivity.class);
        }
    }

    @OnClick(R.id.civ_avatar)
    public void openLeftMenu() {
        showDrawerLayout();
    }

    @OnClick(R.id.rl_wallet)
    public void toWallet() {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(ct,LoginActivity.class);
        }else{
            IntentTool.startActivity(ct,WalletActivity.class);
        }
    }

    @OnClick(R.id.rl_favourite)
    public void toFavourite() {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(ct,LoginActivity.class);
        }else{
            IntentTool.startActivity(ct,CollectionActivity.class);
        }
    }

    @OnClick(R.id.rl_settings)
    public void toSettings() {
    }

    @OnClick(R.id.rl_orders)
    public void toOrders() {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(ct,LoginActivity.class);
        }else{
            IntentTool.startActivity(ct,OrderCategoryActivity.class);
        }
    }
    @OnClick(R.id.rl_publish)
    public void rlPublish() {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(ct,LoginActivity.class);
        }else{
            IntentTool.startActivity(ct,PublishActivity.class);
        }
    }

    @OnClick(R.id.rl_address)
    public void toAddress() {
    }


    @OnClick(R.id.rl_toEdit)
    public void toEdit() {
        if (TextUtils.isEmpty(Const.TOKEN)){
            IntentTool.startActivity(ct,LoginActivity.class);
        }else{
            IntentTool.startActivity(ct,EditUserActivity.class);
        }
    }

    @OnClick(R.id.rl_exit)
    public void exit() {
        // Asks for confirmation; only the positive button logs out, and the negative one just
        // dismisses.
        new AlertDialog.Builder(ct)
                .setTitle("是否退出登录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the in-memory credentials and the stored token and token type, so
                        // the token checks on this screen then route to login.
                        Const.TOKEN = "";
                        Const.TOKEN_TYPE = "";
                        Const.avatar = "";
                        SharedPreferencesTool.setEditor(ct, Const.SHARE_TOKEN, "");
                        SharedPreferencesTool.setEditor(ct, Const.SHARE_TOKEN_TYPE, "");
                        // The isExit extra tells LoginActivity it was opened by logout; the host
                        // activity is then finished.
                        IntentTool.startActivityWithString(ct, LoginActivity.class, "isExit", "Y");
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


    private void showDrawerLayout() {
        // Toggles the left drawer: opens it when closed, closes it when open.
        if (!dlHome.isDrawerOpen(Gravity.LEFT)) {
            //打开抽屉
            dlHome.openDrawer(Gravity.LEFT);
        } else {
            //关闭抽屉
            dlHome.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding runs after super returns the root view, because ButterKnife looks up the
        // annotated views inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Runs on the main thread because it writes to views; any UserBean posted while the fragment
     * is registered arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserBean bean) {
        // A null or empty avatar shows the default user icon in both the header and drawer
        // avatars.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            UiHelper.loadPic(ct,bean.getAvatar(),civAvatar);
            UiHelper.loadPic(ct,bean.getAvatar(),civLeftAvatar);
        } else {
            civAvatar.setImageResource(R.mipmap.user);
            civLeftAvatar.setImageResource(R.mipmap.user);
        }
        tvNickname.setText(bean.getName());
        tvUserDes.setText(bean.getSignature());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why finishLoad and the visibility callbacks
        // test them for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void finishLoad() {
        // A presenter reply can arrive after onDestroyView has nulled the views; in that case
        // nothing is done.
        if (refreshLayout==null)return;
        // Both spinners are ended whichever one started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    ShopIndexModel model;
    @Override
    public void setData(ShopIndexModel data) {
        list.clear();
        // Keeps the index so refreshList can append goods pages to its productions; replacing it
        // drops the goods from earlier pages.
        model = data;
        list.add(data);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList(HttpResault<ArrayList<ShopIndexModel.Production>> result) {

        // Goods pages extend the index from setData; without it (the index failed) there is
        // nothing to add them to, and the next refresh starts again from page 1.
        if (model == null) return;
        // The page count from the response meta becomes the upper bound checked in onLoadMore.
        totalPage = result.getMeta().getLast_page();
        // Re-adds the same model after appending: a page of 20 goods grows productions by 20,
        // while the list stays at one entry.
        this.list.clear();
        model.productions.addAll(result.getData());

        this.list.add(model);
        adapter.notifyDataSetChanged();
    }
    @OnClick(R.id.market_search)
    public void jumpActivity(View view){
        // Opens the search page in ShopDetailActivity with the current token as a query parameter;
        // there is no login check here, so the token can be empty.
        IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP, "https://m.shop.example/#/shop/" + "searchList"
                + "?token="
                + Const.TOKEN);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment becomes invisible and its views are bound (tvNickname is non-null), an
        // open drawer is closed.
        super.setUserVisibleHint(isVisibleToUser);
        // views are only bound after onCreateView
        if (!isVisibleToUser)
            if (tvNickname!=null)
                if (dlHome.isDrawerOpen(Gravity.LEFT)){
                    dlHome.closeDrawer(Gravity.LEFT);
                }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again and its views are bound, an open drawer is closed.
        if (!hidden)
            if (tvNickname!=null)
            if (dlHome.isDrawerOpen(Gravity.LEFT)){
                dlHome.closeDrawer(Gravity.LEFT);
            }
    }

    @Override
    public void showLoading() {
        // The loading and toast callbacks delegate to BaseFragment helpers.
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
    }
}
