/*
 * Bundles a base amount and a deduction amount with a user's id, user name and real name and an
 * activity id in a mutable bean. Each setter returns this, so all fields can be set in one chain,
 * and each getter returns its field unchanged.
 */
package com.valrerel.chintmall.model;

public class CountOrder {
    /**
     * activityId : string
     * baseAmount : 0
     * chintRealName : string
     * chintUserId : 0
     * chintUserUserName : string
     * deductionAmount : 0
     */

    private int baseAmount;
    private int chintUserId;
    private String chintUserUserName;
    private String chintRealName;
    /**
     * Both amounts are ints, so they hold whole units only; a value such as 12.5 cannot be stored
     * without the caller first rounding or truncating it.
     */
    private int deductionAmount;
    private String activityId;

    public int getBaseAmount() {
        return baseAmount;
    }

    public int getDeductionAmount() {
        return deductionAmount;
    }

    public int getChintUserId() {
        return chintUserId;
    }

    public CountOrder setChintUserId(int chintUserId) {
        this.chintUserId = chintUserId;
        return this;
    }

    public String getChintUserUserName() {
        return chintUserUserName;
    }

    public CountOrder setChintUserUserName(String chintUserUserName) {
        this.chintUserUserName = chintUserUserName;
        return this;
    }

    public String getChintRealName() {
        return chintRealName;
    }

    public CountOrder setChintRealName(String chintRealName) {
        this.chintRealName = chintRealName;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public CountOrder setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public CountOrder setBaseAmount(int baseAmount) {
        this.baseAmount = baseAmount;
        return this;
    }

    public CountOrder setDeductionAmount(int deductionAmount) {
        this.deductionAmount = deductionAmount;
        return this;
    }
}
