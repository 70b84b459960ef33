/*
 * Holds one promotion: an id and type, a discount as a double, start, end and apply dates as
 * Strings, a picture URL, a working flag as an int plus its display String, the agent's id, name
 * and phone, and base and deduction amounts as Strings. Every setter and getter is plain and
 * applies no checks.
 */
package com.valrerel.chintmall.model;

public class Promotion {

    private int id;

    private int type;

    /**
     * promotionDiscount is a double, while baseAmount and deductionAmount further down are
     * Strings, so any calculation that mixes them must parse the Strings first; for example,
     * Double.parseDouble("100") gives 100.0.
     */
    private double promotionDiscount;

    /**
     * startTime, endTime and applyDate are Strings, so ordering or range checks on them compare
     * text unless the values are first parsed into a date type.
     */
    private String startTime;

    private String endTime;

    private String applyDate;

    private String pictureUrl;

    /**
     * isWork and isWorkStr are set independently; changing one does not update the other.
     */
    private int isWork;

    private String agentPhone;

    private String agentName;

    private int agentId;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPromotionDiscount(double promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getIsWork() {
        return isWork;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getAgentId() {
        return agentId;
    }

    private String isWorkStr;

    public String getIsWorkStr() {
        return isWorkStr;
    }

    public void setIsWorkStr(String isWorkStr) {
        this.isWorkStr = isWorkStr;
    }

    //满 订单可用
    private String baseAmount;
    //减 优惠金额
    private String deductionAmount;

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }
}
