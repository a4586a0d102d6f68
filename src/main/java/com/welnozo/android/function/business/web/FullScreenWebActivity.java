/*
 * Hosts a full-screen WebView that loads the URL from the start intent and lets the app's own
 * pages call native features through the scbAndroid JavaScript bridge. Each link navigation goes
 * through CustomWebViewClient, which loads the target itself so it can attach request headers and
 * add or remove the bridge for that URL; history moves do the same through setBridgeFor. Bridge
 * actions reach onOpenAppView, which turns them into Messages for mHandler, and the handler does
 * the UI work: sharing, friend requests, chat, going home. File inputs are served by
 * CustomWebChromeClient, which stores the page's callback until onActivityResult or resetCallback
 * answers it. In pay mode, checkout URLs load in a second WebView that hands the payment link to
 * an external app.
 */
package com.welnozo.android.function.business.web;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.web.bridge.ZpJsAction;
import com.welnozo.android.function.external.actionext.data.ExtShare;
import com.welnozo.android.function.external.actionext.data.ExtUserImInfo;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.module.relationship.util.FriendRequestUtil;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.param.WebParam;
import com.welnozo.android.tool.web.ScbExtParser;
import com.welnozo.android.tool.web.ScbJsInterface;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.ImageDownloadUtil;
import com.welnozo.android.utils.PhotoUtils;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 全屏 WebView 页面
 */
public class FullScreenWebActivity extends SwipeBackActivity implements ScbJsInterface.JScbJsCallBack, ShareDialog.OnDownloadImageListener {

    /**
     * Intent extra keys. startNormal sets only the URL, so isPay stays false for screens opened
     * through it.
     */
    private static final String EXTRA_WEB_URL = "extra_web_url";
    private static final String EXTRA_IS_PAY = "extra_is_pay";

