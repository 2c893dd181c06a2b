/*
 * Shows a paged, filterable list of houses. initView reads the starting category id and the
 * category list from the launching Intent, builds the category and sort popups, asks the presenter
 * for regions and starts a refresh. The presenter answers through the IHouseListView callbacks:
 * setData(RegionMode) builds the region popup, setData(HouseListModes) fills or extends
 * houseBeans, and FinishRefresh stops the spinners. cateValue, regionValue, sortValue and page are
 * shared state sent with every getData call. A filter choice changes one value and calls
 * autoRefresh, whose refresh listener resets page to 1.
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
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.RegionMode;
import com.misaza.dailydazhou.bean.TypeFilterMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.HouseAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.HouseListPresenter;
import com.misaza.dailydazhou.ui.widget.popu.TypeFilterPopu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(HouseListPresenter.class)
public class HouseListActivity extends BaseActivity<HouseListPresenter> implements IHouseListView {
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

    /**
     * Filter popups and the options they show; each option's value is the string later passed to
     * getData.
     */
    TypeFilterPopu catogoryPopu;
    ArrayList<TypeFilterMode> catogoryFilters=new ArrayList<>();
    TypeFilterPopu regionFilterPopu;
    ArrayList<TypeFilterMode> regionFilters=new ArrayList<>();
    TypeFilterPopu sortFilterPopu;
    ArrayList<TypeFilterMode> sortFilters=new ArrayList<>();
    /**
     * Categories passed in the Intent; initFilter iterates this list, so the launching screen must
     * supply INTENT_CATEGORY_DATAS.
     */
    ArrayList<LevelOneCategoryMode> filters;
    /**
     * Current filter values; they stay as set until the user picks a popup option, and are passed
     * to getData as they are.
     */
    String cateValue;
    String regionValue;
    String sortValue;

    /**
     * 1-based page index: refresh sets it to 1, load-more increments it before the request, and
     * setData clears the list only when it is 1.
     */
    int page =1;
    int pageSize =10;
    HouseAdapter houseAdapter;
    /**
     * Backing list shared with houseAdapter by reference, so setData changes it in place and then
     * notifies the adapter.
     */
    ArrayList<HouseListModes.PagesBean> houseBeans=new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this,R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        // Both extras are read before initFilter runs, because it builds the category options from
        // filters.
        cateValue =getIntent().getStringExtra(Const.INTENT_CATEGORY_ID);
        filters= (ArrayList<LevelOneCategoryMode>) getIntent().getSerializableExtra(Const.INTENT_CATEGORY_DATAS);
        initFilter();
        houseAdapter = new HouseAdapter(R.layout.item_house, houseBeans);
        houseAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        UiHelper.setVerticalRecyclerView(rvFood, ct);
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, HouseDetailsActivity.class);
                // The row's id is passed as a string extra; houseBeans is indexed directly because
                // the adapter displays this same list.
                intent.putExtra("id", houseBeans.get(position).getId() + "");
                startActivity(intent);
            }
        });
        rvFood.setAdapter(houseAdapter);
        // Load-more fetches the next page at the end of the list, until setData finds the server's
        // total reached.
        srlFood.setEnableLoadMore(true);
        srlFood.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes setData replace the results instead of appending
                // them.
                page = 1;
                getPresenter().getData(cateValue,regionValue,sortValue, page);
            }
        });
        srlFood.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after pages 1 and 2 have loaded, page 3 is
                // requested.
                page++;
                getPresenter().getData(cateValue,regionValue,sortValue,page);
            }
        });
        // Starts the first load through the refresh listener, so page 1 is fetched with the
        // Intent's category.
        srlFood.autoRefresh();
    }

    /**
     * Builds the category popup from the Intent's categories and the fixed sort popup, then asks
     * for regions; the region popup exists only after setData(RegionMode) runs.
     */
    private void initFilter() {
        for(LevelOneCategoryMode mode:filters){
            // Each category id becomes a string value, e.g. id 7 becomes "7".
            catogoryFilters.add(TypeFilterMode.builder().name(mode.getName()).value(mode.getId()+"").build());
        }
        catogoryPopu=new TypeFilterPopu(this, catogoryFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int position, String value) {
                // The chosen value replaces the previous filter, and autoRefresh reloads from page
                // 1 with it.
                cateValue =value;
                srlFood.autoRefresh();
                catogoryPopu.dismiss();
            }
        });
        // Four fixed sort options whose value strings go to the presenter unchanged.
        sortFilters.add(TypeFilterMode.builder().name("评价最高").value("review_count").build());
        sortFilters.add(TypeFilterMode.builder().name("评分最高").value("rating").build());
        sortFilters.add(TypeFilterMode.builder().name("价格从高到低").value("-average_cost").build());
        sortFilters.add(TypeFilterMode.builder().name("价格从低到高").value("average_cost").build());
        sortFilterPopu=new TypeFilterPopu(this, sortFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int position, String value) {
                sortValue=value;
                srlFood.autoRefresh();
                sortFilterPopu.dismiss();
            }
        });
        // Regions arrive asynchronously; until then tapping the region tab does nothing, because
        // regionFilterPopu is still null.
        getPresenter().getRegion();
    }


    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_food_list;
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
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void setData(RegionMode mode) {
        if(mode!=null){
            for(RegionMode.ChildrenBean bean:mode.getChildren()){
                regionFilters.add(TypeFilterMode.builder().name(bean.getName()).value(bean.getId()+"").build());
            }
            regionFilterPopu=new TypeFilterPopu(this, regionFilters, new TypeFilterPopu.ChooseCallback() {
                @Override
                public void onChoose(int position, String value) {
                    regionValue =value;
                    srlFood.autoRefresh();
                    regionFilterPopu.dismiss();
                }
            });
        }
    }

    @Override
    public void setData(HouseListModes modes) {
        // A null response or null data returns without touching the list or the adapter.
        if(modes==null||modes.getData()==null)
            return;
        if(page==1)
            houseBeans.clear();
        if(modes!=null)
            houseBeans.addAll(modes.getData());
        if (houseBeans.size() >=modes.getTotalCount())
            srlFood.finishLoadMoreWithNoMoreData();
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    public void FinishRefresh() {
        srlFood.finishRefresh();
        srlFood.finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity's content view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cate, R.id.tv_region, R.id.tv_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cate:
                if (catogoryPopu != null) {
                    catogoryPopu.showPopupWindow(divider);
                }
                break;
            case R.id.tv_region:
                if (regionFilterPopu != null) {
                    regionFilterPopu.showPopupWindow(divider);
                }
                break;
            case R.id.tv_sort:
                if(sortFilterPopu!=null){
                    sortFilterPopu.showPopupWindow(divider);
                }
                break;
        }
    }
}
