/*
 * Gathers one user's order overview: four order-state counters, three personal-activity counters,
 * and three lists of liked products, browsed products and unified loan orders. It is a plain bean
 * with paired getters and setters and no logic. Whatever builds it fills each field independently.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * The counters sit beside the lists. Nothing here keeps mineLikes equal to the size of
 * likeProducts or mineBrowses equal to the size of browseProducts, so read each value from its own
 * field. Any list left unset is null rather than empty.
 */
public class LoanOrderUnifyCase {
    /**待回复*/
    private int noReplies;
    /**待办单*/
    private int noAppoints;
    /**已放款订单数*/
    private int noLoans;
    /**待评价*/
    private int noEvaluates;
    /** 我的预约 */
    private int mineOrders;
    /** 我的喜欢 */
    private int mineLikes;
    /** 我的足迹 */
    private int mineBrowses;
    /** 我喜欢的产品信息 */
    private List<LoanProduct> likeProducts;
    /** 我的足迹列表*/
    private List<LoanProduct> browseProducts;
    /** 放款单数据 */
    private List<LoanOrderUnify> unifyOrders;

    public int getNoReplies() {
        return noReplies;
    }

    public void setNoReplies(int noReplies) {
        this.noReplies = noReplies;
    }

    public int getNoAppoints() {
        return noAppoints;
    }

    public void setNoAppoints(int noAppoints) {
        this.noAppoints = noAppoints;
    }

    public int getNoLoans() {
        return noLoans;
    }

    public void setNoLoans(int noLoans) {
        this.noLoans = noLoans;
    }

    public int getNoEvaluates() {
        return noEvaluates;
    }

    public void setNoEvaluates(int noEvaluates) {
        this.noEvaluates = noEvaluates;
    }

    public int getMineOrders() {
        return mineOrders;
    }

    public void setMineOrders(int mineOrders) {
        this.mineOrders = mineOrders;
    }

    public int getMineLikes() {
        return mineLikes;
    }

    public void setMineLikes(int mineLikes) {
        this.mineLikes = mineLikes;
    }

    public int getMineBrowses() {
        return mineBrowses;
    }

    public void setMineBrowses(int mineBrowses) {
        this.mineBrowses = mineBrowses;
    }

    public List<LoanProduct> getLikeProducts() {
        return likeProducts;
    }

    public void setLikeProducts(List<LoanProduct> likeProducts) {
        this.likeProducts = likeProducts;
    }

    public List<LoanProduct> getBrowseProducts() {
        return browseProducts;
    }

    public void setBrowseProducts(List<LoanProduct> browseProducts) {
        this.browseProducts = browseProducts;
    }

    /**
     * Returns the held list itself, so changes made through the returned list are seen by everyone
     * holding this object.
     */
    public List<LoanOrderUnify> getUnifyOrders() {
        return unifyOrders;
    }

    public void setUnifyOrders(List<LoanOrderUnify> unifyOrders) {
        this.unifyOrders = unifyOrders;
    }
}
