/*
 * Loads data for the food list screen. getRegion fetches one fixed region at depth 1, while
 * getData fetches shops filtered by type and region and sorted by the given key. Both hand the
 * result to the view's setData and call FinishRefresh from onFinish when the request ends.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.RegionMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.food.FoodListActivity;
import com.misaza.dailydazhou.ui.activity.food.IFoodListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

public class FoodListPresenter extends BasePresenter<FoodListActivity,IFoodListView> {
    public void getRegion(){
        // The region id and the depth filter are fixed in the URL.
        OkGo.<HttpResault<RegionMode>>get(HttpPath.getUrl("/api/regions/38132?filter[depth]=1"))
                .execute(new HttpReqCallback<HttpResault<RegionMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<RegionMode> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.FinishRefresh();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void getData(String type,String region,String sort){
        GetRequest request=OkGo.get(HttpPath.getUrl("/api/v1/information/shops"));
        // Each argument goes out as a query parameter, with the two filters under bracketed
        // filter[...] keys.
        request.params("filter[type]",type);
        request.params("filter[region]",region);
        request.params("sort",sort);
        // Unlike in getRegion, this callback is built without the view.
        request.execute(new HttpReqCallback<HttpResault<ArrayList<FoodBean>>>() {
            @Override
            public void onComplete(HttpResault<ArrayList<FoodBean>> resault) {
                iView.setData(resault.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                iView.FinishRefresh();
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

}
