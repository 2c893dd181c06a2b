/*
 * Supplies the shop details screen with four things: the shop's info, a short preview of its
 * productions, the reviews of one production, and a favourite action. getStoreDetails and
 * getPackage both report through setData, one with a shop bean and one with a production list, so
 * the view receives two separate calls. Only the details and favourite requests send the token
 * header.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.food;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.StoreDetailsBean;
import com.misaza.dailydazhou.bean.StoreReviewMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.details.IStoreDertailsView;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class StoreDetailsPresenter extends BasePresenter<StoreDetailsActivity, IStoreDertailsView> {

    /**
     * Loads shop details by id with the token header, so they carry this user's favourite flag.
     * Failures are silent.
     */
    public void getStoreDetails(int shopId) {
        OkGo.<HttpResault<StoreDetailsBean>>get(HttpPath.getUrl("/api/v1/information/shops/") + shopId).headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN).execute(new HttpReqCallback<HttpResault<StoreDetailsBean>>(getView()) {
            @Override
            public void onComplete(HttpResault<StoreDetailsBean> resault) {
                iView.setData(resault.getData());
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });
    }


    /**
     * Productions are fetched without the token header, and the shop id is joined into the path
     * string before getUrl.
     */
    public void getPackage(int shop_id) {
        OkGo.<HttpResault<ArrayList<FoodDetailsMode>>>get(HttpPath.getUrl("/api/v1/information/shops/" + shop_id + "/productions")).execute(new HttpReqCallback<HttpResault<ArrayList<FoodDetailsMode>>>(getView()) {
            @Override
            public void onComplete(HttpResault<ArrayList<FoodDetailsMode>> resault) {
                // only the first two productions are shown
                if (resault.getData().size() <= 2) {
                    iView.setData(resault.getData());
                } else {
                    ArrayList<FoodDetailsMode> tmp = new ArrayList<FoodDetailsMode>();
                    for (FoodDetailsMode foodDetailsMode : resault.getData()) {
                        // Worked example with five productions: the loop adds the first two, then
                        // on the third item sees tmp.size() of 2, sends those two and returns.
                        // This branch runs only for three or more items, so the return is always
                        // reached before the loop ends.
                        if (tmp.size() >= 2) {
                            iView.setData(tmp);
                            return;
                        }
                        tmp.add(foodDetailsMode);
                    }
                }

            }

            @Override
            public void onFailed(Throwable e) {
            }
        });
    }

    public void getComments(int production_id) {
        // Reviews are per production, not per shop, so the caller must pass a production id here.
        OkGo.<HttpResault<ArrayList<StoreReviewMode>>>get(HttpPath.getUrl("/api/v1/information/shop-productions/") + production_id + "/reviews")
                .execute(new HttpReqCallback<HttpResault<ArrayList<StoreReviewMode>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<StoreReviewMode>> resault) {
                        iView.setReview(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Sends a PATCH to the shop's favorite endpoint with the token header. onComplete does not
     * read the response and only calls collectSuccess. Failures are silent, so the view gets no
     * signal when the request fails.
     */
    public void collect(int id) {
        OkGo.<HttpResault>patch(HttpPath.getUrl("/api/v1/information/shops/") + id + "/favorite").headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN).execute(new HttpReqCallback<HttpResault>() {
            @Override
            public void onComplete(HttpResault resault) {
                iView.collectSuccess();
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });
    }

}
