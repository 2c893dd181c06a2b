package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Models of the mall.
 */
public class ShopModel {

    /**
     * The mall's start page: banners, categories, recommended shops and the first productions.
     */
    public static class ShopIndexModel implements Serializable {
        public ArrayList<Banner> banners;
        public ArrayList<Category> categories;
        public ArrayList<Shop> shops;
        public ArrayList<Production> productions;

        public static class Banner extends BannerBean {
        }

        /**
         * Also a forum category. Built locally with a drawable id as id and "" as icon.
         */
        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        public static class Category implements Serializable {
            private int id;
            private String name;
            private String icon;
            private String href;
            private String type;
        }

        @Data
        public static class Shop implements Serializable {
            private int id;
            private String name;
            private String cover;
            private String address;
        }

        @Data
        public static class Production implements Serializable {
            private int id;
            private String name;
            private String cover;
            private String price;
            private int sold_count;
        }
    }
}
