/*
 * Displays one rental-house listing and a list of recommended listings below it. initView reads
 * the "id" extra, registers this activity as the presenter's view, attaches an adapter over a
 * shared list to the recommendation RecyclerView, and then asks the presenter for the details and
 * for the recommendations. The presenter answers through the two setData overloads. One fills the
 * text, image, area and surroundings grid, and the other replaces the shared recommendation list
 * in place. The phone number saved from the details is what the call button dials.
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
import com.misaza.dailydazhou.bean.HouseDetailsBean;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.AroundAdapter;
import com.misaza.dailydazhou.ui.adapter.HouseAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.RendHouseDetailsPresenter;

import java.util.ArrayList;

@BindPresenter(RendHouseDetailsPresenter.class)
public class RendHouseDetailsActivity extends BaseActivity<RendHouseDetailsPresenter> implements IRendHouseDetailsView {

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
    /**
     * The listing id taken from the launching intent. It is passed as-is to the presenter, even
     * when the extra is absent.
     */
    String id;
    AroundAdapter aroundAdapter;
    HouseAdapter houseAdapter;
    /**
     * This list is shared with houseAdapter. It is refilled in place rather than replaced, so the
     * adapter keeps seeing the current data.
     */
    ArrayList<HouseListModes.PagesBean> recommedDatas=new ArrayList<>();

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_house_details;
    }

    @Override
    protected void initView() {
        id=getIntent().getStringExtra("id");
        UiHelper.immerbar(this,R.color.trans);
        UiHelper.lightMode(this);
        // The view is registered before the data requests below, so the presenter has somewhere to
        // deliver its results.
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvRecommend,ct);
        // The adapter is created before getData() so that a recommendation response can always
        // call notifyDataSetChanged on it.
        houseAdapter=new HouseAdapter(R.layout.item_house,recommedDatas);
        rvRecommend.setAdapter(houseAdapter);
        // Two separate requests: the details of the listing with this id, and the recommendation
        // list, which takes no argument.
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
    public void showMessageToast(String message) {
        showToast(message);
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

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }
    /**
     * Filled from the details response in setData(HouseDetailsBean) and read by call().
     */
    String phone;
    @Override
    public void setData(HouseDetailsBean bean) {
        tvName.setText(bean.getTitle());
        tvPublishTime.setText("发布："+bean.getCreated_at());
        tvCount.setText("浏览："+bean.getView_count()+"人");
        UiHelper.loadPic(ct,bean.getCover(),ivCover);
        // Concatenating with an empty string hands setText a String form of the price.
        tvPriceSingle.setText(""+bean.getPrice());
      // Builds the layout text from the counts. For example, rooms 3, halls 2 and toilets 1 give
      // "3室2厅1卫", and toilets 0 give "3室2厅".
      String houseType=bean.getRoom_num()+"室"+bean.getHall_num()+"厅";
      if(bean.getToilet_num()!=0){
          houseType=houseType+bean.getToilet_num()+"卫";
      }
      tvHouseType.setText(houseType);
        // shrink and raise the trailing "2" so the unit reads as square metres
        String area=""+bean.getHouse_area()+"m2";
        SpannableString spannableString=new SpannableString(area);
        // The span covers only the last character. For area 89 the text is "89m2", its length is
        // 4, and the span runs from index 3 to 4, so only the "2" is halved in size and raised.
        spannableString.setSpan(new RelativeSizeSpan(0.5f),area.length()-1,area.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new SuperscriptSpan(),area.length()-1,area.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvArea.setText(spannableString);
        tvDecorate.setText("装修情况："+bean.getDecoration());
        tvFloor.setText("楼层："+bean.getFloor()+"层");
        tvDirection.setText("朝向："+bean.getDirection());
        tvRightTop.setText("产权："+bean.getRoom_type());
        tvRightMiddle.setText("产权年限："+bean.getYears());
        tvRightBottom.setText("梯户："+bean.getLift()+"梯"+bean.getDoor()+"户");
       // A new adapter is built from each details response, and the surroundings list is laid out
       // as a grid of 4 columns.
       aroundAdapter=new AroundAdapter(R.layout.item_around,bean.getAround());
        UiHelper.setGridRv(rvAround,ct,4);
        rvAround.setAdapter(aroundAdapter);
        tvContent.setText(bean.getDes());
        tvAddress.setText(bean.getAddress());
        phone = bean.getPhone();
    }

    @Override
    public void setData(HouseListModes bean) {
        // A null response or a null data list leaves the current recommendations untouched.
        if(bean!=null&&bean.getData()!=null) {
            recommedDatas.clear();
            recommedDatas.addAll(bean.getData());
           houseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's decor view, so it finds the bound views
        // only once the layout has been set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_call)
    public void call(){
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself. The user still has to confirm it.
        Intent intent=new Intent(Intent.ACTION_DIAL);
        Uri data= Uri.parse("tel:"+phone);
        intent.setData(data);
        startActivity(intent);
    }
}
