/*
 * Shows a paged list of houses that can be filtered by category, region and sort order, and opens
 * a detail screen for a tapped item. The starting category id and the category list come from the
 * launching intent. Region options are fetched by the presenter and come back through
 * setData(RegionMode). Each filter choice stores its value and triggers autoRefresh; the refresh
 * listener resets page to 1 and asks the presenter for data using all three current values, while
 * load-more asks for the next page. Results come back through setData(HouseListModes), which fills
 * houseBeans, the list the adapter was built on.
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
import com.misaza.dailydazhou.ui.adapter.RendHouseAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.RendHouseListPresenter;
import com.misaza.dailydazhou.ui.widget.popu.TypeFilterPopu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * The type parameter fixes getPresenter() to return a RendHouseListPresenter, and the interface
 * lets that presenter report back to this activity.
 */
@BindPresenter(RendHouseListPresenter.class)
public class RendHouseListActivity extends BaseActivity<RendHouseListPresenter> implements IRendHouseListView {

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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.divider)
    View divider;

    /**
     * regionFilterPopu stays null until region data arrives, which is why onViewClicked checks
     * each popup for null before showing it.
     */
    TypeFilterPopu catogoryPopu;
    TypeFilterPopu regionFilterPopu;
    TypeFilterPopu sortFilterPopu;

    /**
     * Each list holds the name/value pairs shown in one popup; regionFilters is filled only in
     * setData(RegionMode).
     */
    ArrayList<TypeFilterMode> catogoryFilters = new ArrayList<>();
    ArrayList<TypeFilterMode> regionFilters = new ArrayList<>();
    ArrayList<TypeFilterMode> sortFilters = new ArrayList<>();

    ArrayList<LevelOneCategoryMode> filters;

    RendHouseAdapter houseAdapter;
    /**
     * page is the 1-based page last requested: refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    int page = 1, pageSize = 10;
    /**
     * The adapter is built on this same list, so setData changes it in place and then notifies the
     * adapter.
     */
    ArrayList<HouseListModes.PagesBean> houseBeans = new ArrayList<>();

    /**
     * cateValue is seeded from the intent, while regionValue and sortValue stay null until the
     * user picks an option.
     */
    String cateValue;
    String regionValue;
    String sortValue;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_food_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods through
        // RendHouseListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        // The view is registered first because initFilter and autoRefresh below call the
        // presenter, which reports back through this view.
        getPresenter().setIView(this);

        cateValue = getIntent().getStringExtra(Const.INTENT_CATEGORY_ID);
        // The loop in initFilter iterates this list, so the intent must carry it.
        filters = (ArrayList<LevelOneCategoryMode>) getIntent().getSerializableExtra(Const.INTENT_CATEGORY_DATAS);
        initFilter();


        houseAdapter = new RendHouseAdapter(R.layout.item_house, houseBeans);
        houseAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        UiHelper.setVerticalRecyclerView(rvFood, ct);
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, RendHouseDetailsActivity.class);
                // The id is sent as a string under the key "id"; for example, id 42 becomes "42".
                intent.putExtra("id", "" + houseBeans.get(position).getId());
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
                // Restarting at page 1 makes setData clear the old items before adding the new
                // ones.
                page = 1;
                getPresenter().getData(cateValue, regionValue,
                        sortValue, page);
            }
        });
        srlFood.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pages 1 and 2 shown, page becomes 3 and that page is
                // requested.
                page++;
                getPresenter().getData(cateValue, regionValue,
                        sortValue, page);
            }
        });
        // autoRefresh fires the refresh listener, so the first page loads with the intent's
        // category and with regionValue and sortValue still null.
        srlFood.autoRefresh();

    }

    private void initFilter() {
        // Each category becomes an entry whose value is its id as a string (id 7 gives "7"), which
        // becomes cateValue when picked.
        for (LevelOneCategoryMode mode : filters) {
            catogoryFilters.add(TypeFilterMode.builder()
                    .name(mode.getName())
                    .value(mode.getId() + "")
                    .build());
        }
        catogoryPopu = new TypeFilterPopu(this, catogoryFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int position, String value) {
                // The refresh resets page to 1 and reloads with the new category while the other
                // two filters are kept.
                cateValue = value;
                srlFood.autoRefresh();
                catogoryPopu.dismiss();
            }
        });


        // Four fixed sort options; the chosen value string is sent as sortValue.
        sortFilters.add(TypeFilterMode.builder()
                .name("评价最高")
                .value("review_count")
                .build());
        sortFilters.add(TypeFilterMode.builder()
                .name("评分最高")
                .value("rating")
                .build());
        sortFilters.add(TypeFilterMode.builder()
                .name("价格从高到低")
                .value("-average_cost")
                .build());
        sortFilters.add(TypeFilterMode.builder()
                .name("价格从低到高")
                .value("average_cost")
                .build());

        sortFilterPopu = new TypeFilterPopu(this, sortFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int position, String value) {
                sortValue = value;
                srlFood.autoRefresh();
                sortFilterPopu.dismiss();
            }
        });

        // The region request is asynchronous; its result arrives in setData(RegionMode), which
        // builds regionFilterPopu.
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
    public void showRetryView() {

    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showServerErrorView() {

    }

    @OnClick({R.id.tv_cate, R.id.tv_region, R.id.tv_sort})
    public void onViewClicked(View view) {
        // A popup that does not exist yet makes the tap do nothing; otherwise the popup is shown
        // anchored to the divider view.
        switch (view.getId()) {
            case R.id.tv_cate:
                if (catogoryPopu == null) {
                    return;
                }
                catogoryPopu.showPopupWindow(divider);
                break;
            case R.id.tv_region:
                if (regionFilterPopu == null) {
                    return;
                }
                regionFilterPopu.showPopupWindow(divider);
                break;
            case R.id.tv_sort:
                if (sortFilterPopu == null) {
                    return;
                }
                sortFilterPopu.showPopupWindow(divider);
                break;
        }
    }

    @Override
    public void setData(RegionMode mData) {
        if (mData == null) {
            return;
        }
        // Each child region becomes an entry whose value is its id as a string.
        for (RegionMode.ChildrenBean bean : mData.getChildren()) {
            regionFilters.add(TypeFilterMode.builder()
                    .name(bean.getName())
                    .value(bean.getId() + "")
                    .build());
        }
        // Creating the popup here enables the region tab, which did nothing while the popup was
        // null.
        regionFilterPopu = new TypeFilterPopu(this, regionFilters, new TypeFilterPopu.ChooseCallback() {
            @Override
            public void onChoose(int position, String value) {
                regionValue = value;
                srlFood.autoRefresh();
                regionFilterPopu.dismiss();
            }
        });
    }

    @Override
    public void setData(HouseListModes data) {
        if (data == null || data.getData() == null) {
            return;
        }
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            houseBeans.clear();
        }
        if (data != null) {
            houseBeans.addAll(data.getData());
        }

        // For example, with a total of 23 and pages of 10, the size reaches 23 after page 3 and
        // load-more is shut off.
        if (houseBeans.size() >= data.getTotalCount()) {
            srlFood.finishLoadMoreWithNoMoreData();
        }
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    public void FinishRefresh() {
        // The presenter calls this to end the refresh or load-more whether or not data arrived.
        srlFood.finishRefresh();
        srlFood.finishLoadMore();
    }
}
