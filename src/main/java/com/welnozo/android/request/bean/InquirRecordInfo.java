/*
 * Result wrapper whose payload is a list of record entries, each with an int id, a boolean check
 * flag and strings for project, building and house names, build area, creation time and total
 * price. getData overrides the inherited accessor with that list type.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class InquirRecordInfo extends BaseResutInfo {
    private List<InquirRecordInfo.DataEntity> data;

    @Override
    public List<InquirRecordInfo.DataEntity> getData() {
        return data;
    }

    public void setData(List<InquirRecordInfo.DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * An int id, unlike the string id in BaseQueryHouseInfo; values beyond int range cannot be
         * held.
         */
        private int id;
        /**
         * Starts false on each new entry and changes only through setIsCheck; for example clearing
         * every entry means calling setIsCheck(false) on each element of the list.
         */
        private boolean isCheck;
        private String projectName;
        private String buildingName;
        private String houseName;
        private String buildArea;
        private String createtimestr;
        /**
         * Area, time and price are strings and are not parsed here.
         */
        private String totalPrice;

        public boolean isCheck() {
            return isCheck;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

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

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getCreatetimestr() {
            return createtimestr;
        }

        public void setCreatetimestr(String createtimestr) {
            this.createtimestr = createtimestr;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
