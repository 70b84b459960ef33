/*
 * Holds six String values, yqx, ypj, ywc, psz, dfh and dfk, each behind a plain getter and setter
 * with no checks.
 */
package com.valrerel.chintmall.model;

public class OrderNumResult {
    /**
     * Being Strings, these values must be parsed before they can be summed; joining two with +
     * concatenates text, so "2" + "3" gives "23", not 5.
     */
    private String yqx;
    private String ypj;
    private String ywc;
    private String psz;
    private String dfh;
    private String dfk;

    public String getYqx() {
        return yqx;
    }

    public void setYqx(String yqx) {
        this.yqx = yqx;
    }

    public String getYpj() {
        return ypj;
    }

    public void setYpj(String ypj) {
        this.ypj = ypj;
    }

    public String getYwc() {
        return ywc;
    }

    public void setYwc(String ywc) {
        this.ywc = ywc;
    }

    public String getPsz() {
        return psz;
    }

    public void setPsz(String psz) {
        this.psz = psz;
    }

    public String getDfh() {
        return dfh;
    }

    public void setDfh(String dfh) {
        this.dfh = dfh;
    }

    public String getDfk() {
        return dfk;
    }

    public void setDfk(String dfk) {
        this.dfk = dfk;
    }
}
