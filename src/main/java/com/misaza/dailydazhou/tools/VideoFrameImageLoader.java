/*
 * Holds the context, the RecyclerView that shows the videos, and the list of their items. The list
 * is kept by reference, so later changes made by the caller are seen here.
 */
package com.misaza.dailydazhou.tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.misaza.dailydazhou.bean.MutiBean;

import java.util.List;

/**
 * @ClassName VideoFrameImageLoader
 * @Deccription 视频首帧图加载器：持有视频所在的列表和它的数据
 */
public class VideoFrameImageLoader {

    private final Context context;
    private final RecyclerView recyclerView;
    private final List<MutiBean> datas;

    public VideoFrameImageLoader(Context context, RecyclerView recyclerView, List<MutiBean> datas) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.datas = datas;
    }
}
