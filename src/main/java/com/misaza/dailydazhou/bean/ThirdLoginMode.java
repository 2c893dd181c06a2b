package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Answer of third-party sign-in / sign-up; same JSON as LoginMode. Its AuthBean is also LoginMode's.
 */
@Data
public class ThirdLoginMode implements Serializable {

    private String name;
    private String avatar;
    private AuthBean auth;

    /**
     * Outer Lombok annotations do not reach nested classes, so these accessors are hand-written.
     */
    public static class AuthBean implements Serializable {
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
