/*
 * Shows one category of orders in a pull-to-refresh list. getInstance stores the category string
 * in the arguments, and initView reads it back, attaches this view to the presenter and starts an
 * automatic refresh whose listener asks the presenter for that category. The presenter answers
 * through setData, which refills the orderModes list the adapter reads, and through finishRefresh,
 * which stops the spinner. Tapping a row opens the details screen with that order and the same
 * category.
 */
package com.misaza.dailydazhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.order.OrderDetailsActivity;
import com.misaza.dailydazhou.ui.adapter.OrderAdapter;
import com.misaza.dailydazhou.ui.presenter.account.fragment.IOrderView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.OrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(OrderPresenter.class)
public class OrderFragment extends BaseFragment<OrderPresenter> implements IOrderView {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;
    Unbinder unbinder;
    OrderAdapter orderAdapter;
    /**
     * Order category taken from the arguments; it is sent to the presenter as the query and to the
     * details screen as "order_type".
     */
    String value;
    /**
     * This same list instance is handed to OrderAdapter, so setData changes it in place rather
     * than swapping the reference.
     */
    ArrayList<OrderMode> orderModes = new ArrayList<>();
    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        // The view is attached before any refresh starts, because the refresh listener calls the
        // presenter, which reports back through this view.
        getPresenter().setIView(this);
        value = getArguments().getString(Const.BUNDLE_ORDER);
        // Only pull-to-refresh is enabled; each refresh reloads the whole list through setData, so
        // there is no paging.
        srlOrder.setEnableLoadMore(false);
        srlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getData(value);
            }
        });
        srlOrder.autoRefresh();
        UiHelper.setVerticalRecyclerView(rvOrder,ct);
        orderAdapter = new OrderAdapter(R.layout.item_order,orderModes);
        orderAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, OrderDetailsActivity.class);
                // position indexes orderModes directly, matching the adapter's rows one to one.
                intent.putExtra(Const.INTENT_ORDER,orderModes.get(position));
                intent.putExtra("order_type",value);
                IntentTool.startActivity(ct,intent);
            }
        });
        rvOrder.setAdapter(orderAdapter);

    }
    /**
     * Factory that puts the category into the arguments Bundle, where the fragment framework keeps
     * it across recreation, unlike a constructor parameter.
     */
    public static OrderFragment getInstance(String value){
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Const.BUNDLE_ORDER,value);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns, and the Unbinder kept here is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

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

    @Override
    public void finishRefresh() {
        srlOrder.finishRefresh();
    }

    @Override
    public void setData(ArrayList<OrderMode> models) {
        // Clear-then-addAll keeps the adapter's list reference. An empty models list leaves the
        // adapter showing the empty view set in initView.
        orderModes.clear();
        orderModes.addAll(models);
        orderAdapter.notifyDataSetChanged();
    }
}
