/*
 * Lists CommentBean rows with the given layout. convert binds nothing, so each entry in the list
 * becomes a row that shows its layout exactly as inflated.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.bean.CommentBean;

import java.util.List;

public class NewsCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public NewsCommentAdapter(@LayoutRes int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {

    }
}
