/*
 * Result wrapper whose payload holds a single EaseMobAccount under servicer; getData returns the
 * nested DataBean.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class EaseMobAccountInfo extends BaseResutInfo {
    private EaseMobAccountInfo.DataBean data;

    @Override
    public EaseMobAccountInfo.DataBean getData() {
        return data;
    }

    public void setData(EaseMobAccountInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until setServicer runs, so check before reading its fields.
         */
        private EaseMobAccount servicer;

        public EaseMobAccount getServicer() {
            return servicer;
        }

        public void setServicer(EaseMobAccount servicer) {
            this.servicer = servicer;
        }
    }
}
