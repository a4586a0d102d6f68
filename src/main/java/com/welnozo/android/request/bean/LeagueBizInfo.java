/*
 * Plain data holder for one organisation's profile: contact and login details, company
 * description, images, a set of service and status flags, and a region code. Its only behaviour is
 * getters and setters. It implements Serializable so the whole object can be handed between
 * components in one piece.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object.
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing fields changes that id for data written earlier.
 */
public class LeagueBizInfo implements Serializable {

    private int bizId;
    private String contact;
    private String mobile;
    /**
     * Kept as a plain String with no processing in the accessors, and serialized along with every
     * other field when the object is written out.
     */
    private String passWord;
    private String company;
    /**
     * Raw long with no unit conversion in this class; callers decide how to read and format it.
     */
    private long establishTime;
    private String liaisons;
    private String liaisonsMobile;
    private String email;
    private String address;
    private String intro;
    private String img;
    private String logogram;
    /** 是否可用 */
    private boolean enable;
    /** 是否有车房评估服务 */
    private boolean carServe;
    /** 是否有上门服务 */
    private boolean homeServe;
    /** 是否有信用查询服务 */
    private boolean creditServe;
    /** 是否有房产查询服务 */
    private boolean isConsult;
    /** 是否推荐公会 */
    private boolean isRecommend;
    /** 是否是经纪人认证过的公会 */
    private boolean isAuth;
    /** 区域划分编码 */
    private int regionCode;

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public long getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(long establishTime) {
        this.establishTime = establishTime;
    }

    public String getLiaisons() {
        return liaisons;
    }

    public void setLiaisons(String liaisons) {
        this.liaisons = liaisons;
    }

    public String getLiaisonsMobile() {
        return liaisonsMobile;
    }

    public void setLiaisonsMobile(String liaisonsMobile) {
        this.liaisonsMobile = liaisonsMobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLogogram() {
        return logogram;
    }

    public void setLogogram(String logogram) {
        this.logogram = logogram;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isCarServe() {
        return carServe;
    }

    public void setCarServe(boolean carServe) {
        this.carServe = carServe;
    }

    public boolean isHomeServe() {
        return homeServe;
    }

    public void setHomeServe(boolean homeServe) {
        this.homeServe = homeServe;
    }

    public boolean isCreditServe() {
        return creditServe;
    }

    public void setCreditServe(boolean creditServe) {
        this.creditServe = creditServe;
    }

    /**
     * The field itself is named isConsult, so bean naming doubles the prefix into isIsConsult and
     * setIsConsult. isIsRecommend and isIsAuth follow the same pattern. Renaming one of these
     * fields means renaming its accessors with it.
     */
    public boolean isIsConsult() {
        return isConsult;
    }

    public void setIsConsult(boolean isConsult) {
        this.isConsult = isConsult;
    }

    public boolean isIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public boolean isIsAuth() {
        return isAuth;
    }

    public void setIsAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

}
