package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A banner: picture and the page it opens.
 */
@Data
public class BannerBean implements Serializable {
    private String cover;
    private String url;
}
