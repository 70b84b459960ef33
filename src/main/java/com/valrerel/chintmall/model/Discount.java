/*
 * Holds the three incentive tiers as pairs, baseAmountN with discountN for N from 1 to 3, all as
 * read-only text.
 */
package com.valrerel.chintmall.model;

/**
 * The agent's three incentive tiers.
 */
public class Discount {

    /**
     * Amounts are stored as text, so comparing a sales amount against these bases means parsing
     * them first.
     */
    private String baseAmount1;
    private String baseAmount2;
    private String baseAmount3;
    private String discount1;
    private String discount2;
    private String discount3;

    public String getBaseAmount1() {
        return baseAmount1;
    }

    public String getBaseAmount2() {
        return baseAmount2;
    }

    public String getBaseAmount3() {
        return baseAmount3;
    }

    public String getDiscount1() {
        return discount1;
    }

    public String getDiscount2() {
        return discount2;
    }

    public String getDiscount3() {
        return discount3;
    }
}
