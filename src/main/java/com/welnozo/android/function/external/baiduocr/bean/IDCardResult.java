package com.welnozo.android.function.external.baiduocr.bean;

/**
 * 身份证识别结果。Front side: name, gender, nation, birthday, address, idCardNumber; back side:
 * issueOrgan, signDate, expire. Passed between screens as fastjson text, so it keeps a public
 * no-arg constructor and plain getters/setters.
 */
public class IDCardResult {

    private String name;    // 姓名
    private String gender;    // 性别
    private String nation;    // 民族
    private String birthday;    // 出生
    private String address;    // 住址
    private String idCardNumber;    // 公民身份号码
    private String issueOrgan;    // 签发机关
    private String signDate;    // 签发日期
    private String expire;    // 失效日期

    public IDCardResult() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIssueOrgan() {
        return issueOrgan;
    }

    public void setIssueOrgan(String issueOrgan) {
        this.issueOrgan = issueOrgan;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
