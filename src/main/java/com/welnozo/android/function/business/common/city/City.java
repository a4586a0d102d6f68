package com.welnozo.android.function.business.common.city;

/**
 * A city in the picker: its display name and its pinyin, whose first letter drives sorting and
 * the alphabet sections.
 */
public class City {

    private String name;
    private String pinyi;

    public City() {
    }

    public City(String name, String pinyi) {
        this.name = name;
        this.pinyi = pinyi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }
}
