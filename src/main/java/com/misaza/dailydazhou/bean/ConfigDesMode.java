/*
 * A selectable option with code and name, created through Lombok's builder.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ConfigDesMode implements Serializable {

    public String  code;
    public String name;
    public boolean isSelect = false;
}
