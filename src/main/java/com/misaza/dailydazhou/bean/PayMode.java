/*
 * Holds the answer to a started payment; the data needed for the chosen platform sits inside
 * original.
 */
package com.misaza.dailydazhou.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * A started payment: order_data for WeChat Pay, order_string for Alipay.
 */
@Data
public class PayMode implements Serializable {
    private OriginalBean original;

    @Data
    public static class OriginalBean implements Serializable {
        private OrderDataBean order_data;
        /**
         * Used for Alipay; for WeChat Pay the order_data fields are used.
         */
        private String order_string;

        @Data
        public static class OrderDataBean implements Serializable {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the JSON key is mapped to packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;
        }
    }
}
