package com.misaza.dailydazhou.bean;

/**
 * One shop by id; the same shop JSON as the list items.
 */
public class StoreDetailsBean extends FoodBean {
}
