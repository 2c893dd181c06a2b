/*
 * Lists favourited shops in a RecyclerView backed by a FoodAdapter over the activity-owned
 * foodBeans list. initView registers the view with the presenter and builds the adapter and the
 * refresh layout. It then calls autoRefresh, which fires the same listener a pull does, so the
 * first getData also goes through onRefresh. The presenter answers through setData, which replaces
 * the list contents in place, and through loadFinish, which closes the refresh indicator.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IStoreCollectView;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.misaza.dailydazhou.ui.adapter.FoodAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.StoreCollectPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Favorited shops. Pull to refresh reloads the whole list; a row opens the shop's details.
 */
@BindPresenter(StoreCollectPresenter.class)
public class StoreCollectActivity extends BaseActivity<StoreCollectPresenter> implements IStoreCollectView {
    @BindView(R.id.rv_store)
    RecyclerView rvStore;
    @BindView(R.id.srl_store)
    SmartRefreshLayout srlStore;

    FoodAdapter foodAdapter;
    /**
     * The adapter holds this very list, so it is changed in place with clear and addAll and never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    ArrayList<FoodBean> foodBeans = new ArrayList<>();

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_store_collect;
    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "店铺收藏");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        foodAdapter = new FoodAdapter(R.layout.item_left_pic_food, foodBeans);
        // Shown whenever foodBeans is empty, for example before the first reply or after a null or
        // empty one.
        foodAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        UiHelper.setVerticalRecyclerView(rvStore, ct);
        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, StoreDetailsActivity.class);
                // position indexes foodBeans directly because no header is added to this adapter,
                // so row 0 is foodBeans.get(0).
                intent.putExtra(Const.INTENT_STORE_ID, foodBeans.get(position).getId());
                startActivity(intent);
            }
        });
        rvStore.setAdapter(foodAdapter);

        // Paging is off: only pull-to-refresh is offered, and each setData replaces the full list.
        srlStore.setEnableLoadMore(false);
        srlStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getData();
            }
        });
        srlStore.autoRefresh();
    }

    @Override
    public void setData(ArrayList<FoodBean> data) {
        // A null reply still clears the old rows and leaves the empty view showing, rather than
        // keeping stale shops.
        foodBeans.clear();
        if (data != null) {
            foodBeans.addAll(data);
        }
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFinish() {
        // Ends the spinner started by a pull or by autoRefresh; without this call the spinner
        // keeps running.
        srlStore.finishRefresh();
    }

    @Override
    public void showLoading() {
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

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showFailedError(String msg) {

    }
}
