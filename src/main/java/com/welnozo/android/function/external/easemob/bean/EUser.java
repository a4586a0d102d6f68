/*
 * Holds one IM user's profile as a plain mutable bean with a getter and setter per field and no
 * checks or defaults beyond Java's own. Both strings and flags are stored exactly as set.
 */
package com.welnozo.android.function.external.easemob.bean;

/**
 * 环信用户信息（服务端返回）：环信账号、名称、头像、手机号、机构，以及是否渠道经理、能否聊天。
 * emAccount keys the local user cache.
 */
public class EUser {

    private String emAccount;   // 环信账号
    private String name;        // 显示名称
    private String cover;       // 头像地址
    private String mobile;      // 手机号
    private String agencyName;  // 机构名称
    /**
     * Unset, this and canChat read false, as for any Java boolean field.
     */
    private boolean channel;    // 是否渠道经理
    private boolean canChat;    // 是否可以聊天

    public String getEmAccount() {
        return emAccount;
    }

    public void setEmAccount(String emAccount) {
        this.emAccount = emAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    /**
     * Only returns the stored flag; nothing here checks it before a chat opens.
     */
    public boolean isCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }
}
