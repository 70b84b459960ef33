/*
 * Holds one order line: product id, name, price, promotion flag and picture as text, plus the
 * quantity as an int. Unlike CartItem, it has no setters and no selection flag.
 */
package com.valrerel.chintmall.model;

/**
 * A product line of an order.
 */
public class SimpleProduct {

    private String productId;
    private String productName;
    private String productPrice;
    private int number;
    private String productIsPromotion;
    private String productPictureUrl;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getNumber() {
        return number;
    }

    public String getProductIsPromotion() {
        return productIsPromotion;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }
}
