/*
 * Shows one category as a paged RecyclerView: a header with a banner carousel and a shop list sits
 * above mixed article and video rows. A pull or autoRefresh resets the page counter to 1 and
 * requests data; load-more increments the counter first. The view callbacks read that shared
 * counter, so page 1 replaces the rows, banners and shops, while later pages only append rows.
 * Video playback is tied to the fragment: it is released when the playing row scrolls off screen
 * or the fragment is destroyed, and it pauses and resumes with the fragment.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.BannerMode;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsListPagerMode;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.misaza.dailydazhou.ui.adapter.FoodAdapter;
import com.misaza.dailydazhou.ui.adapter.MutiAdapter;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IHomeContentView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.main.HomeContentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page for one "top-*" category: paged articles with banners and shops as a header. Loads
 * when first shown or on refresh(); a refresh() before the view exists is kept until initView.
 */
@BindPresenter(HomeContentPresenter.class)
public class HomeContentFragment extends BaseFragment<HomeContentPresenter> implements IHomeContentView {

    @BindView(R.id.rv_home_content)
    RecyclerView rvHomeContent;
    @BindView(R.id.srl_home_content)
    SmartRefreshLayout srlHomeContent;
    Unbinder unbinder;

    MutiAdapter mutiAdapter;
    FoodAdapter foodAdapter;
    RecyclerView.LayoutManager layoutManager;
    View headerView;
    ConvenientBanner cbHomeContent;
    RecyclerView rvHomeShops;

    /**
     * Adapter positions seen by the scroll listener, header included; they are refreshed on every
     * scroll.
     */
    public int firstVisibleItem, lastVisibleItem;

    /**
     * Next page to request, starting at 1; while it is 1, setData replaces the rows instead of
     * appending.
     */
    int page = 1;
    String id;
    ArrayList<MutiBean> homeDatas = new ArrayList<>();
    ArrayList<FoodBean> shops = new ArrayList<>();

    /**
     * Taken from the response's meta; -1 tells setData there is no more data. Reset to 0 on
     * refresh.
     */
    private int allCount = 0;
    /**
     * Set when refresh() runs before the refresh layout is bound; initView consumes it.
     */
    private boolean pendingRefresh = false;
    /**
     * Becomes true on the first refresh, so becoming visible later does not load again.
     */
    private boolean loaded = false;

    /**
     * The category id travels in the arguments, which Android restores when it recreates the
     * fragment; initView reads it back.
     */
    public static HomeContentFragment creat(String categoryId) {
        HomeContentFragment fragment = new HomeContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Const.BUNDLE_CATEGORY, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_content;
    }

