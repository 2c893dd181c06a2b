/*
 * Feeds a ListView-style grid of shop categories from a list of ShopIndexModel.Category. getView
 * reuses a GridHolder kept in each row's tag, shows the category icon and name, and attaches a
 * click handler. The optional CategoryItemClickListener receives the position and the category
 * href with the token appended. The listener must be registered before rows are drawn for their
 * clicks to reach it.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context context;
    private CategoryItemClickListener listener;
    private List<ShopIndexModel.Category> dataList;

    public GridAdapter(List<ShopIndexModel.Category> data, Context context) {
        this.dataList = data;
        this.context = context;
    }

    public void setCategoryItemClickListener(CategoryItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null; its size is the number of grid
        // cells.
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridHolder gridHolder;
        // A recycled row carries its holder in the view tag, so the row is inflated and bound with
        // ButterKnife only when convertView is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.market_catagory_item, parent, false);
            gridHolder = new GridHolder(convertView);
            convertView.setTag(gridHolder);
        } else {
            gridHolder = (GridHolder) convertView.getTag();
        }
        if (dataList.get(position).getIcon() == "") {
            gridHolder.icon.setImageResource(dataList.get(position).getId());
        } else {
            UiHelper.loadPic(context, dataList.get(position).getIcon(), gridHolder.icon);
        }
        gridHolder.title.setText(dataList.get(position).getName());
        // The click payload is the href plus "&token=" and Const.TOKEN. For example, href
        // "list?id=3" becomes "list?id=3&token=" followed by the token.
        addListener(gridHolder, position, dataList.get(position).getHref() + "&token="+ Const.TOKEN);
        return convertView;
    }

    /**
     * Attaches a click handler only when a listener is already set. Rows bound before
     * setCategoryItemClickListener is called get no handler from this method.
     */
    private void addListener(RecyclerView.ViewHolder holder, final int position, final String params) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemClick(position, params);
                }
            });
        }
    }

    public interface CategoryItemClickListener {
        void itemClick(int position, String params);
    }

    /**
     * Stored as the row's tag. Its itemView is the row that addListener attaches clicks to, and
     * ButterKnife.bind fills icon and title in the constructor.
     */
    public class GridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fourIcon)
        ImageView icon;
        @BindView(R.id.fourText)
        TextView title;

        public GridHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
