/*
 * Holds one electrician service order. It covers who asked for it (member name, phone, address and
 * picture), when it was promised and finished, and the customer's comment, score and up to five
 * pictures. It also names the seller who serves it. Every field is read-only from outside the
 * class.
 */
package com.valrerel.chintmall.model;

/**
 * An electrician service order. orderStatus: 0 waiting, 1 to comment, 2 finished. score runs 0-10.
 */
public class EOrder {

    private String id;
    private String orderNo;
    /**
     * The status is text, and the meanings in the class comment hold only for exactly "0", "1" and
     * "2".
     */
    private String orderStatus;
    private String memberName;
    private String memberPhone;
    private String memberAddress;
    private String memberPictureUrl;
    private String promiseTime;
    private String finishTime;
    private String comment;
    /**
     * A float, unlike the int score of Comments, so a fractional score such as 8.5 is kept as it
     * is.
     */
    private float score;
    /**
     * Five fixed picture slots are used instead of a list, and any slot left unfilled stays null,
     * so check each one before loading it.
     */
    private String pictureUrl1;
    private String pictureUrl2;
    private String pictureUrl3;
    private String pictureUrl4;
    private String pictureUrl5;
    private String sellerName;
    private String sellerPhone;
    private String sellerPicturel;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public String getMemberPictureUrl() {
        return memberPictureUrl;
    }

    public String getPromiseTime() {
        return promiseTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getComment() {
        return comment;
    }

    public float getScore() {
        return score;
    }

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public String getPictureUrl3() {
        return pictureUrl3;
    }

    public String getPictureUrl4() {
        return pictureUrl4;
    }

    public String getPictureUrl5() {
        return pictureUrl5;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public String getSellerPicturel() {
        return sellerPicturel;
    }
}
