package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One page of articles with its paginator meta.
 */
@Data
public class NewsListPagerMode implements Serializable {
    private List<MutiBean> data;
    private Meta meta;

    /**
     * Paginator meta: total items over all pages; to is the index of the last item on this page;
     * last_page is the number of pages.
     */
    @Data
    public static class Meta implements Serializable {
        private int to;
        private int total;
        private int last_page;
    }
}
