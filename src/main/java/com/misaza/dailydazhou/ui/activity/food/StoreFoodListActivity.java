/*
 * Shows one store's items in a refreshable list and opens FoodDetailsActivity for a tapped item.
 * The store id comes from the intent. Every refresh, including the automatic one started at the
 * end of initView, calls the presenter's getPackage with that id. Results come back through
 * setData, which replaces the contents of the foodDetailsModes list behind the adapter, and
 * loadFinish, which ends the refresh.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.FoodDetailsActivity;
import com.misaza.dailydazhou.ui.adapter.FoodListAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.food.StoreFoodListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@BindPresenter(StoreFoodListPresenter.class)
public class StoreFoodListActivity extends BaseActivity<StoreFoodListPresenter> implements IStoreFoodListView {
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
    @BindView(R.id.rv_home_content)
    RecyclerView rvHomeContent;
    @BindView(R.id.srl_home_content)
    SmartRefreshLayout srlHomeContent;


    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "套餐列表");
        UiHelper.lightMode(this);
        UiHelper.setVerticalRecyclerView(rvHomeContent, ct);
        UiHelper.immerbar(this, R.color.white);
        getPresenter().setIView(this);
        // Defaults to 0 when the extra is absent, and that 0 is then sent to getPackage.
        id = getIntent().getIntExtra(Const.INTENT_STORE_ID, 0);
        // The adapter is given foodDetailsModes itself, so setData's in-place edits and the click
        // handler's get(position) use the same list as the displayed rows.
        foodListAdapter = new FoodListAdapter(R.layout.item_store_food, foodDetailsModes);
        foodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, FoodDetailsActivity.class);
                intent.putExtra(Const.INTENT_FOOD_ID, foodDetailsModes.get(position).getId());
                startActivity(intent);
            }
        });
        rvHomeContent.setAdapter(foodListAdapter);
        // Set before autoRefresh below, since autoRefresh is what triggers the first load through
        // this listener.
        srlHomeContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getPackage(id);
            }
        });
        // With load more off, each fetch replaces the whole list instead of appending a page.
        srlHomeContent.setEnableLoadMore(false);
        srlHomeContent.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    int id;
    FoodListAdapter foodListAdapter;

    ArrayList<FoodDetailsMode> foodDetailsModes = new ArrayList<>();

    @Override
    public void setData(ArrayList<FoodDetailsMode> foodBeans) {
        // Clear then addAll keeps the list instance the adapter holds; assigning a new list to the
        // field would leave the adapter showing the old rows.
        foodDetailsModes.clear();
        foodDetailsModes.addAll(foodBeans);
        foodListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailedError(String err) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void loadFinish() {
        // Without this call the layout stays in its refreshing state after a pull or the automatic
        // refresh.
        srlHomeContent.finishRefresh();
    }
}
