/*
 * Holds one seller's name, phone and description, and its buy and sale discounts as text. The
 * distributor's name and phone are stored flat in the same object instead of as a nested
 * Distributor.
 */
package com.valrerel.chintmall.model;

/**
 * A seller (maker) record with its discounts and distributor contact.
 */
public class Seller {

    private String name;
    private String phone;
    private String description;
    private String discountOnBuy;
    private String discountOnSale;
    private String distributorName;
    private String distributorPhone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountOnBuy() {
        return discountOnBuy;
    }

    public String getDiscountOnSale() {
        return discountOnSale;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }
}
