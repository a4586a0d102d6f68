/*
 * Response wrapper whose data is a list of DataEntity booking records. Each holds an id, status
 * and booking type as ints, a house name, registration area id, booking date, work time slot and
 * booking code as strings, plus a check flag.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class AppointRecordInfo extends BaseResutInfo {
    private List<AppointRecordInfo.DataEntity> data;

    /**
     * Narrows getData to the entity list. It is null when no list was set, so callers check before
     * iterating.
     */
    @Override
    public List<AppointRecordInfo.DataEntity> getData() {
        return data;
    }

    public void setData(List<AppointRecordInfo.DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * isCheck is a mutable flag kept next to the record fields, read through getIsCheck and
         * false on a new entity.
         */
        private boolean isCheck;
        /**
         * id, status and bookingType are ints, so each is 0 on a new entity; nothing here maps
         * status or type to a meaning.
         */
        private int id;
        private int status;
        private String houseName;
        private int bookingType;
        private String registrationAreaOid;
        /**
         * bookingDate and workTimeSolt are plain strings; no date or time parsing happens here.
         */
        private String bookingDate;
        private String workTimeSolt;
        private String bookingCode;

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public int getBookingType() {
            return bookingType;
        }

        public void setBookingType(int bookingType) {
            this.bookingType = bookingType;
        }

        public String getRegistrationAreaOid() {
            return registrationAreaOid;
        }

        public void setRegistrationAreaOid(String registrationAreaOid) {
            this.registrationAreaOid = registrationAreaOid;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public String getWorkTimeSolt() {
            return workTimeSolt;
        }

        public void setWorkTimeSolt(String workTimeSolt) {
            this.workTimeSolt = workTimeSolt;
        }

        public String getBookingCode() {
            return bookingCode;
        }

        public void setBookingCode(String bookingCode) {
            this.bookingCode = bookingCode;
        }
    }
}
