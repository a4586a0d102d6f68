/*
 * One feedback record of a consult: int status and type codes with a status text, the person's
 * name and ID card number, an appointment time, remark and content, a preformatted creation time,
 * and the operator with a role name. Each accessor reads or writes one field; nothing derives
 * statusStr from status.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ConsultFeedback implements Serializable {
    /**
     * status and statusStr are kept separately; changing one does not update the other, so a
     * screen showing both needs both set.
     */
    private int status;
    private int type;
    private String statusStr;
    private String name;
    private String idCardNo;
    /**
     * appointTime and createTimeStr are plain strings, never parsed here, so any format is kept as
     * given.
     */
    private String appointTime;
    private String remark;
    private String content;
    private String createTimeStr;
    private String operator;
    private String roleName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
