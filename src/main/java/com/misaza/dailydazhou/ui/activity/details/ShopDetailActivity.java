/*
 * initView attaches the presenter, applies the bar styling, configures the WebView through
 * UiHelper and loads the address taken from the intent. The on-screen back control and the system
 * back key both go through onBackPressed, so they behave the same way. The presenter is attached,
 * but this class makes no calls on it.
 */
package com.misaza.dailydazhou.ui.activity.details;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.presenter.account.activity.shop.ShopDetailsPresenter;

/**
 * H5 page (shop, forum, favourites, orders) whose full address comes in "shop_id". The title
 * follows the page title; back steps through the page history before closing.
 */
@BindPresenter(ShopDetailsPresenter.class)
public class ShopDetailActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb)
    WebView wb;

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        UiHelper.initWebview(wb);
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitle.setText(title);
            }
        });
        wb.loadUrl(getIntent().getStringExtra(Const.INTENT_SHOP));
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Routes through onBackPressed, so the on-screen arrow also walks back through the WebView
        // history first.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: start page, then link A, then link B. Back goes to A, then to the start page,
        // and only the third press closes the screen.
        if (wb.canGoBack()) {
            wb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // Loading and toast requests go to the base activity's helpers; the error callbacks below
        // leave the page unchanged.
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
