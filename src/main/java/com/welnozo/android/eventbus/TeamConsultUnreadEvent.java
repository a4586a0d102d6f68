/*
 * Read-only wrapper for one int count, set once in the constructor.
 */
package com.welnozo.android.eventbus;

/**
 * 业务咨询未读数
 */

public class TeamConsultUnreadEvent {

    private int count;

    public TeamConsultUnreadEvent(int count){
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
