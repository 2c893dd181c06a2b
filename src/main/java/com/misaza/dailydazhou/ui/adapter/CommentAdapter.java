/*
 * Comment list adapter. Each row shows the commenter's name, avatar, time, text and like count,
 * with a liked or unliked icon. Taps on the like area and the reply icon are registered as child
 * clicks, so the hosting screen handles them through the library's item-child-click callback. A
 * quoted reply replaces the plain text with a styled "回复" prefix.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.NewsReviewBean;
import com.misaza.dailydazhou.tools.StringTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<NewsReviewBean, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<NewsReviewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsReviewBean item) {
        helper.setText(R.id.tv_name, item.getUser().getName())
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.iv_review)
                .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreated_at() + "000")))
                .setText(R.id.tv_review, item.getContent())
                .setText(R.id.tv_like_count, "" + (item.getLiker_count()));
        CircleImageView imageView = helper.getView(R.id.avatar);
        Glide.with(mContext).load(item.getUser().getAvatar()).into(imageView);
        TextView commentView = helper.getView(R.id.tv_review);
        // When quote content is present, the plain text set above is overwritten. The name and
        // content are HTML-escaped, so only the font tag is interpreted as markup.
        if (!TextUtils.isEmpty(item.getQuote_content())) {
            String reviewName = "<font color='#84B5F9'>" + TextUtils.htmlEncode("" + item.getQuote_nickname()) + "</font>";
            commentView.setText(Html.fromHtml("回复" + reviewName + "：" + TextUtils.htmlEncode("" + item.getContent())));
        }

        ImageView likeView = helper.getView(R.id.iv_like);
        // Both icon branches are set on every bind, so a recycled row never shows the previous
        // item's like state.
        if (item.isIs_liked()) {
            likeView.setImageResource(R.mipmap.ic_agree_s);
        } else {
            likeView.setImageResource(R.mipmap.ic_agree_u);
        }
    }

    public void updateLike() {
    }
}
