/*
 * Pairs one team appointment with the list of unified orders linked to it. Both fields are plain
 * references that setters store and getters return unchanged, and either is null until set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class TeamAppointDetail {
    /**
     * appoint : {}
     * orders : [{}]
     */

    private TeamAppoint appoint;
    private List<TeamOrderUnify> orders;

    public TeamAppoint getAppoint() {
        return appoint;
    }

    public void setAppoint(TeamAppoint appoint) {
        this.appoint = appoint;
    }

    public List<TeamOrderUnify> getOrders() {
        return orders;
    }

    public void setOrders(List<TeamOrderUnify> orders) {
        this.orders = orders;
    }
}
