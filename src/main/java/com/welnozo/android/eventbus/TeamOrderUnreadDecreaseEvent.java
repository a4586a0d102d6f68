/*
 * Holds an int type set at construction and exposed only through getType.
 */
package com.welnozo.android.eventbus;

public class TeamOrderUnreadDecreaseEvent {
    private int type;

    public TeamOrderUnreadDecreaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
