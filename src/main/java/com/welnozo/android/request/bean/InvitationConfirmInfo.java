/*
 * Wraps the answer to an invitation confirmation. It extends BaseResutInfo and adds one data
 * object that carries a single name.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class InvitationConfirmInfo extends BaseResutInfo {
    private InvitationConfirmInfo.DataBean data;

    /**
     * Overrides getData with the narrower DataBean return type, so callers reach the name without
     * a cast; it returns null until setData is called.
     */
    @Override
    public InvitationConfirmInfo.DataBean getData() {
        return data;
    }

    public void setData(InvitationConfirmInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
