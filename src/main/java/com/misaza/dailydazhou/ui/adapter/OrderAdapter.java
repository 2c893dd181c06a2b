/*
 * Binds an order row: a tagged logo carrying the status text, the seller name, the first item's
 * name and cover, and the amount prefixed with ￥.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.OrderMode;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class OrderAdapter extends BaseQuickAdapter<OrderMode, BaseViewHolder> {
    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrderMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMode item) {
        // The tag's style is reapplied on every bind together with the per-order status text.
        SimpleTagImageView simpleTagImageView = helper.getView(R.id.iv_logo);
        simpleTagImageView.setTagText(item.getStatus_text());
        simpleTagImageView.setTagTextSize(12);
        simpleTagImageView.setTagWidth(16);
        simpleTagImageView.setTagBackgroundColor(ContextCompat.getColor(mContext, R.color.holo_red_light));
        simpleTagImageView.setTagRoundRadius(10);
        // The seller name is set only when a seller is present; otherwise tv_store keeps its
        // previous text.
        if (item.getSeller() != null)
            helper.setText(R.id.tv_store, item.getSeller().getName());
        // Only the first item of the order is shown. With a null or empty item list, the package
        // name and cover are left untouched.
        if (item.getItems() != null && item.getItems().size() > 0) {
            OrderMode.ItemsBean itemsBean = item.getItems().get(0);
            helper.setText(R.id.tv_package_name, itemsBean.getName());
            if (itemsBean.getSnapshot() != null)
                UiHelper.loadPic(mContext, itemsBean.getSnapshot().getCover(), simpleTagImageView);
        }
        helper.setText(R.id.tv_price, "￥" + item.getAmount());
    }
}
