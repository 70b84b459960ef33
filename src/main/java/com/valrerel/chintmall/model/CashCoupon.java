/*
 * Holds one cash coupon as a mutable bean: a threshold amount and a deduction amount as ints, the
 * owner's id and user name, and a working flag kept both as an int and as a display String. Every
 * setter returns the same instance, so several fields can be set in one chained expression such as
 * new CashCoupon().setId(1).setIsWork(1).
 */
package com.valrerel.chintmall.model;

public class CashCoupon {
    private int baseAmount;
    private int chintUserId;
    private String chintUserUserName;
    private int deductionAmount;
    private int id;
    /**
     * isWork and isWorkStr are separate fields, and setting one leaves the other unchanged, so a
     * caller that changes the flag must set both to keep them matching.
     */
    private int isWork;
    private String isWorkStr;

    public int getBaseAmount() {
        return baseAmount;
    }

    public CashCoupon setBaseAmount(int baseAmount) {
        this.baseAmount = baseAmount;
        return this;
    }

    public int getDeductionAmount() {
        return deductionAmount;
    }

    public CashCoupon setDeductionAmount(int deductionAmount) {
        this.deductionAmount = deductionAmount;
        return this;
    }

    public int getId() {
        return id;
    }

    public CashCoupon setId(int id) {
        this.id = id;
        return this;
    }

    public int getIsWork() {
        return isWork;
    }

    public CashCoupon setIsWork(int isWork) {
        this.isWork = isWork;
        return this;
    }

    public int getChintUserId() {
        return chintUserId;
    }

    public CashCoupon setChintUserId(int chintUserId) {
        this.chintUserId = chintUserId;
        return this;
    }

    public String getChintUserUserName() {
        return chintUserUserName;
    }

    public CashCoupon setChintUserUserName(String chintUserUserName) {
        this.chintUserUserName = chintUserUserName;
        return this;
    }

    public String getIsWorkStr() {
        return isWorkStr;
    }

    public CashCoupon setIsWorkStr(String isWorkStr) {
        this.isWorkStr = isWorkStr;
        return this;
    }
}
