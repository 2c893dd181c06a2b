/*
 * Lists the account's transaction records. initView sets up the list with an empty view and asks
 * SnPresenter for data straight away. The presenter answers through setData, which refills the
 * shared datas list in place and refreshes the adapter. There is no pull-to-refresh or paging.
 * Loading and toasts use BaseActivity helpers, and the error callbacks do nothing.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.TransactionMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.ISnView;
import com.misaza.dailydazhou.ui.adapter.SnAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.SnPresenter;

import java.util.ArrayList;

/**
 * Wallet transactions, one row per deposit or withdrawal.
 */
@BindPresenter(SnPresenter.class)
public class SnActivity extends BaseActivity<SnPresenter> implements ISnView {
    @BindView(R.id.rv_sn)
    RecyclerView rvSn;

    SnAdapter snAdapter;

    /**
     * The same list object is given to the adapter; the shown code changes it only through clear
     * and addAll.
     */
    ArrayList<TransactionMode> datas = new ArrayList<>();

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "账户明细");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        UiHelper.setVerticalRecyclerView(rvSn, ct);
        // Rows use the item_sn layout; the adapter reads straight from datas.
        snAdapter = new SnAdapter(R.layout.item_sn, datas);
        snAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        rvSn.setAdapter(snAdapter);

        // A single load when the screen opens; nothing in this class reloads it later.
        getPresenter().getData();
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_sn;
    }

    @Override
    public void setData(ArrayList<TransactionMode> data) {
        datas.clear();
        // A null result leaves the list empty, so the empty view appears.
        if (data != null) {
            datas.addAll(data);
        }
        snAdapter.notifyDataSetChanged();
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
    public void showMessageToast(String str) {
        showToast(str);
    }

    /**
     * The server-error, retry and failure callbacks are empty, so those states show nothing here.
     */
    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showFailedError(String str) {

    }
}
