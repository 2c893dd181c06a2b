/*
 * Shows one news article: its HTML body in a WebView, with title, author, time and read count, a
 * comment list and a list of recommended articles, and offers like, favorite, comment, reply,
 * share and reward actions. getIntentData supplies the article id and pareId, and initView then
 * issues three presenter requests whose results arrive through the view callbacks setDetails,
 * setData and setRecommend. Actions that need an account check Const.TOKEN first and open
 * LoginActivity when it is empty. Success callbacks don't patch the screen locally; they reload
 * the details or re-request page 1 of the comments with the current commentSort, so the order
 * chosen by the filters persists. Video playback state is forwarded to GSYVideoManager across the
 * lifecycle.
 */
package com.misaza.dailydazhou.ui.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsDetailsMode;
import com.misaza.dailydazhou.bean.NewsReviewBean;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.ShareTool;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.misaza.dailydazhou.ui.activity.account.RewardActivity;
import com.misaza.dailydazhou.ui.adapter.CommentAdapter;
import com.misaza.dailydazhou.ui.adapter.RecommendAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.news.DetailsPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情
 */
@BindPresenter(DetailsPresenter.class)
public class NewsDetailsActivity extends BaseActivity<DetailsPresenter> implements INewsDetailsView {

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
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rl_like)
    View rlLike;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.tv_comment_new)
    TextView tvCommentNew;
    @BindView(R.id.tv_comment_like)
    TextView tvCOmmentLike;

    /**
     * Article id from the launching intent; the details, comment, like, favorite and reward
     * requests are all keyed on it.
     */
    String id;
    /**
     * Passed to the recommend request and forwarded unchanged to any recommended article opened
     * from this screen.
     */
    private String pareId;

    /**
     * Last details accepted by setDetails; share() does nothing while it is still null.
     */
    NewsDetailsMode data;
    /**
     * Order of the comment list: "-liker_count" after 最热, null (newest first) after 最新.
     */
    String commentSort;
    CommentAdapter commentAdapter;
    RecommendAdapter recommendAdapter;
    /**
     * commentAdapter holds this list, setData clears and refills it in place, and the click
     * listener indexes it directly by adapter position.
     */
    ArrayList<NewsReviewBean> commentBeans = new ArrayList<>();
    /**
     * Same in-place pattern for the recommendation adapter.
     */
    ArrayList<MutiBean> recommend = new ArrayList<>();

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // Missing extras leave id or pareId null.
        id = intent.getStringExtra("id");
        pareId = intent.getStringExtra("pareId");
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // The presenter is given this view before the three requests are issued.
        getPresenter().setIView(this);
        UiHelper.initWebview(wb);
        getPresenter().getNewsDetails(id);
        // commentSort is still null here, so the first comment page uses the newest-first order.
        getPresenter().getComments(id, 1, commentSort);
        getPresenter().getRecommend(pareId,1);
        UiHelper.setVerticalRecyclerView(rvComment, ct);
        UiHelper.setVerticalRecyclerView(rvRecommend, ct);

        // Placeholder star until setDetails picks the icon from is_favorited.
        ivRight2.setImageResource(R.mipmap.ic_star_full_);
        ivRight.setImageResource(R.mipmap.more);

        ivRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favoriting requires a token; collectSuccess then reloads the details, which
                // redraws this star.
                if (TextUtils.isEmpty(Const.TOKEN)) {
                    IntentTool.startActivity(ct, LoginActivity.class);
                    return;
                }
                getPresenter().collection(id);
            }
        });
        commentAdapter = new CommentAdapter(R.layout.item_comments_news, commentBeans);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes commentBeans, which mirrors the adapter's data.
                switch (view.getId()) {
                    case R.id.ll_like:
                        if (TextUtils.isEmpty(Const.TOKEN)) {
                            IntentTool.startActivity(ct, LoginActivity.class);
                            return;
                        }
                        getPresenter().likeComments("" + commentBeans.get(position).getId());
                        break;
                    case R.id.iv_review:
                        if (TextUtils.isEmpty(Const.TOKEN)) {
                            IntentTool.startActivity(ct, LoginActivity.class);
                            return;
                        }
                        // Reply mode is carried in the input itself: the 回复： prefix in the text
                        // plus the target comment id stored as the EditText tag, both read back by
                        // comment().
                        etComment.setText("回复：");
                        etComment.setTag(commentBeans.get(position).getId());
                        etComment.requestFocus();
                        break;
                }
            }
        });
        rvComment.setAdapter(commentAdapter);

        recommendAdapter = new RecommendAdapter(recommend);
        recommendAdapter.setEmptyView(UiHelper.getEmptyView(ct));
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MutiBean item = recommend.get(position);
                // Opens another instance of this activity for the tapped item and keeps the
                // current pareId; string concatenation turns a null pareId into the text "null".
                Intent intent = new Intent(ct, NewsDetailsActivity.class);
                intent.putExtra("pareId","" + pareId);
                intent.putExtra("id", "" + item.getId());
                IntentTool.startActivity(ct, intent);
                switch (item.getItemType()) {
                    default:
                        break;
                }
            }
        });
        rvRecommend.setAdapter(recommendAdapter);
    }

    /**
     * Each filter reloads the comments in its order, which later reloads keep.
     */
    @OnClick(R.id.tv_comment_like)
    public void filterLike() {
        // Both labels go back to the default colour before the chosen one is highlighted.
        setCommentFilterDefault();
        tvCOmmentLike.setTextColor(ContextCompat.getColor(ct, R.color.red));
        commentSort = "-liker_count";
        getPresenter().getComments(id, 1, commentSort);
    }

    @OnClick(R.id.tv_comment_new)
    public void filterNew() {
        setCommentFilterDefault();
        tvCommentNew.setTextColor(ContextCompat.getColor(ct, R.color.red));
        commentSort = null;
        getPresenter().getComments(id, 1, commentSort);
    }

    private void setCommentFilterDefault() {
        tvCOmmentLike.setTextColor(ContextCompat.getColor(ct, R.color.text_default));
        tvCommentNew.setTextColor(ContextCompat.getColor(ct, R.color.text_default));
    }

    @OnClick(R.id.rl_like)
    public void like() {
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
            return;
        }
        // On success likeSuccess reloads the details, which redraws ivLike from is_liked.
        getPresenter().like(id);
    }

    @OnClick(R.id.rl_comments)
    public void comment() {
        if (TextUtils.isEmpty(Const.TOKEN)) {
            IntentTool.startActivity(ct, LoginActivity.class);
            return;
        }
        String s = etComment.getText().toString();
        // The check uses contains, so the prefix anywhere selects reply mode. Example: text
        // "回复：good" with tag 42 sends "good" as a reply to comment 42, and replace strips every
        // occurrence of the prefix. Text without the prefix is posted as a top-level comment on
        // the article.
        if (s.contains("回复：")) {
            getPresenter().commentsUser("" + etComment.getTag(), s.replace("回复：", ""));
        } else {
            getPresenter().comments(id, etComment.getText().toString());
        }
    }

    @OnClick(R.id.tv_reward)
    public void reward() {
        // The reward screen receives the article id under Const.INTNET_NEWS_ID.
        IntentTool.startActivityWithString(ct, RewardActivity.class, Const.INTNET_NEWS_ID, id);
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
    public void showMessageToast(String string) {
        showToast(string);
    }

    @Override
    public void setDetails(NewsDetailsMode data) {
        // A null response, or one without content, is ignored and leaves the screen and data as
        // they were.
        if (data == null || data.getContent() == null)
            return;
        this.data = data;
        // The body HTML is wrapped by HttpPath.getWebData and loaded with a null base URL.
        wb.loadDataWithBaseURL(null, HttpPath.getWebData(data.getContent().getContent()), "text/html", "UTF-8", null);
        // The top-right share icon gets its listener only once details exist.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        tvContentTitle.setText(data.getTitle());
        tvAuthor.setText(data.getAuthor());
        // create_time is in seconds; appending "000" multiplies it by 1000 as text, e.g.
        // 1500000000 becomes 1500000000000 ms. A non-numeric value makes parseLong throw
        // NumberFormatException.
        tvTime.setText(StringTool.formatTime(Long.parseLong(data.getCreate_time() + "000")));
        tvReadCount.setText("阅读量" + data.getView_count());
        if (!data.isIs_favorited())
            ivRight2.setImageResource(R.mipmap.ic_star_empty_);
        else
            ivRight2.setImageResource(R.mipmap.ic_star_full_);

        if (data.isIs_liked())
            ivLike.setImageResource(R.mipmap.ic_agree_s);
        else
            ivLike.setImageResource(R.mipmap.ic_agree_u);
    }

    @OnClick(R.id.rl_share)
    public void shareto() {
        share();
    }

    /**
     * The link appends the article id to HttpPath.SHARE, and the image is the first entry of
     * images, or "" when that list is null or empty. The listener callbacks are empty, so the
     * share outcome is not reported to the user.
     */
    private void share() {
        // details not loaded yet
        if (data == null)
            return;
        ShareTool.share(NewsDetailsActivity.this, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }, HttpPath.SHARE + "?id=" + data.getId(), data.getTitle(), (data.getImages() == null || data.getImages().size() <= 0) ? "" : data.getImages().get(0), "  ");
    }

    @Override
    public void setRecommend(List<MutiBean> list) {
        // Recommendations are replaced in place so the adapter's list reference stays valid.
        recommend.clear();
        recommend.addAll(list);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentSuccess() {
        // Clears the input and refetches page 1 in the current order so the new comment shows up.
        showToast("评论成功");
        etComment.setText("");
        getPresenter().getComments(id, 1, commentSort);
    }

    @Override
    public void likeSuccess() {
        getPresenter().getNewsDetails(id);
    }

    @Override
    public void setData(ArrayList<NewsReviewBean> list) {
        // A null list keeps the current comments, while an empty list clears them.
        if (list == null)
            return;
        if (commentBeans == null)
            commentBeans = new ArrayList<>();
        commentBeans.clear();
        commentBeans.addAll(list);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectSuccess() {
        getPresenter().getNewsDetails(id);
    }

    @Override
    public void likeCommentSuccess() {
        // The liked comment's count is refreshed by refetching the list rather than by updating
        // the row.
        getPresenter().getComments(id, 1, commentSort);
    }

    @Override
    public void commentUserSuccess() {
        etComment.setText("");
        getPresenter().getComments(id, 1, commentSort);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_news_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // When a video is fullscreen, the back press only leaves fullscreen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and release are forwarded to the video player so playback follows the
        // activity lifecycle.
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
        GSYVideoManager.releaseAllVideos();
    }


    // 重新设置Html 图片样式
    private void imgReset() {
        wb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    @Override
    public void loadFinish() {
        // Finishing a request hides the loading animation.
        hideLoading();
    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showFailedError(String string) {

    }
}
