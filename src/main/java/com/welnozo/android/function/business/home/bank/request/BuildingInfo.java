/*
 * Response bean holding a list of buildings, each a name and id pair. getData overrides the base
 * class accessor to return that list, and each entry is Serializable so it can be put into an
 * Intent or Bundle.
 */
package com.welnozo.android.function.business.home.bank.request;

import com.welnozo.android.request.bean.BaseResutInfo;

import java.io.Serializable;
import java.util.List;

public class BuildingInfo extends BaseResutInfo {

    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String buildingName;
        private String buildingId;

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getBuildingId() {
            return buildingId;
        }
    }
}
