/*
 * Wraps a rate result. The payload is a single Serializable DataEntity, returned through an
 * override of the base class's getData with the narrower type, so callers need no cast.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

/**
 * 默认利率
 */
public class DefautlRateInfo extends BaseResutInfo{

    /**
     * Null until setData is called.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public DataEntity getData() {
        return data;
    }

    /**
     * Serializable, so it can be written whole with Java serialization. gjj and sd are doubles
     * that default to 0.0, while year and percentage stay strings and are never parsed here.
     */
    public static class DataEntity implements Serializable{
        private String year;
        private double gjj;
        private String percentage;
        private String rateContent;
        private double sd;

        public double getSd() {
            return sd;
        }

        public void setSd(double sd) {
            this.sd = sd;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setGjj(double gjj) {
            this.gjj = gjj;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setRateContent(String rateContent) {
            this.rateContent = rateContent;
        }

        public String getYear() {
            return year;
        }

        public double getGjj() {
            return gjj;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getRateContent() {
            return rateContent;
        }
    }
}
