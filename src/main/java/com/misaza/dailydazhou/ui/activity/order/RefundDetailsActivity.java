/*
 * Shows a refund details screen. creatView supplies its layout, and initView applies a white
 * status bar, light mode and a title with back navigation enabled. Of the IBaseView callbacks, the
 * loading and toast ones forward to the base activity's helpers.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.os.Bundle;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.ui.UiHelper;

public class RefundDetailsActivity extends BaseActivity implements IBaseView {

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_refund_details;
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "退款详情");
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
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }
}
