/*
 * Binds a store review: the reviewer's avatar and name, the review text, a star rating and a
 * nested three-column grid of review pictures.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.StoreReviewMode;
import com.misaza.dailydazhou.ui.UiHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StoreCommentsAdapter extends BaseQuickAdapter<StoreReviewMode, BaseViewHolder> {
    public StoreCommentsAdapter(@LayoutRes int layoutResId, @Nullable List<StoreReviewMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreReviewMode item) {
        CircleImageView iv_avatar = helper.getView(R.id.avatar);
        // getUser() is dereferenced twice without a check, so every review must carry a user.
        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .into(iv_avatar);
        helper.setText(R.id.tv_name, item.getUser().getName())
                .setText(R.id.tv_review, item.getContent());
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setStar(item.getRating());
        // The inner grid is configured again and given a new ReviewPicAdapter on each bind, so a
        // recycled row shows only the current review's pictures.
        RecyclerView recyclerView = helper.getView(R.id.rv_review_pic);
        UiHelper.setGridRv(recyclerView, mContext, 3);
        recyclerView.setAdapter(new ReviewPicAdapter(R.layout.item_pic,item.getImages()));
    }
}
