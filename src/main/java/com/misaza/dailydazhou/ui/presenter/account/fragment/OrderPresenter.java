/*
 * Fetches shop orders for an IOrderView using an Authorization header built from the token type
 * and token in Const. getData builds one GET that asks for each order's seller and items inline
 * and can be narrowed by status. The callback forwards the response's data list to setData and, in
 * its finish hook, calls finishRefresh on the view. The presenter keeps no state between calls.
 */
package com.misaza.dailydazhou.ui.presenter.account.fragment;

import android.text.TextUtils;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.fragment.OrderFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

public class OrderPresenter extends BasePresenter<OrderFragment,IOrderView> {
    public void getData(String status) {

        GetRequest request=OkGo.get(HttpPath.getUrl("/api/v1/information/shop-orders"))
                .headers("Authorization",Const.TOKEN_TYPE+" "+Const.TOKEN)
                .params("include","seller,items");
        // TextUtils.isEmpty is true for both null and "", so either one sends no filter and the
        // request covers every status.
        if (!TextUtils.isEmpty(status))
            request.params("filter[status]",status);
        request.execute(new HttpReqCallback< HttpResault<ArrayList<OrderMode>>>() {
            @Override
            public void onComplete(HttpResault<ArrayList<OrderMode>> resault) {
                iView.setData(resault.getData());
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                iView.finishRefresh();
            }
        });

    }
}
