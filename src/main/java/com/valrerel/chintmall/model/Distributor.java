/*
 * Holds a name and a phone for one contact; Order uses this same type for both its distributor and
 * its agent.
 */
package com.valrerel.chintmall.model;

/**
 * A distributor or agent contact.
 */
public class Distributor {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
