package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class LoginMode implements Serializable {

    /**
     * name :
     * real_name : null
     * avatar :
     * auth : null
     */

    private String name;
    private String real_name;
    private String avatar;
    /**
     * Same token object as third-party sign-in returns.
     */
    private ThirdLoginMode.AuthBean auth;
}