    @Override
    public void initView() {
        getPresenter().setIView(this);
        // Requires construction through creat, which sets the arguments.
        id = getArguments().getString(Const.BUNDLE_CATEGORY);

        UiHelper.setVerticalRecyclerView(rvHomeContent, ct);
        // The scroll listener casts this to LinearLayoutManager, so setVerticalRecyclerView must
        // install one.
        layoutManager = rvHomeContent.getLayoutManager();
        // Must run before the adapter is built, since addHeaderView needs headerView.
        initHeader();

        mutiAdapter = new MutiAdapter(homeDatas);
        mutiAdapter.addHeaderView(headerView);
        mutiAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        // Keeps the header shown together with the empty view when there are no rows, but not the
        // footer.
        mutiAdapter.setHeaderFooterEmpty(true, false);
        mutiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter passes the position with the header already excluded, so it
                // indexes homeDatas directly.
                MutiBean mutiBean = homeDatas.get(position);
                // Video rows play in place.
                if (mutiBean.getItemType() == MutiBean.TYPE_VIDEO) {
                    return;
                }
                Intent intent = new Intent(ct, NewsDetailsActivity.class);
                // The id is sent as a String, with the category id as pareId.
                intent.putExtra("id", "" + mutiBean.getId());
                intent.putExtra("pareId", id);
                startActivity(intent);
            }
        });
        rvHomeContent.setAdapter(mutiAdapter);

        rvHomeContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // A negative play position means nothing is playing. Example: if rows 3 to 7 are
                // visible, a MutiAdapter video playing at 2 is released, while one at 5 keeps
                // playing. The tag check leaves videos from other players alone.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //滑出可见范围则释放播放
                    if (MutiAdapter.videoTAG.equals(GSYVideoManager.instance().getPlayTag())
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });

        //刷新 && 加载更多
        srlHomeContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the first load done so setUserVisibleHint stops triggering it; page 1
                // makes setData clear the old rows.
                loaded = true;
                page = 1;
                allCount = 0;
                getPresenter().getData(id, page);
            }
        });
        srlHomeContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that the callbacks see page != 1 and append.
                page++;
                getPresenter().getData(id, page);
            }
        });

        // Covers a refresh() that arrived early and a fragment that is already visible when its
        // view is made; autoRefresh fires onRefresh above, which sets loaded.
        if (pendingRefresh || getUserVisibleHint()) {
            pendingRefresh = false;
            srlHomeContent.autoRefresh();
        }
    }

    private void initHeader() {
        headerView = LayoutInflater.from(ct).inflate(R.layout.header_home_content, null);
        cbHomeContent = headerView.findViewById(R.id.cb_home_content);
        rvHomeShops = headerView.findViewById(R.id.rv_home_shops);

        UiHelper.setVerticalRecyclerView(rvHomeShops, ct);
        rvHomeShops.setNestedScrollingEnabled(false);
        foodAdapter = new FoodAdapter(R.layout.item_left_pic_food, shops);
        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ct, StoreDetailsActivity.class);
                intent.putExtra(Const.INTENT_STORE_ID, shops.get(position).getId());
                startActivity(intent);
            }
        });
        rvHomeShops.setAdapter(foodAdapter);
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Also null after onDestroyView unbinds, so a refresh at that point waits for the next
        // initView.
        if (srlHomeContent == null) {
            pendingRefresh = true;
            return;
        }
        srlHomeContent.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before the view exists, hence the null check; initView's
        // getUserVisibleHint covers that case. loaded limits this to the first time the fragment
        // is shown.
        if (isVisibleToUser && !loaded && srlHomeContent != null) {
            srlHomeContent.autoRefresh();
        }
    }

    @Override
    public void finishLoad() {
        // Responses may arrive after the view has been destroyed and unbound.
        if (srlHomeContent == null) {
            return;
        }
        // Both are finished because this one callback ends either kind of request.
        srlHomeContent.finishRefresh();
        srlHomeContent.finishLoadMore();
    }

    @Override
    public void setData(List<MutiBean> data) {
        if (page == 1) {
            homeDatas.clear();
        }
        homeDatas.addAll(data);
        // Example: if page 3 returns no items, load-more ends with a no-more-data state. An
        // allCount of -1 does the same, but setDataAllCount must have set it before this call for
        // it to count here.
        if (srlHomeContent != null && (allCount == -1 || data.size() == 0)) {
            srlHomeContent.finishLoadMoreWithNoMoreData();
        }
        // mutiAdapter is null only before the first initView; homeDatas still keeps the rows for
        // when the adapter is built.
        if (mutiAdapter != null) {
            mutiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDataAllCount(NewsListPagerMode.Meta meta) {
        // Stores the meta's to value; only -1 is acted on, in setData.
        allCount = meta.getTo();
    }

    @Override
    public void setBanners(ArrayList<BannerMode> data) {
        // Banners and shops belong to the header, so they are reset only on page 1 and skipped
        // while the header is not built.
        if (page != 1 || cbHomeContent == null) {
            return;
        }
        cbHomeContent.setVisibility(View.VISIBLE);
        // Each page gets a fresh BannerHolderView, and the indicator sits at the right.
        cbHomeContent.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView();
            }
        }, data)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Pages turn every 3000 ms.
        cbHomeContent.startTurning(3000);
    }

    @Override
    public void setShops(ArrayList<FoodBean> data) {
        if (page != 1 || rvHomeShops == null) {
            return;
        }
        // Refills the shop list in place, since foodAdapter holds this same list.
        shops.clear();
        shops.addAll(data);
        rvHomeShops.setVisibility(View.VISIBLE);
        foodAdapter.notifyDataSetChanged();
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
    public void showServerErrorView() {

    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class returned, and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is what the srlHomeContent null checks elsewhere
        // detect.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // GSYVideoManager is a shared singleton, so playback pauses and resumes with this
        // fragment.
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
        // Releases every video, not only this fragment's.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Banner page: the cover; a click opens the banner's page when it has one.
     */
    public class BannerHolderView implements Holder<BannerMode> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, final BannerMode data) {
            // Loads with the fragment's context ct, not the context passed in.
            Glide.with(ct).load(data.getCover()).into(imageView);
            // The listener is reset on each UpdateUI so that it uses the data currently shown on
            // this page.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A banner without a URL ignores clicks.
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP, data.getUrl());
                    }
                }
            });
        }
    }
}
