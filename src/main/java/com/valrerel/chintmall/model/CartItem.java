/*
 * Holds one shopping-cart line: the product it refers to, the quantity, and the price, name,
 * picture and promotion flag as text. It also carries a selection flag, and the getters and
 * setters read and write all of these directly without any checks.
 */
package com.valrerel.chintmall.model;

/**
 * A line of the shopping cart. checked is the local selection only.
 */
public class CartItem {

    /**
     * Only a getter exists for id, so nothing in this class can change it once the object has been
     * filled.
     */
    private int id;
    private int number;
    private int productId;
    /**
     * The price is text, not a number, so whoever totals the cart has to parse it first.
     */
    private String productPrice;
    private String productName;
    private String productPictureUrl;
    private String productIsPromotion;
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }

    public String getProductIsPromotion() {
        return productIsPromotion;
    }

    public void setProductIsPromotion(String productIsPromotion) {
        this.productIsPromotion = productIsPromotion;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * This setter pairs with isChecked rather than being named setChecked, so a caller looking for
     * the usual setter name will not find it.
     */
    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }
}
