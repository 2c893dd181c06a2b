/*
 * Top-up screen that checks a whole-number amount typed by the user. If the amount passes, it
 * opens PayActivity with that amount and a "charge" type. initView only registers the view with
 * the presenter and styles the title and status bar.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.PayActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IChargeView;
import com.misaza.dailydazhou.ui.presenter.account.activity.ChargePresenter;

@BindPresenter(ChargePresenter.class)
public class ChargeActivity extends BaseActivity<ChargePresenter> implements IChargeView {
    @BindView(R.id.et_money)
    EditText etMoney;


    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "充值");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_charge;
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


    @OnClick(R.id.tv_commit)
    public void commit() {
        // Any parse failure falls into the catch and shows the same message as an out-of-range
        // value. This covers empty text, a decimal such as "1.5", and a number beyond int range.
        try {
            int val = Integer.parseInt(etMoney.getText().toString());
            // Both bounds are inclusive: "1" and "1000" pass, while "0" and "1001" are rejected.
            if (val < 1 || val > 1000) {
                showToast("打赏金额必须介于1-1000之间");
                return;
            }
        } catch (Exception e) {
            showToast("打赏金额必须介于1-1000之间");
            return;
        }
        Intent intent = new Intent(ct, PayActivity.class);
        // PayActivity receives the amount as the trimmed text, not as the parsed int.
        intent.putExtra(Const.INTENT_PAY_PRICE, etMoney.getText().toString().trim());
        intent.putExtra("type", "charge");
        IntentTool.startActivity(ct, intent);
    }
}
