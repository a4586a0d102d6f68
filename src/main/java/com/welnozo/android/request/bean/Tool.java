/*
 * Serializable list entry holding icon, name and link as text plus an int unifyId. An unset
 * unifyId reads as 0 while unset String fields read as null, so callers must check each kind in
 * its own way.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class Tool implements Serializable {
    private String icon;
    private String name;
    private int unifyId;
    private String link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnifyId() {
        return unifyId;
    }

    public void setUnifyId(int unifyId) {
        this.unifyId = unifyId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
