/*
 * Holds one promoted product: its int id, name and picture, and the old and current prices as
 * text. A caller can show both prices but must parse them to compute a saving.
 */
package com.valrerel.chintmall.model;

/**
 * A product on promotion.
 */
public class ProductPomotion {

    private int productId;
    private String productName;
    private String productPictureUrl;
    private String productOldPrice;
    private String productPrice;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public String getProductOldPrice() {
        return productOldPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
