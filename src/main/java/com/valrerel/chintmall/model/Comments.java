/*
 * Holds one product comment: the author's name and picture, a numeric score, the text and its
 * creation time, all read-only.
 */
package com.valrerel.chintmall.model;

import java.io.Serializable;

/**
 * A comment on a product. score runs 0-10.
 */
public class Comments implements Serializable {

    /**
     * The class is Serializable but declares no serialVersionUID, so changing its fields changes
     * the derived one and breaks reading older serialized copies.
     */
    private String chintUserName;
    private String chintUserPictureUrl;
    /**
     * The score is an int here, while EOrder and Electrician keep theirs as a float.
     */
    private int score;
    private String content;
    private String createTime;

    public String getChintUserName() {
        return chintUserName;
    }

    public String getChintUserPictureUrl() {
        return chintUserPictureUrl;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
