/*
 * Result wrapper with a boxed Boolean payload; getData can yield null, so unboxing needs a check
 * first.
 */
package com.welnozo.android.request.bean;

public class BooleanResultInfo extends BaseResutInfo {
    private Boolean data;

    @Override
    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
