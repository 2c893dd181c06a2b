/*
 * Carries the fields of a house listing to be published as one Serializable object, with Lombok
 * generating getters, setters, equals, hashCode, toString and a builder.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PublishSecondHouseReqMode implements Serializable {
    private String title;
    private String community;
    private String cover;
    private ArrayList<String> images;
    private int province_code;
    private int city_code;
    private int area_code;
    private String address;
    private String des;
    private double price;
    private double total_price;
    private int sex;
    private int pay_fee;
    private ArrayList<Integer> around;
    private double area;
    private int decoration;
    private int direction;
    private int room_type;
    private int room_num;
    private int hall_num;
    private int toilet_num;
    private String floor;
    private String lift;
    private String door;
    private String phone;
    private int years;


}
