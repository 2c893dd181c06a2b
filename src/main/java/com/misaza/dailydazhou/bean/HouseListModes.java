package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One page of houses (second-hand or rent). totalCount is the number of houses over all pages.
 */
@Data
public class HouseListModes implements Serializable {
    private List<PagesBean> data;
    private int totalCount;

    @Data
    public static class PagesBean implements Serializable {
        private int id;
        private String title;
        private String community;
        private String cover;
        private String price;
        private String total_price;
        private String house_area;
        private int room_num;
        private int hall_num;
        private int toilet_num;
    }
}
