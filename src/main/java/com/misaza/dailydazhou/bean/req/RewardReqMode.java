/*
 * Payment platform, integer amount and message for a reward; Lombok generates only a builder, with
 * no getters or setters.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;

@Builder
public class RewardReqMode implements Serializable {

    /**
     * 付款平台
     */
    private String payment_platform;
    /**
     * 打赏金额
     */
    private int amount;
    /**
     * 留言
     */
    private String content;
}
