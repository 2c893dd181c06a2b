/*
 * Shows a refreshable, single-page list of information articles for the category id passed in the
 * intent. initView wires the list and refresh layout, then triggers a refresh. The refresh
 * listener calls getData, which fetches the articles with OkGo, parses them with Gson, converts
 * them with the presenter's handleData and passes them to setData. setData refills the homeDatas
 * list that the adapter and the video frame loader share. Inline video playback is tied to the
 * list: it is released when the playing row scrolls out of view and follows the activity's pause,
 * resume and destroy.
 */
package com.misaza.dailydazhou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.bean.BannerMode;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsListPagerMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.tools.LogHelper;
import com.misaza.dailydazhou.tools.VideoFrameImageLoader;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.misaza.dailydazhou.ui.adapter.MutiAdapter;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IHomeContentView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.main.HomeContentPresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class InforListActivity extends BaseActivity implements IHomeContentView {

    @BindView(R.id.rv_home_content)
    RecyclerView rvHomeContent;

    @BindView(R.id.srl_home_content)
    SmartRefreshLayout srlHomeContent;


    MutiAdapter mutiAdapter;

    HomeContentPresenter homeContentPresenter;

    VideoFrameImageLoader videoFrameImageLoader;

    RecyclerView.LayoutManager layoutManager;

    /**
     * Updated on every scroll. visibleCount is last minus first, so with rows 2 to 5 on screen it
     * is 3, one less than the four rows shown.
     */
    public int firstVisibleItem, lastVisibleItem, visibleCount;

    /**
     * While page is 1, setData replaces the list instead of appending to it.
     */
    int page = 1;

    String id;

    /**
     * The same list object is handed to the adapter and to VideoFrameImageLoader, so it must be
     * changed in place and never reassigned.
     */
    ArrayList<MutiBean> homeDatas = new ArrayList<>();

    private boolean hasBanner = false;
    private boolean hasFood = false;
    /**
     * setData treats -1 as "no more data"; the starting value 0 leaves load-more untouched.
     */
    private int allCount = 0;

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_infor;
    }

    @Override
    protected void initView() {

        //沉浸式
        UiHelper.immerbar(this, R.color.white);
        UiHelper.setTitle(this, true, "相关资讯");
        UiHelper.lightMode(this);

        homeContentPresenter = new HomeContentPresenter();
        homeContentPresenter.setIView(this);


        // This sets the LinearLayoutManager that the scroll listener later casts to, and it has to
        // come before layoutManager is read.
        UiHelper.setVerticalRecyclerView(rvHomeContent, ct);


        // If the extra is missing, id is null, and the id + "" below sends the text "null" as
        // pareId.
        id = getIntent().getStringExtra(Const.INTENT_CATEGORY_ID);


        videoFrameImageLoader = new VideoFrameImageLoader(ct, rvHomeContent, homeDatas);

        mutiAdapter = new MutiAdapter(homeDatas);
        mutiAdapter.setEmptyView(UiHelper.getEmptyView(ct));


        mutiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MutiBean mutiBean = homeDatas.get(position);
                // Video rows do nothing on click. Every other item type opens NewsDetailsActivity
                // with the category id and the item id, both as strings.
                switch (mutiBean.getItemType()) {

                    case MutiBean.TYPE_VIDEO:

                        break;
                    default:
                        Intent intent = new Intent(ct, NewsDetailsActivity.class);
                        intent.putExtra("pareId", id + "");
                        intent.putExtra("id", mutiBean.getId() + "");
                        startActivity(intent);

                        break;

                }

            }
        });
        rvHomeContent.setAdapter(mutiAdapter);
        layoutManager = rvHomeContent.getLayoutManager();
        // onScrollStateChanged only calls super; all the work happens in onScrolled.
        rvHomeContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;

                //检测是否有视频在播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的position
                    int position = GSYVideoManager.instance().getPlayPosition();

                    LogHelper.e(">>>>>正在播放 + position" + position + ">>>>>" + firstVisibleItem + "<<<<<<<" + lastVisibleItem + GSYVideoManager.instance().getPlayTag() + "equals" + MutiAdapter.videoTAG);
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(MutiAdapter.videoTAG)
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        LogHelper.e(">>>>>回收播放");
                        //滑出可见范围则释放播放
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });
        //刷新 && 加载更多
        srlHomeContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                getData(id);
            }
        });

        // Load-more is turned off, and its listener is empty, so the list is only ever filled by
        // pull-to-refresh.
        srlHomeContent.setEnableLoadMore(false);
        srlHomeContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        refresh();

    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // autoRefresh shows the refresh header and fires onRefresh, which calls getData. This is
        // the first load as well as later refreshes.
        srlHomeContent.autoRefresh();
    }

    @Override
    public void finishLoad() {
        srlHomeContent.finishLoadMore();
        srlHomeContent.finishRefresh();
    }

    @Override
    public void setData(List<MutiBean> data) {
        if (page == 1) {
            homeDatas.clear();
        }
        homeDatas.addAll(data);

        // This only marks "no more data" when allCount is -1; otherwise the footer state stays as
        // it is.
        if (srlHomeContent != null) {
            if (allCount == -1) {
                srlHomeContent.finishLoadMoreWithNoMoreData();
            }
        }

        // Refreshes the whole list, since rows may have been cleared as well as added.
        mutiAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDataAllCount(NewsListPagerMode.Meta meta) {

    }

    @Override
    public void setBanners(ArrayList<BannerMode> data) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessageToast(String string) {
        showToast(string);
    }


    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void setShops(ArrayList<FoodBean> mode) {


    }

    @Override
    public void onBackPressed() {

        // Leaves full-screen video first; only without one does back close the activity.
        if (GSYVideoManager.backFromWindowFull(this))
            return;

        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused and resumed with the activity and released when it is destroyed.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    private void getData(final String id) {
        // Sends filter[type] as the category id and filter[recommended] from the intent's
        // "recommend" flag, which defaults to false. No page parameter is sent.
        OkGo.<String>get(HttpPath.getUrl("/api/v1/information/articles"))
                .params("filter[type]", id)
                .params("filter[recommended]", getIntent().getBooleanExtra("recommend", false))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NewsListPagerMode newsListMode = new Gson().fromJson(response.body(), NewsListPagerMode.class);
                        // handleData turns the parsed page into list rows, and setData replaces
                        // the list because page is 1.
                        setData(homeContentPresenter.handleData(newsListMode));
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both success and error, so the refresh spinner
                        // stops even when the request fails.
                        super.onFinish();
                        srlHomeContent.finishLoadMore();
                        srlHomeContent.finishRefresh();

                    }
                });
    }


}
