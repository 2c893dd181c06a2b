package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

/**
 * The caller serializes the builder itself, whose fields mirror these.
 */
@Data
@Builder
public class ForgetpswdReqMode implements Serializable {

    /**
     * 短信类型
     */
    private String message_type;
    /**
     * 验证码用途
     */
    private String type;
    /**
     * 手机号
     */
    private String phone;
}
