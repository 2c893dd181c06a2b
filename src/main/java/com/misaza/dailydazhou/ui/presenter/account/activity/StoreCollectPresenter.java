/*
 * Loads the shops the user has favourited and gives the list to the view. The request sends the
 * token header. Loading is reported as finished through a separate loadFinish call, so the
 * screen's loading state is handled apart from the data.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.account.StoreCollectActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IStoreCollectView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class StoreCollectPresenter extends BasePresenter<StoreCollectActivity, IStoreCollectView> {

    public void getData() {
        // The callback is built without the view. A failed request does nothing, so the view keeps
        // its current list.
        OkGo.<HttpResault<ArrayList<FoodBean>>>get(HttpPath.getUrl("/api/v1/information/shops/favorited"))
                .headers("Authorization",
                        Const.TOKEN_TYPE + " " + Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<ArrayList<FoodBean>>>() {
                    @Override
                    public void onComplete(HttpResault<ArrayList<FoodBean>> resault) {
                        iView.setData(resault.getData());
                    }

                    // loadFinish runs in onFinish, after super.onFinish, and not in onComplete, so
                    // ending the load is not tied to the success path.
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
