/*
 * Shows the user's favorited articles in a list fed by NewsCollectPresneter. initView wires up the
 * list, row clicks that open NewsDetailsActivity, the refresh control and a scroll watcher, then
 * starts a refresh that asks the presenter for the collection. The presenter answers through
 * setData and finishLoad. newsDatas is the one list that both the adapter and the click handler
 * read, so the shown code refills it in place instead of reassigning it. Video playback through
 * GSYVideoManager follows the list scroll and the activity's pause, resume, back and destroy
 * events.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.INewsCollectView;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.misaza.dailydazhou.ui.adapter.MutiAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.news.NewsCollectPresneter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorited articles. Pull to refresh reloads the whole list; a row opens the article. A video
 * that scrolls off screen is released.
 */
@BindPresenter(NewsCollectPresneter.class)
public class NewsCollectActivity extends BaseActivity<NewsCollectPresneter> implements INewsCollectView {
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_news)
    SmartRefreshLayout srlNews;

    MutiAdapter mutiAdapter;
    /**
     * Backing list handed to the adapter. setData clears and refills this same object so the
     * adapter keeps seeing the current data.
     */
    ArrayList<MutiBean> newsDatas = new ArrayList<>();

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_news_collect;
    }

    @Override
    protected void initView() {
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "文章收藏");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        UiHelper.setVerticalRecyclerView(rvNews, ct);
        mutiAdapter = new MutiAdapter(newsDatas);
        // The adapter shows this view whenever newsDatas is empty.
        mutiAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        mutiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MutiBean news = newsDatas.get(position);
                Intent intent = new Intent(ct, NewsDetailsActivity.class);
                // Both extras are strings: the id becomes one by concatenation, and pareId is null
                // when the article has no type.
                intent.putExtra("id", "" + news.getId());
                intent.putExtra("pareId", news.getType() == null ? null : "" + news.getType().getId());
                IntentTool.startActivity(ct, intent);
            }
        });
        rvNews.setAdapter(mutiAdapter);
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the layout manager set up above to be a LinearLayoutManager;
                // any other kind throws here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                int position = GSYVideoManager.instance().getPlayPosition();
                // The player is released only when all three hold: a play position of 0 or more is
                // recorded, the playing video carries MutiAdapter's tag, and its row is outside
                // the visible range. For example, with rows 3 to 7 visible, a video at position 1
                // is released, while one at position 5 keeps playing.
                if (position >= 0 && MutiAdapter.videoTAG.equals(GSYVideoManager.instance().getPlayTag())
                        && (position < first || position > last)) {
                    GSYVideoManager.releaseAllVideos();
                }
            }
        });

        // The whole collection comes in one request, so only pull-to-refresh is enabled.
        srlNews.setEnableLoadMore(false);
        srlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getCollects();
            }
        });
        // Triggers the first load through the refresh listener, so the spinner and the request
        // share one path.
        srlNews.autoRefresh();
    }

    @Override
    public void setData(List<MutiBean> data) {
        // A null result leaves the list cleared, which makes the empty view appear.
        newsDatas.clear();
        if (data != null) {
            newsDatas.addAll(data);
        }
        mutiAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoad() {
        // Ends the refresh animation started by autoRefresh or by a pull.
        srlNews.finishRefresh();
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

    /**
     * The server-error, retry and failure callbacks are empty, so those states show nothing here.
     */
    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void onBackPressed() {
        // When a video is in full-screen mode, Back only exits full screen.
        if (GSYVideoManager.backFromWindowFull(this))
            return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player together with the activity; onResume below resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees any player still held when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
