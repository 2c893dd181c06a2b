/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): wraps one content view from XML with a header
   text ("刷新中…") and a footer text ("加载中…" / "没有更多了"); refreshes on autoRefresh() or a pull down at the top,
   loads more when the content is scrolled or pulled past its end; written from the app's calls; not the library's code. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView header, footer;
    private final float pullDistance;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * enableLoadMore starts true here. In SmartRefreshLayout 1.1 it starts false, and
     * setOnLoadMoreListener turns it on unless setEnableLoadMore was called.
     */
    private boolean refreshing, loading, noMoreData, enableLoadMore = true;
    private float downY;
    private boolean topAtDown, bottomAtDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = 56 * getResources().getDisplayMetrics().density;
        header = label(context);
        footer = label(context);
    }

    private static TextView label(Context context) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13);
        tv.setTextColor(0xFF999999);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0 && !rv.canScrollVertically(1)) startLoadMore();
                    }
                });
            } else {
                content.setOnScrollChangeListener(new OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                        if (y > oldY && !v.canScrollVertically(1)) startLoadMore();
                    }
                });
            }
        }
        // Only the first child is used as content, and plain text views stand in for the animated
        // header and footer. The library also accepts a header and a footer as child views.
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A drag down from the top of the content refreshes; a drag up from its end loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content != null) {
            float dy = ev.getY() - downY;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    topAtDown = !content.canScrollVertically(-1);
                    bottomAtDown = !content.canScrollVertically(1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (topAtDown && !refreshing && dy > 0) {
                        header.setText(dy > pullDistance ? "释放立即刷新" : "下拉刷新");
                        header.setVisibility(VISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && topAtDown && dy > pullDistance && !content.canScrollVertically(-1)) {
                        autoRefresh();
                    } else {
                        if (!refreshing) header.setVisibility(GONE);
                        if (up && bottomAtDown && dy < -pullDistance && !content.canScrollVertically(1)) startLoadMore();
                    }
                    topAtDown = bottomAtDown = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        updateFooter();
        return this;
    }

    /** Enters the refreshing state now (ending any load more) and calls onRefresh from the main looper; false if already refreshing. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        loading = false;
        noMoreData = false;
        updateFooter();
        header.setText("刷新中…");
        header.setVisibility(VISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshing = true; // as the library: a finishRefresh() before the refresh starts does not cancel it
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
                else finishRefresh();
            }
        });
        return true;
    }

    /**
     * The header hides at once here. The library keeps the finished header shown for a short delay
     * and animates it away, and finishLoadMore does the same with the footer.
     */
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        updateFooter();
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return setNoMoreData(true);
    }

    /** true also ends a running load more: there is nothing left to load. */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) loading = false;
        updateFooter();
        return this;
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading || loadMoreListener == null) return;
        loading = true;
        updateFooter();
        loadMoreListener.onLoadMore(this);
    }

    private void updateFooter() {
        footer.setText(loading ? "加载中…" : "没有更多了");
        footer.setVisibility(enableLoadMore && (loading || noMoreData) ? VISIBLE : GONE);
    }
}