    /**
     * Filled in by the ButterKnife binder from R.id.web_view and cleared to null on unbind; the
     * two views below follow the same rule.
     */
    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.web_pb)
    ProgressBar mProgressBar;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    /**
     * Read from EXTRA_IS_PAY in initVar; when true, CustomWebViewClient sends every navigation
     * down the payment path.
     */
    private boolean isPay;
    /**
     * Created by openPayWebView on the first checkout URL and reused after that; torn down in
     * onDestroy.
     */
    private WebView mPayWebView;

    /**
     * Start URL, with the v parameter appended by initVar.
     */
    private String mUrl;
    private ShareDialog shareDialog;
    /**
     * Set by openPayWebView and cleared again on the next onResume.
     */
    private boolean isResumeFromPay = false;
    /**
     * Together with jsAction, decides in onResume whether the page is reloaded.
     */
    private boolean isResumeFromAbAction = false;

    /**
     * Last menu and share description the page reported through onJsActionBack; read in onResume.
     */
    private ZpJsAction jsAction;

    /**
     * Message codes for mHandler. The 1000s come from page actions and the 2000s from relationship
     * actions, and every code must stay distinct because handleMessage switches on them.
     */
    private final int MESSAGE_INIT_ACTION_BUTTON = 1001;
    private final int MESSAGE_OPEN_PAY = 1002;
    private final int MESSAGE_SHOW_POSTER_BUTTON = 1003;//显示海报按钮
    private final int MESSAGE_HIDE_POSTER_BUTTON = 1004;//隐藏海报按钮
    private final int MESSAGE_GO_HOME = 1005;//返回首页
    private final int MESSAGE_HANDLE_ADVERT_LINK = 1006;//处理出去的广告位超链接。
    private final int MESSAGE_HISTORY_BTN_CLICK = 1007;//跟Native返回键一样。
    private final int MESSAGE_CLOSE_BTN_CLICK = 1008;//关闭webview并返回首页。


    private final int MESSAGE_SHARE = 1009;
    private final int MESSAGE_SERVICE = 1010;

    // 关系操作
    private final int MESSAGE_ADD_FRIEND     = 2001;
    private final int MESSAGE_SEND_IM_MESSAGE = 2002;
    private final int MESSAGE_ACCEPT_FRIEND_REQ = 2003;

    /**
     * Opens the screen for a plain page: only the URL extra is set, so pay mode is off.
     */
    public static void startNormal(Context context, String url) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        context.startActivity(intent);
    }

    /**
     * The Handler is built while the activity is constructed, so handleMessage runs on the main
     * thread. onOpenAppView and the payment branch post here rather than touching views
     * themselves. Returning true marks each message as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_INIT_ACTION_BUTTON:

                    break;
                case MESSAGE_OPEN_PAY:
                    // CustomWebViewClient stores the checkout URL in this bundle under the key
                    // pay_url.
                    if (msg.getData() != null) {
                        String urlPay = msg.getData().getString("pay_url");
                        openPayWebView(urlPay);
                    }
                    break;
                case MESSAGE_SHOW_POSTER_BUTTON:

                    break;
                case MESSAGE_HIDE_POSTER_BUTTON:

                    break;
                case MESSAGE_GO_HOME:
                    MainActivity.goToHomeCurrentPage(mAct);
                    break;
                case MESSAGE_HANDLE_ADVERT_LINK:
                    if (msg.getData() != null) {
                        String json = msg.getData().getString("json");
                        // The raw bridge JSON is passed on unparsed; every action name
                        // onOpenAppView does not recognise ends up here.
                        AdvertLinkUtil.handleExtra(mAct, json);
                    }
                    break;
                case MESSAGE_HISTORY_BTN_CLICK:
                    // Works like the hardware back key in onKeyDown: step back in history, or
                    // close the screen when there is none. The bridge is set for the previous
                    // entry first, because history moves do not pass through
                    // shouldOverrideUrlLoading. Example: at current index 2, the URL of entry 1
                    // decides whether scbAndroid is present.
                    if (mWebView.canGoBack()) {
                        setBridgeFor(mWebView, mWebView.copyBackForwardList().getItemAtIndex(mWebView.copyBackForwardList().getCurrentIndex() - 1).getUrl());
                        mWebView.goBack();
                    } else finish();
                    break;
                case MESSAGE_CLOSE_BTN_CLICK:
                    MainActivity.goToHomeCurrentPage(mAct);
                    break;

                case MESSAGE_SHARE:
                    if (msg.getData() != null) {
                        String json = msg.getData().getString("json");
                        System.out.println(json);
                        ExtShare param = ScbExtParser.getParam(json, ExtShare.class);
                        // Nothing is shown when the JSON does not parse or has no file section.
                        if (param != null && param.getFile() != null) {
                            share(
                                    param.isWxAppMessage(),
                                    param.isWxTimeLine(),
                                    param.isSaveToLocal(),
                                    param.getFile().getType(),
                                    param.getFile().getTitle(),
                                    param.getFile().getDesc(),
                                    param.getFile().getUrl()
                            );
                        }
                    }
                    break;

                case MESSAGE_SERVICE:
                    CallSmsHelper.getInstance().call(mAct, "0000-00000000");
                    break;

                case MESSAGE_ADD_FRIEND:
                    // beUid is an empty string when onOpenAppView could not parse the JSON; every
                    // outcome is reported only as a toast.
                    FriendRequestUtil.onFriendApplyEvent(mAct, msg.getData().getString("beUid"), new FriendRequestUtil.OnFriendRequestListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            showToast("请求已发送");
                        }

                        @Override
                        public void onFailed(@Nullable String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onError() {
                            showToast("发送失败");
                        }
                    });
                    break;

                case MESSAGE_SEND_IM_MESSAGE:
                    // emAccount is empty when parsing failed; the chat screen is opened with it
                    // anyway.
                    ChatActivity.startAct(mAct, msg.getData().getString("emAccount"));
                    break;

                case MESSAGE_ACCEPT_FRIEND_REQ:
                    // Read now and captured as final, because the Message is recycled once
                    // handleMessage returns and the listener runs later. On success the chat with
                    // this account opens and this screen closes.
                    final String emAccount = msg.getData().getString("emAccount");
                    FriendRequestUtil.onAgreeFriendApplyEvent(msg.getData().getString("beUid"), new FriendRequestUtil.OnFriendRequestListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ChatActivity.startAct(mAct, emAccount);
                            finish();
                        }

                        @Override
                        public void onFailed(@Nullable String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onError() {
                            showToast("请求失败");
                        }
                    });
                    break;

                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Client for the main WebView. Every link navigation is consumed here and loaded by hand, so
     * headers and the bridge can be set for each URL.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * The same bar that CustomWebChromeClient drives: shown when a page starts, hidden when it
         * finishes or fails.
         */
        private ProgressBar progressBar;

        public CustomWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Records whether the latest navigation URL contains vedio; the next file chooser
            // request then records video instead of offering photos. An empty URL leaves the
            // previous value in place.
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("vedio")) {
                    videoFlag = true;
                } else {
                    videoFlag = false;
                }
            }

            // Pay mode: checkout links go to the separate pay WebView through mHandler, and every
            // other URL loads here with the default headers plus a Referer header. Returning true
            // in both cases stops the WebView from loading the URL on its own.
            if (isPay) {
                if (url.contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {

                    Message msg = new Message();
                    msg.what = MESSAGE_OPEN_PAY;
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_url", url);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                } else {
                    // Copied into a new map, so adding Referer leaves the map returned by
                    // getDefaultRequestHeaderMap unchanged.
                    Map<String, String> extraHeaders = new HashMap<>(WebParam.getDefaultRequestHeaderMap());
                    extraHeaders.put("Referer", "http://referer.example");
                    setBridgeFor(view, url);
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }
            // tel links go to the system handler through ACTION_VIEW instead of loading in the
            // page.
            if (url.trim().startsWith("tel")) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.lastIndexOf(":") < url.lastIndexOf("/") && url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")).equals("808")) {
                Intent intents = new Intent(Intent.ACTION_VIEW);
                intents.setData(Uri.parse(url));
                startActivity(intents);
            } else {
                // The bridge decision must come before loadUrl, so the new page already has
                // scbAndroid or already lacks it.
                setBridgeFor(view, url);
                view.loadUrl(url, WebParam.getDefaultRequestHeaderMap());
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After each page finishes, a script is injected that reads the elements with ids
            // menuName, menuIcon, menuAction, menuUrl, menuUnReads, shareAction, shareUrl and
            // shareTemplate. Missing elements become an empty string, except menuUnReads, which
            // becomes 0. The script then passes the collected object as JSON to
            // scbAndroid.checkJsAction.
            super.onPageFinished(view, url);

            //获取js变量
            String source = "var jsAction = {" +
                    "\"menuName\" : \"\"," +
                    "\"menuIcon\" : \"\"," +
                    "\"menuAction\" : \"\"," +
                    "\"menuUrl\" : \"\"," +
                    "\"menuUnReads\" : \"\"," +
                    "\"shareAction\" : \"\"," +
                    "\"shareUrl\" : \"\"," +
                    "\"shareTemplate\" : \"\"" +
                    "};" +
                    "function checkJsAction() {" +
                    "var menuName = document.getElementById(\"menuName\") == null ? \"\" : document.getElementById(\"menuName\").value;" +
                    "var menuIcon = document.getElementById(\"menuIcon\") == null ? \"\" : document.getElementById(\"menuIcon\").value;" +
                    "var menuAction = document.getElementById(\"menuAction\") == null ? \"\" : document.getElementById(\"menuAction\").value;" +
                    "var menuUrl = document.getElementById(\"menuUrl\") == null ? \"\" : document.getElementById(\"menuUrl\").value;" +
                    "var menuUnReads = document.getElementById(\"menuUnReads\") == null ? \"0\" : document.getElementById(\"menuUnReads\").value;" +
                    "var shareAction = document.getElementById(\"shareAction\") == null ? \"\" : document.getElementById(\"shareAction\").value;" +
                    "var shareUrl = document.getElementById(\"shareUrl\") == null ? \"\" : document.getElementById(\"shareUrl\").value;" +
                    "var shareTemplate = document.getElementById(\"shareTemplate\") == null ? \"\" : document.getElementById(\"shareTemplate\").value;" +
                    "jsAction.menuName = menuName;" +
                    "jsAction.menuIcon = menuIcon;" +
                    "jsAction.menuAction = menuAction;" +
                    "jsAction.menuUrl = menuUrl;" +
                    "jsAction.menuUnReads = menuUnReads;" +
                    "jsAction.shareAction = shareAction;" +
                    "jsAction.shareUrl = shareUrl;" +
                    "jsAction.shareTemplate = shareTemplate;" +
                    "return jsAction;" +
                    "}" +
                    "scbAndroid.checkJsAction(JSON.stringify(checkJsAction()));";

            ZPLog.getInstance().error("javascript:" + source);

            // A javascript: URL runs inside the current page without a navigation; its result
            // comes back only through the bridge call.
            view.loadUrl("javascript:" + source);

            progressBar.setVisibility(View.GONE);
            // Also clears the status view, which may still show the loading state from onCreate or
            // an earlier error.
            mStatusView.hide();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only main-frame failures replace the page; errors from images or scripts inside it
            // are ignored. The HTTP status is passed on as the error code, so 404 and 500 reach
            // their own views.
            if (request.isForMainFrame()) {
                onReceivedError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Network failures arrive with negative WebViewClient.ERROR_* codes, so only HTTP
            // statuses forwarded from onReceivedHttpError can match 404 or 500; every other code
            // shows the generic error. Each button shows the loading state and reloads the main
            // WebView.
            view.stopLoading();
            progressBar.setVisibility(View.INVISIBLE);
            if (errorCode == 404) {
                mStatusView.showError404(new StatusView.Button(getString(R.string.base_status_btn_reload), new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        mStatusView.showLoading();
                        mWebView.reload();
                    }
                }));
            } else if (errorCode == 500) {
                mStatusView.showError500(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        mStatusView.showLoading();
                        mWebView.reload();
                    }
                }));
            } else {
                mStatusView.showError(new StatusView.Button(getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        mStatusView.showLoading();
                        mWebView.reload();
                    }
                }));
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时中止加载
            handler.cancel();
        }
    }

    private class PayWebViewClient extends WebViewClient {

        public PayWebViewClient() {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?")) {
                // When the app is not installed, only a toast is shown and nothing is loaded.
                if (ShareUtil.isWeixinInstalled()) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    if (mPayWebView != null)
                        mPayWebView.clearHistory();
                } else {
                    showToast("当前手机没有安装微信~");
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.stopLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时中止加载
            handler.cancel();
        }
    }


    @Override
    protected void initStatusBar() {
        // API 23 and above get a transparent status bar, older versions a solid colour; light mode
        // is applied in both cases.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentForImageView(this, null);
        } else {
            StatusBarUtil.setColor(this, getCusStatusColor(R.color.color_ececec), 0);
        }
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initVar fills mUrl, initSettings installs the clients and the bridge
        // for that URL, and only then does the first page load, with the loading view already
        // showing.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerListener();
        initSettings();
        mStatusView.showLoading();
        mWebView.loadUrl(mUrl, WebParam.getDefaultRequestHeaderMap());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A positive menuUnReads count from the last jsAction makes the page reload on return; the
        // flag is cleared first, so this happens once per flagged return.
        if (isResumeFromAbAction
                && jsAction != null) {

            isResumeFromAbAction = false;

            if (!TextUtils.isEmpty(jsAction.getMenuUnReads())
                    && Integer.valueOf(jsAction.getMenuUnReads()) > 0) {

                //有未读时刷新页面
                mWebView.reload();
            }
        }

        //支付页面跳回
        if (isResumeFromPay) {
            isResumeFromPay = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks web history first, setting the bridge for the entry being returned
        // to; only when no history is left does the default back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            setBridgeFor(mWebView, mWebView.copyBackForwardList().getItemAtIndex(mWebView.copyBackForwardList().getCurrentIndex() - 1).getUrl());
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results go to onActivityResultAboveL when the array callback is
        // waiting; otherwise the single-Uri callback gets data.getData(), or null on cancel or
        // missing data.
        if (requestCode == TAKE_PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == PICK_PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            // Video: on cancel the array callback gets an empty array and the single callback gets
            // Uri.EMPTY; on success both get the returned Uri.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = null;
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
        // Runs for every request code, so any callback still pending is answered with null and
        // cleared, even after an unrelated result.
        resetCallback();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionManager, which then calls the FullCallback set in
        // permissionCamera or permissionGallery.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onJsActionBack(ZpJsAction action) {
        ZPLog.getInstance().error("ZpJsAction-" + action.toString());
        jsAction = action;
        mHandler.sendEmptyMessage(MESSAGE_INIT_ACTION_BUTTON);
    }

    @Override
    public void onOpenAppView(String json) {
        String action = ScbExtParser.getAction(json);
        ZPLog.getInstance().debug("debug_js", "action -> " + action);

        switch (action) {
            case "appHome":
                mHandler.sendEmptyMessage(MESSAGE_GO_HOME);
                break;
            case "sharePanel":
                Message msg = new Message();
                msg.what = MESSAGE_SHARE;
                Bundle bundle = new Bundle();
                bundle.putString("json", json);
                System.out.println(json);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                break;
            case "showPosterBtn":
                mHandler.sendEmptyMessage(MESSAGE_SHOW_POSTER_BUTTON);
                break;
            case "hidePosterBtn":
                mHandler.sendEmptyMessage(MESSAGE_HIDE_POSTER_BUTTON);
                break;

            case "historyBtn":
                mHandler.sendEmptyMessage(MESSAGE_HISTORY_BTN_CLICK);
                break;

            case "closeWinBtn":
                mHandler.sendEmptyMessage(MESSAGE_CLOSE_BTN_CLICK);
                break;

            case "contactService":
                mHandler.sendEmptyMessage(MESSAGE_SERVICE);
                break;

            // Braced so each case can declare its own userInfo.
            case "addFriend": {
                Message addFriendMsg = new Message();
                addFriendMsg.what = MESSAGE_ADD_FRIEND;
                Bundle addFriendBundle = new Bundle();
                ExtUserImInfo userInfo = ScbExtParser.getParam(json, ExtUserImInfo.class);
                addFriendBundle.putString("beUid", userInfo != null ? userInfo.getBeUid() : "");
                addFriendMsg.setData(addFriendBundle);
                mHandler.sendMessage(addFriendMsg);
                break;
            }

            case "sendImMsg": {
                Message sendImMsgBundle = new Message();
                sendImMsgBundle.what = MESSAGE_SEND_IM_MESSAGE;
                Bundle bundle1 = new Bundle();
                ExtUserImInfo userInfo = ScbExtParser.getParam(json, ExtUserImInfo.class);
                bundle1.putString("emAccount", userInfo != null ? userInfo.getEmAccount() : "");
                sendImMsgBundle.setData(bundle1);
                mHandler.sendMessage(sendImMsgBundle);
                break;
            }

            case "acceptFriendReq": {
                Message acceptFriendReq = new Message();
                acceptFriendReq.what = MESSAGE_ACCEPT_FRIEND_REQ;
                Bundle bundle2 = new Bundle();
                ExtUserImInfo userInfo = ScbExtParser.getParam(json, ExtUserImInfo.class);
                String beUid = userInfo == null ? "" : userInfo.getBeUid();
                String emAccount = userInfo != null ? userInfo.getEmAccount() : "";
                bundle2.putString("beUid", beUid);
                bundle2.putString("emAccount", emAccount);
                acceptFriendReq.setData(bundle2);
                mHandler.sendMessage(acceptFriendReq);
                break;
            }

            default:
                // Any action name not listed above is treated as an advert link and handled by
                // AdvertLinkUtil.
                Message msgAdverData = new Message();
                msgAdverData.what = MESSAGE_HANDLE_ADVERT_LINK;
                Bundle bundleAdverData = new Bundle();
                bundleAdverData.putString("json", json);
                msgAdverData.setData(bundleAdverData);
                mHandler.sendMessage(msgAdverData);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped first, so none is handled against a destroyed WebView.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        // Teardown order: hide the view, detach both clients so no callback reaches this activity,
        // load a blank page, clear history, then destroy. The pay WebView gets the same treatment.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }

        if (mPayWebView != null) {
            mPayWebView.setVisibility(View.GONE);
            mPayWebView.setWebViewClient(null);
            mPayWebView.setWebChromeClient(null);
            mPayWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mPayWebView.clearHistory();
            mPayWebView.destroy();
            mPayWebView = null;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_full;
    }

    private void initView() {

    }

    private void initVar() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(EXTRA_WEB_URL);
        isPay = intent.getBooleanExtra(EXTRA_IS_PAY, false);
        //加入版本号
        String variable = String.valueOf(System.currentTimeMillis());
        if (!TextUtils.isEmpty(mUrl))
            if (mUrl.contains("?"))
                mUrl = TextUtils.concat(mUrl, "&v=", variable).toString();
            else
                mUrl = TextUtils.concat(mUrl, "?v=", variable).toString();
    }

    private void registerListener() {
    }

    private void initSettings() {
        WebSettings webSettings = mWebView.getSettings();

        // Adds ;ZPAgent to the stock user agent, or uses ZPAgent alone when the stock agent is
        // empty; openPayWebView repeats this.
        String userAgent = webSettings.getUserAgentString();
        if (!TextUtils.isEmpty(userAgent)) {
            webSettings.setUserAgentString(TextUtils.concat(userAgent, ";", "ZPAgent").toString());
        } else {
            webSettings.setUserAgentString("ZPAgent");
        }

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        webSettings.setAllowFileAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //关闭密码保存提醒
        webSettings.setSavePassword(false);
        webSettings.setDisplayZoomControls(false);

        // The cache mode is chosen once, from connectivity at creation, and does not change while
        // the screen is open.
        if (NetUtil.isConnected(App.getInstance())) {
            //根据cache-control决定是否从网络上取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 设置 Application Caches 缓存目录
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
        // 开启 Databases 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(SystemUtility.getAppCachePath() + "web" + "webviewCache.db");
        // 开启 Geolocation 功能
        webSettings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");

        // Clients and the bridge are installed here, before the first loadUrl in onCreate.
        mWebView.setWebViewClient(new CustomWebViewClient(mProgressBar));
        mWebView.setWebChromeClient(new CustomWebChromeClient(mProgressBar));
        setBridgeFor(mWebView, mUrl);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /** The bridge is offered only to the app's own pages: set before each page the WebView shows. */
    private void setBridgeFor(WebView view, String url) {
        // A null URL counts as foreign and removes the bridge. The match is a plain prefix test
        // against RequestUrl.BASE_URL, and each page of the app gets a new ScbJsInterface.
        if (url != null && url.startsWith(RequestUrl.BASE_URL)) {
            view.addJavascriptInterface(new ScbJsInterface(this, null, this, view), "scbAndroid");
        } else {
            view.removeJavascriptInterface("scbAndroid");
        }
    }

    /**
     * Set by CustomWebViewClient from each navigation URL and read by the file chooser callbacks.
     */
    private boolean videoFlag = false;

    /**
     * Drives the progress bar and answers the page's file inputs. The three openFileChooser
     * overloads serve older WebViews through a single-Uri callback, and onShowFileChooser serves
     * newer ones through a Uri array. Each one stores its callback, then either records video or
     * opens the photo choice dialog.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        private ProgressBar progressBar;

        public CustomWebChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
            // Hides the bar at 100, even before onPageFinished runs.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            if (videoFlag) {
                recordVideo();
            } else {
                showDialog();
            }
            // Returning true tells the WebView the callback will be answered; it must later
            // receive a value or null.
            return true;
        }
    }

    private void permissionCamera() {
        // Asks for storage and camera permission under key 100 before taking a photo. A denial
        // answers the pending file callback with null, so the page is not left waiting.
        new PermissionManager().with(this)
                .key(100)
                .permission(
                        PermissionEnum.READ_EXTERNAL_STORAGE,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE,
                        PermissionEnum.CAMERA)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        takePhoto();
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedPermissions) {
                        resetCallback();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permanentDeniedPermissions) {
                        resetCallback();
                    }
                }).ask();
    }

    private void permissionGallery() {
        // Same flow as permissionCamera without the camera permission, ending in the gallery
        // picker.
        new PermissionManager().with(this)
                .key(100)
                .permission(
                        PermissionEnum.READ_EXTERNAL_STORAGE,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissions) {
                        pickPhoto();
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedPermissions) {
                        resetCallback();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permanentDeniedPermissions) {
                        resetCallback();
                    }
                }).ask();
    }

    /**
     * Builds the pay WebView once, with the same settings as the main one but with
     * PayWebViewClient and a bridge that is always present. It then loads the checkout URL with
     * only a Referer header and marks the next resume as a return from payment.
     */
    private void openPayWebView(final String url) {
        if (mPayWebView == null) {
            mPayWebView = new WebView(this);

            WebSettings webSettings = mPayWebView.getSettings();

            String userAgent = webSettings.getUserAgentString();
            if (!TextUtils.isEmpty(userAgent)) {
                webSettings.setUserAgentString(TextUtils.concat(userAgent, ";", "ZPAgent").toString());
            } else {
                webSettings.setUserAgentString("ZPAgent");
            }

            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            //设置编码格式
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
            webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
            webSettings.setAllowFileAccessFromFileURLs(false); // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
            webSettings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            //缩放
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            //关闭密码保存提醒
            webSettings.setSavePassword(false);

            if (NetUtil.isConnected(App.getInstance())) {
                //根据cache-control决定是否从网络上取数据。
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                //没网，则从本地获取，即离线加载
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            // 开启 Application Caches 功能
            webSettings.setAppCacheEnabled(true);
            // 设置 Application Caches 缓存目录
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            webSettings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
            // 开启 Databases 功能
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(SystemUtility.getAppCachePath() + "web" + "webviewCache.db");
            // 开启 Geolocation 功能
            webSettings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");

            mPayWebView.setWebViewClient(new PayWebViewClient());
            mPayWebView.setWebChromeClient(new CustomWebChromeClient(mProgressBar));
            mPayWebView.addJavascriptInterface(new ScbJsInterface(this, null, this, mPayWebView), "scbAndroid");
        }
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://referer.example");
        mPayWebView.loadUrl(url, extraHeaders);
        isResumeFromPay = true;
    }

    /**
     * Output Uri for the camera or the picker; onActivityResultAboveL returns it when an OK result
     * carries no Intent.
     */
    private Uri imageUri;
    /**
     * Request codes matched in onActivityResult; they must stay distinct from each other.
     */
    private static final int PICK_PHOTO_REQUEST = 102;
    private static final int TAKE_PHOTO_REQUEST = 101;
    private static final int VIDEO_REQUEST = 200;
    /**
     * Pending file input callbacks: the single-Uri form from openFileChooser, the array form from
     * onShowFileChooser. Each is set to null once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Built when the activity is constructed, so every photo taken or picked in one activity
     * instance uses the same file name.
     */
    private String galleryPath = Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_DCIM
            + File.separator + "Camera" + File.separator;
    private File fileUri = new File(galleryPath
            + "/img_" + System.currentTimeMillis() + ".jpg");

    /**
     * Item 0 leads to the gallery and item 1 to the camera, each through its permission request.
     * Cancelling the dialog answers the pending callback with null.
     */
    private void showDialog() {
        String[] items = {"从相册中选择", "拍照上传"};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择方式");
        alertDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    permissionGallery();
                } else {
                    permissionCamera();
                }
            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                resetCallback();
            }
        });
        alertDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        // Only camera and gallery results are handled here; video is answered directly in
        // onActivityResult.
        if (requestCode != PICK_PHOTO_REQUEST && requestCode != TAKE_PHOTO_REQUEST) {
            return;
        }
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // results stays null on cancel. On success with no Intent, the camera output imageUri is
        // returned. With an Intent, the ClipData items give one Uri each, but a non-null data
        // string then replaces them with that single Uri. Example: three clip items and no data
        // string give three Uris.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    if (clipData.getItemCount() > 0) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Answered once, then cleared, so resetCallback cannot answer it a second time.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    private void share(boolean showWeixin, boolean showWeixinCircle, boolean showSave, String type, String title, String desc, String url) {
        // One ShareDialog is reused. QQ is always hidden, and the title falls back to a fixed name
        // when empty. Type image shares the image at url; type url shares a link with desc and a
        // fixed logo. Any other type sets neither, and the dialog shows whatever it still holds.
        if (shareDialog == null)
            shareDialog = new ShareDialog();
        String shareTitle = TextUtils.isEmpty(title) ? "示例应用" : title;
        shareDialog.setHideQQ(true);
        shareDialog.setName(shareTitle);
        shareDialog.setShowWeChat(showWeixin);
        shareDialog.setShowMoment(showWeixinCircle);
        shareDialog.setShowDownload(showSave);
        shareDialog.setDownloadImageListener(this);

        switch (type) {
            case "image":
                shareDialog.setShareImage(true);
                shareDialog.setShareImageUrl(url);
                break;
            case "url":
                shareDialog.setShareImageUrl("https://assets.example/app/images/common/app-logo.png");
                shareDialog.setShareContent(desc);
                shareDialog.setShareUrl(url);
                break;
        }
        shareDialog.showShare(this);
    }

    private void pickPhoto() {
        // 调用这个要用去读取文件的权限哦~
        imageUri = FileProviderUtils.getUriFromFile(fileUri);
        PhotoUtils.openPic(this, imageUri, PICK_PHOTO_REQUEST);
    }

    private void takePhoto() {
        imageUri = FileProviderUtils.getUriFromFile(fileUri);
        PhotoUtils.takePicture(this, imageUri, TAKE_PHOTO_REQUEST);
    }

    private void recordVideo() {
        // Quality 1 asks for high quality and the limit is 10 seconds; the result returns under
        // VIDEO_REQUEST. No permission is requested on this path.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    private void resetCallback() {
        // Answers any pending file callback with null, meaning no file was chosen, and clears it;
        // does nothing when none is pending.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }

        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public void onDownload(String url) {
        // Called by the share dialog's save action.
        savePosterToGallery(url);
    }

    /**
     * Blocks a second save while one runs; it is reset in both the success and the failure
     * callback, so a failed save does not block later ones.
     */
    private boolean hasDownloadTask = false;
    private void savePosterToGallery(String url) {
        if (url == null) {
            showToast("海报数据出错，尝试刷新~");
            return;
        }

        if (hasDownloadTask) {
            showToast("有正在下载的任务，请稍候再操作~");
            return;
        }
        hasDownloadTask = true;
        showWaitDialog("正在保存…");
        ImageDownloadUtil.instance().save(this, url, new ImageDownloadUtil.Callback() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
                hasDownloadTask = false;
            }

            @Override
            public void onFailure(String e) {
                dismissWaitDialog();
                hasDownloadTask = false;
            }
        });
    }
}
