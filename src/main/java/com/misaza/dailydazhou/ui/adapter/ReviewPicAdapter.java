/*
 * A BaseQuickAdapter over plain strings whose row layout is chosen by the caller; that layout must
 * contain iv_pic.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

/**
 * Review picture grid: each item is an image URL shown in the layout's iv_pic.
 */
public class ReviewPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReviewPicAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        UiHelper.loadPic(mContext, item, ivPic);
    }
}
