/*
 * Request body of a profile edit. Education is an int, while gender and birthday are sent as
 * strings.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class EditUserMode implements Serializable {

    /**
     * 头像
     */
    private String avatar;
    /**
     * 昵称
     */
    private String name;
    /**
     * 真实姓名
     */
    private String real_name;
    /**
     * 性别
     */
    private String gender;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 学历
     */
    private int education;
    /**
     * 签名
     */
    private String signature;
}
