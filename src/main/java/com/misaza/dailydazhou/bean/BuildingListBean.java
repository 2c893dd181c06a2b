package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One page of buildings. totalCount is the number of buildings over all pages.
 */
@Data
public class BuildingListBean implements Serializable {
    private List<PagesBean> data;
    private int totalCount;

    @Data
    public static class PagesBean implements Serializable {
        private int id;
        private String title;
        private String area;
        private String area_name;
        private String cover;
    }
}
