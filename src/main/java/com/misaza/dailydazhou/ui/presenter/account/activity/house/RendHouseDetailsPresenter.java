/*
 * Loads data for the rental details screen through two getData overloads. One fetches a single
 * rental by id and the other fetches a recommended list. Each passes the data field of the parsed
 * response to the view's setData. Both requests run asynchronously through OkGo, so each result
 * arrives in a callback after its call has returned.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.house;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HouseDetailsBean;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.house.IRendHouseDetailsView;
import com.misaza.dailydazhou.ui.activity.house.RendHouseDetailsActivity;
import com.lzy.okgo.OkGo;

public class RendHouseDetailsPresenter extends BasePresenter<RendHouseDetailsActivity, IRendHouseDetailsView> {


    /**
     * Id 12 requests getUrl(HttpPath.REND_HOUSE_DETAILS) followed by 12, i.e.
     * /api/v1/estate/rent/detail/12.
     */
    public void getData(String id){
        // Nothing is inserted between the resolved constant and the id, so the separator before
        // the id has to be part of REND_HOUSE_DETAILS.
        OkGo.<HttpResault<HouseDetailsBean>>get(HttpPath.getUrl(HttpPath.REND_HOUSE_DETAILS) + id)
                .execute(new HttpReqCallback<HttpResault<HouseDetailsBean>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<HouseDetailsBean> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable thr) {

                    }
                });
    }
    public void getData(){
        // This recommended list uses the same path as the second-hand details presenters and
        // reaches the view through the same setData name as the by-id overload.
        OkGo.<HttpResault<HouseListModes>>get(HttpPath.getUrl("/api/v1/estate/old/recommend"))
                .execute(new HttpReqCallback<HttpResault<HouseListModes>>() {
                    @Override
                    public void onComplete(HttpResault<HouseListModes> resault) {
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
