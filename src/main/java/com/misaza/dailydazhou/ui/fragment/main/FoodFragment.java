/*
 * Shows one category's page: a header with a subcategory grid and an auto-turning banner, a list
 * of stores, and a footer list of mixed articles that can play video, all inside one RecyclerView.
 * The category id comes from the arguments set by create. Refresh and load-more ask FoodPresenter
 * for that id and the current page, and the presenter answers through the IFoodView callbacks. The
 * page field is shared state: refresh resets it to 1 and load-more increments it. Banner,
 * categories and stores are replaced only on page 1, while articles are appended on later pages.
 * Video playback through GSYVideoManager follows the fragment lifecycle and the footer list's
 * scrolling.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseLazyFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.BannerMode;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.InforListActivity;
import com.misaza.dailydazhou.ui.activity.WebViewActivity;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodListActivity;
import com.misaza.dailydazhou.ui.activity.house.BuildingListActivity;
import com.misaza.dailydazhou.ui.activity.house.HouseListActivity;
import com.misaza.dailydazhou.ui.activity.house.RendHouseListActivity;
import com.misaza.dailydazhou.ui.adapter.ChildCatogoryAdapter;
import com.misaza.dailydazhou.ui.adapter.FoodAdapter;
import com.misaza.dailydazhou.ui.adapter.MutiAdapter;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IFoodView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.main.FoodPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(FoodPresenter.class)
public class FoodFragment extends BaseLazyFragment<FoodPresenter> implements IFoodView {

    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.srl_food)
    SmartRefreshLayout srlFood;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    FoodAdapter foodAdapter;
    /**
     * Recomputed on every scroll of the footer list; these are positions in that list, not in
     * rvFood.
     */
    public int visibleCount;
    public int firstVisibleItem;
    public int lastVisibleItem;

    /**
     * Header views, inflated in initHeader and later attached to foodAdapter as its header.
     */
    View bannerView;
    RecyclerView rvChildCatogory;
    ConvenientBanner cbHeader;

    ChildCatogoryAdapter childCatogoryAdapter;

    MutiAdapter mutiAdapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Page currently requested; starts at 1 and is reset to 1 by every refresh.
     */
    int page = 1;
    View footerView;
    RecyclerView rvFooter;

    /**
     * These lists are the ones handed to the adapters, so they are changed in place and followed
     * by notifyDataSetChanged; assigning a new list would leave the adapters showing the old one.
     */
    ArrayList<LevelOneCategoryMode> childCatogoryDatas = new ArrayList<>();
    ArrayList<MutiBean> newsData = new ArrayList<>();
    ArrayList<FoodBean> foodBeans = new ArrayList<>();

    /**
     * Stores the category id in the arguments, for example create("12") saves "12" under
     * BUNDLE_CATEGORY. A fragment built without this method has no arguments, so initView would
     * fail with a NullPointerException when it reads them.
     */
    public static FoodFragment create(String category_id) {
        FoodFragment foodFragment = new FoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Const.BUNDLE_CATEGORY, category_id);
        foodFragment.setArguments(bundle);
        return foodFragment;
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_food;
    }

    @Override
    public void initView() {

        // The presenter needs this view before any request can report back.
        getPresenter().setIView(this);
        // Header and footer must be built before foodAdapter is created, because they are added to
        // it right after.
        initHeader();
        initFooter();

        // Read once and captured by both listeners below, so every request uses the same category.
        String id = getArguments().getString(Const.BUNDLE_CATEGORY);

        srlFood.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 lets the page-1 checks in the setters accept the new banner,
                // categories and stores, and makes setArticals clear the old articles.
                page = 1;
                getPresenter().getData(id, page);
            }
        });

        srlFood.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page goes from 1 to 2; at page 2 only setArticals takes the
                // response, and the other setters ignore it.
                page++;
                getPresenter().getData(id, page);
            }
        });

        foodAdapter = new FoodAdapter(R.layout.item_left_pic_food, foodBeans);
        foodAdapter.addHeaderView(bannerView);
        foodAdapter.addFooterView(footerView);

        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, StoreDetailsActivity.class);
                // The position is used directly as an index into foodBeans, the list backing this
                // adapter.
                intent.putExtra(Const.INTENT_STORE_ID, foodBeans.get(position).getId());
                startActivity(intent);
            }
        });

        // Keeps the header and footer visible even when the adapter shows its empty view.
        foodAdapter.setHeaderFooterEmpty(true, true);

        UiHelper.setVerticalRecyclerView(rvFood, ct);
        rvFood.setAdapter(foodAdapter);

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        srlFood.autoRefresh();
    }

    public void initHeader() {

        // Inflated with no parent because the adapter attaches it as a header.
        bannerView = LayoutInflater.from(ct).inflate(R.layout.header_food, null);
        rvChildCatogory = bannerView.findViewById(R.id.rv_child_catogory);
        cbHeader = bannerView.findViewById(R.id.cb_home);

        // Subcategories are laid out in a grid with four columns.
        UiHelper.setGridRv(rvChildCatogory, ct, 4);
        childCatogoryAdapter = new ChildCatogoryAdapter(R.layout.item_child_category, childCatogoryDatas);
        childCatogoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type string picks the screen to open. A null type would throw a
                // NullPointerException, since a switch on a String does not accept null. Any type
                // not listed falls to the default branch, which behaves like "shop".
                switch (childCatogoryDatas.get(position).getType()) {
                    case "shop": {
                        Intent intent = new Intent(ct, FoodListActivity.class);
                        // The id is turned into a string, and the full category list goes along so
                        // the next screen can show the sibling categories.
                        intent.putExtra(Const.INTENT_CATEGORY_ID, "" + childCatogoryDatas.get(position).getId());
                        intent.putExtra(Const.INTENT_CATEGORY_DATAS, childCatogoryDatas);
                        startActivity(intent);
                        break;
                    }
                    case "second-hand": {
                        Intent intent = new Intent(ct, HouseListActivity.class);
                        intent.putExtra(Const.INTENT_CATEGORY_ID, "" + childCatogoryDatas.get(position).getId());
                        intent.putExtra(Const.INTENT_CATEGORY_DATAS, childCatogoryDatas);
                        startActivity(intent);
                        break;
                    }
                    case "building": {
                        Intent intent = new Intent(ct, BuildingListActivity.class);
                        intent.putExtra(Const.INTENT_CATEGORY_ID, "" + childCatogoryDatas.get(position).getId());
                        intent.putExtra(Const.INTENT_CATEGORY_DATAS, childCatogoryDatas);
                        startActivity(intent);
                        break;
                    }
                    case "rent-house": {
                        Intent intent = new Intent(ct, RendHouseListActivity.class);
                        intent.putExtra(Const.INTENT_CATEGORY_ID, "" + childCatogoryDatas.get(position).getId());
                        intent.putExtra(Const.INTENT_CATEGORY_DATAS, childCatogoryDatas);
                        startActivity(intent);
                        break;
                    }
                    case "forum": {
                        // Builds a web address from the forum category id and the global token as
                        // query parameters, and opens it in ShopDetailActivity.
                        String shopUrl = "https://m.portal.example/#/forum/forumIndex?" + "category_id=" + childCatogoryDatas.get(position).getForum_category_id() + "&" + "token=" + Const.TOKEN;
                        IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP, shopUrl);
                        break;
                    }
                    case "information": {
                        IntentTool.startActivityWithString(ct, InforListActivity.class, Const.INTENT_CATEGORY_ID, "" + childCatogoryDatas.get(position).getId());
                        break;
                    }
                    case "information-recommend": {
                        Intent intent = new Intent(ct, InforListActivity.class);
                        intent.putExtra(Const.INTENT_CATEGORY_ID, "" + childCatogoryDatas.get(position).getId());
                        // Opens the same list screen as "information" but with an extra recommend
                        // flag set to true.
                        intent.putExtra("recommend", true);
                        startActivity(intent);
                        break;
                    }
                    case "url":
                        // Loads the category's own URL in the web view with an empty title.
                        WebViewActivity.goTo(getActivity(), "", childCatogoryDatas.get(position).getUrl());
                        break;
                    default: {
                        Intent intent = new Intent(ct, FoodListActivity.class);
                        intent.putExtra(Const.INTENT_CATEGORY_ID, "" + childCatogoryDatas.get(position).getId());
                        intent.putExtra(Const.INTENT_CATEGORY_DATAS, childCatogoryDatas);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });

        rvChildCatogory.setAdapter(childCatogoryAdapter);

    }

    public void initFooter() {

        // The footer holds its own nested RecyclerView for the article list.
        footerView = LayoutInflater.from(ct).inflate(R.layout.footer_food, null);
        rvFooter = footerView.findViewById(R.id.rv_footer_food);

        UiHelper.setVerticalRecyclerView(rvFooter, ct);
        // Read after setVerticalRecyclerView has installed the manager. The scroll listener casts
        // it to LinearLayoutManager, so a different manager type would throw ClassCastException.
        layoutManager = rvFooter.getLayoutManager();

        rvFooter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // This is the difference between the two positions; for example, rows 2 through 5
                // on screen give 3.
                visibleCount = lastVisibleItem - firstVisibleItem;
                // A negative play position means no video is playing, so there is nothing to
                // check.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    String tag = GSYVideoManager.instance().getPlayTag();
                    // 仅播放时才进行判断位置等判断
                    if ((tag.equals(MutiAdapter.videoTAG)) && (position < firstVisibleItem
                            || position > lastVisibleItem)) {

                        GSYVideoManager.releaseAllVideos();
                    }
                }

            }
        });

        mutiAdapter = new MutiAdapter(newsData);
        mutiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MutiBean news = newsData.get(position);
                Intent intent = new Intent(ct, NewsDetailsActivity.class);
                intent.putExtra("id", "" + news.getId());
                // Besides the article id, the details screen receives this fragment's category id
                // as the parent id.
                intent.putExtra("pareId", getArguments().getString(Const.BUNDLE_CATEGORY));
                startActivity(intent);

                switch (news.getItemType()) {
                    default:
                        break;
                }
            }
        });
        rvFooter.setAdapter(mutiAdapter);

    }

    @Override
    public void showLoading() {
        showLoadingAnim();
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
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding drops the fragment's references to the destroyed view tree.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void FinishRefresh() {
        srlFood.finishRefresh();
        srlFood.finishLoadMore();
    }

    @Override
    public void setBanner(ArrayList<BannerMode> datas) {
        // Only a page-1 response rebuilds the banner; a load-more response leaves the running
        // banner as it is.
        if (page != 1) {
            return;
        }

        cbHeader.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, datas)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        // Pages advance every 3000 milliseconds.
        cbHeader.startTurning(3000);

    }

    @Override
    public void setData(ArrayList<FoodBean> datas) {

        if (page != 1) {
            return;
        }

        if (foodBeans == null || datas == null) {
            return;
        }

        // The contents are replaced rather than appended, so a refresh never shows duplicate
        // stores.
        foodBeans.clear();
        foodBeans.addAll(datas);
        foodAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCategory(ArrayList<LevelOneCategoryMode> datas) {

        // Categories, like the banner and stores, are only replaced by a page-1 response.
        if (page != 1) {
            return;
        }

        if (datas == null) {
            return;
        }

        childCatogoryDatas.clear();
        childCatogoryDatas.addAll(datas);
        childCatogoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void setArticals(List<MutiBean> datas) {
        // Page 1 starts the article list over. A null or empty response marks load-more as having
        // no more data, and any non-null items are appended after the existing ones.
        if (page == 1) {
            newsData.clear();
        }
        if (datas == null || datas.size() == 0) {
            srlFood.finishLoadMoreWithNoMoreData();
        }
        if (datas != null) {
            newsData.addAll(datas);
        }
        mutiAdapter.notifyDataSetChanged();
    }

    public boolean onBackPressed() {
        // Returns true when the player left full-screen mode, which means the back press was used
        // up by the video.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes video together with the fragment, and releases every player when the
        // fragment is destroyed.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Creates one ImageView per banner page, center-cropped, and loads the page's cover image into
     * it with Glide.
     */
    public class LocalImageHolderView implements Holder<BannerMode> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我直接new出来
            imageView = new ImageView(context);
            //设置图片居中
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, BannerMode data) {
            // Uses the fragment's ct context for Glide rather than the context passed in, and the
            // image lands in the view made by createView.
            Glide.with(ct)
                    .load(data.getCover())
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

}
