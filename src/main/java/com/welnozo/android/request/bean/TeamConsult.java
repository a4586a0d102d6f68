/*
 * Serializable record of one team consultation: inquiry number, agent cover and name, status text,
 * content, role name, operator, creation-time string and a read flag. inquiryNo has a getter but
 * no setter, so only code that writes fields directly, such as deserialization, fills it.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class TeamConsult implements Serializable {
    private String inquiryNo;
    private String agentCover;
    private String agentName;
    private String statusStr;
    private String content;
    /**
     * roleName and operator are separate strings; nothing ties one to the other.
     */
    private String roleName;
    private String operator;
    /**
     * A raw string; no parsing happens here.
     */
    private String createTimeStr;
    /**
     * false until set, so a new record reads as unread.
     */
    private boolean read;

    public String getInquiryNo() {
        return inquiryNo;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
