/*
 * Carries an order number, a pay amount and an agent id as Strings. Each setter returns this, so
 * all three can be set in one chain, and the class is Serializable, so it can go through Java
 * serialization.
 */
package com.valrerel.chintmall.model;

import java.io.Serializable;

//确认订单，，订单号 支付金额 代理商ID
public class SubmitOrder implements Serializable {
    /**
     * orderNo : string
     * payAmount : string
     * agentId : string
     */

    private String orderNo;
    /**
     * payAmount is a String, so it must be parsed before any arithmetic on it.
     */
    private String payAmount;
    private String agentId;

    public String getOrderNo() {
        return orderNo;
    }

    public SubmitOrder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public SubmitOrder setPayAmount(String payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public String getAgentId() {
        return agentId;
    }

    public SubmitOrder setAgentId(String agentId) {
        this.agentId = agentId;
        return this;
    }
}
