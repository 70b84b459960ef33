/*
 * Holds one payout account as read-only text: id, type, number and holder name. Being
 * Serializable, it can be passed through Java serialization.
 */
package com.valrerel.chintmall.model;

import java.io.Serializable;

/**
 * An account that withdrawals are paid to.
 */
public class SellerReceiveAccount implements Serializable {

    private String id;
    private String accountType;
    private String accountNo;
    private String accountName;

    public String getId() {
        return id;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountName() {
        return accountName;
    }
}
