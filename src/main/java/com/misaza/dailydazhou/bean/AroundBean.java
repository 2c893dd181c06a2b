package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A facility near a house; checked is 0 when it is not there.
 */
@Data
public class AroundBean implements Serializable {
    private String label;
    private int checked;
}
