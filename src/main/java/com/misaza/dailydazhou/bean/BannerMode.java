package com.misaza.dailydazhou.bean;

/**
 * Banner of the information pages; same JSON as BannerBean.
 */
public class BannerMode extends BannerBean {
}
