/*
 * Shows the details of one building chosen by the "id" extra of the launching Intent, with a list
 * of recommended houses below. initView connects the presenter to this activity, attaches the
 * recommendation adapter to the shared recommedDatas list, and then asks the presenter first for
 * the building detail and then for the recommendations. The presenter answers through the two
 * setData overloads: one fills the labels and the around grid and keeps the phone number, and the
 * other refills the recommendation list in place. The back and call buttons are wired through
 * @OnClick, and call dials the stored number.
 */
package com.misaza.dailydazhou.ui.activity.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.misaza.dailydazhou.bean.BuildingDetailsBean;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.AroundAdapter;
import com.misaza.dailydazhou.ui.adapter.HouseAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.BuildingDetailsPresenter;

import java.util.ArrayList;

/**
 * 楼盘
 */
@BindPresenter(BuildingDetailsPresenter.class)
public class BuildingDetailsActivity extends BaseActivity<BuildingDetailsPresenter> implements IBuildingDetailsView {


    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price_avrege)
    TextView tvPriceAvrege;
    @BindView(R.id.tv_in_door)
    TextView tvInDoor;
    @BindView(R.id.tv_lift_num)
    TextView tvLiftNum;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.tv_area_all)
    TextView tvAreaAll;
    @BindView(R.id.tv_public_area)
    TextView tvPublicArea;
    @BindView(R.id.tv_green)
    TextView tvGreen;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.tv_property_company)
    TextView tvPropertyCompany;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_area_building)
    TextView tvAreaBuilding;
    @BindView(R.id.tv_decorate)
    TextView tvDecorate;
    @BindView(R.id.property_price)
    TextView propertyPrice;
    @BindView(R.id.rv_around)
    android.support.v7.widget.RecyclerView rvAround;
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
    /**
     * Building id read from the Intent in initView and passed to the presenter's detail request;
     * BuildingListActivity puts it there as a String.
     */
    String id;
    AroundAdapter aroundAdapter;
    HouseAdapter houseAdapter;
    /**
     * Backing list owned by houseAdapter; it is refilled in place so the adapter keeps pointing at
     * the same list.
     */
    ArrayList<HouseListModes.PagesBean> recommedDatas=new ArrayList<>();
    /**
     * Set only by setData(BuildingDetailsBean), so call() dials the number from the last detail
     * response.
     */
    String phone;
    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_building_details;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        UiHelper.immerbar(this, R.color.trans);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvRecommend,ct);
        // The adapter must exist before getData() is requested, because setData(HouseListModes)
        // calls houseAdapter.notifyDataSetChanged().
        houseAdapter=new HouseAdapter(R.layout.item_house,recommedDatas);
        rvRecommend.setAdapter(houseAdapter);
        // The one-argument call requests this building's details and the no-argument call requests
        // the recommendations; each answer arrives through the matching setData overload.
        getPresenter().getData(id);
        getPresenter().getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding finds views in the window's decor view, so it has to run after super.onCreate,
        // once the content view is in place.
        ButterKnife.bind(this);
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
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public void setData(BuildingDetailsBean bean) {
        tvName.setText(bean.getTitle());
        tvCount.setText("浏览："+bean.getView_count()+"人");
        UiHelper.loadPic(ct,bean.getCover(),ivCover);
        SpannableString content = new SpannableString("m2");
        content.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPriceAvrege.setText("均价："+bean.getPrice());
        // Each of these labels adds the value to the text the view already holds, so the prefix
        // comes from the layout; for example, lift 2 and door 4 make the lift label end in "2梯4户".
        tvInDoor.setText(tvInDoor.getText().toString()+bean.getCheck_in());
        tvLiftNum.setText(tvLiftNum.getText().toString()+bean.getLift()+"梯"+bean.getDoor()+"户");
        tvContact.setText(tvContact.getText().toString()+bean.getBuilding_structure());
        tvPort.setText(tvPort.getText().toString()+bean.getGarage());
        tvAreaAll.setText(tvAreaAll.getText().toString()+bean.getArea());
        tvPublicArea.setText(tvPublicArea.getText().toString()+bean.getAvg_area());
        // The green value gets a "%" appended, so 35 shows as "35%".
        tvGreen.setText(tvGreen.getText().toString()+bean.getGreen()+"%");
        tvOpenTime.setText(tvOpenTime.getText().toString()+bean.getStart());
        tvProperty.setText(tvProperty.getText().toString()+bean.getProperty_type());
        // When the building has no shop, tvSupport keeps its layout text.
        if(bean.getShop()!=null)
            tvSupport.setText(tvSupport.getText().toString()+bean.getShop().getName());
        tvPropertyCompany.setText(tvPropertyCompany.getText().toString()+bean.getProperty());
        tvYears.setText(tvYears.getText().toString()+bean.getYears()+"年");
        tvAreaBuilding.setText(tvAreaBuilding.getText().toString()+bean.getBuilding_area());
        tvDecorate.setText(tvDecorate.getText().toString()+bean.getDecoration());
        propertyPrice.setText(propertyPrice.getText().toString()+bean.getProperty_fee());
        tvDecorate.setText("装修情况："+bean.getDecoration());
        // A new AroundAdapter is built over bean.getAround() each time detail data arrives, and
        // the grid is laid out in 4 columns.
        aroundAdapter=new AroundAdapter(R.layout.item_around,bean.getAround());
        UiHelper.setGridRv(rvAround,ct,4);
        rvAround.setAdapter(aroundAdapter);
        tvContent.setText(bean.getDes());
        tvAddress.setText(bean.getAddress());
        phone = bean.getPhone();
    }

    @Override
    public void setData(HouseListModes modes) {
        // A null response or a null page list leaves the current recommendations unchanged.
        if(modes==null||modes.getData()==null)
            return;
        // Clearing and refilling the same list, instead of replacing it, keeps houseAdapter's
        // reference valid before the notify.
        recommedDatas.clear();
        recommedDatas.addAll(modes.getData());
        houseAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_call)
    public void call() {
        // ACTION_DIAL opens the dialer with "tel:" plus the stored phone already filled in, and
        // the user still has to press call.
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));//这里的parse()方法的参数就是要呼叫的电话号码
        startActivity(dialIntent);
    }
}
