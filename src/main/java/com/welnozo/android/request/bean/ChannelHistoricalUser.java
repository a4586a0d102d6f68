package com.welnozo.android.request.bean;

import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;
import java.io.Serializable;

public class ChannelHistoricalUser extends PinyinModel implements Serializable {
    private String mobile;
    private String name;
    private String pinyin;
    private String cover;
    private String roleName;
    private int role;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
