/*
 * Holds one production offered by a shop, as Gson reads it from JSON.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A shop's production (package).
 */
@Data
public class FoodDetailsMode implements Serializable {
    private int id;
    private String name;
    private String cover;
    private String price;
    private String original_price;
    private int sold_count;
}
