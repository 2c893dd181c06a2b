/*
 * Request body that orders a quantity of one package.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CreateOrderReqMode implements Serializable {

    /**
     * 套餐id
     */
    private int id;
    /**
     * 数量
     */
    private int quantity;
}
