/*
 * Shows the wallet balance text and dispatches three taps: a popup menu, the charge screen and the
 * cash-out screen. The presenter is attached in initView and asked for data in every onResume. Its
 * reply reaches setData, which writes only the balance string.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.BalanceMode;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IWalletView;
import com.misaza.dailydazhou.ui.presenter.account.activity.WalletPresenter;
import com.misaza.dailydazhou.ui.widget.popu.WalletPopu;

/**
 * Wallet: shows the balance, opens top-up and withdraw, and the menu with the transactions entry.
 */
@BindPresenter(WalletPresenter.class)
public class WalletActivity extends BaseActivity<WalletPresenter> implements IWalletView {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "我的钱包");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also on return from top-up and withdraw, so the balance shown is the current one.
        getPresenter().getData();
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public void setData(BalanceMode data) {
        // A null bean or null balance keeps whatever text is already shown, such as the previous
        // balance or the layout's own text, instead of blanking it.
        if (data != null && data.getBalance() != null) {
            tvBalance.setText(data.getBalance());
        }
    }

    @OnClick({R.id.iv_right, R.id.rl_charge, R.id.rl_get_cash})
    public void onViewClicked(View view) {
        // One handler serves all three bound ids. The binding passes the tapped view here, so its
        // id picks the action.
        switch (view.getId()) {
            case R.id.iv_right:
                // The popup is anchored to the tapped icon, and a new one is built on every tap.
                new WalletPopu(this).showPopupWindow(view);
                break;
            case R.id.rl_charge:
                // The charge and cash-out screens open with no extras; the balance refreshes
                // through onResume when this screen returns.
                IntentTool.startActivity(ct, ChargeActivity.class);
                break;
            case R.id.rl_get_cash:
                IntentTool.startActivity(ct, GetCashActivity.class);
                break;
        }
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
