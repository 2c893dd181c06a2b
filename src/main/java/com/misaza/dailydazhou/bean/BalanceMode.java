package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The user's wallet balance, from /api/v1/wallet/balance (data.balance, in yuan).
 */
@Data
public class BalanceMode implements Serializable {
    private String balance;
}
