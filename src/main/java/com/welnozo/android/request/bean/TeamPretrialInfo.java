/*
 * Response wrapper whose data is a DataBean: a list of TeamPretrial records plus a count. getData
 * overrides the inherited getter with this narrower return type.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class TeamPretrialInfo extends BaseResutInfo {
    private TeamPretrialInfo.DataBean data;

    @Override
    public TeamPretrialInfo.DataBean getData() {
        return data;
    }

    public void setData(TeamPretrialInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<TeamPretrial> datas;
        /**
         * Set independently of datas; nothing here derives it from the list size, so it can differ
         * from getDatas().size().
         */
        private int count;

        public List<TeamPretrial> getDatas() {
            return datas;
        }

        public void setDatas(List<TeamPretrial> datas) {
            this.datas = datas;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
