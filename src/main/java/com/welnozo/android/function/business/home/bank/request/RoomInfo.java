/*
 * Typed response whose own data list takes the place of the inherited payload. The list is filled
 * through setData, and readers get the same list back from getData, with each house's id, name and
 * area held as text.
 */
package com.welnozo.android.function.business.home.bank.request;

import com.welnozo.android.request.bean.BaseResutInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload is the list of houses of a building (houseId, houseName,
 * buildArea); getData returns null until setData is called.
 */
public class RoomInfo extends BaseResutInfo {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * This narrows the inherited getData return type to the list of houses, so callers need no
     * cast.
     */
    @Override
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Implements Serializable, so a row can be passed as a Serializable extra. All three fields
     * are Strings, buildArea included, so any number parsing or formatting is left to the caller.
     */
    public static class DataEntity implements Serializable {
        private String houseId;
        private String houseName;
        private String buildArea;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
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
    }
}
