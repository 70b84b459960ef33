/*
 * Holds one shop order: its totals, time stamps, promotion and coupon text, delivery address,
 * product lines, and the seller, distributor and agent tied to it. Which id field is filled
 * depends on the reply that produced the object. Callers must therefore use getOrderId after
 * createOrder and getId for lists and details, or they get null.
 */
package com.valrerel.chintmall.model;

import java.util.List;

/**
 * A shop order. orderStatus: 0 unpaid, 1 paid, 2 sent, 3 received, 4 commented, 5 cancelled. The createOrder reply carries orderId; list and detail replies carry id.
 */
public class Order {

    private String id;
    private String orderId;
    private String orderNo;
    private String orderStatus;
    /**
     * A boxed Double, while totalAmount is text. If payAmount is never filled it stays null, and
     * unboxing it to a double would throw NullPointerException.
     */
    private Double payAmount;
    private String totalAmount;
    private String couponOfCashMsg;
    private String createTime;
    private String payTime;
    private String sendTime;
    private String receiveTime;
    private String promotionMsg;
    private ChintUserAddress chintUserAddress;
    /**
     * Each element is a SimpleProduct, whose productId is text, unlike the int productId of
     * CartItem.
     */
    private List<SimpleProduct> orderProducts;
    private Seller seller;
    /**
     * The distributor and the agent share the Distributor type, so each gives just a name and a
     * phone.
     */
    private Distributor distributor;
    private Distributor agent;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCouponOfCashMsg() {
        return couponOfCashMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getPromotionMsg() {
        return promotionMsg;
    }

    public ChintUserAddress getChintUserAddress() {
        return chintUserAddress;
    }

    public List<SimpleProduct> getOrderProducts() {
        return orderProducts;
    }

    public Seller getSeller() {
        return seller;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public Distributor getAgent() {
        return agent;
    }
}
