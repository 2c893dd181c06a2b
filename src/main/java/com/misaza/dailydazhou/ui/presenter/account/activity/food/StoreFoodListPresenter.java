/*
 * Loads the full production list of one shop and tells the view when loading ends. Unlike the
 * two-item preview on the details screen, the list is not cut.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.food;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.food.IStoreFoodListView;
import com.misaza.dailydazhou.ui.activity.food.StoreFoodListActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class StoreFoodListPresenter extends BasePresenter<StoreFoodListActivity, IStoreFoodListView> {


    public void getPackage(int id) {
        // No token header is sent, and the shop id is joined into the path string before getUrl
        // builds the URL.
        OkGo.<HttpResault<ArrayList<FoodDetailsMode>>>get(HttpPath.getUrl("/api/v1/information/shops/" + id + "/productions")).execute(new HttpReqCallback<HttpResault<ArrayList<FoodDetailsMode>>>(getView()) {
            @Override
            public void onComplete(HttpResault<ArrayList<FoodDetailsMode>> resault) {
                iView.setData(resault.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                iView.loadFinish();
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });
    }
}
