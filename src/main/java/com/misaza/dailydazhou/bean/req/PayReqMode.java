/*
 * Request body of a payment; orders can hold several order ids in one request.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PayReqMode implements Serializable {

    /**
     * 订单id
     */
    private List<Integer> orders;
    /**
     * 付款平台
     */
    private String payment_platform;
}
