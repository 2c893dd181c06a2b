/*
 * Shows the reviews of one item, identified by an id and a type read from the launch intent, with
 * two tabs: all reviews, or only those that have images. initView wires up the list and starts an
 * automatic refresh, whose listener asks the presenter for comments; the presenter answers through
 * setReview and finishRefresh. setReview refills the full list in place and rebuilds the image
 * subset. The tab handler then gives the adapter one of those two lists.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.StoreReviewMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.StoreCommentsAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.food.FoodCommentsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(FoodCommentsPresenter.class)
public class FoodCommentsActivity extends BaseActivity<FoodCommentsPresenter> implements IFoodCommentsView {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.sml_food_comments)
    SmartRefreshLayout sfc;
    @BindView(R.id.rv_comment)
    RecyclerView rvComments;
    StoreCommentsAdapter storeCommentsAdapter;

    /**
     * Holds every review from the latest load. It is cleared and refilled rather than replaced, so
     * the list object handed to the adapter stays the same.
     */
    ArrayList<StoreReviewMode> storeReviewModes = new ArrayList<>();
    /**
     * Rebuilt from storeReviewModes on every load and every time the picture tab is chosen.
     */
    ArrayList<StoreReviewMode> picModes = new ArrayList<>(); //图片点评
    /**
     * The int extra turned into a string: a missing extra gives "0", and an extra of 42 gives
     * "42".
     */
    String id;
    private int type;

    @Override
    protected int creatView(Bundle bundle) {
        return R.layout.activity_food_comments;
    }


    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvComments,ct);
        storeCommentsAdapter = new StoreCommentsAdapter(R.layout.item_food_review,storeReviewModes);
        storeCommentsAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        rvComments.setAdapter(storeCommentsAdapter);
        id = getIntent().getIntExtra(Const.INTENT_COMMENT_ID,0)+"";
        // The type defaults to 1 when the intent has none; id and type stay fixed for every later
        // refresh.
        type = getIntent().getIntExtra(Const.INTENT_COMMENT_TYPE,1);
        sfc.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getComments(id,type);
            }
        });
        // Fires the refresh listener above, so the first load takes the same path as a pull-down.
        sfc.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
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
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    @Override
    public void setReview(ArrayList<StoreReviewMode> list) {
        this.storeReviewModes.clear();
        this.storeReviewModes.addAll(list);
        // Rebuilds picModes from the new data, so the image tab never shows reviews from an
        // earlier load.
        filterImg();
        storeCommentsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_pic,R.id.tv_all})
    public void filter(View view){
        // Both tabs go back to the default colour first, so only the tapped one ends up red.
        setDefault();
        switch (view.getId()){
            case R.id.tv_all:
                tvAll.setTextColor(ContextCompat.getColor(ct,R.color.red));
                storeCommentsAdapter.setNewData(storeReviewModes);
                break;
            case R.id.tv_pic:
                tvPic.setTextColor(ContextCompat.getColor(ct,R.color.red));
                filterImg();
                storeCommentsAdapter.setNewData(picModes);
                break;
            default:
                break;
        }
        storeCommentsAdapter.notifyDataSetChanged();
    }
    /**
     * Clears before filling, so repeated calls do not duplicate entries. With five reviews of
     * which two have images, picModes ends with those two, in their original order.
     */
    private void filterImg(){
        picModes.clear();
        for (StoreReviewMode storeReviewMode:storeReviewModes){
            if (storeReviewMode.isHas_images()){
                picModes.add(storeReviewMode);
            }
        }
    }

    private void setDefault(){
        tvAll.setTextColor(ContextCompat.getColor(ct,R.color.text_default));
        tvPic.setTextColor(ContextCompat.getColor(ct,R.color.text_default));
    }

    @Override
    public void finishRefresh() {
        // Stops both the refresh and the load-more indicators, whichever one started the request.
        sfc.finishRefresh();
        sfc.finishLoadMore();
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
