/*
 * Shows an order's amount, lets the user pick WeChat or Alipay, and asks PayOrderPresenter to pay
 * the order through the chosen channel code. initView reads the OrderMode extra and closes the
 * screen when it is missing. The click handler keeps payType and the two selection dots in step.
 * The view callbacks map loading and toast requests onto BaseActivity helpers.
 */
package com.misaza.dailydazhou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.presenter.account.activity.PayOrderPresenter;

/**
 * Pays a shop order (extra "intent_order_id" = OrderMode) by WeChat or Alipay.
 */
@BindPresenter(PayOrderPresenter.class)
public class PayOrderActivity extends BaseActivity<PayOrderPresenter> implements IPayOrderView {
    @BindView(R.id.rl_wechat)
    View rl_wechat;
    @BindView(R.id.rl_alipay)
    View rl_alipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Channel codes sent to the presenter as payType. payType starts as WXPAY, so a commit with no
     * prior tap pays by WeChat.
     */
    public final String WXPAY = "WechatPay_App";
    public final String ALIPAY = "Alipay_AopApp";

    String payType = WXPAY;
    OrderMode order;

    @Override
    protected void initView() {
        // Registers this view with the presenter before any presenter call can report back.
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "支付");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        order = (OrderMode) getIntent().getSerializableExtra(Const.INTENT_ORDER_ID);
        // Without an order there is nothing to pay. The return is needed because finish() does not
        // stop this method, and the amount would otherwise be read off null.
        if (order == null) {
            showToast("数据异常，请重新操作");
            finish();
            return;
        }
        // Shows the amount as the bean returns it, prefixed with the yuan sign; no number
        // formatting is applied.
        tvMoney.setText("￥" + order.getAmount());
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_pay_order;
    }

    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                // Each branch sets both the dot images and payType, so the shown choice and the
                // code sent on commit agree.
                choosePayType(1);
                payType = WXPAY;
                break;
            case R.id.rl_alipay:
                choosePayType(2);
                payType = ALIPAY;
                break;
            case R.id.tv_commit:
                // Sends the order id with the most recently chosen channel code; the presenter
                // performs the request.
                getPresenter().pay(order.getId(), payType);
                break;
        }
    }

    /**
     * Resets both dots to the grey outline, then marks only the chosen one red: 1 is WeChat and 2
     * is Alipay. Any other value leaves both dots grey.
     */
    private void choosePayType(int type) {
        ivAlipay.setImageResource(R.drawable.grey_stroke_dot);
        ivWechat.setImageResource(R.drawable.grey_stroke_dot);
        switch (type) {
            case 1:
                ivWechat.setImageResource(R.drawable.red_dot);
                break;
            case 2:
                ivAlipay.setImageResource(R.drawable.red_dot);
                break;
        }
    }

    /**
     * The retry, failure and server-error callbacks are empty, so those states show nothing on
     * this screen.
     */
    @Override
    public void showRetryView() {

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
    public void showFailedError(String message) {

    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showServerErrorView() {

    }
}
