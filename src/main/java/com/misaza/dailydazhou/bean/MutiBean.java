/*
 * A serializable feed item that Gson fills from JSON, with @SerializedName mapping some JSON keys
 * to differently named fields. Its getItemType value lets a multi-type list adapter choose a
 * layout per row, and Lombok supplies accessors and a builder.
 */
package com.misaza.dailydazhou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@Builder
public class MutiBean implements MultiItemEntity,Serializable {
    /**
     * itemType is meant to hold one of these codes, but nothing here enforces it.
     */
    public static final int TYPE_NEWS=1,TYPE_TRAVEL=2,TYPE_FOOD=3,TYPE_VIDEO=4,TYPE_DIVIDER=5,TYPE_MULTI_PIC=6,TYPE_TXT=7;
    private int itemType;
    /**
     * Gson reads the JSON key "images" into article_img, so the wire name and field name differ.
     */
    @SerializedName("images")
    private ArrayList<String> article_img;
    private String author;
    private String column_id;
    @SerializedName("created_at")
    private long create_time;
    private int id;
    private String list_title;
    private int multi_img;
    private String news_abstract;
    private int news_type;
    private String source;
    private String title;
    @SerializedName("view_count")
    private int view;
    @SerializedName("video")
    private String media;
    private boolean is_topping;
    private int like_count;
    private String resource_type;
    private TypeBean type;
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Lombok would name this is_topping(); callers use isIs_topping().
     */
    public boolean isIs_topping() {
        return is_topping;
    }


    /**
     * TypeBean has only getters and setters, with no builder.
     */
    @Getter
    @Setter
    public static class TypeBean{
        private String icon;
        private int id;
        private boolean is_subscribed;
        private String name;
        private int parent_id;
        private String type;
    }
}
