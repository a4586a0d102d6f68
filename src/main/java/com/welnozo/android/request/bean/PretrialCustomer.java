/*
 * Holds one customer's ID-card number, name, pinyin text and creation-time string. It extends
 * PinyinModel so instances can be passed wherever that type is taken, and is Serializable for
 * passing between components.
 */
package com.welnozo.android.request.bean;

import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;
import java.io.Serializable;

public class PretrialCustomer extends PinyinModel implements Serializable {
    private String idCardNo;
    /**
     * Set only through setPinyin; nothing here derives it from name.
     */
    private String pinyin;
    private String name;
    private String createTimeStr;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
