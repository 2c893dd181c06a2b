/*
 * Binds each topic content item to a row. When the item has a non-empty first image URL, Glide
 * loads it into the picture view. The text is set in every case.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.MyTopicBean;

import java.util.List;

public class TopicChildAdapter extends BaseQuickAdapter<MyTopicBean.DataBean.ContentBean,BaseViewHolder> {
    public TopicChildAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTopicBean.DataBean.ContentBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // All three checks guard the get(0) call. A null list, an empty list or a blank first URL
        // all go to the else branch, so an item with images ["", "a.jpg"] shows no picture even
        // though a later URL exists.
        if (item.getImages() != null && item.getImages().size() != 0 && !TextUtils.isEmpty(item.getImages().get(0))) {
            Glide.with(mContext)
                    .load(item.getImages().get(0))
                    .into(iv_pic);
            iv_pic.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content,item.getText());
        } else {
           // INVISIBLE keeps the picture's layout space reserved. Hiding the view also stops a
           // recycled row from showing the image bound for an earlier item.
           iv_pic.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_content, item.getText());
        }
    }
}
