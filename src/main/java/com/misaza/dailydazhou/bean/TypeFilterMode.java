/*
 * Serializable name/value pair with builder, no-arg, all-args and name-only constructors.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class TypeFilterMode implements Serializable {
    public String name;
    public String value;

    /**
     * Sets only name and leaves value null.
     */
    public TypeFilterMode(String name){
        this.name = name;
    }
}
