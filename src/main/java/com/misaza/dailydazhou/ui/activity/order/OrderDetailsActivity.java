/*
 * Renders one order that arrives in the intent as a serialized OrderMode. It shows the first
 * item's name, picture, description, price and HTML detail, the seller's address and phone, the
 * voucher code, the validity window and the payment time. initView reads the order once into
 * ordersBean, and every later handler reuses that field. updateStatus picks the action button from
 * the order's status, and the refund button appears only for one exact order_type extra. Taps on
 * the address or the call icon pass the seller's coordinates or number on to a map app or to the
 * dialer.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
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
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.MapUtils;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.PayOrderActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodReviewActivity;
import com.misaza.dailydazhou.ui.presenter.account.activity.OrderDetailsPresenter;

import net.wujingchao.android.view.SimpleTagImageView;

@BindPresenter(OrderDetailsPresenter.class)
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements IOrderDetailsView {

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
    @BindView(R.id.iv_logo)
    SimpleTagImageView ivLogo;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.use_status)
    TextView useStatus;
    @BindView(R.id.ic_address)
    ImageView icAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.diverder_address)
    View diverderAddress;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.wb_bottom)
    WebView wbBottom;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_effct_time)
    TextView tvEffectTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_payat)
    TextView tvPayat;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "订单详情");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // Registers this activity as the presenter's view, so the presenter's callbacks reach
        // showLoading and the other view methods.
        getPresenter().setIView(this);
        // Everything below reads this field, so the intent must carry an OrderMode under
        // Const.INTENT_ORDER.
        ordersBean = (OrderMode) getIntent().getSerializableExtra(Const.INTENT_ORDER);

        // Static notice HTML from resources, unrelated to the order itself.
        wbBottom.loadData(getResources().getString(R.string.notice), "text/html; charset=UTF-8", null);

        // Only the first item is displayed; with no items, the product texts, picture and detail
        // page keep their layout defaults.
        if (ordersBean.getItems()!=null&&ordersBean.getItems().size()>0){
            OrderMode.ItemsBean itemsBean = ordersBean.getItems().get(0);
            wb.loadDataWithBaseURL(null, itemsBean.getDetail(),"text/html", "UTF-8", null);

            tvPackageName.setText(itemsBean.getName());
            // Without a snapshot, the cover, the description and both price fields stay unset.
            if (itemsBean.getSnapshot()!=null){
                UiHelper.loadPic(ct,itemsBean.getSnapshot().getCover(),ivLogo);
                tvDes.setText(itemsBean.getSnapshot().getDetails());
                // The list price and the paid amount show the same snapshot price, so 29.9 becomes
                // "￥29.9" in both.
                tvPrice.setText("￥"+itemsBean.getSnapshot().getPrice());
                tvPayMoney.setText("￥"+itemsBean.getSnapshot().getPrice());
            }

        }

        if (ordersBean.getSeller()!=null){
            tvAddress.setText(ordersBean.getSeller().getAddress());
        }

        // The voucher code and the order number both display trade_no.
        tvCode.setText("券码："+ordersBean.getTrade_no());
        // Must run after ordersBean is assigned, because it reads the status from it.
        updateStatus();

        if (ordersBean.getGift_code()!=null){
            tvUseTime .setText("使用时间："+ordersBean.getGift_code().getUsed_at());
            //判断长期有效
            if (TextUtils.isEmpty(ordersBean.getGift_code().getEffects_at())&&
                    TextUtils.isEmpty( ordersBean.getGift_code().getExpires_at())){
                // Reached only when both dates are empty; if just one is set, the else branch
                // still prints the range, with the other side as it stands.
                tvEffectTime.setText("有效期：长期有效");
            }else {
                tvEffectTime.setText("有效期："+ordersBean.getGift_code().getEffects_at()+ "～"+ordersBean.getGift_code().getExpires_at());
            }
        }else {
            // With no gift code at all, the order is treated as valid long-term and the use-time
            // text is left untouched.
            tvEffectTime.setText("有效期：长期有效");
        }

        String type = getIntent().getStringExtra("order_type");
       // Exact match on the whole string "paid,shipped"; any other value, or a missing extra,
       // hides the refund button.
       if (!TextUtils.isEmpty(type)&&type.equals("paid,shipped")){
           tvControl.setVisibility(View.VISIBLE);
       }else {
           tvControl.setVisibility(View.GONE);
       }

        tvControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund screen receives the same order object, under the same key this screen
                // read it from.
                Intent intent = new Intent(ct, RefundReasonActivity.class);
                intent.putExtra(Const.INTENT_ORDER, ordersBean);
                IntentTool.startActivity(ct, intent);
            }
        });


        ivLogo.setTagTextSize(12);
        ivLogo.setTagWidth(16);
        ivLogo.setTagBackgroundColor(ContextCompat.getColor(ct, R.color.holo_red_light));
        ivLogo.setTagRoundRadius(10);
        // The corner tag on the logo shows the order's status_text, styled by the four calls
        // above.
        ivLogo.setTagText(ordersBean.getStatus_text());

        tvOrderNo.setText("订单号："+ordersBean.getTrade_no());
        if (ordersBean.getSeller()!=null){
            tvPhone.setText("手机号："+ordersBean.getSeller().getContact_number());
        }

        // created_at is scaled by 1000 before formatting, which treats it as seconds.
        tvPayat.setText(StringTool.formatTime(ordersBean.getCreated_at()*1000));

    }

    /**
     * Assigned once in initView and shared by the click handlers and updateStatus.
     */
    OrderMode ordersBean;

    @OnClick(R.id.tv_address)
    public void goToMap(){

       // No seller means no coordinates, so the tap does nothing.
       if (ordersBean.getSeller()==null) return;
        //调起百度地图
        MapUtils.goToBaiduMap(ct,ordersBean.getSeller().getLatitude(),ordersBean.getSeller().getLongitude());

    }

    @OnClick(R.id.iv_call)
    public void call(){

        if (ordersBean.getSeller()==null) return;
        //拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
        // permission is involved.
        intent.setData(Uri.parse("tel:" + ordersBean.getSeller().getContact_number()));
        startActivity(intent);

    }

    /**
     * Chooses tvComment's visibility, label and action from the status string; the listeners
     * capture ordersBean and read it when tapped.
     */
    private void updateStatus(){

        switch (ordersBean.getStatus()){
            // Unpaid orders get a pay button that opens PayOrderActivity, passing the whole order
            // under INTENT_ORDER_ID.
            case "unpaid":
                //待支付
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText("去支付");
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ct,PayOrderActivity.class);
                        intent.putExtra(Const.INTENT_ORDER_ID,ordersBean);
                        IntentTool.startActivity(ct,intent);
                    }
                });
                break;
            case "finished":
                //已完成
                tvComment.setVisibility(View.GONE);
                break;
            // Received orders keep the button's layout text and open the review screen with the id
            // as a string, so id 42 is passed as "42".
            case "received":
                //已收货，待评价
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        IntentTool.startActivityWithString(ct,FoodReviewActivity.class,Const.INTENT_ORDER_ID,ordersBean.getId()+"");

                    }
                });
                break;
            // Finished orders and any unrecognised status both hide the button.
            default:
                tvComment.setVisibility(View.GONE);
        }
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
    public void showFailedError(String failedMsg) {

    }

    @Override
    public void showMessageToast(String msg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because it searches the window for views, which needs the
        // layout from creatView to be set already.
        ButterKnife.bind(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }
}
