package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Models of the forum.
 */
public class ForumModel {

    /**
     * A forum topic in a list.
     */
    @Data
    public static class ForumListModel implements Serializable {
        private int id;
        private String title;
        private List<Content> content;
        private ShopModel.ShopIndexModel.Category category;
        private int view_count;
        private int like_count;
        private long created_at; // seconds

        /**
         * One block of a topic: text and its pictures (never null).
         */
        @Data
        public static class Content implements Serializable {
            private String text;
            private List<String> images = new ArrayList<>();
        }
    }
}
