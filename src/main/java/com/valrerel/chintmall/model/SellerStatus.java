/*
 * Pairs an application status with a seller id, both held as Strings behind plain getters and
 * setters, with no validation of either value.
 */
package com.valrerel.chintmall.model;

public class SellerStatus {
    /**
     * applyStatus : string
     * sellerId : string
     */

    private String applyStatus;
    private String sellerId;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
