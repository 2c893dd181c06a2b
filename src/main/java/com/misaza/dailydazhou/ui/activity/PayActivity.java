/*
 * Payment screen for rewarding an article or adding money to a wallet through WeChat Pay or
 * Alipay. initView reads the amount, description, article id and mode from the launching intent.
 * Tapping a payment row marks its dot and sets payType. Commit posts a deposit when type is
 * "charge" and an article reward otherwise. Both server replies are handled the same way: WeChat
 * order fields go to the WeChat SDK, while an Alipay order string is paid on a worker thread, and
 * its result map goes through mHandler to a log line and a toast.
 */
package com.misaza.dailydazhou.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.PayMode;
import com.misaza.dailydazhou.bean.req.ChargeReqMode;
import com.misaza.dailydazhou.bean.req.RewardReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.tools.LogHelper;
import com.misaza.dailydazhou.ui.UiHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.rl_wechat)
    View rl_wechat;
    @BindView(R.id.rl_alipay)
    View rl_alipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    String money;
    String des;
    String id;
    String type;
    /**
     * These strings go to the server as payment_platform and are compared against payType when the
     * order reply arrives.
     */
    public final String WXPAY = "WechatPay_App";
    public final String ALIPAY = "Alipay_AopApp";

    @Override
    protected void initView() {
        // Only the exact value "charge" selects the deposit path in onViewClicked; any other value
        // makes commit send a reward.
        type = getIntent().getStringExtra("type");
        //设置标题
        UiHelper.setTitle(this, true, "支付");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        //设参
        money = getIntent().getStringExtra(Const.INTENT_PAY_PRICE);
        des = getIntent().getStringExtra(Const.INTENT_PAY_DES);
        id = getIntent().getStringExtra(Const.INTNET_NEWS_ID);

        // The same money text is later passed to Integer.parseInt, so it must be a whole number:
        // "10" shows as ￥10 and sends amount 10, while "9.9" would throw NumberFormatException on
        // commit.
        tvMoney.setText("￥" + money);

    }

    /**
     * Builds a reward body with amount, description and platform and posts it as JSON to the
     * rewards endpoint of article id. The Authorization header is the token type and the token
     * joined by one space.
     */
    public void pay(String payType) {
        RewardReqMode mode = RewardReqMode.builder()
                .amount(Integer.parseInt(money)).content(des).payment_platform(payType).build();
        OkGo.<HttpResault<PayMode>>post(HttpPath.getUrl("/api/v1/information/articles/" + id + "/rewards"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .headers("Content-Type", "application/json")
                .upJson(GsonTool.toJson(mode))
                .execute(new HttpReqCallback<HttpResault<PayMode>>(this) {
                    @Override
                    public void onFailed(Throwable error) {
                    }

                    @Override
                    public void onComplete(HttpResault<PayMode> resault) {
                        // Compares the captured payType argument. A value that is neither constant
                        // starts no payment.
                        if (payType.equals(WXPAY)) {
                            PayMode.OriginalBean.OrderDataBean order_data = resault.getData().getOriginal().getOrder_data();
                            // Timestamp is appended to "" because the WeChat request field takes a
                            // String.
                            weChatPay(order_data.getAppid(), order_data.getPrepayid(), order_data.getPartnerid(), order_data.getPackageX(),
                                    order_data.getNoncestr(), order_data.getTimestamp() + "", order_data.getSign());
                        } else if (payType.equals(ALIPAY)) {
                            aliPay(resault.getData().getOriginal().getOrder_string());
                        }
                    }
                });
    }

    /**
     * Posts a wallet deposit in cny using the current payType field rather than a parameter, with
     * the type and wallet fields fixed.
     */
    public void charge() {
        ChargeReqMode mode = ChargeReqMode.builder()
                .amount(Integer.parseInt(money)).payment_platform(payType).type("deposit")
                .wallet("wallet").currency("cny").build();
        OkGo.<HttpResault<PayMode>>post(HttpPath.getUrl("/api/v1/wallet/deposit"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .headers("Content-Type", "application/json")
                .upJson(GsonTool.toJson(mode))
                .execute(new HttpReqCallback<HttpResault<PayMode>>(this) {
                    @Override
                    public void onFailed(Throwable error) {
                    }

                    @Override
                    public void onComplete(HttpResault<PayMode> resault) {
                        // Reads the payType field when the reply arrives, not when the request was
                        // sent.
                        if (payType.equals(WXPAY)) {
                            PayMode.OriginalBean.OrderDataBean order_data = resault.getData().getOriginal().getOrder_data();
                            weChatPay(order_data.getAppid(), order_data.getPrepayid(), order_data.getPartnerid(), order_data.getPackageX(),
                                    order_data.getNoncestr(), order_data.getTimestamp() + "", order_data.getSign());
                        } else if (payType.equals(ALIPAY)) {
                            aliPay(resault.getData().getOriginal().getOrder_string());
                        }
                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is passed as a Message to mHandler so the toast is shown on the main thread.
     */
    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-signed order fields into a PayReq and hands it to the WeChat app through
     * sendReq. The payment outcome comes back outside this class.
     */
    public void weChatPay(String appid, String prepayid, String partnerid, String packageValue, String noncestr, String timestamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = packageValue;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        api.sendReq(request);
    }


    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The two payment rows only change the selection. Only the commit view sends a request.
     */
    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                choosePayType(1);
                payType = WXPAY;
                break;
            case R.id.rl_alipay:
                choosePayType(2);
                payType = ALIPAY;
                break;

            case R.id.tv_commit:
                if (type.equals("charge")) {
                    charge();
                } else {
                    pay(payType);
                }

                break;
        }
    }

    /**
     * Resets both dots to grey and then fills the chosen one: 1 is WeChat and 2 is Alipay, and any
     * other value leaves both grey.
     */
    private void choosePayType(int type) {
        ivAlipay.setImageResource(R.drawable.grey_stroke_dot);
        ivWechat.setImageResource(R.drawable.grey_stroke_dot);
        switch (type) {
            case 1:
                ivWechat.setImageResource(R.drawable.red_dot);
                break;
            case 2:
                ivAlipay.setImageResource(R.drawable.red_dot);
                break;
        }
    }

    /**
     * Until a row is tapped, commit uses WeChat Pay.
     */
    String payType = WXPAY;
    /**
     * A Handler made without a Looper attaches to the thread that builds the activity, the main
     * thread. Because of that, handleMessage can show a toast of the Alipay result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogHelper.e(msg.obj.toString());
            showToast(msg.obj.toString());
        }
    };

    ///////////////////////////////////view///////////////////////////
    @Override
    public void showRetryView() {

    }

    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showFailedError(String message) {

    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showServerErrorView() {

    }
}
