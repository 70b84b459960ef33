/*
 * Describes one coupon through its base and deduction amounts, its start and end times, a working
 * flag, an id and a separate promotionOfCouponId. Every field is a String behind plain getters and
 * setters, so amounts and times are kept exactly as set and must be parsed before any comparison
 * or arithmetic.
 */
package com.valrerel.chintmall.model;

public class CouponResult {
    /**
     * Because the amounts are Strings, compareTo on them is lexical: "100".compareTo("20") is
     * negative even though 100 is larger than 20.
     */
    private String promotionOfCouponBaseAmount;
    private String promotionOfCouponDeductionAmount;
    private String promotionOfCouponStartTime;
    private String promotionOfCouponEndTime;
    private String isWork;
    /**
     * Two identifiers sit side by side here: id and promotionOfCouponId, the latter declared at
     * the end of the class. They are set independently, and nothing links one to the other.
     */
    private String id;

    public String getPromotionOfCouponBaseAmount() {
        return promotionOfCouponBaseAmount;
    }

    public void setPromotionOfCouponBaseAmount(String promotionOfCouponBaseAmount) {
        this.promotionOfCouponBaseAmount = promotionOfCouponBaseAmount;
    }

    public String getPromotionOfCouponDeductionAmount() {
        return promotionOfCouponDeductionAmount;
    }

    public void setPromotionOfCouponDeductionAmount(String promotionOfCouponDeductionAmount) {
        this.promotionOfCouponDeductionAmount = promotionOfCouponDeductionAmount;
    }

    public String getPromotionOfCouponStartTime() {
        return promotionOfCouponStartTime;
    }

    public void setPromotionOfCouponStartTime(String promotionOfCouponStartTime) {
        this.promotionOfCouponStartTime = promotionOfCouponStartTime;
    }

    public String getPromotionOfCouponEndTime() {
        return promotionOfCouponEndTime;
    }

    public void setPromotionOfCouponEndTime(String promotionOfCouponEndTime) {
        this.promotionOfCouponEndTime = promotionOfCouponEndTime;
    }

    public String getIsWork() {
        return isWork;
    }

    public void setIsWork(String isWork) {
        this.isWork = isWork;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPromotionOfCouponId() {
        return promotionOfCouponId;
    }

    public void setPromotionOfCouponId(String promotionOfCouponId) {
        this.promotionOfCouponId = promotionOfCouponId;
    }

    private String promotionOfCouponId;

}
