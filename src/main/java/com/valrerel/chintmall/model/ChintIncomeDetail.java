/*
 * Carries one income line tied to an order: an income id, the revenue, the order's number, id and
 * creation time, and a remark, all held as Strings behind plain getters and setters.
 */
package com.valrerel.chintmall.model;

public class ChintIncomeDetail {

    /**
     * incomeId : 0
     * revenue : 0
     * chintOrderOrderNo : string
     * chintOrderId : 0
     * remark : string
     */

    private String incomeId;
    /**
     * Every field, revenue included, is a String even where the sample block above shows 0, and
     * that block omits chintOrderCreateTime. Numeric use needs a parse first, and Integer.parseInt
     * throws NumberFormatException on any text that is not a number.
     */
    private String revenue;
    private String chintOrderOrderNo;
    private String chintOrderCreateTime;
    private String chintOrderId;
    private String remark;

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public String getChintOrderOrderNo() {
        return chintOrderOrderNo;
    }

    public void setChintOrderOrderNo(String chintOrderOrderNo) {
        this.chintOrderOrderNo = chintOrderOrderNo;
    }

    public String getChintOrderCreateTime() {
        return chintOrderCreateTime;
    }

    public void setChintOrderCreateTime(String chintOrderCreateTime) {
        this.chintOrderCreateTime = chintOrderCreateTime;
    }

    public String getChintOrderId() {
        return chintOrderId;
    }

    public void setChintOrderId(String chintOrderId) {
        this.chintOrderId = chintOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
