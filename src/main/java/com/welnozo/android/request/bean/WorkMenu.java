/*
 * Groups MainMenu entries into three separate lists, loans, webLoans and commons, each with its
 * own getter and setter. Each list stays null until set, and nothing here merges or checks them.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class WorkMenu {

    private List<MainMenu> loans;
    private List<MainMenu> webLoans;
    private List<MainMenu> commons;

    public List<MainMenu> getWebLoans() {
        return webLoans;
    }

    public void setWebLoans(List<MainMenu> webLoans) {
        this.webLoans = webLoans;
    }

    public List<MainMenu> getLoans() {
        return loans;
    }

    public void setLoans(List<MainMenu> loans) {
        this.loans = loans;
    }

    public List<MainMenu> getCommons() {
        return commons;
    }

    public void setCommons(List<MainMenu> commons) {
        this.commons = commons;
    }
}
