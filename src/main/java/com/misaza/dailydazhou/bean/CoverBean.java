package com.misaza.dailydazhou.bean;

/**
 * The app's start picture; a banner (cover) like BannerBean.
 */
public class CoverBean extends BannerBean {
}
