/*
 * Adapter for a grid of child categories. Each row loads the item's icon URL into its image with
 * Glide and shows the category name beside it.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;

import java.util.List;

public class ChildCatogoryAdapter extends BaseQuickAdapter<LevelOneCategoryMode, BaseViewHolder> {

    public ChildCatogoryAdapter(int layoutResId, @Nullable List<LevelOneCategoryMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelOneCategoryMode item) {
        ImageView icon = helper.getView(R.id.iv_child_catogory);
        Glide.with(mContext).load(item.getIcon()).into(icon);
        helper.setText(R.id.tv_child_catogory, item.getName());
    }
}
