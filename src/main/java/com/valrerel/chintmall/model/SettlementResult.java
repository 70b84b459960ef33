/*
 * Holds the totals of a buy-now order together with the single product it covers: name, picture,
 * price, promotion flag and int id. Two promotion fields sit side by side, isPromotion and
 * productIsPromotion, so read the one the caller means. All amounts are text that has to be parsed
 * before any arithmetic.
 */
package com.valrerel.chintmall.model;

/**
 * Totals of a buy-now order, with its one product.
 */
public class SettlementResult {

    private String payAmount;
    private String totalAmount;
    private String productMsg;
    private String isPromotion;
    private String productName;
    private String productPictureUrl;
    private String productPrice;
    private String productIsPromotion;
    private int productId;

    public String getPayAmount() {
        return payAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getProductMsg() {
        return productMsg;
    }

    public String getIsPromotion() {
        return isPromotion;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductIsPromotion() {
        return productIsPromotion;
    }

    public int getProductId() {
        return productId;
    }
}
