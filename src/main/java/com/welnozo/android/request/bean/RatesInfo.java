/*
 * Response wrapper whose data payload is a DataEntity holding two doubles, gjj and sd. getData
 * overrides the base-class accessor with this narrower return type.
 */
package com.welnozo.android.request.bean;

public class RatesInfo extends BaseResutInfo{

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private double gjj;
        private double sd;

        public double getGjj() {
            return gjj;
        }

        public void setGjj(double gjj) {
            this.gjj = gjj;
        }

        public void setSd(double sd) {
            this.sd = sd;
        }

        public double getSd() {
            return sd;
        }
    }
}
