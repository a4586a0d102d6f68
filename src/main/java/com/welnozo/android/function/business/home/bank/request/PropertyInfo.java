package com.welnozo.android.function.business.home.bank.request;

import com.welnozo.android.request.bean.BaseResutInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload is a list of properties (project id and name). The same entity
 * also carries buildings and houses picked in the property search; getData returns null until
 * setData is called.
 */
public class PropertyInfo extends BaseResutInfo {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable, because picks are kept in the history cache and returned in an Intent.
     */
    public static class DataEntity implements Serializable {
        private String projectId;
        private String projectName;
        /**
         * Build area of a house; only set on house rows.
         */
        private String buildArea;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }
    }
}
