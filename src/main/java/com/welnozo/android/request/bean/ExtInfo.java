/*
 * Name and value string pair; neither is checked, so either may be null or empty, and duplicate
 * names are not prevented here.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ExtInfo implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
