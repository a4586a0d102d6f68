/*
 * Serializable wrapper of a single name string, null until setName is called.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class TypeBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
