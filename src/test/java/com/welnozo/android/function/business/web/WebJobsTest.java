/*
 * Drives the app's in-app web screens under Robolectric, with PageWebView standing in for the page
 * engine so that pages load, report a title and signal when they finish. Each test starts a screen
 * from the host activity through that screen's static start method. `open` then collects the
 * intent that call produced and launches the class it names. The test then plays the page's side:
 * it calls the JavaScript bridge objects registered on the WebView, or calls the WebViewClient,
 * WebChromeClient or download listener directly, as an engine would. Results are read from toasts,
 * dialogs, started intents and the backend's records and unrouted paths.
 */
package com.welnozo.android.function.business.web;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceHisActivity;
import com.welnozo.android.function.business.product.activity.CreditCardPromoteAct;
import com.welnozo.android.function.business.product.activity.CreditCardWebActivity;
import com.welnozo.android.function.business.web.bridge.ZpJavaScriptInterface;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.tool.web.ScbJsInterface;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web pages, on pages of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class WebJobsTest {

    /**
     * Shared with AppHarness: tests add rows to it before a page asks for them, then read back
     * `records` and the `unrouted` list to see what the app sent or fetched.
     */
    private Backend backend;
    private App app;
    /**
     * The context every static start call is given; the screens it starts are not shown until
     * `open` launches them.
     */
    private android.app.Activity host;

    @Before
    public void setUp() throws Exception {
        backend = AppHarness.backend();
        // Signing in and preparing the device come before any screen is started, so each page
        // opens as the signed-in account.
        AppHarness.signIn("13800000001");
        com.welnozo.android.function.business.common.TestDevice.prepare();
        app = (App) RuntimeEnvironment.getApplication();
        host = com.welnozo.android.function.business.common.TestDevice.hostScreen();
    }

    /**
     * Must follow a start call: takes the next started intent, fails if its component is not
     * `cls`, and launches `cls` with that same intent so the extras set by the start method reach
     * the screen.
     */
    private <T extends android.app.Activity> T open(Class<T> cls) {
        Intent intent = AppHarness.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return AppHarness.launch(cls, intent);
    }

    /**
     * Only for screens whose layout has R.id.web_view. The credit-card tab puts its WebView inside
     * a fragment, so it uses `firstWebView` instead.
     */
    private static WebView webView(android.app.Activity activity) {
        return (WebView) activity.findViewById(R.id.web_view);
    }

    /**
     * Depth-first search in child order that returns the first WebView it meets. A view tree
     * without one, or a null view, gives null.
     */
    private static WebView firstWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = firstWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the personal page in a plain WebActivity and waits up to 10000 ms for the screen to
     * show its path. Tests that need a page with the "scbjs" bridge start from here.
     */
    private WebActivity firstPage() {
        WebActivity.startNormal(host, "个人主页", RequestUrl.BASE_URL + "app/h5/personal/index");
        WebActivity web = open(WebActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(web, "app/h5/personal/index"), 10000);
        return web;
    }

    /** A page of the stand-in opens, shows its title, and sets the title-bar action. */
    @Test
    public void browsePageAndOpenTheSubPageItsTitleActionNames() {
        WebActivity web = firstPage();

        // the page's script hands its action over through the bridge
        ZpJavaScriptInterface page = (ZpJavaScriptInterface) shadowOf(webView(web)).getJavascriptInterface("scbjs");
        // Calls the bridge as page script would. The menu fields set the title-bar action text and
        // target, and "menuUnReads" of "3" is the count the asserts below expect on screen.
        page.checkJsAction("{\"menuName\":\"我的客户\",\"menuAction\":\"web\",\"menuUrl\":\""
                + RequestUrl.BASE_URL + "app/h5/customer/list\",\"menuUnReads\":\"3\",\"shareAction\":\"\"}");
        // Runs the main looper for 100 ms so the title-bar change made from the bridge call is
        // applied before the view is read.
        AppHarness.idle(100);
        TextView action = (TextView) web.findViewById(com.hyphenate.easeui.R.id.ab_action);
        assertEquals("我的客户", action.getText().toString());
        assertTrue(AppHarness.shows(web, "3"));

        // With "menuAction" set to "web", tapping the action starts a second WebActivity for
        // "menuUrl", which `open` collects and checks.
        AppHarness.tap(action);
        WebActivity sub = open(WebActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(sub, "app/h5/customer/list"), 10000);

        // pull to refresh reloads the page
        page.canRefresh(true);
        // The count is read before the refresh so the assert checks that `autoRefresh` added a
        // reload, not that reloads happened earlier. `canRefresh(true)` comes first so the refresh
        // layout is allowed to act.
        int reloads = shadowOf(webView(web)).getReloadInvocations();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) web.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        AppHarness.idle(100);
        assertTrue(shadowOf(webView(web)).getReloadInvocations() > reloads);
    }

    /** The object the script of a finished page calls with its action: a bridge the page has, taking it. */
    private static void assertScriptReachesItsBridge(WebView view) throws Exception {
        // The last loaded URL of a finished page is the script the screen ran. Group 1 is the
        // identifier before ".checkJsAction(", so a script containing scbjs.checkJsAction( yields
        // "scbjs".
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("(\\w+)\\.checkJsAction\\(")
                .matcher(shadowOf(view).getLastLoadedUrl());
        assertTrue(call.find());
        Object bridge = shadowOf(view).getJavascriptInterface(call.group(1));
        // The named object must be registered on the view, and its checkJsAction(String) must
        // carry @JavascriptInterface; a platform WebView exposes only annotated methods to page
        // script.
        assertNotNull(call.group(1), bridge);
        assertNotNull(bridge.getClass().getMethod("checkJsAction", String.class).getAnnotation(android.webkit.JavascriptInterface.class));
    }

    /** The script a finished page runs hands its action to the page's bridge, plain or full-screen. */
    @Test
    public void pageScriptHandsItsActionToTheBridge() throws Exception {
        assertScriptReachesItsBridge(webView(firstPage()));

        FullScreenWebActivity.startNormal(host, RequestUrl.BASE_URL + "app/h5/poster/index");
        FullScreenWebActivity full = open(FullScreenWebActivity.class);
        // PageWebView posts onPageFinished to the main looper; the wait ends once the screen's
        // reaction, a "javascript:" load, has become the last loaded URL.
        AppHarness.waitFor(() -> shadowOf(webView(full)).getLastLoadedUrl().startsWith("javascript:"), 10000);
        assertScriptReachesItsBridge(webView(full));
    }

    /** A link whose query holds a time (a colon after the last slash) opens in the page, plain or full-screen. */
    @Test
    public void linkWithATimeInItsQueryOpensInThePage() {
        WebActivity web = firstPage();
        // Calls the client as the engine does for a tapped link. The query "time=12:30" puts a
        // colon after the last slash, the case this test pins, and the plain page must end up
        // showing the list path.
        shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web),
                RequestUrl.BASE_URL + "app/h5/customer/list?time=12:30");
        AppHarness.waitFor(() -> AppHarness.shows(web, "app/h5/customer/list"), 10000);

        FullScreenWebActivity.startNormal(host, RequestUrl.BASE_URL + "app/h5/poster/index");
        FullScreenWebActivity full = open(FullScreenWebActivity.class);
        shadowOf(webView(full)).getWebViewClient().shouldOverrideUrlLoading(webView(full),
                RequestUrl.BASE_URL + "app/h5/card/apply?time=12:30");
        // On the full-screen page, the path appearing among the backend's unrouted requests shows
        // the link was fetched in the page.
        assertTrue(backend.unrouted.contains("app/h5/card/apply"));
    }

    /** A link to an outside site opens in the full-screen page without the app's bridge; back on the app's page it has it again. */
    @Test
    public void outsideLinkOpensWithoutTheAppsBridge() {
        FullScreenWebActivity.startNormal(host, RequestUrl.BASE_URL + "app/h5/poster/index");
        FullScreenWebActivity full = open(FullScreenWebActivity.class);
        WebView view = webView(full);
        // History is pushed by hand: the poster first and then the outside link, so the back key
        // below has an app page to return to.
        shadowOf(view).pushEntryToHistory(RequestUrl.BASE_URL + "app/h5/poster/index");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://outside.example/");
        shadowOf(view).pushEntryToHistory("https://outside.example/");
        // While the outside link is current, no object may be registered under "scbAndroid".
        assertNull(shadowOf(view).getJavascriptInterface("scbAndroid"));

        // Going back to the app's page must register the bridge again; the assert reads the same
        // view's interfaces after the key event.
        full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(shadowOf(view).getJavascriptInterface("scbAndroid"));
    }

    /** The membership page hands the WeChat pay step to its pay view; no WeChat here. */
    @Test
    public void payPageHandsWeChatPayToThePayView() throws Exception {
        WebActivity.startToPay(host, "升级金牌经纪人", RequestParameter.getPayToUpgradeUrl());
        WebActivity web = open(WebActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(web, "estate/agent/h5/member/center/v/index"), 10000);

        WebView view = webView(web);
        // The URL shown before the pay link is kept so that, after the client returns true for it,
        // the main view can be checked to have loaded nothing new.
        String shown = shadowOf(view).getLastLoadedUrl();
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx01"));
        AppHarness.idle(100);
        assertEquals(shown, shadowOf(view).getLastLoadedUrl());

        // The pay view is private, so the test reads it by reflection under the name
        // "mPayWebView"; renaming that field breaks this test.
        java.lang.reflect.Field f = WebActivity.class.getDeclaredField("mPayWebView");
        f.setAccessible(true);
        WebView pay = (WebView) f.get(web);
        assertTrue(shadowOf(pay).getLastLoadedUrl().contains("checkmweb?prepay_id=wx01"));
        // The pay view's client gets the app-scheme pay link. With no app here to take it, the
        // screen answers with the toast asserted below.
        shadowOf(pay).getWebViewClient().shouldOverrideUrlLoading(pay, "weixin://wap/pay?prepayid=wx01");
        assertEquals("当前手机没有安装微信~", ShadowToast.getTextOfLatestToast());
    }

    /** A page button asks to add a friend, then opens a chat. */
    @Test
    public void addFriendAndMessageFromAPage() {
        WebActivity web = firstPage();
        ZpJavaScriptInterface page = (ZpJavaScriptInterface) shadowOf(webView(web)).getJavascriptInterface("scbjs");
        // The "addFriend" action shows a confirm dialog. Confirming sends an apply whose "beUid"
        // the backend records; `get(0)` relies on this test adding no earlier "friendApply" rows.
        page.openAppView("{\"action\":\"addFriend\",\"data\":{\"beUid\":\"1002\"}}");
        AppHarness.idle(100);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(prompt.getWindow().getDecorView()).contains("申请添加好友"));
        AppHarness.tap(prompt.findViewById(R.id.tv_ensure));
        AppHarness.waitFor(() -> "请求已发送".equals(ShadowToast.getTextOfLatestToast()), 10000);
        List<Map<String, Object>> applies = backend.records("friendApply");
        assertEquals("1002", String.valueOf(applies.get(0).get("beUid")));

        // The "sendImMsg" action opens ChatActivity directly, with no dialog in between.
        page.openAppView("{\"action\":\"sendImMsg\",\"data\":{\"emAccount\":\"manager1002\"}}");
        AppHarness.idle(100);
        assertEquals(ChatActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /** A page (plain or full-screen) accepts a friend request and opens the chat with the new friend. */
    @Test
    public void acceptAFriendRequestFromAPage() {
        // the requests the pages accept: from 1002 and from an expert's account 1003
        backend.add("friendApply", "{\"id\":\"9301\",\"uid\":\"1002\",\"beUid\":\"1001\",\"name\":\"李经理\",\"status\":0}");
        // Two pending applies (status 0) are added, one from 1002 and one from 1003. The user row
        // gives 1003 its nickname and chat account.
        backend.add("user", "{\"uid\":\"1003\",\"nickName\":\"陈顾问\",\"emAccount\":\"expert1003\"}");
        backend.add("friendApply", "{\"id\":\"9302\",\"uid\":\"1003\",\"beUid\":\"1001\",\"name\":\"陈顾问\",\"status\":0}");
        WebActivity web = firstPage();
        ZpJavaScriptInterface page = (ZpJavaScriptInterface) shadowOf(webView(web)).getJavascriptInterface("scbjs");
        // Accepting on the plain page opens the chat with the given "emAccount" as EXTRA_USER_ID
        // and finishes the page.
        page.openAppView("{\"action\":\"acceptFriendReq\",\"data\":{\"beUid\":\"1002\",\"emAccount\":\"manager1002\"}}");
        Intent chat = AppHarness.waitForStart(10000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("manager1002", chat.getStringExtra(ChatActivity.EXTRA_USER_ID));
        assertTrue(web.isFinishing());

        FullScreenWebActivity.startNormal(host, RequestUrl.BASE_URL + "app/h5/poster/index");
        FullScreenWebActivity full = open(FullScreenWebActivity.class);
        // The full-screen page uses a different bridge, ScbJsInterface under "scbAndroid", whose
        // messages carry "params" where the plain bridge uses "data".
        ScbJsInterface fullPage = (ScbJsInterface) shadowOf(webView(full)).getJavascriptInterface("scbAndroid");
        fullPage.handle("{\"action\":\"acceptFriendReq\",\"params\":{\"beUid\":\"1003\",\"emAccount\":\"expert1003\"}}");
        chat = AppHarness.waitForStart(10000);
        assertEquals("expert1003", chat.getStringExtra(ChatActivity.EXTRA_USER_ID));
        assertTrue(full.isFinishing());
    }

    /** The page shows the poster button; tapping it opens the poster screen. */
    @Test
    public void sharePosterFromAPage() {
        WebActivity web = firstPage();
        ZpJavaScriptInterface page = (ZpJavaScriptInterface) shadowOf(webView(web)).getJavascriptInterface("scbjs");
        // Empty menu fields with "sharePoster" as the share action show only the poster button.
        // Tapping it starts CreditCardPromoteAct.
        page.checkJsAction("{\"menuName\":\"\",\"menuAction\":\"\",\"shareAction\":\"sharePoster\","
                + "\"shareTemplate\":\"card01\",\"shareUrl\":\"" + RequestUrl.BASE_URL + "app/h5/card/apply\"}");
        AppHarness.idle(100);
        View poster = web.findViewById(R.id.tv_share_post);
        assertEquals(View.VISIBLE, poster.getVisibility());
        AppHarness.tap(poster);
        Intent next = AppHarness.nextStarted();
        assertEquals(CreditCardPromoteAct.class.getName(), next.getComponent().getClassName());
    }

    /** A file field of the page offers gallery or camera; the chosen picture goes back. */
    @Test
    public void attachAPictureToAWebForm() {
        WebActivity web = firstPage();
        WebChromeClient chrome = shadowOf(webView(web)).getWebChromeClient();
        // A one-slot array lets the anonymous callback store its result while the reference itself
        // stays final; `got[0]` stays null until the screen answers.
        final Uri[][] got = new Uri[1][];
        chrome.onShowFileChooser(webView(web), new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                got[0] = value;
            }
        }, null);
        // Permissions are granted before the choice is made, so picking from the gallery goes
        // straight to the pick intent instead of asking first.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Dialog chooser = ShadowDialog.getLatestDialog();
        // "从相册中选择"
        ((android.support.v7.app.AlertDialog) chooser).getListView().performItemClick(null, 0, 0);
        AppHarness.idle(100);
        // The gallery pick is started for a result. `receiveResult` delivers RESULT_OK with the
        // picture's Uri back to the screen, which must pass it on to the callback as element 0.
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, got[0][0]);
    }

    /** A file field whose picture the user doesn't allow reading gets its answer: no file. */
    @Test
    public void pictureNotAllowedAnswersTheWebForm() {
        WebActivity web = firstPage();
        // The callback only flips a flag. Any answer, including null, counts, because the field
        // must be answered even when no file is given.
        final boolean[] answered = {false};
        shadowOf(webView(web)).getWebChromeClient().onShowFileChooser(webView(web), value -> answered[0] = true, null);
        // "从相册中选择", then the user denies reading the pictures
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppHarness.idle(100);
        // One PERMISSION_DENIED per permission asked, sent back with the request's own code so the
        // screen's result handler matches it to the gallery request.
        String[] asked = shadowOf(web).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        web.onRequestPermissionsResult(shadowOf(web).getLastRequestedPermission().requestCode, asked, denied);
        assertTrue(answered[0]);
    }

    /** A full-screen page's share action opens the share panel; "save" saves the page's picture. */
    @Test
    public void sharePanelSavesThePagePicture() {
        FullScreenWebActivity.startNormal(host, RequestUrl.BASE_URL + "app/h5/poster/index");
        FullScreenWebActivity web = open(FullScreenWebActivity.class);
        ScbJsInterface page = (ScbJsInterface) shadowOf(webView(web)).getJavascriptInterface("scbAndroid");
        // Three flags are set: the two chat targets and "saveToLocal". No QQ flag is sent, so the
        // panel must list exactly the three matching targets.
        page.handle("{\"action\":\"sharePanel\",\"params\":{\"wxAppMessage\":true,\"wxTimeLine\":true,"
                + "\"saveToLocal\":true,\"file\":{\"type\":\"image\",\"title\":\"邀请海报\",\"url\":\""
                + RequestUrl.BASE_URL + "files/poster.png\"}}}");
        AppHarness.idle(100);
        View panel = ((ShareDialog) web.getSupportFragmentManager().findFragmentByTag("Share")).getView();
        List<String> targets = AppHarness.texts(panel);
        assertTrue(targets.containsAll(java.util.Arrays.asList("微信好友", "朋友圈", "保存图片")));
        assertFalse(targets.contains("QQ"));

        // no WeChat here: the request stops at its stand-in and the panel closes
        AppHarness.tap(panel.findViewById(R.id.layout_share_weichat_friend));
        AppHarness.idle(100);
        // Tapping the friend target must dismiss the panel, leaving no fragment under the "Share"
        // tag.
        assertTrue(web.getSupportFragmentManager().findFragmentByTag("Share") == null);

        // Only "saveToLocal" is set this time, so the friend target is GONE. Saving fetches the
        // picture's URL, which the backend then lists as unrouted.
        page.handle("{\"action\":\"sharePanel\",\"params\":{\"saveToLocal\":true,\"file\":{\"type\":\"image\","
                + "\"url\":\"" + RequestUrl.BASE_URL + "files/poster.png\"}}}");
        AppHarness.idle(100);
        panel = ((ShareDialog) web.getSupportFragmentManager().findFragmentByTag("Share")).getView();
        assertEquals(View.GONE, panel.findViewById(R.id.layout_share_weichat_friend).getVisibility());
        AppHarness.tap(panel.findViewById(R.id.layout_share_download));
        AppHarness.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(backend.unrouted.contains("files/poster.png"));
    }

    /** "contact service" on a full-screen page, and tel: links, open the dialer. */
    @Test
    public void phoneTheServiceLine() {
        FullScreenWebActivity.startNormal(host, RequestUrl.BASE_URL + "app/h5/poster/index");
        FullScreenWebActivity web = open(FullScreenWebActivity.class);
        // Robolectric resolves no activities by default, so a match is registered for this exact
        // dial intent before the service action asks for it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000")),
                new android.content.pm.ResolveInfo());
        ScbJsInterface page = (ScbJsInterface) shadowOf(webView(web)).getJavascriptInterface("scbAndroid");
        page.handle("{\"action\":\"contactService\"}");
        AppHarness.idle(100);
        Intent dial = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    /** A full-screen page's script steps back to the page before it. */
    @Test
    public void pageScriptStepsBackAPage() {
        FullScreenWebActivity.startNormal(host, RequestUrl.BASE_URL + "app/h5/poster/index");
        WebView view = webView(open(FullScreenWebActivity.class));
        // the engine's history: the poster, then a page it links to
        shadowOf(view).pushEntryToHistory(RequestUrl.BASE_URL + "app/h5/poster/index");
        // Two history entries make a step back possible, so `backPage` must call `goBack` exactly
        // once.
        shadowOf(view).pushEntryToHistory(RequestUrl.BASE_URL + "app/h5/card/apply");
        ((ScbJsInterface) shadowOf(view).getJavascriptInterface("scbAndroid")).backPage();
        AppHarness.idle(100);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    /** The embedded credit-card tab shows its page and downloads a file it links to. */
    @Test
    public void embeddedWebTabDownloadsAFile() {
        CreditCardWebActivity.startActNormal(host, "信用卡", RequestUrl.BASE_URL + "app/extra/loan/product/credit/card/index");
        CreditCardWebActivity card = open(CreditCardWebActivity.class);
        // The first fragment is the web tab. Its WebView is found by searching the tab's view tree
        // rather than by id.
        Fragment tab = card.getSupportFragmentManager().getFragments().get(0);
        WebView view = firstWebView(tab.getView());
        assertTrue(backend.unrouted.contains("app/extra/loan/product/credit/card/index"));
        String file = RequestUrl.BASE_URL + "files/guide.pdf";
        // A pdf download is saved in the app cache under the last path segment of its URL,
        // "guide.pdf". The wait polls for that file, and the backend's log shows it was fetched.
        shadowOf(view).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 0);
        File saved = new File(SystemUtility.getAppCachePath() + "guide.pdf");
        AppHarness.waitFor(saved::exists, 10000);
        assertTrue(backend.unrouted.contains("files/guide.pdf"));
    }

    /** An app package the tab downloads goes to the installer through the app's FileProvider, which it may read. */
    @Test
    public void embeddedWebTabInstallsADownloadedApp() {
        CreditCardWebActivity.startActNormal(host, "信用卡", RequestUrl.BASE_URL + "app/extra/loan/product/credit/card/index");
        WebView view = firstWebView(open(CreditCardWebActivity.class).getSupportFragmentManager().getFragments().get(0).getView());
        // A package-archive download goes to an installer intent. The asserts require a content
        // Uri with read permission granted, rather than a plain file Uri.
        shadowOf(view).getDownloadListener().onDownloadStart(RequestUrl.BASE_URL + "files/card.apk", "", "", "application/vnd.android.package-archive", 0);
        Intent install = AppHarness.waitForStart(10000);
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** The member page's action opens the privileges page; the transfer-price page its record. */
    @Test
    public void webViewActivityTitleActions() {
        // On the member-fee page, the title action starts CreditCardWebActivity. Its intent must
        // name "memberPrivilegeView" somewhere in its URI form.
        WebViewActivity.startActToPay(host, "开通会员", RequestUrl.BASE_URL + "estate/agent/h5/member/ship/fee/v/index");
        WebViewActivity member = open(WebViewActivity.class);
        AppHarness.tap(member.findViewById(com.hyphenate.easeui.R.id.ab_action));
        Intent privileges = AppHarness.nextStarted();
        assertEquals(CreditCardWebActivity.class.getName(), privileges.getComponent().getClassName());
        assertTrue(privileges.toUri(0).contains("memberPrivilegeView"));

        // On the transfer-price page, the title action is set to "记录" and opens
        // TransferPriceHisActivity.
        WebViewActivity.startActNormal(host, "查过户价/税费", RequestUrl.BASE_URL + "app/h5/transfer/price");
        WebViewActivity transfer = open(WebViewActivity.class);
        TextView action = (TextView) transfer.findViewById(com.hyphenate.easeui.R.id.ab_action);
        assertEquals("记录", action.getText().toString());
        AppHarness.tap(action);
        assertEquals(TransferPriceHisActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }
}
