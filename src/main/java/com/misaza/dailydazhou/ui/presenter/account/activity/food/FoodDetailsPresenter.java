/*
 * Drives the production details screen. getDetails loads one production by id and sends no token.
 * createOrder places an order for a production, sending the token header, and then moves to the
 * payment screen. The two calls are independent of each other.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.food;

import android.content.Intent;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.bean.req.CreateOrderReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.activity.PayOrderActivity;
import com.misaza.dailydazhou.ui.activity.details.FoodDetailsActivity;
import com.misaza.dailydazhou.ui.activity.details.IFoodDetailsView;
import com.lzy.okgo.OkGo;

public class FoodDetailsPresenter extends BasePresenter<FoodDetailsActivity, IFoodDetailsView> {

    public void getDetails(int id) {
        // The numeric id is appended after the trailing slash, so id 7 requests
        // ".../shop-productions/7".
        OkGo.<HttpResault<FoodDetailsMode>>get(HttpPath.getUrl("/api/v1/information/shop-productions/") + id)
                .execute(new HttpReqCallback<HttpResault<FoodDetailsMode>>() {
                    @Override
                    public void onComplete(HttpResault<FoodDetailsMode> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    public void createOrder(int id) {
        // The JSON body holds the production id and a fixed quantity of 1, so every order made
        // here is for a single item.
        OkGo.<HttpResault<OrderMode>>post(HttpPath.getUrl("/api/v1/information/shop-orders")).headers("Authorization", Const.TOKEN_TYPE + " "
                + Const.TOKEN).upJson(GsonTool.toJson(CreateOrderReqMode.builder().id(id).quantity(1).build()))
                .execute(new HttpReqCallback<HttpResault<OrderMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<OrderMode> resault) {
                        // The whole returned OrderMode, not a bare id, is stored under
                        // INTENT_ORDER_ID. PayOrderActivity is then started from the current
                        // activity.
                        Intent intent = new Intent(getView(), PayOrderActivity.class);
                        intent.putExtra(Const.INTENT_ORDER_ID, resault.getData());
                        IntentTool.startActivity(getView(), intent);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

}
