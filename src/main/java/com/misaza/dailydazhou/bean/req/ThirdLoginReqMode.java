/*
 * Third-party account ID and platform name; the fields have no accessors and are filled through
 * the Lombok builder.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;

@Builder
public class ThirdLoginReqMode implements Serializable {

    /**
     * 第三方ID
     */
    private String open_id;
    /**
     * 第三方平台
     */
    private String open_platform;
}
