/*
 * Loads data for the building details screen through two getData overloads. One fetches a single
 * building by id and the other fetches a recommended list. Each passes the data field of the
 * parsed response to the view's setData. Both requests run asynchronously through OkGo, so results
 * arrive in callbacks after the method has returned.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.house;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.BuildingDetailsBean;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.house.BuildingDetailsActivity;
import com.misaza.dailydazhou.ui.activity.house.IBuildingDetailsView;
import com.lzy.okgo.OkGo;

public class BuildingDetailsPresenter extends BasePresenter<BuildingDetailsActivity, IBuildingDetailsView> {

    public void getData(String id){
        // getUrl resolves only the base path, and "/detail/" plus the id is appended after it. For
        // example, id 7 requests getUrl("/api/v1/estate/building") followed by "/detail/7".
        OkGo.<HttpResault<BuildingDetailsBean>>get(HttpPath.getUrl("/api/v1/estate/building") + "/detail/" + id)
                .execute(new HttpReqCallback<HttpResault<BuildingDetailsBean>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<BuildingDetailsBean> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable thr) {

                    }
                });
    }
    public void getData(){
        OkGo.<HttpResault<HouseListModes>>get(HttpPath.getUrl("/api/v1/estate/old/recommend"))
                .execute(new HttpReqCallback<HttpResault<HouseListModes>>() {


                    @Override
                    public void onComplete(HttpResault<HouseListModes> resault) {
                        // The view receives the recommended list here through the same setData
                        // name that the by-id overload uses for a building.
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailed(Throwable thr) {

                    }
                });
    }

}
