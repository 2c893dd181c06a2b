/*
 * Wraps a single reason string; Lombok generates accessors and a builder.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ReasonReqMode implements Serializable {

    /**
     * 原因
     */
    private String reason;
}
