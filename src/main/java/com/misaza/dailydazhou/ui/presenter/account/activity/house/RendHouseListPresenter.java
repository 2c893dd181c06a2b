/*
 * Feeds the rental list screen: getRegion loads the region choices and getData loads one filtered,
 * sorted page of rentals. Both hand their result to the view's setData. Each request calls
 * FinishRefresh from onFinish, which OkGo runs once the call ends, so the view's refresh state
 * ends after success or error alike.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.house;

import com.google.gson.Gson;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.RegionMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.house.IRendHouseListView;
import com.misaza.dailydazhou.ui.activity.house.RendHouseListActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RendHouseListPresenter extends BasePresenter<RendHouseListActivity, IRendHouseListView> {


    public void getRegion(){
        // The region id and the depth filter are written into the path string given to getUrl
        // rather than added with params.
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
                    public void onFailed(Throwable thr) {

                    }
                });
    }

    /**
     * Type, region, page and sort travel as query parameters. Each call returns only the requested
     * page, so any joining of pages is left to the view.
     */
    public void getData(String type,String region,String sort,int page){
        OkGo.<String>get(HttpPath.getUrl("/api/v1/estate/rent"))
                .params("filter[type]",type)
                .params("filter[region]",region)
                .params("page",page)
                .params("sort",sort)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson maps the whole body straight into HouseListModes, bypassing the
                        // HttpResault wrapper that getRegion uses. The bean's fields therefore
                        // match the top level of the response JSON.
                        HouseListModes mode=new Gson().fromJson(response.body(),HouseListModes.class);
                        iView.setData(mode);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.FinishRefresh();
                    }


                });
    }

}
