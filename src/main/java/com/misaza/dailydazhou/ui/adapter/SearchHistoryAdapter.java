/*
 * Lists past search strings, one per row, showing each string and exposing the row's delete icon
 * as a child click.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // addOnClickListener registers iv_delete so taps on it reach the adapter's item-child
        // click listener with the row position, separate from the whole-row click.
        helper.setText(R.id.tv_history, item).addOnClickListener(R.id.iv_delete);
    }
}
