/*
 * A plain holder for the partner home-page statistics: a money total for today plus a set of
 * independent integer counters, each reachable through its own getter and setter. No method
 * derives, sums or checks any value, so each getter returns exactly what the matching setter last
 * stored.
 */
package com.welnozo.android.request.bean;

/**
 * 合伙人-首页数据统计
 */
public class PartnerHomeStatistics {

    /**
     * This is held as a double while every other value here is an int, so it is the only field
     * that can carry a fraction. Format it as money before display rather than treating it like
     * the counters.
     */
    private double todayAmount;
    /**
     * The class does not check that todayNewMembers stays at or below members. The two are set
     * separately, and any relation between them rests on the data supplied.
     */
    private int todayNewMembers;
    private int appoints;//日程
    private int todayBrowses;
    private int todayConsults;//资讯推广
    private int todayMatchs;
    private int todayLives;//直播间
    private int todayFavorites;
    private int todayOrders;
    private int directlies;
    private int members;
    /**
     * ydayLives sits beside todayLives as its own counter, and nothing here derives one from the
     * other. A counter that is never assigned keeps the int default 0, so callers cannot tell a
     * missing value from a real zero.
     */
    private int ydayLives;

    public int getTodayOrders() {
        return todayOrders;
    }

    public void setTodayOrders(int todayOrders) {
        this.todayOrders = todayOrders;
    }

    public int getAppoints() {
        return appoints;
    }

    public void setAppoints(int appoints) {
        this.appoints = appoints;
    }

    public double getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(double todayAmount) {
        this.todayAmount = todayAmount;
    }

    public int getDirectlies() {
        return directlies;
    }

    public void setDirectlies(int directlies) {
        this.directlies = directlies;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public int getTodayNewMembers() {
        return todayNewMembers;
    }

    public void setTodayNewMembers(int todayNewMembers) {
        this.todayNewMembers = todayNewMembers;
    }

    public int getYdayLives() {
        return ydayLives;
    }

    public void setYdayLives(int ydayLives) {
        this.ydayLives = ydayLives;
    }

    public int getTodayConsults() {
        return todayConsults;
    }

    public void setTodayConsults(int todayConsults) {
        this.todayConsults = todayConsults;
    }

    public int getTodayLives() {
        return todayLives;
    }

    public void setTodayLives(int todayLives) {
        this.todayLives = todayLives;
    }

    public int getTodayBrowses() {
        return todayBrowses;
    }

    public void setTodayBrowses(int todayBrowses) {
        this.todayBrowses = todayBrowses;
    }

    public int getTodayFavorites() {
        return todayFavorites;
    }

    public void setTodayFavorites(int todayFavorites) {
        this.todayFavorites = todayFavorites;
    }

    public int getTodayMatchs() {
        return todayMatchs;
    }

    public void setTodayMatchs(int todayMatchs) {
        this.todayMatchs = todayMatchs;
    }
}
