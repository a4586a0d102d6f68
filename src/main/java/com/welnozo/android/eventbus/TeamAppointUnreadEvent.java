/*
 * Carries an unread count given to the constructor, with no setter to change it afterwards.
 */
package com.welnozo.android.eventbus;

/**
 * 预约邀约未读
 */

public class TeamAppointUnreadEvent {

    private int count;

    public TeamAppointUnreadEvent(int count){
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
