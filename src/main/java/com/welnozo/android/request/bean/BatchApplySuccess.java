/*
 * Summary of a batch apply result: a success count and a total, plus agent and profile names and a
 * profile id.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class BatchApplySuccess implements Serializable {
    /**
     * success and total are independent ints. Nothing here checks that success does not exceed
     * total, so a caller computing a ratio such as 3 of 5 must guard against a total of 0.
     */
    private int success;
    private int total;
    private String agentName;
    private String profileName;
    private long profileId;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public long getProfileId() {
        return profileId;
    }

    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }
}
