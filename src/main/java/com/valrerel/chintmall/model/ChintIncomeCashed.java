/*
 * Holds one withdrawal record as read-only text: amount, apply date, state, a picture URL and a
 * payment number.
 */
package com.valrerel.chintmall.model;

/**
 * A withdrawal record. isWork: 0 applied, 1 approved, else rejected.
 */
public class ChintIncomeCashed {

    private String amount;
    private String applyDate;
    /**
     * Kept as a String, so callers check the state by its text, such as "0" or "1".
     */
    private String isWork;
    private String pictureUrl;
    private String payNo;

    public String getAmount() {
        return amount;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getIsWork() {
        return isWork;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPayNo() {
        return payNo;
    }
}
