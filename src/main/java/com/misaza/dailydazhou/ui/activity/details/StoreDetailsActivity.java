/*
 * Shows one store's header, a list of its packages and a short review preview, and offers
 * favouriting, the full package list and all reviews. initView reads the store id, builds both
 * lists over activity-owned ArrayLists, then asks the presenter for the store details and for the
 * packages. Loading is chained: setData with the package list triggers getComments, and setReview
 * trims that reply to a preview. After a successful collect the store details are fetched again,
 * so the star icon shows the server's state.
 */
package com.misaza.dailydazhou.ui.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hedgehog.ratingbar.RatingBar;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.bean.StoreDetailsBean;
import com.misaza.dailydazhou.bean.StoreReviewMode;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodCommentsActivity;
import com.misaza.dailydazhou.ui.activity.food.StoreFoodListActivity;
import com.misaza.dailydazhou.ui.adapter.FoodListAdapter;
import com.misaza.dailydazhou.ui.adapter.StoreCommentsAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.food.StoreDetailsPresenter;

import java.util.ArrayList;

/**
 * 商家详情
 */
@BindPresenter(StoreDetailsPresenter.class)
public class StoreDetailsActivity extends BaseActivity<StoreDetailsPresenter> implements IStoreDertailsView {
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.rv_review)
    RecyclerView rvReview;

    /**
     * Store id from INTENT_STORE_ID, or 0 if the extra is absent. Every request and every screen
     * opened from here uses it.
     */
    int id;
    FoodListAdapter foodListAdapter;
    StoreCommentsAdapter storeCommentsAdapter;
    /**
     * Both lists belong to the activity and are handed to their adapters, so they are updated in
     * place and never reassigned.
     */
    ArrayList<FoodDetailsMode> foodDetailsModes = new ArrayList<>();
    ArrayList<StoreReviewMode> storeReviewModes = new ArrayList<>();

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_store_details;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "商家详情");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        id = getIntent().getIntExtra(Const.INTENT_STORE_ID, 0);

        UiHelper.setVerticalRecyclerView(rvFood, ct);
        // Turns off this list's part in nested scrolling, the usual setting when a list sits
        // inside another scrolling view.
        rvFood.setNestedScrollingEnabled(false);
        foodListAdapter = new FoodListAdapter(R.layout.item_store_food, foodDetailsModes);
        foodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, FoodDetailsActivity.class);
                // position indexes foodDetailsModes directly because no header is added to this
                // adapter.
                intent.putExtra(Const.INTENT_FOOD_ID, foodDetailsModes.get(position).getId());
                startActivity(intent);
            }
        });
        rvFood.setAdapter(foodListAdapter);

        UiHelper.setVerticalRecyclerView(rvReview, ct);
        rvReview.setNestedScrollingEnabled(false);
        storeCommentsAdapter = new StoreCommentsAdapter(R.layout.item_food_review, storeReviewModes);
        // Only the review list gets an empty view; an empty package list simply shows no rows.
        storeCommentsAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        rvReview.setAdapter(storeCommentsAdapter);

        // Each reply comes back through its own setData overload and writes to separate views, so
        // the two requests do not overwrite each other.
        getPresenter().getStoreDetails(id);
        getPresenter().getPackage(id);
    }

    @OnClick(R.id.iv_collect)
    public void collect() {
        // With a null or empty token no collect request is sent, and the login screen opens
        // instead.
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
            return;
        }
        getPresenter().collect(id);
    }

    @OnClick(R.id.tv_more)
    public void more() {
        Intent intent = new Intent(ct, StoreFoodListActivity.class);
        // Only the store id is passed on, and the full package list is fetched from it there.
        intent.putExtra(Const.INTENT_STORE_ID, id);
        startActivity(intent);
    }

    @OnClick(R.id.tv_all_review)
    public void allReview() {
        Intent intent = new Intent(ct, FoodCommentsActivity.class);
        intent.putExtra(Const.INTENT_COMMENT_ID, id);
        // Type 1 goes with the store id, while FoodDetailsActivity sends 2 with a package id.
        intent.putExtra(Const.INTENT_COMMENT_TYPE, 1);
        startActivity(intent);
    }

    @Override
    public void setData(StoreDetailsBean data) {
        // A null reply leaves the header as it is.
        if (data == null)
            return;
        UiHelper.loadPic(ct, data.getCover(), ivCover);
        tvName.setText(data.getName());
        // The cast truncates instead of rounding, so a rating of 4.7 shows 4 stars.
        ratingbar.setStar((int) data.getRating());
        // Example: an average cost of 35 shows as "￥35/人".
        tvPrice.setText("￥" + data.getAverage_cost() + "/人");
        // A null type shows an empty category instead of throwing on getNameX.
        tvCategory.setText(data.getType() == null ? "" : data.getType().getNameX());
        tvSales.setText("已售" + data.getSold_count());
        tvAddress.setText(data.getAddress());
        // The icon follows the server's flag, which is why collectSuccess reloads the details
        // instead of toggling the icon locally.
        ivCollect.setImageResource(data.isIs_favorited() ? R.mipmap.ic_star_full_ : R.mipmap.ic_star_empty_);
    }

    @Override
    public void setData(ArrayList<FoodDetailsMode> data) {
        // A null list keeps the packages already shown and requests no reviews.
        if (data == null)
            return;
        foodDetailsModes.clear();
        foodDetailsModes.addAll(data);
        foodListAdapter.notifyDataSetChanged();
        // The presenter's review call takes a production id: preview the first package's reviews.
        if (!data.isEmpty())
            getPresenter().getComments(data.get(0).getId());
    }

    @Override
    public void setReview(ArrayList<StoreReviewMode> data) {
        // A null reply keeps the current preview.
        if (data == null)
            return;
        storeReviewModes.clear();
        // Keeps at most three reviews: a reply of five shows the first three, a reply of two shows
        // both. addAll copies the items out of the subList view.
        storeReviewModes.addAll(data.size() > 3 ? data.subList(0, 3) : data);
        storeCommentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectSuccess() {
        // Re-fetching runs setData(StoreDetailsBean) again, which repaints the whole header, the
        // star included.
        getPresenter().getStoreDetails(id);
    }

    @Override
    public void showLoading() {
        // Loading and toast requests go to the base activity's helpers; the three error callbacks
        // below leave the screen unchanged.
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
