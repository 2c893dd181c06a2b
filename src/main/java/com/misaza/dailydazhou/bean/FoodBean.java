/*
 * Holds one shop of the food or house lists as Gson reads it from JSON, with accessors generated
 * by Lombok.
 */
package com.misaza.dailydazhou.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * A shop in the food/house lists.
 */
@Data
public class FoodBean implements Serializable {
    private int id;
    private String name;
    private String cover;
    private String address;
    private int sold_count;
    private String average_cost;
    private float rating;
    private TypeBean type;

    @Data
    public static class TypeBean implements Serializable {
        /**
         * Maps the JSON key "name", so the getter is getNameX.
         */
        @SerializedName("name")
        private String nameX;
    }
}
