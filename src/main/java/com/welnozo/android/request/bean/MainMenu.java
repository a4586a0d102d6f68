package com.welnozo.android.request.bean;

import java.io.Serializable;

/**
 * An entry of the home or work menu (MainMenuHolder, WorkMenuHolder): its icon, its name and the
 * type code that picks the screen it opens.
 */
public class MainMenu implements Serializable {
    private String icon;
    private String name;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
