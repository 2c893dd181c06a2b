/*
 * Holds one new building's detail fields, filled by Gson from JSON whose keys match the field
 * names; Lombok @Data generates the accessors.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One new building (estate).
 */
@Data
public class BuildingDetailsBean implements Serializable {
    private String title;
    private int view_count;
    private String cover;
    private String price;
    private String check_in;
    private String lift;
    private String door;
    private String building_structure;
    private String garage;
    private String area;
    private String avg_area;
    private String green;
    private String start;
    private String property_type;
    /**
     * The nested shop contributes only its name.
     */
    private ShopBean shop;
    private String property;
    private String years;
    private String building_area;
    private String decoration;
    private String property_fee;
    /**
     * Nearby facilities; a facility whose checked is 0 is not present.
     */
    private List<AroundBean> around;
    private String des;
    private String address;
    private String phone;

    @Data
    public static class ShopBean implements Serializable {
        private String name;
    }
}
