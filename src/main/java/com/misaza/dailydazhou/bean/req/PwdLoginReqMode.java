/*
 * Phone number and password for a password login, built with Lombok's builder.
 */
package com.misaza.dailydazhou.bean.req;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PwdLoginReqMode {

    /**
     * 手机号
     */
    private String phone;
    /**
     * 用户密码
     */
    private String password;
}
