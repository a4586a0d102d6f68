/*
 * Carries one option's name in a single mutable field and is Serializable.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class Option implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
