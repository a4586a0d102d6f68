/*
 * Carries one invited person as a nickname, a mobile number and a creation time. All three are
 * plain strings with no parsing or checks, and the class is Serializable so the object can be
 * stored or passed whole.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class Invite implements Serializable {
    private String nickName;
    private String mobile;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
