/*
 * Shows a grid of picked images in which the string "add" marks a placeholder cell. Each cell
 * reports taps and deletions back through MutiImageCallback. Strings containing ".jpeg" are loaded
 * with the path field prepended and all others as given, so setPath must run before rows are bound
 * for the prefix to apply.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

public class MutiImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Receives every tap and delete, and the click handlers dereference it, so it must be
     * non-null.
     */
    MutiImageCallback mutiImageCallback;
    public String path = "";

    public void setPath(String path) {
        this.path = path;
    }

    public MutiImageAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, MutiImageCallback mutiImageCallback) {
        super(layoutResId, data);
        this.mutiImageCallback = mutiImageCallback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView ivAddPic = helper.getView(R.id.iv_add_pic);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        if (item.equals("add")) {
            ivAddPic.setImageResource(R.mipmap.ic_add_square);
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            // For example, path "pics/" and item "a.jpeg" load "pics/a.jpeg". An item without
            // ".jpeg" is passed through unchanged even when path is set.
            if (item.contains(".jpeg")) {
                UiHelper.loadPic(mContext, path + item, ivAddPic);
            } else {
                UiHelper.loadPic(mContext, item, ivAddPic);
            }
        }
        // Listeners are set again on each bind because rows are recycled. A tap reports only a
        // status string, not which image was tapped.
        ivAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.equals("add")) {
                    mutiImageCallback.onClick("add");
                } else mutiImageCallback.onClick("bigImage");
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects inserts and removals made
                // since the bind.
                mutiImageCallback.Ondelete(helper.getAdapterPosition());
            }
        });
    }

    public interface MutiImageCallback {
        void onClick(String status);

        void Ondelete(int position);
    }
}
