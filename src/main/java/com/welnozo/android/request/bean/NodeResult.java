/*
 * Wraps a response whose data is a single string, which getData returns exactly as stored.
 */
package com.welnozo.android.request.bean;

public class NodeResult extends BaseResutInfo {
    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
