package com.welnozo.android.request.bean;

import java.io.Serializable;

/**
 * The team statistics answer; MyTeamHomeInfo reuses its Data.
 */
public class MyTeamStatisticsInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
    }
}
