/*
 * Phone number, new password, its confirmation and verification code for a password reset, built
 * with Lombok's builder.
 */
package com.misaza.dailydazhou.bean.req;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ResetPswdReqMode {
    /**
     * 手机号
     */
    private String phone;
    /**
     * 用户密码
     */
    private String password;
    /**
     * 确认密码
     */
    private String password_confirmation;
    /**
     * 验证码
     */
    private String verify_code;
}
