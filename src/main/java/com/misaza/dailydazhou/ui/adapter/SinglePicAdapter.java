/*
 * Holds MutiBean rows in a single layout. convert binds nothing, so each row shows its layout
 * exactly as inflated, whatever the item holds.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.bean.MutiBean;

import java.util.List;

public class SinglePicAdapter  extends BaseQuickAdapter<MutiBean, BaseViewHolder>{
    public SinglePicAdapter(@LayoutRes int layoutResId, @Nullable List<MutiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MutiBean item) {

    }
}
