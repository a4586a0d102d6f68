/*
 * Holds the detail payload of a search order. The base result class carries the shared response
 * part, and data holds a DataEntity with the order's fields plus a list of DoclistEntity rows that
 * repeat most of those fields. Both nested classes are Serializable, which Java serialization
 * requires for every object reachable from the outer DataEntity, including each element of
 * doclist. There is no logic here: values come in through setters or a deserializer and go out
 * through getters.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 档案查询的订单详情结果
 */
public class DocSearchAddInfo extends BaseResutInfo {

    /**
     * Overrides the base getData with DataEntity as the return type; returns null until setData
     * runs.
     */
    @Override
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    private DataEntity data;


    /**
     * Each field has a getter and a setter. The boolean's accessors are named isIsSearch and
     * setIsSearch.
     */
    public static class DataEntity implements Serializable {

        private int id;
        private int searchId;
        /**
         * Starts at -1 rather than 0, so an object whose setWinnerId was never called reports -1.
         */
        private int winnerId=-1;
        private String device;
        private String uid;
        private String sid;
        private String status;
        /**
         * createTime is a long and createTimeStr is a separate string. Neither is derived from the
         * other here, so setting one leaves the other unchanged.
         */
        private long createTime;
        private String createTimeStr;
        /**
         * Defaults to false.
         */
        private boolean isSearch;
        private String acceptTime;
        private String replyDate;
        private String docItem;
        private String docNo;
        private String deviceId;
        private String serialNo;
        private String version;
        /**
         * start and pagesize are plain ints that default to 0, and no range check is applied.
         */
        private int start;
        private int pagesize;
        /**
         * Defaults to the empty string rather than null, so getEggshellurl returns "" until it is
         * set.
         */
        private String eggshellurl="";//蛋壳地址
        /**
         * Holds the exact reference passed to setDoclist; it may be null, and getDoclist returns
         * that same list object.
         */
        private List<DoclistEntity> doclist;

        public int getWinnerId() {
            return winnerId;
        }

        public void setWinnerId(int winnerId) {
            this.winnerId = winnerId;
        }

        /**
         * Returns "" for an unset value, so a caller's emptiness check covers both the default and
         * an explicitly empty value.
         */
        public String getEggshellurl() {
            return eggshellurl;
        }

        public void setEggshellurl(String eggshellurl) {
            this.eggshellurl = eggshellurl;
        }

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

        public void setDoclist(List<DoclistEntity> doclist) {
            this.doclist = doclist;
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

        public void setIsSearch(boolean isSearch) {
            this.isSearch = isSearch;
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

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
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

        public List<DoclistEntity> getDoclist() {
            return doclist;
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

        /**
         * Reads the isSearch field; returns false until setIsSearch(true) is called.
         */
        public boolean isIsSearch() {
            return isSearch;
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

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Static nested, so it can be created without an outer DataEntity. It repeats the order
         * fields, but its doclist is a single String rather than a list, and it has no winnerId or
         * eggshellurl.
         */
        public static class DoclistEntity implements Serializable {

            private int id;
            private int searchId;
            private String uid;
            private String status;
            private String device;
            private String sid;
            private String docNo;
            /**
             * A String at this level, unlike the List with the same name one level up.
             */
            private String doclist;
            private boolean isSearch;
            private String docItem;
            /**
             * Defaults to 0, like the other numeric fields in this class.
             */
            private long createTime;
            private String deviceId;
            private String version;
            private String createTimeStr;
            private int pagesize;
            private String acceptTime;
            private String replyDate;
            private int start;
            private String serialNo;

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

            public void setDoclist(String doclist) {
                this.doclist = doclist;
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

            public void setIsSearch(boolean isSearch) {
                this.isSearch = isSearch;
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

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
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

            /**
             * Returns the raw string as stored; nothing here splits or parses it.
             */
            public String getDoclist() {
                return doclist;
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

            /**
             * Returns false until setIsSearch(true) is called.
             */
            public boolean isIsSearch() {
                return isSearch;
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

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
