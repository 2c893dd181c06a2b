/*
 * Serializable request model for publishing a listing, with its text, images, region codes, price
 * and room layout.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PublishRendHouseReqMode implements Serializable {
    private String title;
    private String community;
    private String cover; //封面

    /**
     * Left null when the builder does not set it.
     */
    private ArrayList<String> images; //图片集

    private int province_code;
    private int city_code;
    private int area_code;
    private String address;
    private String des;
    private double price;
    private int sex;
    private int pay_fee;
    private ArrayList<Integer> around;
    private double area;    // 几平米

    private int decoration;  //装修
    private int direction;

    private int room_type;
    private int room_num;
    private int pay_type;
    private int hall_num;
    private int toilet_num;
    private String floor;
    private String lift;
    private String door;
    private String phone;
    private int years;
}
