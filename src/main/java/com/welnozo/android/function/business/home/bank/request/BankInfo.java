package com.welnozo.android.function.business.home.bank.request;

import com.welnozo.android.request.bean.BaseResutInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload is a list of id and name pairs (banks, sub banks, payrolls,
 * company report options, loan limits); getData returns null until setData is called.
 */
public class BankInfo extends BaseResutInfo {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable, because the list is kept in the request cache.
     */
    public static class DataEntity implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
