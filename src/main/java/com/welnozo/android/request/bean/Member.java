/*
 * Represents one member as a plain bean and takes part in pinyin handling through PinyinModel.
 * Most members just store and return values. getPinyin is the one computed value, derived from
 * name on every call. The newJoin flag is mapped to the JSON key "new" for both fastjson and Gson,
 * because new is a Java keyword and cannot be a field name.
 */
package com.welnozo.android.request.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;
import com.welnozo.android.function.business.common.pinyinsort.PinyinUtils;

/**
 * Any code that reads getPinyin through PinyinModel gets the value derived from name, not from
 * markName or chinese.
 */
public class Member extends PinyinModel {
    private String name;
    private String mobile;
    private String cover;
    private String easeMobUserName;
    private String workNo;
    /**
     * 加入时间
     */
    private String createTimeStr;
    /**
     * 团队等级编号
     */
    private String levelNo;
    /**
     * 邀请好友数
     */
    private int invites;
    /**
     * 个人贷总额
     */
    private double loans;

    /**
     * Defaults to 0 when unset, the same as a real count of zero.
     */
    private int pretrials;

    /**
     * 备注名
     */
    private String markName;

    /**
     * 邀请人
     */
    private String inviter;
    /**
     * 团队名称
     */
    private String teamName;
    /**
     * 星标标记
     */
    private boolean star;

    /**
     * 拼音
     */
    private String chinese;

    /**
     * 是否是直属代理
     */
    private boolean directly;

    /**
     * 是否有未读消息
     */
    private boolean unRead;

    /**
     * 是否是vip客户
     */
    private boolean vip;
    /**
     * 是否是合伙人
     */
    private boolean partner;

    /**
     * 团队等级名称
     */
    private String levelName;
    /**
     * 业务等级
     */
    private String bizGrade;

    /**
     * 新加入标记
     */
    @JSONField(name = "new")
    @SerializedName("new")
    private boolean newJoin;

    /**
     * Has no naming annotation, so both JSON libraries use the key newMember. It is a separate
     * flag from newJoin, which uses the key "new", and nothing keeps the two in step.
     */
    private boolean newMember;

    /**
     * 新的vip
     */
    private boolean newVip;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The Java name newJoin differs from its JSON key "new", so code that builds or reads the JSON
     * by hand must use "new".
     */
    public boolean isNewJoin() {
        return newJoin;
    }

    public void setNewJoin(boolean newJoin) {
        this.newJoin = newJoin;
    }

    public boolean isNewVip() {
        return newVip;
    }

    public void setNewVip(boolean newVip) {
        this.newVip = newVip;
    }

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public int getInvites() {
        return invites;
    }

    public void setInvites(int invites) {
        this.invites = invites;
    }

    /**
     * A double returned exactly as stored, with no rounding.
     */
    public double getLoans() {
        return loans;
    }

    public void setLoans(double loans) {
        this.loans = loans;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public int getPretrials() {
        return pretrials;
    }

    public void setPretrials(int pretrials) {
        this.pretrials = pretrials;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    /**
     * Only stored and returned; getPinyin does not read this field.
     */
    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    /**
     * Computes the result from name on every call through PinyinUtils.getFirstPinyin rather than
     * caching it, so a later setName changes the result at once. What a null name yields depends
     * on PinyinUtils.
     */
    @Override
    public String getPinyin() {
        return PinyinUtils.getFirstPinyin(name);
    }

    public boolean isDirectly() {
        return directly;
    }

    public void setDirectly(boolean directly) {
        this.directly = directly;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getBizGrade() {
        return bizGrade;
    }

    public void setBizGrade(String bizGrade) {
        this.bizGrade = bizGrade;
    }

    public boolean isNewMember() {
        return newMember;
    }

    public void setNewMember(boolean newMember) {
        this.newMember = newMember;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
