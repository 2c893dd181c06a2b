/*
 * Forum list adapter that picks one of three row layouts by how many images an item's content
 * blocks contain. getItemViewType counts the images and caps the count at 2. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder dispatches to the holder's fill method. Each
 * bind also attaches a click handler that passes a detail route, built from the item id and the
 * token, to the registered listener.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.ForumModel.ForumListModel;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛广场的adapter
 */

public class BBSAdapter extends RecyclerView.Adapter {
    /**
     * The three constants equal the capped image count returned by getItemViewType: 0 images, 1
     * image, and 2 or more.
     */
    public final static int TYPE_TEXT = 0;
    public final static int TYPE_ONE = 1;
    public final static int TYPE_THREE = 2;
    /**
     * The adapter keeps this list by reference. Positions passed in by RecyclerView index directly
     * into it.
     */
    private ArrayList<ForumListModel> list;

    private BbsItemClickListener listener;
    private Context context;


    /**
     * Inner, not static, because the fill method reads the adapter's context to load the cover.
     */
    public class OnePicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_author)
        TextView author;
        @BindView(R.id.iv_cover)
        ImageView cover;
        @BindView(R.id.tv_top)
        TextView top;
        @BindView(R.id.tv_read_count)
        TextView read;
        @BindView(R.id.tv_like_count)
        TextView like;
        @BindView(R.id.tv_time)
        TextView time;

        public OnePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Image URLs from every content block are flattened in order, and only the first is shown.
         */
        private void setOnePicData(ForumListModel model) {
            ArrayList<String> urlList = new ArrayList<>();
            for (ForumListModel.Content content : model.getContent()) {
                for (String s : content.getImages()) {
                    urlList.add(s);
                }
            }
            title.setText(model.getTitle());
            author.setText(model.getCategory().getName());
            // This row is used only when the item has exactly one image, so index 0 exists.
            UiHelper.loadCornerRadionPic(context, urlList.get(0), cover, 10);
            // The top label is hidden and emptied on every bind, so a recycled row cannot show
            // stale text.
            top.setVisibility(View.INVISIBLE);
            top.setText("");
            read.setText(model.getView_count() + "阅");
            like.setText(model.getLike_count() + "赞");
            // created_at is multiplied by 1000 to turn seconds into milliseconds. The long literal
            // makes the multiplication happen in long arithmetic.
            time.setText(StringTool.formatTime(model.getCreated_at() * 1000L));
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bbs_title)
        TextView title;
        @BindView(R.id.bbs_text)
        TextView text;
        @BindView(R.id.bbs_source)
        TextView source;

        public TextViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * The body text comes from the first content block only. Category, view count, like count
         * and time are joined into one source line, separated by four spaces.
         */
        private void setTextData(ForumListModel model) {
            title.setText(model.getTitle());
            text.setText(model.getContent().get(0).getText());
            source.setText(model.getCategory().getName() + "    " + model.getView_count()
                    + "阅    " + model.getLike_count() + "赞    "
                    + StringTool.formatTime(model.getCreated_at() * 1000L));
        }
    }

    public class ThreePicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_author)
        TextView author;
        @BindView(R.id.iv_left)
        ImageView leftImage;
        @BindView(R.id.iv_middle)
        ImageView midImage;
        @BindView(R.id.iv_right)
        ImageView rightImage;
        @BindView(R.id.tv_read_count)
        TextView read;
        @BindView(R.id.tv_like_count)
        TextView like;
        @BindView(R.id.tv_time)
        TextView time;


        public ThreePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This row is chosen for two or more images in total, so indexes 0 and 1 are present. The
         * third slot depends on the size check.
         */
        private void setThreePicData(ForumListModel model) {
            ArrayList<String> urlList = new ArrayList<>();
            for (ForumListModel.Content content : model.getContent()) {
                for (String s : content.getImages()) {
                    urlList.add(s);
                }
            }
            title.setText(model.getTitle());
            author.setText(model.getCategory().getName());
            UiHelper.loadCornerRadionPic(context, urlList.get(0), leftImage, 10);
            UiHelper.loadCornerRadionPic(context, urlList.get(1), midImage, 10);
            // The right image is hidden before the check, so a recycled holder with only two URLs
            // does not keep the previous item's third picture.
            rightImage.setVisibility(View.INVISIBLE);
            if (urlList.size() >= 3) {
                UiHelper.loadCornerRadionPic(context, urlList.get(2), rightImage, 10);
                rightImage.setVisibility(View.VISIBLE);
            }
            read.setText(model.getView_count() + "阅");
            like.setText(model.getLike_count() + "赞");
            time.setText(StringTool.formatTime(model.getCreated_at() * 1000L));
        }
    }


    public BBSAdapter(ArrayList<ForumListModel> list, Context context) {
        this.list = list;
        this.context = context;
    }


    /**
     * 点击论坛某一项，跳到论坛详情页面
     *
     * @param listener
     */
    public void setBbsItemClickListener(BbsItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 不同类型的item对应不同的布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout, attached to the parent only for layout
        // parameters.
        View view;
        switch (viewType) {
            case TYPE_TEXT:
                view = LayoutInflater.from(context).inflate(R.layout.item_bbs_text, parent, false);
                return new TextViewHolder(view);
            case TYPE_ONE:
                view = LayoutInflater.from(context).inflate(R.layout.item_right_pic, parent, false);
                return new OnePicViewHolder(view);
            case TYPE_THREE:
                view = LayoutInflater.from(context).inflate(R.layout.item_multi_pic, parent, false);
                return new ThreePicViewHolder(view);
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not view type. Any holder that is neither picture type is
        // treated as a text row.
        if (holder instanceof OnePicViewHolder) {
            ((OnePicViewHolder) holder).setOnePicData(list.get(position));
        } else if (holder instanceof ThreePicViewHolder) {
            ((ThreePicViewHolder) holder).setThreePicData(list.get(position));
        } else {
            ((TextViewHolder) holder).setTextData(list.get(position));
        }
        // The route carries the item id and the current token as query parameters. For id 42 it
        // reads "forumDetail?id=42&token=" followed by Const.TOKEN.
        addListener(holder, position, "forumDetail?id=" + list.get(position).getId() + "&token=" + Const.TOKEN);
    }


    /**
     * 获取相对应的item类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The images across all content blocks are summed, then clamped to at most 2. Blocks with
        // 1 and 2 images give 3, which becomes 2, which is TYPE_THREE. No images gives TYPE_TEXT.
        int sum = 0;
        List<ForumListModel.Content> contents = list.get(position).getContent();
        for (ForumListModel.Content item : contents) {
            sum += item.getImages().size();
        }
        sum = sum < 2 ? sum : 2;
        return sum;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 设置论坛Item的监听事件
     *
     * @param holder
     * @param position
     */
    private void addListener(final RecyclerView.ViewHolder holder, final int position, final String params) {
        // The handler is attached only if a listener is set at bind time. A listener registered
        // later reaches existing rows once they are rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position and params are captured when the row is bound, so a click reports
                    // the values from that bind.
                    listener.itemClick(position, params);
                }
            });
        }
    }

    public interface BbsItemClickListener {
        void itemClick(int position, String url);
    }

    /**
     * Bound through its generated ViewBinding to the homeTitle view.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.homeTitle)
        TextView categoryTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
