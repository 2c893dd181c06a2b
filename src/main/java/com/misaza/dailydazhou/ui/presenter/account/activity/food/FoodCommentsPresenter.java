/*
 * Loads reviews for either a shop or a production, chosen by the type flag, and feeds them to the
 * comments view. The view's refresh is ended once the request finishes. Unlike the account
 * presenters, this request sends no Authorization header.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.food;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.StoreReviewMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.food.FoodCommentsActivity;
import com.misaza.dailydazhou.ui.activity.food.IFoodCommentsView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class FoodCommentsPresenter extends BasePresenter<FoodCommentsActivity, IFoodCommentsView> {

    /**
     * id is appended as a path segment. For example, id "12" with type 1 requests
     * ".../information/shops/12/reviews", and with any other type
     * ".../shop-productions/12/reviews".
     */
    public void getComments(String id, int type) {
        // 1 loads shop reviews, anything else loads production reviews
        String url = type == 1 ? (HttpPath.getUrl("/api/v1/information/shops/")) : (HttpPath.getUrl("/api/v1/information/shop-productions/"));
        // id is concatenated as-is, with no encoding or check, between the chosen prefix and
        // "/reviews".
        OkGo.<HttpResault<ArrayList<StoreReviewMode>>>get(url + id + "/reviews")
                .execute(new HttpReqCallback<HttpResault<ArrayList<StoreReviewMode>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<StoreReviewMode>> resault) {
                        iView.setReview(resault.getData());
                    }

                    // finishRefresh is kept in onFinish so that stopping the refresh does not
                    // depend on onComplete being reached. Failures otherwise do nothing.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.finishRefresh();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }


}
