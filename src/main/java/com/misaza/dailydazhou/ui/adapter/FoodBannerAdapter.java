/*
 * Banner adapter that fills each item's single image view with its cover URL, loaded through Glide
 * with the adapter's context.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.BannerMode;

import java.util.List;

public class FoodBannerAdapter extends BaseQuickAdapter<BannerMode, BaseViewHolder> {

    public FoodBannerAdapter(int layoutResId, @Nullable List<BannerMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerMode item) {
        ImageView imageView = helper.getView(R.id.iv_food_banner);
        Glide.with(mContext).load(item.getCover()).into(imageView);
    }
}
