/*
 * Holds one page of the user's own forum topics, each with a title, a time and content blocks.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The user's own forum topics (one page).
 */
@Data
public class MyTopicBean implements Serializable {
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String title;
        private long created_at; // seconds
        private List<ContentBean> content;

        @Data
        public static class ContentBean implements Serializable {
            private String text;
            /**
             * Has no default value, unlike the topic content in ForumModel, so it stays null when
             * the JSON has no images key.
             */
            private List<String> images;
        }
    }
}
