/*
 * Holds two String values, dpj and djd, each behind a plain getter and setter with no checks.
 */
package com.valrerel.chintmall.model;

public class EOrderNumber {
    private String dpj;
    private String djd;

    public String getDpj() {
        return dpj;
    }

    public void setDpj(String dpj) {
        this.dpj = dpj;
    }

    public String getDjd() {
        return djd;
    }

    public void setDjd(String djd) {
        this.djd = djd;
    }
}
