package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A region with its sub-regions (one level deep).
 */
@Data
public class RegionMode implements Serializable {
    private List<ChildrenBean> children;

    @Data
    public static class ChildrenBean implements Serializable {
        private int id;
        private String name;
    }
}
