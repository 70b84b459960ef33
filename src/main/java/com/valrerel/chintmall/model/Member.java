/*
 * Holds the logged-in user's profile: account name, display name, region names, picture and
 * creation time, plus the role and the links to the seller and agent records. Only userType and
 * sellerId have setters, so those two are the only fields that outside code can change once the
 * object is filled. Those changes affect only this object and not any stored copy.
 */
package com.valrerel.chintmall.model;

/**
 * The logged-in user. userType "2" marks an approved seller; sellerId and agentId link the seller and agent records.
 */
public class Member {

    private String id;
    /**
     * The role is text, so a check for an approved seller compares it against the string "2".
     */
    private String userType;
    private String sellerId;
    /**
     * Unlike sellerId, agentId has no setter.
     */
    private String agentId;
    private String userName;
    private String name;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String pictureUrl;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
