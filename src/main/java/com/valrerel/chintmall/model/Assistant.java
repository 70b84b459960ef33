/*
 * Read-only holder of four String fields with getters and no setters or logic.
 */
package com.valrerel.chintmall.model;

/**
 * A member who joined through the seller.
 */
public class Assistant {

    private String name;
    private String phone;
    private String pictureUrl;
    /**
     * createTime is kept as a raw String, with no date parsing here.
     */
    private String createTime;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
