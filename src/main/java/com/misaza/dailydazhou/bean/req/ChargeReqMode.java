package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

/**
 * Body of a wallet deposit or withdrawal.
 */
@Data
@Builder
public class ChargeReqMode implements Serializable {

    /**
     * 金额
     */
    private int amount;
    /**
     * deposit / withdraw
     */
    private String type;
    /**
     * 付款平台
     */
    private String payment_platform;
    private String wallet;
    private String currency;
}
