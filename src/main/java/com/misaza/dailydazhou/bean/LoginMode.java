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
     * Typed as ThirdLoginMode.AuthBean, not the nested AuthBean declared below.
     */
    private ThirdLoginMode.AuthBean auth;

    /**
     * Outer Lombok annotations do not reach nested classes, so these accessors are hand-written.
     */
    public static class AuthBean {
        /**
         * token_type : Bearer
         * access_token : <ACCESS_TOKEN>
         */

        private String token_type;
        private String access_token;

        public String getToken_type() {
            return token_type;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
