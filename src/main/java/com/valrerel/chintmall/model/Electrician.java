/*
 * Holds one electrician seller's profile: id, name, phone, picture, description, a float score,
 * and the order and comment counts, all read-only.
 */
package com.valrerel.chintmall.model;

/**
 * A seller who takes electrician orders. score runs 0-10; orders and comments are counts.
 */
public class Electrician {

    private String id;
    private String name;
    private String phone;
    /**
     * The counts in orders and comments are text, so parse them before doing any arithmetic; only
     * the score is numeric.
     */
    private String orders;
    private String pictureUrl;
    private String description;
    private float score;
    private String comments;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrders() {
        return orders;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getDescription() {
        return description;
    }

    public float getScore() {
        return score;
    }

    public String getComments() {
        return comments;
    }
}
