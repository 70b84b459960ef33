/*
 * Holds one product series as a read-only id, display text and picture URL; the id is text, not a
 * number.
 */
package com.valrerel.chintmall.model;

/**
 * A product series.
 */
public class Classify {

    private String id;
    private String text;
    private String pictureUrl;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
