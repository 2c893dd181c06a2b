/*
 * Shows one package's cover, name, current and original prices and sales count, and offers buying
 * it or opening its reviews. initView reads the package id from the intent and asks the presenter
 * for the details; setData fills the views once they arrive. buy and review reuse the same id, so
 * it is set before either button can do anything useful.
 */
package com.misaza.dailydazhou.ui.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.ViewTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodCommentsActivity;
import com.misaza.dailydazhou.ui.presenter.account.activity.food.FoodDetailsPresenter;

/**
 * 套餐详情
 */
@BindPresenter(FoodDetailsPresenter.class)
public class FoodDetailsActivity extends BaseActivity<FoodDetailsPresenter> implements IFoodDetailsView {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;

    /**
     * Package id from INTENT_FOOD_ID. It is 0 when the extra is missing, and that 0 is still sent
     * to the presenter and to later screens.
     */
    int id;

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_food_details;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "套餐详情");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // The view is registered before getDetails, so the reply has a view to land on.
        getPresenter().setIView(this);
        id = getIntent().getIntExtra(Const.INTENT_FOOD_ID, 0);
        getPresenter().getDetails(id);
    }

    @Override
    public void setData(FoodDetailsMode data) {
        // A null reply leaves every view as laid out.
        if (data == null)
            return;
        UiHelper.loadPic(ct, data.getCover(), ivCover);
        tvName.setText(data.getName());
        // Values are concatenated as they come, so a price of 12.5 shows as "￥12.5"; no rounding
        // or formatting happens here.
        tvPrice.setText("￥" + data.getPrice());
        tvOriginPrice.setText("￥" + data.getOriginal_price());
        ViewTool.onTextMiddleLine(tvOriginPrice);
        // Example: a sold count of 30 shows as "销量30".
        tvSales.setText("销量" + data.getSold_count());
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // TextUtils.isEmpty covers both a null and an empty token; in either case the login screen
        // opens and no order request is sent.
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
            return;
        }
        // On success the presenter opens PayOrderActivity with the created order.
        getPresenter().createOrder(id);
    }

    @OnClick(R.id.rl_review)
    public void review() {
        Intent intent = new Intent(ct, FoodCommentsActivity.class);
        intent.putExtra(Const.INTENT_COMMENT_ID, id);
        // Type 2 goes with a package id here, while StoreDetailsActivity pairs type 1 with its
        // store id.
        intent.putExtra(Const.INTENT_COMMENT_TYPE, 2);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Loading and toast requests go straight to the base activity's shared helpers; the three
        // error callbacks below leave the screen unchanged.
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
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showFailedError(String msg) {

    }
}
