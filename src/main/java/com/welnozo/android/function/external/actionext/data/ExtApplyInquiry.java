package com.welnozo.android.function.external.actionext.data;

/**
 * 询单/批量申请消息
 */
public class ExtApplyInquiry {

    /**
     * 1 means batch apply; any other value means inquiry. A primitive, so an absent key reads as 0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
