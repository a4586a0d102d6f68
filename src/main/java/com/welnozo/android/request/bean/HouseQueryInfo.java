/*
 * Result wrapper that narrows the inherited getData to an Integer property-query result.
 */
package com.welnozo.android.request.bean;

public class HouseQueryInfo extends BaseResutInfo{
    /** 房产查询结果 */
    private Integer data;

    @Override
    public Integer getData() { return data; }

    public void setData(int data) {
        this.data = data;
    }
}
