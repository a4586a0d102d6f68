/*
 * Describes one tappable entry in a team follow-up view: an icon value, a text label, a count and
 * the click listener to run. Its setters return this so they can be chained.
 */
package com.welnozo.android.request.bean;

import android.view.View;

public class TeamFollowItem {

    private int icon;
    private String label;
    private int num;
    private View.OnClickListener listener;

    /**
     * Leaves num at its default of 0, so a count appears only after setNum is called, as in new
     * TeamFollowItem(i, l, c).setNum(5).
     */
    public TeamFollowItem(int icon, String label, View.OnClickListener listener) {
        this.icon = icon;
        this.label = label;
        this.listener = listener;
    }

    public int getIcon() {
        return icon;
    }

    public TeamFollowItem setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public TeamFollowItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public int getNum() {
        return num;
    }

    public TeamFollowItem setNum(int num) {
        this.num = num;
        return this;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public TeamFollowItem setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
