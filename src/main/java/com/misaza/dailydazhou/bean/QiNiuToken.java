package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Upload token for Qiniu and the base URL uploaded files are served from.
 */
@Data
public class QiNiuToken implements Serializable {
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String token;
        private String base_url;
    }
}
