package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A wallet transaction; type is "deposit" or "withdraw".
 */
@Data
public class TransactionMode implements Serializable {
    private String type;
    private String amount;
    private String created_at;
}
