/*
 * RecyclerView adapter that shows one row per ConfigMode.AroundsBean, with its label and a
 * selection icon. It mirrors the other around-list adapter but reads a boolean flag instead of an
 * int. The tint is applied on each bind, so a recycled row never keeps the previous item's color.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.ConfigMode;

import java.util.List;

public class AroundConfigAdapter extends BaseQuickAdapter<ConfigMode.AroundsBean, BaseViewHolder> {

    public AroundConfigAdapter(int layoutResId, @Nullable List<ConfigMode.AroundsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigMode.AroundsBean item) {
        helper.setText(R.id.tv_label, item.getLabel());
        ImageView chooseImage = helper.getView(R.id.iv_choose);
        chooseImage.setImageResource(R.mipmap.ic_select);
        // An unselected item gets the default text tint and a selected one gets the main color.
        // Both branches set a tint, so state from a reused row is always overwritten.
        if (!item.isChoose()) {
            chooseImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_default)));
        } else {
            chooseImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_color)));
        }
    }
}
