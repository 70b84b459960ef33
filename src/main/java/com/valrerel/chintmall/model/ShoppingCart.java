/*
 * Holds a cart's pricing summary (payable and total amounts, enabled and disabled discount
 * amounts), its coupon and cash-coupon messages, a coupon id, a promotion flag and a product
 * message, together with its list of CartItem lines. The amounts are Strings, and each value is
 * stored as set; nothing here computes payAmount from totalAmount or from the items.
 */
package com.valrerel.chintmall.model;

import java.util.List;

public class ShoppingCart {

    /**
     * payAmount and totalAmount are independent Strings; setting the item list or the discount
     * fields leaves both unchanged.
     */
    private String payAmount;
    private String totalAmount;
    private String productMsg;
    private String isPromotion;
    private String couponId;
    private int id;
    private String couponMsg;
    private String enableDiscountAmount;
    private String disableDiscountAmount;
    private String couponOfCashMsg;
    /**
     * getOrderCartProducts returns the stored list itself, so adding or removing items through it
     * changes this cart's list while the amounts stay as they were.
     */
    private List<CartItem> orderCartProducts;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getProductMsg() {
        return productMsg;
    }

    public void setProductMsg(String productMsg) {
        this.productMsg = productMsg;
    }

    public String getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponMsg() {
        return couponMsg;
    }

    public void setCouponMsg(String couponMsg) {
        this.couponMsg = couponMsg;
    }

    public String getEnableDiscountAmount() {
        return enableDiscountAmount;
    }

    public void setEnableDiscountAmount(String enableDiscountAmount) {
        this.enableDiscountAmount = enableDiscountAmount;
    }

    public String getDisableDiscountAmount() {
        return disableDiscountAmount;
    }

    public void setDisableDiscountAmount(String disableDiscountAmount) {
        this.disableDiscountAmount = disableDiscountAmount;
    }

    public List<CartItem> getOrderCartProducts() {
        return orderCartProducts;
    }

    public void setOrderCartProducts(List<CartItem> orderCartProducts) {
        this.orderCartProducts = orderCartProducts;
    }

    public String getCouponOfCashMsg() {
        return couponOfCashMsg;
    }

    /**
     * Only this setter returns the cart for chaining; the others return void, so a chain cannot
     * continue past any of them.
     */
    public ShoppingCart setCouponOfCashMsg(String couponOfCashMsg) {
        this.couponOfCashMsg = couponOfCashMsg;
        return this;
    }
}
