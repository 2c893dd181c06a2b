package com.misaza.dailydazhou.bean;

/**
 * One shop by id; the same shop JSON as the list items, plus the signed-in user's favourite flag.
 */
public class StoreDetailsBean extends FoodBean {
    private boolean is_favorited;

    public boolean isIs_favorited() {
        return is_favorited;
    }
}
