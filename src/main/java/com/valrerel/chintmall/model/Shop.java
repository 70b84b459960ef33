/*
 * Holds one shop's name, address, phone, picture and distance. The distance is text, so sorting
 * shops by it needs parsing, because compared as text "950" sorts after "1200".
 */
package com.valrerel.chintmall.model;

/**
 * A shop of the agent; distence (sic) is in metres.
 */
public class Shop {

    private String name;
    private String address;
    private String phone;
    private String pictureUrl;
    private String distence;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getDistence() {
        return distence;
    }
}
