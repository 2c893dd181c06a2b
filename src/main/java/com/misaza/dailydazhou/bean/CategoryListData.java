/*
 * Groups four sections of one response, namely banners, shops, category types and articles, each
 * held in a wrapper.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryListData implements Serializable {
    public BannerListMode banners;
    public Shops shops;
    public TypesMode types;
    public NewsListPagerMode articles;

    /**
     * Each wrapper carries its items in a data list.
     */
    public static class BannerListMode implements Serializable {
        public ArrayList<BannerMode> data;

    }

    public static class Shops implements Serializable {
        public ArrayList<FoodBean> data;
    }

    public static class TypesMode implements Serializable {
        public ArrayList<LevelOneCategoryMode> data;
    }
}
