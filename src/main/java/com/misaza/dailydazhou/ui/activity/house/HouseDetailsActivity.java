/*
 * Shows one house listing. initView reads the listing id from the launching intent, prepares the
 * recommendation list, and asks HouseDetailsPresenter for the listing's details and for a list of
 * recommended houses. The presenter answers through the two setData overloads: one fills the
 * detail texts, price, area, room layout and nearby-facility grid, and the other replaces the
 * recommendation rows. The call button dials the phone number saved from the details, and the back
 * row closes the screen.
 */
package com.misaza.dailydazhou.ui.activity.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.HouseDetailsBean;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.AroundAdapter;
import com.misaza.dailydazhou.ui.adapter.HouseAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.HouseDetailsPresenter;

import java.util.ArrayList;

//房屋详情
@BindPresenter(HouseDetailsPresenter.class)
public class HouseDetailsActivity extends BaseActivity<HouseDetailsPresenter> implements IHouseDetailsView {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.tv_price_single_des)
    TextView tvPriceSingleDes;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_des)
    TextView tvAreaDes;
    @BindView(R.id.tv_decorate)
    TextView tvDecorate;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.tv_right_top)
    TextView tvRightTop;
    @BindView(R.id.tv_right_middle)
    TextView tvRightMiddle;
    @BindView(R.id.tv_right_bottom)
    TextView tvRightBottom;
    @BindView(R.id.rv_around)
    RecyclerView rvAround;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ic_address)
    ImageView icAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.diverder_address)
    View diverderAddress;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    String id;
    /**
     * Filled only by setData(HouseDetailsBean), so it stays null until the details arrive.
     */
    String phone;
    AroundAdapter aroundAdapter;
    HouseAdapter houseAdapter;
    /**
     * Backing list shared with houseAdapter; it is refilled in place and never reassigned, so the
     * adapter keeps seeing the same list object.
     */
    ArrayList<HouseListModes.PagesBean> recommedDatas = new ArrayList<HouseListModes.PagesBean>();

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_house_details;
    }

    @Override
    protected void initView() {
        // The id comes from the intent extra "id" and is passed unchanged to the details request.
        id = getIntent().getStringExtra("id");
        UiHelper.immerbar(this, R.color.trans);
        UiHelper.lightMode(this);
        // The view is registered before the two requests so their results have somewhere to go.
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvRecommend, ct);
        houseAdapter = new HouseAdapter(R.layout.item_house, recommedDatas);
        rvRecommend.setAdapter(houseAdapter);
        getPresenter().getData(id);
        getPresenter().getData();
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
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    /**
     * The failure, retry and server-error callbacks leave the screen unchanged.
     */
    @Override
    public void showFailedError(String message) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void setData(HouseDetailsBean data) {
        tvName.setText(data.getTitle());
        tvPublishTime.setText("发布：" + data.getCreated_at());
        tvCount.setText("浏览：" + data.getView_count() + "人");
        UiHelper.loadPic(ct, data.getCover(), ivCover);
        // Prefixing "" turns the price into text, so setText never receives a bare number it could
        // treat as a resource id.
        tvPriceSingle.setText("" + data.getPrice());
        // Builds the layout label: room 3, hall 2, toilet 1 gives "3室2厅1卫", while toilet 0 drops
        // the last part and gives "3室2厅".
        String roomCount = data.getRoom_num() + "室" + data.getHall_num() + "厅";
        if(data.getToilet_num()!=0){
            roomCount=roomCount+data.getToilet_num()+"卫";
        }
        tvHouseType.setText(roomCount);
        SpannableString attSpanString = new SpannableString("m2");
        // Only the character at index 1, the "2", is halved in size and raised, so "m2" renders as
        // a squared-metre unit.
        attSpanString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        attSpanString.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the spans, so an area of 89 shows as "89" followed by the
        // superscript unit.
        tvArea.setText(TextUtils.concat(data.getHouse_area() + "", attSpanString));
        tvDecorate.setText("装修情况：" + data.getDecoration());
        tvFloor.setText("楼层：" + data.getFloor() + "层");
        tvDirection.setText("朝向：" + data.getDirection());
        tvPriceSingleDes.setText("单价/平");
        tvRightTop.setText("产权：" + data.getRoom_type());
        tvRightMiddle.setText("产权年限：" + data.getYears());
        // For example, lift 2 and door 4 give "梯户：2梯4户".
        tvRightBottom.setText("梯户：" + data.getLift() + "梯" + data.getDoor() + "户");
        // Each details response builds a new adapter over its around list and lays it out as a
        // four-column grid.
        aroundAdapter = new AroundAdapter(R.layout.item_around, data.getAround());
        UiHelper.setGridRv(rvAround, ct, 4);
        rvAround.setAdapter(aroundAdapter);
        tvContent.setText(data.getDes());
        tvAddress.setText(data.getAddress());
        phone = data.getPhone();
    }

    @Override
    public void setData(HouseListModes data) {
        // A null response or a null list keeps whatever recommendations are already shown.
        if (data == null || data.getData() == null) return;
        recommedDatas.clear();
        recommedDatas.addAll(data.getData());
        houseAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_call)
    public void call() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and hooks up the @OnClick methods through the
        // generated HouseDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
