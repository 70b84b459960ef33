/*
 * Holds one delivery address. The id, phone, receiver and location can be read and set, while the
 * default flag has only a getter.
 */
package com.valrerel.chintmall.model;

/**
 * A delivery address of the user. isDefault is "1" for the default one.
 */
public class ChintUserAddress {

    private int id;
    private String phone;
    private String receiver;
    private String location;
    /**
     * This is text, not a boolean, so a caller tests it against "1"; with no setter, this class
     * cannot mark an address as the default.
     */
    private String isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
