package com.misaza.dailydazhou.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One article. As in MutiBean, the JSON key of create_time is created_at (seconds).
 */
@Data
public class NewsDetailsMode implements Serializable {
    private int id;
    private String title;
    private String author;
    @SerializedName("created_at")
    private long create_time;
    private int view_count;
    private boolean is_favorited;
    private boolean is_liked;
    private List<String> images;
    private ContentBean content;

    /**
     * Lombok would name these is_favorited() and is_liked(); callers use the GsonFormat names.
     */
    public boolean isIs_favorited() {
        return is_favorited;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    @Data
    public static class ContentBean implements Serializable {
        private String content; // HTML
    }
}
