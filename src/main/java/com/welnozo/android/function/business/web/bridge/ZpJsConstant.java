/*
 * String constants for the web bridge: one script to run in the page, plus button, action-type and
 * app-view names.
 */
package com.welnozo.android.function.business.web.bridge;

public class ZpJsConstant {
    /**
     * A javascript: url that runs when loaded into the WebView. It reads the value of eight page
     * elements by id, using "" for a missing element except menuUnReads, which falls back to "0".
     * It builds one object and passes its JSON.stringify form to checkJsAction on the object the
     * page knows as zpjs. Its keys must stay in step with the ZpJsAction fields for Gson to fill
     * them.
     */
    public static final String CHECK_JS_ACTION = "javascript:var jsAction = {\"menuName\" : \"\",\"menuIcon\" : \"\",\"menuAction\" : \"\",\"menuUrl\" : \"\",\"menuUnReads\" : \"\",\"shareAction\" : \"\",\"shareUrl\" : \"\",\"shareTemplate\" : \"\"};function checkJsAction() {var menuName = document.getElementById(\"menuName\") == null ? \"\" : document.getElementById(\"menuName\").value;var menuIcon = document.getElementById(\"menuIcon\") == null ? \"\" : document.getElementById(\"menuIcon\").value;var menuAction = document.getElementById(\"menuAction\") == null ? \"\" : document.getElementById(\"menuAction\").value;var menuUrl = document.getElementById(\"menuUrl\") == null ? \"\" : document.getElementById(\"menuUrl\").value;var menuUnReads = document.getElementById(\"menuUnReads\") == null ? \"0\" : document.getElementById(\"menuUnReads\").value;var shareAction = document.getElementById(\"shareAction\") == null ? \"\" : document.getElementById(\"shareAction\").value;var shareUrl = document.getElementById(\"shareUrl\") == null ? \"\" : document.getElementById(\"shareUrl\").value;var shareTemplate = document.getElementById(\"shareTemplate\") == null ? \"\" : document.getElementById(\"shareTemplate\").value;jsAction.menuName = menuName;jsAction.menuIcon = menuIcon;jsAction.menuAction = menuAction;jsAction.menuUrl = menuUrl;jsAction.menuUnReads = menuUnReads;jsAction.shareAction = shareAction;jsAction.shareUrl = shareUrl;jsAction.shareTemplate = shareTemplate;return jsAction;}zpjs.checkJsAction(JSON.stringify(checkJsAction()));";

    /**
     * Web page buttons
     */
    public static final String SHOW_POSTER_BTN = "showPosterBtn";
    public static final String HIDE_POSTER_BTN = "hidePosterBtn";
    public static final String HISTORY_BTN = "historyBtn";
    public static final String CLOSE_WIN_BTN = "closeWinBtn";
    /**
     * js Action type
     */
    public static final String ACTION_WEB = "web";
    public static final String ACTION_SERVICE = "service";
    public static final String ACTION_SHARE = "share";
    public static final String ACTION_SHARE_POSTER = "sharePoster";
    /**
     * Same value as ACTION_TYPE_ADD_FRIEND, and ACTION_SHARE shares "share" with OPEN_APP_SHARE,
     * so a bare string compare cannot tell these groups apart.
     */
    public static final String ACTION_FRIEND_HOME = "addFriend";


    /**
     * app view
     */
    public static final String OPEN_APP_HOME ="appHome";
    public static final String OPEN_APP_SHARE ="share";

    /**
     * JsAction Class
     */
    public static final String ACTION_TYPE_ADD_FRIEND = "addFriend";
    public static final String ACTION_TYPE_ACCEPT_FRIEND_REQ = "acceptFriendReq";
    public static final String ACTION_TYPE_SEND_IM_MSG = "sendImMsg";
}
