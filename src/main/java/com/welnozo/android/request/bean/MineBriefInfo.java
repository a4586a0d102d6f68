/*
 * Plain holder of summary numbers: two double amounts and nine int counters, each with a getter
 * and setter and no computation. Unset counters read as 0 and unset amounts as 0.0, so a missing
 * value looks the same as a real zero.
 */
package com.welnozo.android.request.bean;

public class MineBriefInfo {

    /**
     * 总收益
     */
    private double totalEarning;
    /**
     * 余额
     */
    private double balance;
    /**
     * 收藏数量
     */
    private int favorites;
    /**
     * 客户数量
     */
    private int customers;
    /**
     * 智能匹配数量
     */
    private int matchs;
    /**
     * 咨询数量
     */
    private int consults;
    /**
     * 预约数量
     */
    private int appoints;
    /**
     * 浏览数量
     */
    private int browses;

    /**
     * 放款数量
     */

    private int lendings;
    /**
     * 待回数量
     */
    private int payings;

    /**
     * 待评价
     */
    private int evaluates;


    /**
     * Both amounts are doubles returned exactly as stored. Nothing here rounds or formats them, so
     * display code must do that; for example, 1234.5 has to be turned into 1234.50 for two
     * decimals.
     */
    public double getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getCustomers() {
        return customers;
    }

    public void setCustomers(int customers) {
        this.customers = customers;
    }

    public int getMatchs() {
        return matchs;
    }

    public void setMatchs(int matchs) {
        this.matchs = matchs;
    }

    public int getConsults() {
        return consults;
    }

    public void setConsults(int consults) {
        this.consults = consults;
    }

    /**
     * The accessors are not in field order, with browses before appoints. Bean mappers match by
     * name, so this order has no effect.
     */
    public int getBrowses() {
        return browses;
    }

    public void setBrowses(int browses) {
        this.browses = browses;
    }

    public int getAppoints() {
        return appoints;
    }

    public void setAppoints(int appoints) {
        this.appoints = appoints;
    }

    public int getLendings() {
        return lendings;
    }

    public void setLendings(int lendings) {
        this.lendings = lendings;
    }

    public int getPayings() {
        return payings;
    }

    public void setPayings(int payings) {
        this.payings = payings;
    }

    public int getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(int evaluates) {
        this.evaluates = evaluates;
    }
}
