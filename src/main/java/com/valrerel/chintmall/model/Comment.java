/*
 * Groups three Strings, product ids, scores and contents, behind plain getters and setters with no
 * validation.
 */
package com.valrerel.chintmall.model;

public class Comment {
    /**
     * The plural-named fields are each a single String; nothing here splits them or checks that
     * their counts match one another.
     */
    private String productIds;
    private String scores;
    private String contents;

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
