package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A comment on an article; quote_* are set when it replies to another comment.
 */
@Data
public class NewsReviewBean implements Serializable {
    private int id;
    private UserBean user;
    private String content;
    private long created_at; // seconds
    private int liker_count;
    private boolean is_liked;
    private String quote_content;
    private String quote_nickname;

    /**
     * Lombok would name this is_liked(); callers use the GsonFormat name.
     */
    public boolean isIs_liked() {
        return is_liked;
    }
}
