/*
 * Gathers five revenue figures, total, cash, rebate, cashed and frozen, as Strings, and links them
 * to a Seller, a Distributor and a Member user alongside an agent id, a deletion flag and an id.
 * The accessors are plain, so nothing here checks that the revenue parts add up or how many of the
 * linked parties are set.
 */
package com.valrerel.chintmall.model;

public class Income {
    /**
     * The five revenue fields are independent Strings; totalRevenue is not computed from the
     * others, so changing one part leaves the total as it was unless it is set as well.
     */
    private String totalRevenue;
    private String cashRevenue;
    private String rebateRevenue;
    private String cashedRevenue;
    private String frozenRevenue;
    /**
     * seller, distributor and chintUser hold references to other model objects; each getter
     * returns that same instance, so changes made through it show up in this Income.
     */
    private Seller seller;
    private Distributor distributor;
    private String agentId;
    private String isDeleted;
    private String id;
    private Member chintUser;

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public String getCashRevenue() {
        return cashRevenue;
    }

    public void setCashRevenue(String cashRevenue) {
        this.cashRevenue = cashRevenue;
    }

    public String getRebateRevenue() {
        return rebateRevenue;
    }

    public void setRebateRevenue(String rebateRevenue) {
        this.rebateRevenue = rebateRevenue;
    }

    public String getCashedRevenue() {
        return cashedRevenue;
    }

    public void setCashedRevenue(String cashedRevenue) {
        this.cashedRevenue = cashedRevenue;
    }

    public String getFrozenRevenue() {
        return frozenRevenue;
    }

    public void setFrozenRevenue(String frozenRevenue) {
        this.frozenRevenue = frozenRevenue;
    }

    public Seller getSeller() {
        return seller;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Member getChintUser() {
        return chintUser;
    }

    public void setChintUser(Member chintUser) {
        this.chintUser = chintUser;
    }
}
