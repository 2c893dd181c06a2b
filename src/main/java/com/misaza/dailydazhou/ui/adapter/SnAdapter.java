/*
 * Binds transaction rows: a label derived from the type, the creation time as given, and the
 * amount prefixed with ￥.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.TransactionMode;

import java.util.List;

public class SnAdapter extends BaseQuickAdapter<TransactionMode,BaseViewHolder> {
    public SnAdapter(@LayoutRes int layoutResId, @Nullable List<TransactionMode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionMode item) {
        String title="";
        // Type "deposit" gives 收入, "withdraw" gives 支出, and any other value leaves the title
        // empty. A null type makes the string switch throw NullPointerException.
        switch (item.getType()){
            case "deposit"://充值
                title="收入";
                break;
            case "withdraw"://取现
                title="支出";
                break;
        }
        helper.setText(R.id.tv_content,title)
                .setText(R.id.tv_time,item.getCreated_at())
                .setText(R.id.tv_money,"￥"+item.getAmount());
    }
}
