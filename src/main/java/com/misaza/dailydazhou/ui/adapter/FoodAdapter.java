/*
 * Restaurant list adapter. Each row shows the name, sold count, average cost per person, category
 * name, address, star rating, and a cover image loaded through UiHelper.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

public class FoodAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {

    public FoodAdapter(int layoutResId, @Nullable List<FoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_comment_count, "(" + item.getSold_count() + ")条")
                .setText(R.id.tv_price, "￥" + item.getAverage_cost() + "/人");
// Without a type the category text is cleared, so a recycled row doesn't keep the last one.
if (item.getType() != null) {
    helper.setText(R.id.tv_category, item.getType().getNameX());
} else {
    helper.setText(R.id.tv_category, "");
}
                helper.setText(R.id.tv_address, item.getAddress());
                // The cast drops any fractional part, so a rating such as 4.7 shows as 4 stars.
                ratingBar.setStar((int)item.getRating());
        UiHelper.loadPic(mContext, item.getCover(), imageView);
    }
}
