/*
 * Result wrapper for an app version check: the nested type named data holds audit and force flags,
 * a version string, an int expire value, a remark, a link and an app name. getData overrides the
 * inherited accessor with that nested type.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class GetAppVersionInfo extends BaseResutInfo {
    private GetAppVersionInfo.data data;

    @Override
    public GetAppVersionInfo.data getData() {
        return data;
    }

    public void setData(GetAppVersionInfo.data data) {
        this.data = data;
    }

    /**
     * The lowercase class name matches the field name data; inside GetAppVersionInfo,
     * GetAppVersionInfo.data names the type and data names the field.
     */
    public static class data implements Serializable {

        private boolean audit;
        /**
         * Version is a string, so comparing versions such as 1.10 and 1.9 needs splitting on dots;
         * plain string comparison would rank 1.10 below 1.9.
         */
        private String version;
        private boolean force;
        private int expire;
        private String remark;
        private String link;
        private String appName;

        public boolean isAudit() {
            return audit;
        }

        public void setAudit(boolean audit) {
            this.audit = audit;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public boolean isForce() {
            return force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }

        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }
}
