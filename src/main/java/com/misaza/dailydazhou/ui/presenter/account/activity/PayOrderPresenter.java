/*
 * Pays for one shop order through WeChat Pay or Alipay. pay posts the order id and platform name
 * to the payments endpoint, then branches on the platform. WeChat gets a PayReq filled from the
 * returned order data. Alipay gets the returned order string, which runs through PayTask on a
 * worker thread. When the Alipay call returns, mHandler closes this screen and FoodDetailsActivity
 * and opens OrderTabActivity.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.PayMode;
import com.misaza.dailydazhou.bean.req.PayReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.AppManager;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.activity.IPayOrderView;
import com.misaza.dailydazhou.ui.activity.PayOrderActivity;
import com.misaza.dailydazhou.ui.activity.details.FoodDetailsActivity;
import com.misaza.dailydazhou.ui.activity.order.OrderTabActivity;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

public class PayOrderPresenter extends BasePresenter<PayOrderActivity, IPayOrderView> {
    /**
     * Built without a Looper, so it delivers messages on the thread that creates the presenter. It
     * never reads the message, so every Alipay result leads to the same screen change.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getView().finish();
            AppManager.getInstance().killActivity(FoodDetailsActivity.class);
            IntentTool.startActivity(getView(), OrderTabActivity.class);
        }
    };


    public void pay(int id, String payType) {
        // The endpoint takes a list of order ids; this call sends a list holding just the one id.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(id);
        PayReqMode mode = PayReqMode.builder()
                .orders(ids)
                .payment_platform(payType)
                .build();
        OkGo.<HttpResault<PayMode>>post(HttpPath.getUrl("/api/v1/information/shop-orders/payments"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .upJson(GsonTool.toJson(mode))
                .execute(new HttpReqCallback<HttpResault<PayMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<PayMode> resault) {

                        // payType is compared only after the request succeeds. Any value other
                        // than these two strings still sends the request but starts no payment.
                        if (payType.equals("WechatPay_App")) {//微信支付
                            PayMode.OriginalBean.OrderDataBean order_data = resault.getData().getOriginal().getOrder_data();
                            // The numeric timestamp is turned into a string by concatenation,
                            // because PayReq.timeStamp is a String.
                            weChatPay(order_data.getAppid(), order_data.getPrepayid(),
                                    order_data.getPartnerid(), order_data.getPackageX(), order_data.getNoncestr(),
                                    order_data.getTimestamp() + "", order_data.getSign());
                        } else if (payType.equals("Alipay_AopApp")) {//支付宝支付
                            aliPay(resault.getData().getOriginal().getOrder_string());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a new thread
                // rather than on the caller's.
                PayTask alipay = new PayTask(getView());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                // Hands the result map to mHandler's thread, where the screens are switched.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void weChatPay(String appId, String prepayId, String partnerId, String packageValue, String nonceStr, String timeStamp, String sign) {
        // No app id is registered here; the one in the PayReq comes from the server response.
        // sendReq only hands the request to WeChat, and nothing in this class receives the
        // outcome.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getView(), null);

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        msgApi.sendReq(request);
    }
}
