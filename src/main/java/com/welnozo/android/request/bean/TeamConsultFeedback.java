/*
 * Groups an agent with a list of inquiry trails, exposed through getters and setters that store
 * and return the references unchanged.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class TeamConsultFeedback {

    private List<InquiryTrail> trails;
    private Agent agent;

    public List<InquiryTrail> getTrails() {
        return trails;
    }

    public void setTrails(List<InquiryTrail> trails) {
        this.trails = trails;
    }

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }
}
