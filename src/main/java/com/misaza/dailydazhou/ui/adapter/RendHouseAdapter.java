/*
 * Binds a rental listing row with its title, community, monthly price, a room-layout summary and
 * the cover image.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

public class RendHouseAdapter extends BaseQuickAdapter<HouseListModes.PagesBean, BaseViewHolder> {
    public RendHouseAdapter(@LayoutRes int layoutResId, @Nullable List<HouseListModes.PagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListModes.PagesBean item) {
        ImageView view = helper.getView(R.id.iv_cover);
        // Builds the layout summary from the counts and adds the toilet part only when it is
        // nonzero. Rooms 2, halls 1, toilets 0 give "2室1厅"; 3, 2, 1 give "3室2厅1卫".
        String roomStatus = item.getRoom_num() + "室" + item.getHall_num() + "厅";
        if (item.getToilet_num() != 0)
            roomStatus += item.getToilet_num() + "卫";
        // Appending "" turns the community into text, so a null community shows as "null". A price
        // of 1500 shows as "￥1500/月".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_comment_count, item.getCommunity() + "")
                .setText(R.id.tv_price_single, "￥" + item.getPrice()+"/月")
                .setText(R.id.tv_category, roomStatus);
        UiHelper.loadPic(mContext, item.getCover(), view);
    }
}
