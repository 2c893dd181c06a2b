/*
 * Binds each FoodDetailsMode into one row of the layout passed to the constructor. Glide loads the
 * cover, and the name, current price, original price and sold count are written into the row's
 * text views.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.FoodDetailsMode;
import com.misaza.dailydazhou.tools.ViewTool;

import java.util.List;

public class FoodListAdapter extends BaseQuickAdapter<FoodDetailsMode, BaseViewHolder> {
    public FoodListAdapter(int layoutResId, @Nullable List<FoodDetailsMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDetailsMode item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load(item.getCover()).into(ivCover);
        // Both prices are the raw value with "￥" in front, so 12.5 shows as ￥12.5. Sales show as
        // 销量 followed by the count, so 30 shows as 销量30.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_price,"￥"+item.getPrice())
                .setText(R.id.tv_origin_price,"￥"+item.getOriginal_price())
                .setText(R.id.tv_sales,"销量"+item.getSold_count());
        ViewTool.onTextMiddleLine(helper.getView(R.id.tv_origin_price));
    }
}
