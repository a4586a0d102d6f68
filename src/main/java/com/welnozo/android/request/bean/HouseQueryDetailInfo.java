/*
 * Result wrapper for one house query detail: project, building and house names, a creation time
 * string, build area, total price and unit price, all strings. getData overrides the inherited
 * accessor with the nested DataEntity.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class HouseQueryDetailInfo extends BaseResutInfo {
    private HouseQueryDetailInfo.DataEntity data;

    @Override
    public HouseQueryDetailInfo.DataEntity getData() {
        return data;
    }

    public void setData(HouseQueryDetailInfo.DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private String projectName;
        private String buildingName;
        private String houseName;
        /**
         * Accessors follow this exact spelling, getCreatetimestr and setCreatetimestr, so any
         * field-name-based mapping must use createtimestr.
         */
        private String createtimestr;
        /**
         * Area and prices are strings, so numeric work needs parsing; for example comparing unit
         * prices "9800" and "12000" as strings puts "12000" first.
         */
        private String buildArea;
        private String totalPrice;
        private String unitPrice;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getCreatetimestr() {
            return createtimestr;
        }

        public void setCreatetimestr(String createtimestr) {
            this.createtimestr = createtimestr;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
