/*
 * Screen shell that attaches itself to a SnDetailsPresenter, then applies the title and UiHelper's
 * white bar styling and light mode. Its loading and toast requests go to the base activity's
 * helpers.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.ISnDetailsView;
import com.misaza.dailydazhou.ui.presenter.account.activity.SnDetailsPresenter;

/**
 * Transaction details. Nothing starts it and its presenter offers nothing, so it shows the title only.
 */
@BindPresenter(SnDetailsPresenter.class)
public class SnDetailsActivity extends BaseActivity<SnDetailsPresenter> implements ISnDetailsView {

    @Override
    protected void initView() {
        // The view is registered before anything else, so any presenter reply already has a view
        // to reach.
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "明细详情");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_sn_details;
    }

    @Override
    public void showLoading() {
        // Loading and toast requests go straight to the base activity's shared helpers.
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
     * The three error callbacks leave the screen unchanged.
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
