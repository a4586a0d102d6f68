/*
 * Data holder for the page's menu and share settings. Gson fills it in
 * ZpJavaScriptInterface.checkJsAction from the JSON built by the script in
 * ZpJsConstant.CHECK_JS_ACTION, whose eight keys match these field names, so renaming a field
 * breaks that mapping.
 */
package com.welnozo.android.function.business.web.bridge;

public class ZpJsAction {

    private String menuName;
    private String menuIcon;
    private String menuAction;
    private String menuUrl;
    /**
     * Held as text; the page script sends "0" when no menuUnReads element exists, and nothing here
     * turns it into a number.
     */
    private String menuUnReads;
    private String shareAction;
    private String shareUrl;
    private String shareTemplate;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(String menuAction) {
        this.menuAction = menuAction;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public String getMenuUnReads() {
        return menuUnReads;
    }

    public void setMenuUnReads(String menuUnReads) {
        this.menuUnReads = menuUnReads;
    }

    public String getShareAction() {
        return shareAction;
    }

    public void setShareAction(String shareAction) {
        this.shareAction = shareAction;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTemplate() {
        return shareTemplate;
    }

    public void setShareTemplate(String shareTemplate) {
        this.shareTemplate = shareTemplate;
    }

    @Override
    public String toString() {
        // Joins all eight fields with "-" in declaration order, and null fields print as "null"; a
        // name of "More" with every other field empty gives "More-------".
        return getMenuName() +
                "-" +
                getMenuIcon() +
                "-" +
                getMenuAction() +
                "-" +
                getMenuUrl() +
                "-" +
                getMenuUnReads() +
                "-" +
                getShareAction() +
                "-" +
                getShareUrl() +
                "-" +
                getShareTemplate();
    }
}
