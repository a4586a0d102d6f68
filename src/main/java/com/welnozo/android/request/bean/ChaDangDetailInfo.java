/*
 * Result wrapper for a detail payload made of a list of flow entries and a few header fields.
 * DataBean carries an int type, estate and identity numbers as strings, and two int flags; each
 * ArchiveFlowListBean holds a preformatted time string, a message and an int status. getData
 * overrides the inherited accessor with the nested type, so callers reach the list through
 * getData().getArchiveFlowList().
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class ChaDangDetailInfo extends BaseResutInfo {
    private ChaDangDetailInfo.DataBean data;

    @Override
    public ChaDangDetailInfo.DataBean getData() {
        return data;
    }

    public void setData(ChaDangDetailInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> archiveFlowList;
        private int type;
        private String estateNo;
        private String identityNo;
        /**
         * isHidden and isQuery are ints rather than booleans; no code here maps their values to
         * meanings, and both default to 0 when unset.
         */
        private int isHidden;
        private int isQuery;

        /**
         * Returns the stored list itself, not a copy; it is null until set.
         */
        public List<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> getArchiveFlowList() {
            return archiveFlowList;
        }

        public void setArchiveFlowList(List<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> archiveFlowList) {
            this.archiveFlowList = archiveFlowList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEstateNo() {
            return estateNo;
        }

        public void setEstateNo(String estateNo) {
            this.estateNo = estateNo;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public int getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(int isHidden) {
            this.isHidden = isHidden;
        }

        public int getIsQuery() {
            return isQuery;
        }

        public void setIsQuery(int isQuery) {
            this.isQuery = isQuery;
        }

        public static class ArchiveFlowListBean implements Serializable {

            /**
             * Time already formatted as text; no parsing is done here, so sorting by it is plain
             * string ordering.
             */
            private String createTimeStr;
            private String message;
            private int status;

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
