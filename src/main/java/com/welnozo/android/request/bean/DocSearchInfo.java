/*
 * Holds a list response. data is a List of DataEntity rows, returned through an override of the
 * base getData typed as List<DataEntity>. Each row carries search ids, device and user
 * identifiers, status, time and document fields through plain getters and setters, with no checks.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * 查询档案订单
 */
public class DocSearchInfo extends BaseResutInfo {

    /**
     * Null until setData is called. null and an empty list stay distinct, and getData returns the
     * same list object that was set.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Unlike the nested types in DocSearchAddInfo, this class does not implement Serializable and
     * has no createTimeStr, isSearch or doclist fields.
     */
    public static class DataEntity {
        /**
         * id and searchId are separate ints, and both are 0 until set.
         */
        private int id;
        private int searchId;
        private String device;
        private String uid;
        private String sid;
        private String status;
        /**
         * createTime is a long holding whatever number was set; acceptTime and replyDate are
         * strings and are not parsed here.
         */
        private long createTime;
        private String acceptTime;
        private String replyDate;
        private String docItem;
        private String docNo;
        private String deviceId;
        private String serialNo;
        private String version;
        /**
         * start and pagesize default to 0 and accept any int, including negative values.
         */
        private int start;
        private int pagesize;

        public void setDocItem(String docItem) {
            this.docItem = docItem;
        }

        public void setReplyDate(String replyDate) {
            this.replyDate = replyDate;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setDocNo(String docNo) {
            this.docNo = docNo;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setSearchId(int searchId) {
            this.searchId = searchId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDocItem() {
            return docItem;
        }

        public String getReplyDate() {
            return replyDate;
        }

        public int getStart() {
            return start;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getDocNo() {
            return docNo;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getVersion() {
            return version;
        }

        public String getSid() {
            return sid;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getUid() {
            return uid;
        }

        public int getSearchId() {
            return searchId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getId() {
            return id;
        }

        public String getDevice() {
            return device;
        }

        public String getStatus() {
            return status;
        }
    }
}
