/*
 * Adapter for a building list. Each row shows the title, the area with the 平 suffix, the area
 * name, and a cover image loaded through UiHelper.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.BuildingListBean;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

public class BuildAdapter extends BaseQuickAdapter<BuildingListBean.PagesBean, BaseViewHolder> {

    public BuildAdapter(int layoutResId, @Nullable List<BuildingListBean.PagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingListBean.PagesBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        // The text setters are chained because each one returns the same holder.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_area, item.getArea() + "平")
                .setText(R.id.tv_category, item.getArea_name());
        UiHelper.loadPic(mContext, item.getCover(), imageView);
    }
}
