/*
 * Shows a web page in a WebView under a title bar whose action button shares the page, opens a
 * member privilege page, or opens a history screen. Callers start it through the static starters,
 * which pass the URL, title and mode flags as intent extras. onCreate reads those extras into
 * fields, adds a timestamp parameter to the URL and configures the title bar. It then calls
 * initWebView, which installs the chrome client, page client, JS bridge and download listener and
 * loads the page. Later clicks, page callbacks and URL interception read the same mode fields,
 * chiefly isPayHtml, to pick their behaviour.
 */
package com.welnozo.android.function.business.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.litesuits.android.async.Log;
import com.nostra13.universalimageloader.utils.L;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceHisActivity;
import com.welnozo.android.function.business.product.activity.CreditCardWebActivity;
import com.welnozo.android.function.sys.DownloadManager;
import com.welnozo.android.function.sys.sys.CallSysServiceManager;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.ShareDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Description： WebView
 */
public class WebViewActivity extends SwipeBackActivity {

    /**
     * These view fields are filled by WebViewActivity$$ViewBinder.bind and set to null again by
     * its unbind.
     */
    @Bind(R.id.activity_web_view_pb)
    ProgressBar mProgress;  //加载进度条
    @Bind(R.id.wb_banner)
    WebView mWebView;

    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.tv_main_title)
    TextView tvTitle;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    /**
     * Holds the URL with the added v parameter; the share branch of onClick derives its share link
     * from it.
     */
    private String url;
    private String title;
    private boolean isShowShare; // 是否显示分享button
    private boolean isHideShareToQQ;
    private boolean isExpandMarket = false;
    private boolean isPayHtml = false;
    /**
     * Stays -1 unless the expandId extra is given; it is passed to the share dialog only when
     * isExpandMarket is set.
     */
    private long expandId = -1;

    /**
     * These "" defaults last only until onCreate, which overwrites them with getStringExtra and so
     * leaves null where an extra is missing.
     */
    private String shareTitle = "";
    private String shareImgUrl = "";
    private String flags = "";
    private String fromCreditCard = "";

    /**
     * Starts the screen in plain mode, with only the title and URL extras, so the share and pay
     * flags read as false.
     */
    public static void startActNormal(@NonNull Context context, @NonNull String tvTitle, @NonNull String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("tv_title", tvTitle);
        intent.putExtra("WebUrl", url);
        context.startActivity(intent);
    }

    /**
     * Sets isShare so onCreate puts the share icon on the action button.
     */
    public static void startActWithShareButton(@NonNull Context context, @NonNull String tvTitle, @NonNull String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("tv_title", tvTitle);
        intent.putExtra("WebUrl", url);
        intent.putExtra("isShare", true);
        context.startActivity(intent);
    }

    /**
     * Sets isPayHtml, which turns the action button into the privilege link and enables
     * payment-link handling in CRWebViewClient.
     */
    public static void startActToPay(@NonNull Context context, @NonNull String tv_title, @NonNull String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("tv_title", tv_title);
        intent.putExtra("WebUrl", url);
        intent.putExtra("isPayHtml", true);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_aide_banner;
    }


    /**
     * Relies on the superclass having bound the views, because vDivider is used right after
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vDivider.setVisibility(View.GONE);

        // The WebUrl extra must be present, since contains is called on it without a null check.
        url = getIntent().getStringExtra("WebUrl");
        // The current time is appended as v so each open requests a fresh URL: "h/p?id=3" becomes
        // "h/p?id=3&v=<millis>", and "h/p" becomes "h/p?v=<millis>".
        if (url.contains("?")) {
            url = url + "&v=" + System.currentTimeMillis();
        } else {
            url = url + "?v=" + System.currentTimeMillis();
        }

        title = getIntent().getStringExtra("tv_title");
        isShowShare = getIntent().getBooleanExtra("isShare", false);
        isHideShareToQQ = getIntent().getBooleanExtra("isHideShareToQQ", false);
        isExpandMarket = getIntent().getBooleanExtra("isExpandMarket", false);
        isPayHtml = getIntent().getBooleanExtra("isPayHtml", false);
        expandId = getIntent().getLongExtra("expandId", -1);
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareImgUrl = getIntent().getStringExtra("shareImgUrl");
        flags = getIntent().getStringExtra("flags");
        fromCreditCard = getIntent().getStringExtra("fromCreditCard");

        // An empty title keeps the layout's text; the page's own title can still replace it later
        // through onReceivedTitle.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // title must be non-null here, since equals is called on it. This exact title marks the
        // transfer price screen, whose action button opens the record history.
        if (title.equals("查过户价/税费")) {
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText("记录");
        }
        if (isShowShare) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_order_detail_share);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // This runs after the share block, so in pay mode the button shows this text even if the
        // share icon was also set.
        if (isPayHtml) {
            tvAction.setVisibility(View.VISIBLE);
            tvAction.setText("特权");
        }


        initWebView(url);
    }

    /**
     * Called once from onCreate with the timestamped URL. The custom user agent is set only when
     * fromCreditCard is null or empty; otherwise the WebView's default agent is kept.
     */
    private void initWebView(String url) {

        WebSettings webSettings = mWebView.getSettings();

        if (TextUtils.isEmpty(fromCreditCard)) {
            webSettings.setUserAgentString("ZPAgent");
        }

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages that declare no charset are decoded as GBK.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setJavaScriptEnabled(true);
        // Exposes an object to page scripts as "head", so a page can call head.showTitle(text); it
        // forwards to the activity's showTitle.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void showTitle(String title) {
                WebViewActivity.this.showTitle(title);
            }
        }, "head");
        // The page client and chrome client share mProgress: both show, update or hide the same
        // bar.
        CRWebViewClient client = new CRWebViewClient(mProgress);
        client.setCallBack(new IOnLoadUrlCallBack() {
            @Override
            public void onLoadUrl(String url) {
                onUrlLoading(url);
            }
        });
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(new MyWebChromeClient(mProgress));
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(true);
        // Offline, cached copies are used even when stale, falling back to the network only for
        // pages with nothing cached.
        if (NetUtil.isConnected(this)) {
            Log.e(this, "  net  ok");
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setAppCacheEnabled(true);
        // 8 * 1048576 = 8388608 bytes, an 8 MiB application cache limit.
        webSettings.setAppCacheMaxSize(8 * 1048576);
        webSettings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(SystemUtility.getAppCachePath() + "webwebviewCache.db");
        webSettings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");

        mWebView.setDownloadListener(new WebViewDownloadListener());
        mWebView.loadUrl(url);
    }

    /**
     * Handles back and action-button taps; the binder routes the action button and one more view
     * here.
     */
    @OnClick({R.id.ab_back, com.hyphenate.easeui.R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case com.hyphenate.easeui.R.id.ab_action:
                // The action-button branches run in priority order, and each earlier one returns:
                // pay mode, then the transfer price title, then a non-empty flags value, then the
                // general share.
                if (isPayHtml) {
                    // 打开会员特权页
                    String invitationCode = "";
                    if (UserAccountManager.getInstance().getData() != null) {
                        // The invite code is sent as an MD5 hash; with no logged-in user the
                        // parameter stays empty.
                        invitationCode = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInviteCode());
                    }
                    String htmlName = "estate/agent/h5/member/ship/fee/v/memberPrivilegeView";
                    String query = "?device=android&version=" + AppProperty.getVersion()
                            + "&invitationCode=" + invitationCode
                            + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
                    CreditCardWebActivity.startActNormal(this, "会员特权", RequestUrl.BASE_URL + htmlName + query);
                    return;
                }
                if (title.equals("查过户价/税费")) {
                    Intent intent = new Intent(mAct, TransferPriceHisActivity.class);
                    startActivity(intent);
                    return;
                }
                // A non-empty flags value is used directly as the share URL, with an empty image
                // URL.
                if (!TextUtils.isEmpty(flags)) {
                    ShareDialog dialog = new ShareDialog();
                    dialog.setShareContent(TextUtils.isEmpty(shareTitle) ? title : shareTitle);
                    dialog.setShareUrl(flags);
                    dialog.setShareImageUrl("");
                    dialog.showShare(this);
                    return;
                }

                // Keeps the URL only up to its first "&": "h/p?id=3&v=123" becomes "h/p?id=3",
                // which drops the added v parameter. A URL that had no query keeps "?v=...",
                // because it holds no "&".
                String baseUrl = url;
                // 需要去除&后面的部分参数
                if (url.indexOf("&") != -1) {
                    baseUrl = url.substring(0, url.indexOf("&"));
                }

                // For the expand-market mode, the signed-in user's plain invite code is appended
                // to the shared link.
                if (isExpandMarket && baseUrl.indexOf("&invitationCode=") == -1
                        && UserAccountManager.getInstance().getData() != null) {
                    baseUrl += ("&invitationCode=" + UserAccountManager.getInstance().getData().getInviteCode());
                }

                // The shareContent extra is read only in expand-market mode; otherwise, or when
                // that extra is empty, the string resource text is used.
                String shareContent = "";
                if (isExpandMarket) {
                    shareContent = getIntent().getStringExtra("shareContent");
                }
                if (TextUtils.isEmpty(shareContent)) {
                    shareContent = getResources().getString(R.string.prompt_expand_market_tip_02);
                }

                ShareDialog dialog = new ShareDialog();
                dialog.setName(TextUtils.isEmpty(shareTitle) ? title : shareTitle);
                dialog.setShareContent(shareContent);
                dialog.setShareUrl(baseUrl);
                dialog.setShareImageUrl("https://resources.example/app/images/common/app-logo.png");
                dialog.setHideQQ(isHideShareToQQ);
                if (isExpandMarket) {
                    dialog.setExpandId(expandId);
                }
                dialog.showShare(this);
                break;
        }
    }

    /**
     * Back steps through the WebView history first, and leaves the screen only when there is no
     * page to return to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached from page script through the "head" bridge; null or empty titles return at once,
     * before anything is posted to the UI thread.
     */
    @JavascriptInterface
    public void showTitle(final String title) {
        if (TextUtils.isEmpty(title)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Clears every child of the WebView's parent, then clears the reflected callback and destroys
     * the WebView. Any exception is logged, so teardown failures do not crash the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            setConfigCallback(null);
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/"), url
                .length());
    }

    /**
     * Walks private WebView internals by reflection to reach the static sConfigCallback and set
     * its mWindowManager; called with null from onDestroy. If any field is missing or access
     * fails, the exception is swallowed and nothing changes, as it also does when the callback is
     * null.
     */
    public void setConfigCallback(WindowManager mWindowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (null == configCallback) {
                return;
            }
            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, mWindowManager);
        } catch (Exception e) {
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        private ProgressBar pb;

        public MyWebChromeClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }


        /**
         * The bar follows load progress and is hidden at 100; onPageStarted shows it again for the
         * next page.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            pb.setProgress(progress);
            if (progress == 100) {
                pb.setVisibility(View.GONE);
            }
        }

        /**
         * A non-empty page title replaces the title passed in the intent.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }

    private class CRWebViewClient extends WebViewClient {
        private ProgressBar pb;
        private IOnLoadUrlCallBack callBack;

        public void setCallBack(IOnLoadUrlCallBack callBack) {
            this.callBack = callBack;
        }

        public CRWebViewClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isPayHtml) {
                if (url.startsWith("weixin://wap/pay?")) {
                    if (ShareUtil.isWeixinInstalled()) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        showToast("当前手机没有安装微信");
                    }
                    return true;
                } else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://pay.example");
                    view.loadUrl(url, extraHeaders);
                }
            } else {
                if (url.startsWith("tel:")) {
                    new CallSysServiceManager(getApplicationContext()).launchCallInter(url); // 拨打电话
                } else {
                    view.loadUrl(url);
                }
            }
            return true;
        }

        /**
         * Network images are blocked while the page loads and unblocked in onPageFinished. Each
         * page start also notifies the callback, which reaches onUrlLoading.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pb.setVisibility(View.VISIBLE);
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(
                        true);
            }
            view.getSettings().setBlockNetworkImage(true);
            if (callBack != null) {
                callBack.onLoadUrl(url);
            }
        }

        /**
         * The injected script uses $ selectors to strip page elements, so it affects only pages
         * that define $.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.loadUrl("javascript:$(\".tabs\").remove();$(\".space50\").remove();");
            mWebView.loadUrl("javascript:$(\"#insert\").remove();");
            view.getSettings().setBlockNetworkImage(false);
            pb.setVisibility(View.GONE);
        }

        /**
         * INVISIBLE hides the bar but keeps its layout space, unlike the GONE used after a normal
         * finish.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.stopLoading();
            Log.e(this, "failingUrl " + failingUrl);
            pb.setVisibility(View.INVISIBLE);

        }

        /**
         * Cancelling the handler stops any page with a certificate error from loading.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            handler.cancel();
        }
    }

    private interface IOnLoadUrlCallBack {
        void onLoadUrl(String url);
    }

    /**
     * Skips a URL that DownloadManager already has a task for, so a repeated click does not start
     * a second download. Files are saved under the app cache path with the name from
     * getNameFromUrl.
     */
    public static class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength ) {
            boolean hasTask = DownloadManager.getInstance().hasTask(url);
            if (!hasTask) {
                DownloadManager.getInstance().download(url,
                        SystemUtility.getAppCachePath() + getNameFromUrl(url), true);
            }
        }
    }

    /**
     * Hook called on every page start through CRWebViewClient's callback; empty here, so
     * subclasses can override it to react to URL changes.
     */
    protected void onUrlLoading(String url) {
    }
}
