package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A user's profile; comments carry their author in the same shape.
 */
@Data
public class UserBean implements Serializable {
    private String name;
    private String real_name;
    private String avatar;
    private String gender_text;
    private int age;
    private String birthday;
    private String education_text;
    private String signature;
}
