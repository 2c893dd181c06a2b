/*
 * Lists food stores filtered by category, region and sort order, and opens a store's details on
 * tap. The category id and the category list arrive in the launch intent. initFilter turns the
 * categories and four fixed sort options into popups and asks the presenter for regions; the
 * region popup is built only once setData(RegionMode) delivers them. Each popup choice stores its
 * value in cateValue, regionValue or sortValue and starts an automatic refresh, whose listener
 * passes all three current values to getData. The presenter returns results through
 * setData(ArrayList) and ends the spinner with FinishRefresh.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.RegionMode;
import com.misaza.dailydazhou.bean.TypeFilterMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.misaza.dailydazhou.ui.adapter.FoodAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.FoodListPresenter;
import com.misaza.dailydazhou.ui.widget.popu.TypeFilterPopu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(FoodListPresenter.class)
public class FoodListActivity extends BaseActivity<FoodListPresenter> implements IFoodListView {

    /**
     * Current filter values sent with every load. regionValue and sortValue stay null until the
     * user picks one, so the first request carries only the category.
     */
    String cateValue;
    String regionValue;
    String sortValue;
    /**
     * The category list from the intent; initFilter iterates it, so it must be supplied.
     */
    ArrayList<LevelOneCategoryMode> filters;

    ArrayList<TypeFilterMode> catogoryFilters = new ArrayList<>();
    ArrayList<TypeFilterMode> regionFilters = new ArrayList<>();
    ArrayList<TypeFilterMode> sortFilters = new ArrayList<>();
    /**
     * The adapter's backing list, also indexed by the item click handler to find the tapped store.
     */
    ArrayList<FoodBean> foodBeans = new ArrayList<>();

    TypeFilterPopu catogoryPopu;
    TypeFilterPopu regionFilterPopu;
    TypeFilterPopu sortFilterPopu;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.srl_food)
    SmartRefreshLayout srlFood;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.topbar)
    View topBar;
    FoodAdapter foodAdapter;

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    protected int creatView(Bundle bundle) {
        return R.layout.activity_food_list;
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        cateValue = getIntent().getStringExtra(Const.INTENT_CATEGORY_ID);
        filters = (ArrayList<LevelOneCategoryMode>) getIntent().getSerializableExtra(Const.INTENT_CATEGORY_DATAS);
        initFilter();
        foodAdapter = new FoodAdapter(R.layout.item_left_pic_food,foodBeans);
        foodAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        UiHelper.setVerticalRecyclerView(rvFood,ct);
        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, StoreDetailsActivity.class);
                // The position indexes foodBeans, the list the adapter was built with.
                intent.putExtra(Const.INTENT_STORE_ID,foodBeans.get( position).getId());
                startActivity(intent);
            }
        });
        rvFood.setAdapter(foodAdapter);
        // Only pull-down refresh is used; each load replaces the whole list rather than appending
        // a page.
        srlFood.setEnableLoadMore(false);
        srlFood.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                  // Sends whatever the three filters hold right now, so changing one keeps the
                  // others.
                  getPresenter().getData(cateValue,regionValue,sortValue);
            }
        });
        srlFood.autoRefresh();
    }

    private void initFilter(){
        for (LevelOneCategoryMode levelOneCategoryMode:filters){
            // Each category becomes a popup entry whose value is its id as text: id 7 becomes "7",
            // which is later sent as cateValue.
            catogoryFilters.add(TypeFilterMode.builder().name(levelOneCategoryMode.getName()).value(""+levelOneCategoryMode.getId()).build());
        }
        catogoryPopu = new TypeFilterPopu(this, catogoryFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int index, String value) {
                cateValue = value;
                // A filter change reloads through the refresh listener rather than calling the
                // presenter directly, so the spinner and the request stay on one path.
                srlFood.autoRefresh();
                catogoryPopu.dismiss();
            }
        });
        // Each value is passed as sortValue to getData. A minus prefix sorts from high to low.
        sortFilters.add(TypeFilterMode.builder().name("评价最高").value("-review_count").build());
        sortFilters.add(TypeFilterMode.builder().name("评分最高").value("-rating").build());
        sortFilters.add(TypeFilterMode.builder().name("价格从高到低").value("-average_cost").build());
        sortFilters.add(TypeFilterMode.builder().name("价格从低到高").value("average_cost").build());
        sortFilterPopu = new TypeFilterPopu(this, sortFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int index, String value) {
                sortValue = value;
                srlFood.autoRefresh();
                sortFilterPopu.dismiss();
            }
        });
        // The region popup is not made here; setData(RegionMode) builds it from the reply.
        getPresenter().getRegion();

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


    @Override
    public void setData(RegionMode regionMode) {
        // A null reply leaves regionFilterPopu null, and onViewClicked then ignores taps on the
        // region tab.
        if (regionMode!=null){
            for (RegionMode.ChildrenBean childrenBean:regionMode.getChildren()){
                // Region ids are stored as text, the same way as category ids.
                regionFilters.add(TypeFilterMode.builder().name(childrenBean.getName()).value(""+childrenBean.getId()).build());
            }
            regionFilterPopu = new TypeFilterPopu(this, regionFilters, new TypeFilterPopu.ChooseCallback() {
                @Override
                public void onChoose(int index, String value) {
                    regionValue = value;
                    srlFood.autoRefresh();
                    regionFilterPopu.dismiss();
                }
            });
        }
    }

    @Override
    public void setData(ArrayList<FoodBean> foodBeans) {
        // The list is cleared even when the reply is null, so a null reply empties the screen and
        // shows the adapter's empty view.
        this.foodBeans.clear();
        if (foodBeans!=null) {
            this.foodBeans.addAll(foodBeans);
        }
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void FinishRefresh() {
        srlFood.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showFailedError(String msg) {

    }

    @OnClick({R.id.tv_cate, R.id.tv_region, R.id.tv_sort})
    public void onViewClicked(View view) {
        // Each popup is anchored below the divider view. The null checks matter mostly for the
        // region popup, which exists only after regions load.
        switch (view.getId()) {
            case R.id.tv_cate:
                if (catogoryPopu!=null){
                    catogoryPopu.showPopupWindow(divider);
                }

                break;
            case R.id.tv_region:
                if (regionFilterPopu!=null){
                    regionFilterPopu.showPopupWindow(divider);
                }
                break;
            case R.id.tv_sort:
                if (sortFilterPopu!=null){
                    sortFilterPopu.showPopupWindow(divider);
                }
                break;
        }
    }
}
