/*
 * Lets the user request a refund for an order passed in through the launching Intent. initView
 * reads the order, shows the first item's price and the trade number, and wires two clicks. The
 * reason row opens a single-choice picker over nine fixed reasons and writes the choice into
 * tvReason. The commit button calls refund with the first item's id. refund joins the picked
 * reason with the free text and posts it as JSON to that order's refund endpoint, with an
 * Authorization header built from Const.TOKEN_TYPE and Const.TOKEN.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.ConfigDesMode;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.bean.req.ReasonReqMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.widget.MySinglePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

public class RefundReasonActivity extends BaseActivity implements IBaseView {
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


    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.tv_commit)
    Button tvCommit;

    /**
     * Read from the Intent extra Const.INTENT_ORDER in initView; only its first item is used, both
     * for display and for the refund id.
     */
    OrderMode ordersBean;

    /**
     * Created on the first tap of the reason row and reused afterwards, so the reason list is
     * handed to it only once.
     */
    MySinglePicker singlePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_refund_reson;
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "申请退款");

        ordersBean = (OrderMode) getIntent().getSerializableExtra(Const.INTENT_ORDER);
        // Price and code are filled only when the order has at least one item; otherwise both
        // views keep their layout text.
        if (ordersBean.getItems() != null && ordersBean.getItems().size() > 0) {
            OrderMode.ItemsBean itemsBean = ordersBean.getItems().get(0);

            tvPrice.setText("退款金额: ￥" + itemsBean.getPrice());
            tvCode.setText("券码：" + ordersBean.getTrade_no());
        }

        // Final so the click listener below can capture it; the order of the adds is the order
        // shown in the picker.
        final ArrayList<ConfigDesMode> reasons = new ArrayList<>();
        reasons.add(ConfigDesMode.builder().name("预约不上").build());
        reasons.add(ConfigDesMode.builder().name("商家不接待").build());
        reasons.add(ConfigDesMode.builder().name("店内活动更优惠").build());
        reasons.add(ConfigDesMode.builder().name("商家停业，装修，转让").build());
        reasons.add(ConfigDesMode.builder().name("去过了，不太满意").build());
        reasons.add(ConfigDesMode.builder().name("朋友，网上评论不好").build());
        reasons.add(ConfigDesMode.builder().name("重复购买").build());
        reasons.add(ConfigDesMode.builder().name("计划有变，不想要了").build());
        reasons.add(ConfigDesMode.builder().name("联系不上商家").build());

        rlReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singlePicker == null) {
                    singlePicker = new MySinglePicker(RefundReasonActivity.this, reasons);
                }
                // Set on every tap, replacing the previous listener; the picked name becomes the
                // text that refund later reads.
                singlePicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
                    @Override
                    public void onItemPicked(int index, ConfigDesMode item) {
                        tvReason.setText(item.getName());
                    }
                });
                singlePicker.show();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as above: with no items there is no item id, so the tap does nothing.
                if (ordersBean.getItems() != null && ordersBean.getItems().size() > 0) {
                    refund(ordersBean.getItems().get(0).getId() + "");
                }
            }
        });

    }

    /**
     * id is the order item's id as text and goes into the path; for example, id 42 gives the URL
     * for /api/v1/orders/ followed by 42/refund.
     */
    public void refund(String id) {
        // Always joined with a comma: reason A and typed text B give "A,B", and an empty text
        // field still leaves "A,".
        String reason = tvReason.getText().toString() + "," + etOther.getText().toString();
        ReasonReqMode reqMode = ReasonReqMode.builder().reason(reason).build();

        PostRequest request = OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/orders/") + id + "/refund").headers
                ("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN);

        // The body is the Gson JSON of a ReasonReqMode holding only the reason; the activity is
        // passed to the callback as its view.
        request.upJson(new Gson().toJson(reqMode)).execute(new HttpReqCallback<HttpResault>(this) {
            @Override
            public void onComplete(HttpResault resault) {
                showToast("申请成功");
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    /**
     * These IBaseView callbacks forward to the base activity's loading and toast helpers.
     */
    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }
}
