/*
 * Holds one review of a shop's production, with its author, rating and pictures.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A review of a shop's production.
 */
@Data
public class StoreReviewMode implements Serializable {
    private UserBean user;
    private String content;
    private float rating;
    private boolean has_images;
    private List<String> images;
}
