/*
 * Assigns each @BindView field of NewsDetailsActivity to its view in the layout and routes the
 * @OnClick views to their handler methods, and unbind reverses both. Views are looked up under the
 * given source view, which the one-argument constructor takes to be the window's decor view. Click
 * handlers go through DebouncingOnClickListener, so a quick burst of taps on one view triggers its
 * handler only once. A binding can be released only once: unbind nulls every target field and
 * detaches each listener it attached.
 */
package com.misaza.dailydazhou.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.dailydazhou.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks a binding that was already released.
   */
  private NewsDetailsActivity target;

  /**
   * Clickable views are kept separately so unbind can remove their listeners.
   */
  private View rlLikeView;

  private View tvRewardView;

  private View ivRightView;

  private View tvCommentLikeView;

  private View rlCommentsView;

  private View rlShareView;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is missing
    // from the layout, and the AsType variants also check the view's class.
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // Views that are both fields and click targets are looked up once and reused for the field,
    // the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'like'");
    target.rlLike = view;
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'reward'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reward();
      }
    });
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_new, "field 'tvCommentNew' and method 'filterNew'");
    target.tvCommentNew = Utils.castView(view, R.id.tv_comment_new, "field 'tvCommentNew'", TextView.class);
    // The tv_comment_new view is kept in ivRightView, and unbind clears its listener through that
    // field.
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_like, "field 'tvCOmmentLike' and method 'filterLike'");
    target.tvCOmmentLike = Utils.castView(view, R.id.tv_comment_like, "field 'tvCOmmentLike'", TextView.class);
    tvCommentLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterLike();
      }
    });
    // rl_comments and rl_share have no field in the activity, only a click method, so only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_comments, "method 'comment'");
    rlCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'shareto'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvContentTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvReadCount = null;
    target.wb = null;
    target.rvComment = null;
    target.rvRecommend = null;
    target.rlLike = null;
    target.ivLike = null;
    target.etComment = null;
    target.tvReward = null;
    target.ivRight2 = null;
    target.tvCommentNew = null;
    target.tvCOmmentLike = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvCommentLikeView.setOnClickListener(null);
    tvCommentLikeView = null;
    rlCommentsView.setOnClickListener(null);
    rlCommentsView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
