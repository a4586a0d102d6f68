/*
 * Holds one entry of a trail record: a numeric type, text content, a creation time kept as
 * formatted text, and who acted under which role. Each entry can carry its own list of child
 * entries, so Java serialization writes and reads a whole tree of entries at once.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class InquiryTrail implements Serializable {
    private int type;
    /**
     * Child entries of the same class, so entries nest to any depth; the field stays null if
     * setTrails is never called.
     */
    private List<InquiryTrail> trails;
    private String content;
    private String createTimeStr;
    private String operator;
    private String roleName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<InquiryTrail> getTrails() {
        return trails;
    }

    public void setTrails(List<InquiryTrail> trails) {
        this.trails = trails;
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
