/*
 * Holds one second-hand or rented house's details as Gson reads them from JSON; Lombok generates
 * the accessors.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One house (second-hand or rent).
 */
@Data
public class HouseDetailsBean implements Serializable {
    private String title;
    private String created_at;
    private int view_count;
    private String cover;
    private String price;
    /**
     * Room, hall and toilet counts are ints, while the area and the price are strings as sent.
     */
    private int room_num;
    private int hall_num;
    private int toilet_num;
    private String house_area;
    private String decoration;
    private String floor;
    private String direction;
    private String room_type;
    private String years;
    private String lift;
    private String door;
    /**
     * Nearby facilities; an entry whose checked is 0 is absent.
     */
    private List<AroundBean> around;
    private String des;
    private String address;
    private String phone;
}
