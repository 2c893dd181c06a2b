/*
 * Shows a paged list of buildings that can be filtered by category, region and sort order, and
 * refreshed by pulling or extended by loading more. initView reads the starting category and the
 * category list from the Intent, builds the category and sort popups, and asks the presenter for
 * regions, whose popup is built later in setData(RegionMode). Refresh sets page back to 1 and
 * load-more increments it; both send the current cateValue, regionValue, sortValue and page to the
 * presenter. Choosing a popup entry stores its value and starts an automatic refresh.
 * setData(BuildingListBean) replaces rows on page 1, appends rows on later pages, and stops
 * load-more once the server's total has been reached.
 */
package com.misaza.dailydazhou.ui.activity.house;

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
import com.misaza.dailydazhou.bean.BuildingListBean;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.RegionMode;
import com.misaza.dailydazhou.bean.TypeFilterMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.BuildAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.BuildingListPresenter;
import com.misaza.dailydazhou.ui.widget.popu.TypeFilterPopu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 楼盘列表
 */
@BindPresenter(BuildingListPresenter.class)
public class BuildingListActivity extends BaseActivity<BuildingListPresenter> implements IBuildingListView {


    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.srl_food)
    SmartRefreshLayout srlFood;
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
    @BindView(R.id.divider)
    View divider;
    /**
     * Filter popups; the category and sort popups are built in initFilter, and the region popup
     * stays null until region data arrives.
     */
    TypeFilterPopu catogoryPopu;
    TypeFilterPopu regionFilterPopu;
    TypeFilterPopu sortFilterPopu;
    ArrayList<TypeFilterMode> catogoryFilters = new ArrayList<>();
    ArrayList<TypeFilterMode> regionFilters = new ArrayList<>();
    ArrayList<TypeFilterMode> sortFilters = new ArrayList<>();
    /**
     * Current filter values sent with every list request; a null value is sent as it is when no
     * entry has been chosen.
     */
    String cateValue;
    String regionValue;
    String sortValue;
    /**
     * Page number of the next request; setData clears the list only when it is 1.
     */
    int page = 1;
    int pageSize = 10;
    ArrayList<BuildingListBean.PagesBean> buildingBeans = new ArrayList<>();
    BuildAdapter buildAdapter;
    /**
     * Category list from the launching Intent; initFilter iterates it, so the Intent must carry
     * it.
     */
    ArrayList<LevelOneCategoryMode> filters;

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_food_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        // Starting the category filter from the Intent means the first automatic load is already
        // filtered.
        cateValue = getIntent().getStringExtra(Const.INTENT_CATEGORY_ID);
        filters = (ArrayList<LevelOneCategoryMode>) getIntent().getSerializableExtra(Const.INTENT_CATEGORY_DATAS);
        initFilter();
        buildAdapter = new BuildAdapter(R.layout.item_build, buildingBeans);
        buildAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        UiHelper.setVerticalRecyclerView(rvFood, ct);
        buildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, BuildingDetailsActivity.class);
                // The id is turned into a String because BuildingDetailsActivity reads it back
                // with getStringExtra("id").
                intent.putExtra("id", buildingBeans.get(position).getId() + "");
                startActivity(intent);
            }
        });
        rvFood.setAdapter(buildAdapter);
        // Load-more fetches the next page at the end of the list, until setData finds the server's
        // total reached.
        srlFood.setEnableLoadMore(true);
        srlFood.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes setData clear the old rows before it adds the fresh
                // ones.
                page = 1;
                getPresenter().getData(cateValue, regionValue, sortValue, page);
            }
        });
        srlFood.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so the request asks for the next page,
                // for example page 2 after the first load.
                page++;
                getPresenter().getData(cateValue, regionValue, sortValue, page);
            }
        });
        // Shows the refresh indicator and runs the refresh listener, which performs the first load
        // for page 1.
        srlFood.autoRefresh();
    }

    private void initFilter() {
        for (LevelOneCategoryMode mode : filters) {
            // Each category becomes a popup entry whose value is the category id in String form,
            // later sent as cateValue.
            catogoryFilters.add(TypeFilterMode.builder().name(mode.getName()).value(mode.getId() + "").build());
        }
        catogoryPopu = new TypeFilterPopu(BuildingListActivity.this, catogoryFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int position, String value) {
                cateValue = value;
                // autoRefresh runs the refresh listener, so a new category also sets page back to
                // 1.
                srlFood.autoRefresh();
                catogoryPopu.dismiss();
            }
        });
        // Each sort entry sends its value as sortValue; the label "价格从高到低" goes with the key that
        // starts with a minus, and "价格从低到高" goes with the plain key.
        sortFilters.add(TypeFilterMode.builder().name("评价最高").value("review_count").build());
        sortFilters.add(TypeFilterMode.builder().name("评分最高").value("rating").build());
        sortFilters.add(TypeFilterMode.builder().name("价格从高到低").value("-average_cost").build());
        sortFilters.add(TypeFilterMode.builder().name("价格从低到高").value("average_cost").build());
        sortFilterPopu = new TypeFilterPopu(BuildingListActivity.this, sortFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int position, String value) {
                sortValue = value;
                srlFood.autoRefresh();
                sortFilterPopu.dismiss();
            }
        });
        // The region list arrives asynchronously, so until setData(RegionMode) runs, tapping
        // tv_region does nothing.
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
    public void setData(RegionMode data) {
        if (data != null) {
            // Each child region becomes an entry whose value is its id in String form.
            for (RegionMode.ChildrenBean bean : data.getChildren()) {
                regionFilters.add(TypeFilterMode.builder().name(bean.getName()).value(bean.getId() + "").build());
            }
            regionFilterPopu = new TypeFilterPopu(BuildingListActivity.this, regionFilters, new TypeFilterPopu.ChooseCallback() {
                @Override
                public void onChoose(int position, String regionValue) {
                    // The callback parameter hides the field of the same name, so the field is
                    // written through the outer instance.
                    BuildingListActivity.this.regionValue = regionValue;
                    srlFood.autoRefresh();
                    regionFilterPopu.dismiss();
                }
            });
        }
    }

    @Override
    public void setData(BuildingListBean bean) {
        // A null response or page list leaves the current rows and page unchanged.
        if (bean == null || bean.getData() == null)
            return;
        if (page == 1) {
            buildingBeans.clear();
        }
        if (bean != null) {
            buildingBeans.addAll(bean.getData());
        }
        // Once the loaded rows reach the server total, load-more is turned off; for example, with
        // 10 rows per page and a total of 23, the third page brings the count to 23 and stops
        // further loads.
        if (buildingBeans.size() >= bean.getTotalCount()) {
            srlFood.finishLoadMoreWithNoMoreData();
        }
        buildAdapter.notifyDataSetChanged();
    }

    @Override
    public void FinishRefresh() {
        // The same callback ends whichever action was running, so both the refresh and the
        // load-more indicators are finished.
        srlFood.finishRefresh();
        srlFood.finishLoadMore();
    }

    @OnClick({R.id.tv_cate, R.id.tv_region, R.id.tv_sort})
    public void onViewClicked(View view) {
        // Each filter label opens its popup anchored to the divider, and a popup that is still
        // null is skipped.
        switch (view.getId()) {
            case R.id.tv_cate:
                if (catogoryPopu != null)
                    catogoryPopu.showPopupWindow(divider);
                break;
            case R.id.tv_region:
                if (regionFilterPopu != null)
                    regionFilterPopu.showPopupWindow(divider);
                break;
            case R.id.tv_sort:
                if (sortFilterPopu != null)
                    sortFilterPopu.showPopupWindow(divider);
                break;
        }
    }
}
