/*
 * RecyclerView adapter that shows one row per AroundBean, with its label and a selection icon. The
 * library calls convert for each visible row. The icon image is the same in every row; only its
 * tint shows whether the item is selected.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.AroundBean;

import java.util.List;

public class AroundAdapter extends BaseQuickAdapter<AroundBean, BaseViewHolder> {

    public AroundAdapter(int layoutResId, @Nullable List<AroundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AroundBean item) {
        helper.setText(R.id.tv_label, item.getLabel());
        ImageView chooseImage = helper.getView(R.id.iv_choose);
        chooseImage.setImageResource(R.mipmap.ic_select);
        // Only a checked value of exactly 0 counts as unselected and gets the default text tint.
        // Any other value, such as 1 or 2, gets the main color.
        if (item.getChecked() == 0) {
            chooseImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.text_default)));
        } else {
            chooseImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.main_color)));
        }
    }
}
