/*
 * Phone number and verification code for a phone login; from other packages instances come only
 * from the Lombok builder.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PhoneLoginReqMode implements Serializable {

    /**
     * 手机号
     */
    private String phone;
    /**
     * 验证码
     */
    private String verify_code;
}
