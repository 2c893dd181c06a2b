/*
 * Binds the same MutiBean feed types and layouts as MutiAdapter but with lighter video handling:
 * each video row's player is set up lazily from the media URL instead of through a builder. The
 * constructor registers seven type-to-layout pairs, and convert branches on the item type. Travel,
 * food and divider rows are left as inflated.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<MutiBean, BaseViewHolder> {

    /**
     * The base adapter picks the row layout from these pairs, so each type constant the feed uses
     * needs an entry here.
     */
    public RecommendAdapter(List<MutiBean> data) {
        super(data);
        addItemType(MutiBean.TYPE_NEWS, R.layout.item_right_pic);
        addItemType(MutiBean.TYPE_TRAVEL, R.layout.item_left_pic_travel);
        addItemType(MutiBean.TYPE_FOOD, R.layout.item_left_pic_food);
        addItemType(MutiBean.TYPE_VIDEO, R.layout.item_video);
        addItemType(MutiBean.TYPE_MULTI_PIC, R.layout.item_multi_pic);
        addItemType(MutiBean.TYPE_DIVIDER, R.layout.item_divider);
        addItemType(MutiBean.TYPE_TXT, R.layout.item_txt);
    }

    @Override
    protected void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MutiBean item) {
        switch (item.getItemType()) {
            case MutiBean.TYPE_NEWS:
                // Appending "000" as text multiplies create_time by 1000 before parsing, so
                // 1500000000 becomes 1500000000000. Text that is not all digits makes parseLong
                // throw NumberFormatException.
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                // The first image becomes the cover. When the list is null or empty, the cover
                // view is neither loaded nor hidden.
                if (item.getArticle_img() != null && item.getArticle_img().size() > 0) {
                    ImageView ivCover = holder.getView(R.id.iv_cover);
                    UiHelper.loadPic(mContext, item.getArticle_img().get(0), ivCover);
                }
                break;
            // Travel and food rows have nothing bound.
            case MutiBean.TYPE_TRAVEL:
                break;
            case MutiBean.TYPE_FOOD:
                break;
            case MutiBean.TYPE_VIDEO:
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                // setUpLazy gets the media URL, true to cache while playing, no cache directory,
                // no headers and an empty title. Because it is lazy, the player defers its full
                // setup until playback.
                final StandardGSYVideoPlayer playerStandard = holder.getView(R.id.video_player);
                playerStandard.setUpLazy(item.getMedia(), true, null, null, "");
                break;
            // Divider rows carry no data to bind.
            case MutiBean.TYPE_DIVIDER:
                break;
            case MutiBean.TYPE_MULTI_PIC:
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                // With one image only the left view loads: get(1) throws IndexOutOfBoundsException
                // and the catch skips the middle and right views.
                if (item.getArticle_img() != null && item.getArticle_img().size() > 0) {
                    ImageView iv_left = holder.getView(R.id.iv_left);
                    ImageView iv_middle = holder.getView(R.id.iv_middle);
                    ImageView iv_right = holder.getView(R.id.iv_right);
                    try {
                        UiHelper.loadPic(mContext, item.getArticle_img().get(0), iv_left);
                        UiHelper.loadPic(mContext, item.getArticle_img().get(1), iv_middle);
                        UiHelper.loadPic(mContext, item.getArticle_img().get(2), iv_right);
                    } catch (Exception e) {
                        // fewer than three images: the remaining views stay as they are
                    }

                }
                break;
            case MutiBean.TYPE_TXT:
                // Text rows hide the cover with INVISIBLE when there are no images, keeping its
                // space, unlike the GONE that MutiAdapter uses for the same case.
                ImageView ivTxtCover = holder.getView(R.id.iv_cover);
                if (item.getArticle_img() != null && item.getArticle_img().size() > 0) {
                    ivTxtCover.setVisibility(View.VISIBLE);
                    UiHelper.loadPic(mContext, item.getArticle_img().get(0), ivTxtCover);
                } else {
                    ivTxtCover.setVisibility(View.INVISIBLE);
                }
                // The cover is handled before the text, so a failing time parse here still leaves
                // the cover and the earlier text fields updated.
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_author, item.getAuthor())
                        .setText(R.id.tv_read_count, item.getView() + "阅")
                        .setText(R.id.tv_like_count, item.getLike_count() + "赞")
                        .setText(R.id.tv_time, StringTool.formatTime(Long.parseLong(item.getCreate_time() + "000")));
                break;
        }
    }
}
