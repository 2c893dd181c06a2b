/*
 * Renders filter names as a list in which only the row at the stored selected index is red and
 * every other row is grey. Callers change the selection through setPosition.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.TypeFilterMode;

import java.util.ArrayList;

public class TypeFilterAdapter extends BaseQuickAdapter<TypeFilterMode,BaseViewHolder> {
    /**
     * Index of the highlighted row; it starts at 0, so the first entry is red before any
     * selection.
     */
    private int position = 0;
    public TypeFilterAdapter(int layoutResId, @Nullable ArrayList data) {
        super(layoutResId, data);
    }

    /**
     * This only stores the index. Rows recolour on their next convert, so a visible change needs a
     * notify on the adapter.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeFilterMode item) {
        helper.setText(R.id.tv_time,item.name);
        // For example, after setPosition(2) the row whose adapter position is 2 is red, and rows 0
        // and 1 are grey.
        helper.setTextColor(R.id.tv_time,position==helper.getAdapterPosition()? ContextCompat.getColor(mContext,R.color.red):ContextCompat.getColor(mContext,R.color.text_grey));
    }
}
