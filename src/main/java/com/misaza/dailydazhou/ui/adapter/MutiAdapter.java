/*
 * Binds a mixed feed of MutiBean rows, choosing each row's layout from the item's type and filling
 * it in convert. The constructor registers seven type-to-layout pairs that the base adapter uses
 * to inflate rows, and convert branches on the same type. News, video, multi-picture and text rows
 * share the title, author, read, like and time fields. Video rows also configure an embedded GSY
 * player through one builder that lasts as long as the adapter. Travel, food and divider rows are
 * shown exactly as inflated.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.tools.VideoFrameImageLoader;
import com.misaza.dailydazhou.ui.UiHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class MutiAdapter extends BaseMultiItemQuickAdapter<MutiBean, BaseViewHolder> {
    /**
     * Public and static, so it can be read without an adapter instance; every video row's player
     * is built with it as its play tag.
     */
    public static String videoTAG = "VIDEO";
    /**
     * One builder serves all video rows: each bind overwrites its thumbnail, URL, tag and
     * position, then build applies them to that row's player.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Holds the thumbnail view made by the most recent video bind; each video bind replaces it
     * with a new ImageView.
     */
    ImageView imageView;
    VideoFrameImageLoader videoFrameImageLoader;

    public VideoFrameImageLoader getVideoFrameImageLoader() {
        return videoFrameImageLoader;
    }

    public void setVideoFrameImageLoader(VideoFrameImageLoader videoFrameImageLoader) {
        this.videoFrameImageLoader = videoFrameImageLoader;
    }

    /**
     * The base adapter picks the row layout from the pairs registered here, so each type constant
     * the feed uses needs an entry.
     */
    public MutiAdapter(List<MutiBean> data) {
        super(data);
        addItemType(MutiBean.TYPE_NEWS, R.layout.item_right_pic);
        addItemType(MutiBean.TYPE_TRAVEL, R.layout.item_left_pic_travel);
        addItemType(MutiBean.TYPE_FOOD, R.layout.item_left_pic_food);
        addItemType(MutiBean.TYPE_VIDEO, R.layout.item_video);
        addItemType(MutiBean.TYPE_MULTI_PIC, R.layout.item_multi_pic);
        addItemType(MutiBean.TYPE_DIVIDER, R.layout.item_divider);
        addItemType(MutiBean.TYPE_TXT, R.layout.item_txt);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    protected void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MutiBean item) {
        switch (item.getItemType()) {
            case MutiBean.TYPE_NEWS://小图
                // Appending "000" as text multiplies create_time by 1000 before parsing, so
                // 1500000000 becomes 1500000000000. Text that is not all digits makes
                // Long.parseLong throw NumberFormatException.
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                // BaseViewHolder.setVisible switches between visible and invisible, so the top
                // label keeps its space when hidden.
                holder.setVisible(R.id.tv_top, item.isIs_topping());
                RoundedImageView ivCover = holder.getView(R.id.iv_cover);
                // The first image becomes the cover. With a null or empty list the cover is set
                // INVISIBLE rather than GONE, so it keeps its space in the row.
                if (item.getArticle_img() != null && item.getArticle_img().size() > 0) {
                    UiHelper.loadPic(mContext, item.getArticle_img().get(0), ivCover);
                    ivCover.setVisibility(View.VISIBLE);
                } else ivCover.setVisibility(View.INVISIBLE);
                break;
            // Travel and food rows get no binding and display their layouts unchanged.
            case MutiBean.TYPE_TRAVEL:
                break;
            case MutiBean.TYPE_FOOD:
                break;
            case MutiBean.TYPE_VIDEO://视频
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                final StandardGSYVideoPlayer playerStandard = holder.getView(R.id.video_player);
                // A fresh center-cropped thumbnail view is made on each bind, and Glide loads the
                // media URL into it.
                imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(item.getMedia()).into(imageView);
                // setPlayPosition records the adapter position at bind time alongside the shared
                // tag, and build applies the URL, thumbnail, tag and position to this row's
                // player.
                gsyVideoOptionBuilder
                        .setThumbImageView(imageView)
                        .setUrl(item.getMedia())
                        .setPlayTag(videoTAG)
                        .setPlayPosition(holder.getAdapterPosition())
                        .build(playerStandard);
                playerStandard.getTitleTextView().setVisibility(View.GONE);
                playerStandard.getBackButton().setVisibility(View.GONE);
                //设置全屏按键功能
                playerStandard.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player captured as final is the one bound in this call, so a tap
                        // enlarges that row's player instead of running the button's default
                        // handling.
                        resolveFullBtn(playerStandard);
                    }
                });
                break;
            // Divider rows carry no data to bind.
            case MutiBean.TYPE_DIVIDER://分割线
                break;
            case MutiBean.TYPE_MULTI_PIC://多图
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                // With at least one image the three views are filled in order. For example, two
                // URLs load left and middle, then get(2) throws and the catch ends the loading.
                if (item.getArticle_img() != null && item.getArticle_img().size() > 0) {
                    RoundedImageView iv_left = holder.getView(R.id.iv_left);
                    RoundedImageView iv_middle = holder.getView(R.id.iv_middle);
                    RoundedImageView iv_right = holder.getView(R.id.iv_right);
                    try {
                        UiHelper.loadPic(mContext, item.getArticle_img().get(0), iv_left);
                        UiHelper.loadPic(mContext, item.getArticle_img().get(1), iv_middle);
                        UiHelper.loadPic(mContext, item.getArticle_img().get(2), iv_right);
                    } catch (Exception e) {
                        // fewer than three images: the remaining views stay as they are
                    }

                }
                break;
            case MutiBean.TYPE_TXT://纯文字
                // Unlike the news row, a text row's cover is set GONE when there are no images,
                // which removes it from the layout.
                holder.setVisible(R.id.tv_top, item.isIs_topping());
                RoundedImageView ivTxtCover = holder.getView(R.id.iv_cover);
                if (item.getArticle_img() != null && item.getArticle_img().size() > 0) {
                    ivTxtCover.setVisibility(View.VISIBLE);
                    UiHelper.loadPic(mContext, item.getArticle_img().get(0), ivTxtCover);
                } else {
                    ivTxtCover.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                break;
        }
    }

    /**
     * Opens the given player in a window-level fullscreen view, passing true for both boolean
     * flags of startWindowFullscreen.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
