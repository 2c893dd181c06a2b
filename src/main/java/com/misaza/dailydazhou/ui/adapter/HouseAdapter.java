/*
 * Binds each HouseListModes.PagesBean into a listing row of the layout passed to the constructor.
 * The row shows the title, community, total price, price per square metre, a room layout string
 * and the area. The cover image is loaded through UiHelper.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.HouseListModes;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

public class HouseAdapter extends BaseQuickAdapter<HouseListModes.PagesBean,BaseViewHolder> {
    public HouseAdapter(int layoutResId, @Nullable List<HouseListModes.PagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListModes.PagesBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // Builds the layout text from room and hall counts, adding the toilet part only when that
        // count is non-zero. For example, 3 rooms, 2 halls and 1 toilet give 3室2厅1卫, while 0
        // toilets give 3室2厅.
        String category = item.getRoom_num() + "室" + item.getHall_num() + "厅";
        if (item.getToilet_num()!=0){
            category = category+item.getToilet_num()+"卫";
        }
        // The unit price shows as "￥" plus the value and "/平米", and the area is the value followed
        // by 平. For example, 89 shows as 89平.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_comment_count,""+item.getCommunity())
                .setText(R.id.tv_price,"￥"+item.getTotal_price())
                .setText(R.id.tv_price_single,"￥"+item.getPrice()+"/平米")
                .setText(R.id.tv_category,category)
                .setText(R.id.tv_address,item.getHouse_area()+"平");
        UiHelper.loadPic(mContext,item.getCover(),ivCover);
    }
}
