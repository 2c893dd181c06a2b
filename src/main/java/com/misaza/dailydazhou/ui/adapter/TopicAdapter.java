/*
 * Binds a topic row with its title and time, plus a nested vertical list of its content built
 * through TopicChildAdapter.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.MyTopicBean;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<MyTopicBean.DataBean, BaseViewHolder> {
    public TopicAdapter(@LayoutRes int layoutResId, @Nullable List<MyTopicBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTopicBean.DataBean item) {
        // Multiplying by 1000L forces long arithmetic, so 1500000000 becomes 1500000000000 even
        // when created_at is an int, where int arithmetic would overflow.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, StringTool.formatTime(item.getCreated_at() * 1000L));
        // A new child adapter is set on each bind, replacing whatever the recycled row held
        // before.
        RecyclerView recyclerView = helper.getView(R.id.child);
        UiHelper.setVerticalRecyclerView(recyclerView, mContext);
        recyclerView.setAdapter(new TopicChildAdapter(R.layout.item_topic_content, item.getContent()));
    }
}
