/*
 * Result holder extending BaseResutInfo whose Data carries two lists of EUser, channel managers
 * and partners, reached through getData.
 */
package com.welnozo.android.request.bean;

import com.welnozo.android.function.external.easemob.bean.EUser;

import java.util.List;

public class OrderShareListInfo extends BaseResutInfo {


    private Data data;

    /**
     * Overrides the base class's getData to return this class's Data.
     */
    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so creating a Data needs an enclosing OrderShareListInfo
     * instance.
     */
    public class Data {
        private List<EUser> channelManagers;


        public List<EUser> getChannelManagers() {
            return channelManagers;
        }

        public void setChannelManagers(List<EUser> channelManagers) {
            this.channelManagers = channelManagers;
        }

        public List<EUser> getPartners() {
            return partners;
        }

        public void setPartners(List<EUser> partners) {
            this.partners = partners;
        }

        private List<EUser> partners;
    }

}
