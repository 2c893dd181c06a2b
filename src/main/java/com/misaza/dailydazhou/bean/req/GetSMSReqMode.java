/*
 * Request body asking for an SMS verification code to be sent to a phone.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class GetSMSReqMode implements Serializable {

    /**
     * 短信类型
     */
    private String message_type;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 验证码用途
     */
    private String type;
}
