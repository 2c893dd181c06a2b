/*
 * Provides the withdrawal screen: on setup it registers itself with its presenter, styles the
 * title and status bar, and fetches the linked WeChat account so its nickname can be shown.
 * Tapping the commit button parses the entered amount and, if it is a whole number, posts a
 * withdraw request as JSON. A successful response shows a toast and closes the screen. The loading
 * and toast callbacks required by the view interface delegate to the base activity, while the
 * retry, server-error and failed-error ones do nothing.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.WechatBean;
import com.misaza.dailydazhou.bean.req.ChargeReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IGetCashView;
import com.misaza.dailydazhou.ui.presenter.account.activity.GetCashPresenter;
import com.lzy.okgo.OkGo;

@BindPresenter(GetCashPresenter.class)
public class GetCashActivity extends BaseActivity<GetCashPresenter> implements IGetCashView {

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
    @BindView(R.id.tv_top_des)
    TextView tvTopDes;
    @BindView(R.id.tv_wx)
    ImageView tvWx;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.tv_to_bind)
    TextView tvToBind;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void initView() {
        // Registering this activity as the presenter's view lets the presenter's loading and toast
        // calls reach the overrides further down.
        getPresenter().setIView(this);

        /**
         * 设置标题
         */
        UiHelper.setTitle(this, true, "提现");

        /**
         * 沉浸式状态栏
         */
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        // Fetches the WeChat binding once per initView call; the label stays as laid out until the
        // response arrives.
        getWechat();
    }

    public void getWechat(){
        // The Authorization header joins token type and token with a space, e.g. a type of Bearer
        // and a token of abc give "Bearer abc".
        OkGo.<HttpResault<WechatBean>>get(HttpPath.getUrl("/api/v1/auth/third/wechat"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<WechatBean>>() {
                    @Override
                    public void onComplete(HttpResault<WechatBean> resault) {
                      // Only the nickname from the returned data is used, written into the name
                      // label.
                      tvWxName.setText(resault.getData().getNickname());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }


    @OnClick(R.id.tv_commit)
    public void commit(){
        getCash();
    }

    /**
     * Builds and sends the withdraw request from the amount field; no request is sent unless the
     * text parses as an int.
     */
    private void getCash(){
        int amount;
        try {
            // For example, "50" gives 50, while "", "12.5" or "abc" throw, show the prompt and
            // return before any network call.
            amount = Integer.parseInt(etMoney.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入正确的提现金额");
            return;
        }
        // The amount goes out as the whole number typed; the other fields are fixed strings naming
        // the withdraw type, the WeChat app payment platform, the wallet and the currency.
        ChargeReqMode chargeReqMode = ChargeReqMode.builder()
                .amount(amount)
                .type("withdraw")
                .payment_platform("WechatPay_App")
                .wallet("wallet")
                .currency("cny")
                .build();

        // The request body is the builder result serialized by GsonTool, sent with the same
        // Authorization header as getWechat and an explicit JSON content type.
        OkGo
                .<HttpResault>post(HttpPath.getUrl("/api/v1/wallet/withdraw"))
                .headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .headers("Content-Type", "application/json")
                .upJson(GsonTool.toJson(chargeReqMode))
                .execute(new HttpReqCallback<HttpResault>(this) {
                    @Override
                    public void onComplete(HttpResault resault) {
                        showToast("提现成功，请耐心等待");
                        // Closing the screen after the toast returns the user to the previous
                        // screen once the request succeeds.
                        finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }


    @Override
    protected int creatView(Bundle savedInstanceState) {
        // The returned layout id is the one whose views the binder looks up.
        return R.layout.activity_get_cash;
    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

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
    public void showFailedError(String s) {

    }

    @Override
    public void showMessageToast(String s) {
        showToast(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate relies on the layout already being set; the returned
        // Unbinder is not kept, so unbind() is never called from here.
        ButterKnife.bind(this);
    }

}
