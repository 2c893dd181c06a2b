/*
 * Loads the mall screen for an IMarketView. getShopIndexData fetches the index payload and hands
 * it to setData, and getGoodsList fetches one page of productions sorted by sold_count. Both call
 * finishLoad from their finish hooks, so whichever request ends first clears the shared load
 * indicator, even while the other is still running.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment.main;

import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.fragment.main.MarketFragment;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IMarketView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class MarketPresenter extends BasePresenter<MarketFragment,IMarketView> {
    public void getShopIndexData() {
        OkGo.<HttpResault< ShopIndexModel>>get(HttpPath.getUrl("/api/v1/mall"))
                .execute(new HttpReqCallback<HttpResault< ShopIndexModel>>() {
                    @Override
                    public void onComplete(HttpResault< ShopIndexModel> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.finishLoad();
                    }
                });
    }

    /**
     * Sorting is fixed to sold_count, and page is sent unchanged.
     */
    public void getGoodsList(int page) {
        OkGo.<HttpResault< ArrayList<ShopIndexModel.Production>>>get(HttpPath.getUrl("/api/v1/mall/productions"))
                .params("sort","sold_count")
                .params("page",page)
                .execute(new HttpReqCallback<HttpResault< ArrayList<ShopIndexModel.Production>>>() {
                    @Override
                    public void onComplete(HttpResault< ArrayList<ShopIndexModel.Production>> resault) {
                        // Passes the whole HttpResault rather than getData(), unlike
                        // getShopIndexData, so the view receives the wrapper itself.
                        iView.refreshList(resault);
                    }

                    @Override
                    public void onFailed(Throwable ex) {

                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iView.finishLoad();
                    }
                });

    }
}
