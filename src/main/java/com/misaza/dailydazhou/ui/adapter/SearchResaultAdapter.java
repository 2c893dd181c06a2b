/*
 * Binds search results of two types, news and user, each with its own registered layout.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.SearchMultiBean;
import com.misaza.dailydazhou.tools.StringTool;

import java.util.List;

public class SearchResaultAdapter extends BaseMultiItemQuickAdapter<SearchMultiBean, BaseViewHolder> {

    public SearchResaultAdapter(List<SearchMultiBean> data) {
        super(data);
        addItemType(SearchMultiBean.TYPE_NEWS, R.layout.item_right_pic);
        addItemType(SearchMultiBean.TYPE_USER, R.layout.item_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMultiBean item) {
        // Both types run the same code, so each layout needs a tv_title view. The text already in
        // tv_title is read back and passed, with the deep red colour and the literal "关键字", to
        // StringTool.matcherSearchTitle. The result becomes the new title.
        TextView tvTitle = helper.getView(R.id.tv_title);

        helper.setText(R.id.tv_title,
                StringTool.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.deep_red),
                        tvTitle.getText().toString(), "关键字"));
    }
}
