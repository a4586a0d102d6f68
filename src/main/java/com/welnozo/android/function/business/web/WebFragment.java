/*
 * Hosts a WebView that is built in code and placed in a container inside a pull-to-refresh layout.
 * It loads a URL taken from the arguments, with a time-based query parameter appended. In
 * onViewCreated the refresh listener is registered first, then initWebView sets up the settings,
 * the JavaScript bridge named scbjs, the page client and the progress client before the first
 * load. The page client drives the shared progress bar, status view and refresh state: each page
 * starts with network images blocked, and when it finishes a script reports the page's menu data
 * through scbjs and images are released. Pay mode, chosen through createPay, changes how links are
 * followed, and onDestroy detaches and destroys the WebView.
 */
package com.welnozo.android.function.business.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.litesuits.android.async.Log;
import com.nostra13.universalimageloader.utils.L;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.web.bridge.ZpJavaScriptInterface;
import com.welnozo.android.function.business.web.bridge.ZpJsAction;
import com.welnozo.android.function.external.actionext.util.ExtParser;
import com.welnozo.android.function.sys.DownloadManager;
import com.welnozo.android.function.sys.sys.CallSysServiceManager;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class WebFragment extends BasePskFragment implements ZpJavaScriptInterface.ScrollBoundaryCallback, ZpJavaScriptInterface.JsActionCallback {

    /**
     * Argument keys written by createNormal and createPay and read back in onViewCreated.
     */
    private static final String BUNDLE_IS_PAY_HTML = "bundle_is_pay_html";
    private static final String BUNDLE_WEB_URL = "bundle_web_url";
    /**
     * Created in onViewCreated rather than taken from the layout, and set to null again in
     * onDestroy, so it is only usable between those two calls.
     */
    private WebView mWebView;
    private String mWebUrl;

    /**
     * Only createPay sets this to true. CRWebViewClient reads it on every navigation to choose
     * pay-mode link handling.
     */
    private boolean isPayHtml;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.fragment_web_view_pb)
    ProgressBar mProgress;
    /**
     * Kept until registerListener runs; a listener set after onViewCreated is stored here but
     * never attached.
     */
    private View.OnLongClickListener mOnLongClickListener;

    /**
     * Stores only the URL, so isPayHtml keeps its default of false when the arguments are read.
     */
    public static WebFragment createNormal(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_WEB_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebFragment createPay(String url) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_WEB_URL, url);
        bundle.putBoolean(BUNDLE_IS_PAY_HTML, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_product_new_credit_card_web, container, false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The WebView fills the container from the layout; it has to exist before
        // registerListener, which attaches a long-click listener to it.
        mWebView = new WebView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        llContainer.addView(mWebView);

        registerListener();

        // Without arguments the fragment falls back to a 404 page on the base URL, so mWebUrl is
        // never null at the contains check below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mWebUrl = bundle.getString(BUNDLE_WEB_URL);
            isPayHtml = bundle.getBoolean(BUNDLE_IS_PAY_HTML, false);
        } else {
            mWebUrl = RequestUrl.BASE_URL + "404.html";
        }
        // Appends the current time in milliseconds as v so each open asks for a fresh copy, for
        // example "a.html" becomes "a.html?v=<millis>" and "a.html?x=1" becomes
        // "a.html?x=1&v=<millis>".
        if (mWebUrl.contains("?")) {
            mWebUrl += "&v=" + System.currentTimeMillis();
        } else {
            mWebUrl += "?v=" + System.currentTimeMillis();
        }

        initWebView(mWebUrl);
    }

    /**
     * Turns pull-to-refresh and over-scroll bounce and drag on or off together.
     */
    public void canRefresh(boolean isRefresh) {
        mSmartRefreshLayout.setEnableRefresh(isRefresh);
        mSmartRefreshLayout.setEnableOverScrollBounce(isRefresh);
        mSmartRefreshLayout.setEnableOverScrollDrag(isRefresh);
    }

    /**
     * Touches only the over-scroll flags that canRefresh also sets, so whichever of the two is
     * called last decides bounce and drag.
     */
    public void canLoadMore(boolean isLoadMore) {
        mSmartRefreshLayout.setEnableOverScrollBounce(isLoadMore);
        mSmartRefreshLayout.setEnableOverScrollDrag(isLoadMore);
    }

    @Override
    public void onJsActionBack(ZpJsAction jsAction) {
        ZPLog.getInstance().error("jsAction" + jsAction.toString());
    }

    /**
     * Maps the action name parsed from the URL to an index. Index 0 opens the home page, and
     * indexes 1 to 3 return with nothing more done. An unknown name leaves the index at -1 and
     * falls through to AdvertLinkUtil. Because this is a switch on a String, a null action name
     * throws.
     */
    @Override
    public void onOpenAppView(String url) {
        int action = -1;
        switch (ExtParser.getAction(url)) {
            case "appHome":
                action = 0;
                break;
            case "share":
                action = 1;
                break;
            case "showPosterBtn":
                action = 2;
                break;
            case "hidePosterBtn":
                action = 3;
                break;
        }
        switch (action) {
            case 0:
                MainActivity.goToHomeCurrentPage(mAct);
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
        }

        AdvertLinkUtil.handleExtra(getActivity(), url);
    }

    private void registerListener() {
        // Pull-to-refresh reloads the current page. The spinner is stopped later in onPageFinished
        // or onReceivedError, not here.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mWebView.reload();
            }
        });

        if (mWebView != null && mOnLongClickListener != null) {
            mWebView.setOnLongClickListener(mOnLongClickListener);
        }
    }

    public void setWebViewLongClickListener(View.OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    private void initWebView(String url) {

        WebSettings settings = mWebView.getSettings();

        // Appends a marker token to the platform user agent, separated by ";", or uses the token
        // alone when the platform string is empty.
        String ua = settings.getUserAgentString();
        if(TextUtils.isEmpty(ua)){
            settings.setUserAgentString("ZPAgent");
        } else {
            ua =  TextUtils.concat(ua, ";", "ZPAgent").toString();
            settings.setUserAgentString(ua);
        }

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultTextEncodingName("GBK");// 设置网页显示的文字编码
        settings.setJavaScriptEnabled(true);
        // Exposes the bridge to page scripts as scbjs; the script injected in onPageFinished calls
        // scbjs.checkJsAction, so the two names must stay in step.
        mWebView.addJavascriptInterface(new ZpJavaScriptInterface(getContext(), WebFragment.this, this), "scbjs");
        CRWebViewClient client = new CRWebViewClient(mProgress);
        // Forwards every page start to onUrlLoading, which subclasses can override.
        client.setCallBack(new IOnLoadUrlCallBack() {
            @Override
            public void onLoadUrl(String url) {
                onUrlLoading(url);
            }
        });
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(new MyWebChromeClient(mProgress));
        settings.setDomStorageEnabled(true);// 支持HTML5 local storage
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(true);// 显示默认缩放工具
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//设置滚动条风格
        settings.setSavePassword(false);//不保存密码

        //允许WebView使用File协议
        settings.setAllowFileAccess(true);
        // The cache mode is chosen once, at setup: when offline, cached content is used even if it
        // is stale, and the network is used only for what is not cached.
        if (NetUtil.isConnected(App.getInstance())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(SystemUtility.getAppCachePath() + "webwebviewCache.db");

        settings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");

        // Network images start blocked. onPageStarted blocks them again for each page, and
        // onPageFinished unblocks them once the page is done.
        settings.setBlockNetworkImage(true);

        // Before KitKat, automatic image loading starts off, and onPageStarted switches it on for
        // the first page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // after lollipop
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //设置混合模式，兼容模式加载http内容
        }

        // Links that the WebView treats as downloads go to WebViewDownloadListener instead of
        // loading as a page.
        mWebView.setDownloadListener(new WebViewDownloadListener());
        // The loading view stays up until onPageFinished hides it or onReceivedError replaces it.
        mStatusView.showLoading();
        mWebView.loadUrl(url);
    }

    /**
     * Navigates back when the WebView has history and returns true. It returns false when there is
     * no history, leaving the back press to the caller.
     */
    public boolean canGoBack() {
        //这边解决h5的返回机制
        if (mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个页面
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void showTitle(final String title) {
        // Empty or null titles return before the activity is touched.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/"), url.length());
    }


    /**
     * Looks for a WebView field named mWebViewCore and follows its type to the static
     * sConfigCallback. When that object exists, its mWindowManager is set to the given value.
     * Where no such field exists the loop finds nothing and returns, and any reflection exception
     * is swallowed.
     */
    public void setConfigCallback(WindowManager windowManager) {
        try {
            Field[] fields = WebView.class.getDeclaredFields();
            for (Field field : fields) {
                if (!field.getName().equals("mWebViewCore")) {
                    continue;
                }
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                Object configCallback = field.get(null);
                if (null == configCallback) {
                    return;
                }
                field = field.getType().getDeclaredField("mWindowManager");
                field.setAccessible(true);
                field.set(configCallback, windowManager);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent first; that call empties the whole container, not
        // just the WebView. If onViewCreated never ran, mWebView is null, and the exception is
        // caught and logged.
        try {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            // Passing null clears the window manager held by the static config callback before the
            // WebView is destroyed.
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
    public void onResume() {
        super.onResume();
    }

    /**
     * Empty hook called from onPageStarted for every page, including reloads and in-page
     * navigations that start a new page.
     */
    protected void onUrlLoading(String url) {

    }

    /**
     * 下载文件
     */
    public static class WebViewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            // A URL that DownloadManager already has a task for is skipped, so repeated taps do
            // not start the same download twice.
            if (!DownloadManager.getInstance().hasTask(url)) {
                String fileName = getNameFromUrl(url);
                DownloadManager.getInstance().download(url, SystemUtility.getAppCachePath() + fileName, true);
            }
        }
    }

    /**
     * Lets CRWebViewClient report page starts back to the fragment without depending on its
     * subclass hook directly.
     */
    private interface IOnLoadUrlCallBack {
        void onLoadUrl(String url);
    }

    private class CRWebViewClient extends WebViewClient {


        private ProgressBar pb;
        private IOnLoadUrlCallBack callBack;

        public void setCallBack(IOnLoadUrlCallBack callBack) {
            this.callBack = callBack;
        }

        public CRWebViewClient(ProgressBar progressBar) {
            pb = progressBar;
        }

        /**
         * Always returns true, so the WebView never follows a link by itself; every allowed
         * navigation is reissued through view.loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // In pay mode, a URL with the payment scheme prefix goes to another app through an
            // ACTION_VIEW intent, or a toast is shown when ShareUtil reports that app missing.
            // Every other URL, tel: included, is reloaded with a Referer header.
            if (isPayHtml) {
                if (url.startsWith("weixin://wap/pay?")) {
                    if (ShareUtil.isWeixinInstalled()) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_uri = Uri.parse(url);
                        intent.setData(content_uri);
                        startActivity(intent);
                    } else {
                        showToast("当前手机没有安装微信");
                    }
                    return true;
                }

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://pay.example");
                view.loadUrl(url, extraHeaders);
                return true;
            }
            // tel: links are only handed to the dialer outside pay mode.
            if (url.startsWith("tel:")) {
                CallSysServiceManager callSysServiceManager = new CallSysServiceManager(getContext());
                callSysServiceManager.launchCallInter(url);
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pb.setVisibility(View.VISIBLE);
            // Covers the pre-KitKat setup where automatic image loading started off, turning it on
            // once and leaving it on.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            view.getSettings().setBlockNetworkImage(true);

            if (this.callBack != null) {
                this.callBack.onLoadUrl(url);
            }
        }

        /**
         * The injected function reads eight hidden inputs by id and builds an object from them. A
         * missing input gives an empty string, except menuUnReads, which gives "0". The function
         * passes the object as a JSON string to scbjs.checkJsAction.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 默认的menu菜单 js
            String javascript = "javascript:"
                    + "var jsAction = {\"menuName\" : \"\",\"menuIcon\" : \"\",\"menuAction\" : \"\",\"menuUrl\" : \"\",\"menuUnReads\" : \"\",\"shareAction\" : \"\",\"shareUrl\" : \"\",\"shareTemplate\" : \"\"};"
                    + "function checkJsAction() {"
                    + "var menuName = document.getElementById(\"menuName\") == null ? \"\" : document.getElementById(\"menuName\").value;"
                    + "var menuIcon = document.getElementById(\"menuIcon\") == null ? \"\" : document.getElementById(\"menuIcon\").value;"
                    + "var menuAction = document.getElementById(\"menuAction\") == null ? \"\" : document.getElementById(\"menuAction\").value;"
                    + "var menuUrl = document.getElementById(\"menuUrl\") == null ? \"\" : document.getElementById(\"menuUrl\").value;"
                    + "var menuUnReads = document.getElementById(\"menuUnReads\") == null ? \"0\" : document.getElementById(\"menuUnReads\").value;"
                    + "var shareAction = document.getElementById(\"shareAction\") == null ? \"\" : document.getElementById(\"shareAction\").value;"
                    + "var shareUrl = document.getElementById(\"shareUrl\") == null ? \"\" : document.getElementById(\"shareUrl\").value;"
                    + "var shareTemplate = document.getElementById(\"shareTemplate\") == null ? \"\" : document.getElementById(\"shareTemplate\").value;"
                    + "jsAction.menuName = menuName;"
                    + "jsAction.menuIcon = menuIcon;"
                    + "jsAction.menuAction = menuAction;"
                    + "jsAction.menuUrl = menuUrl;"
                    + "jsAction.menuUnReads = menuUnReads;"
                    + "jsAction.shareAction = shareAction;"
                    + "jsAction.shareUrl = shareUrl;"
                    + "jsAction.shareTemplate = shareTemplate;"
                    + "return jsAction;"
                    + "}"
                    + "scbjs.checkJsAction(JSON.stringify(checkJsAction()));";

            mWebView.loadUrl(javascript);

            // These removals use the page's $ function, so they only take effect on pages that
            // define it.
            mWebView.loadUrl("javascript:$(\".tabs\").remove();$(\".space50\").remove();");

            mWebView.loadUrl("javascript:$(\"#insert\").remove();");
            // 这边将图片的阻塞设为false
            view.getSettings().setBlockNetworkImage(false);
            pb.setVisibility(View.GONE); // 隐藏进度条
            // Ends a pull-to-refresh started by the listener from registerListener.
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            }
            mStatusView.hide();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only main-frame HTTP errors are forwarded, so a failing image or script does not
            // replace the page with an error view. This override runs from API 23.
            if (request.isForMainFrame()) {
                // Passes the HTTP status as the error code. The WebViewClient network error
                // constants are negative, so the 404 and 500 branches below are only reached
                // through this path, for example a main-frame 404 shows showError404.
                onReceivedError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            //Handle the error
            view.stopLoading();
            Log.e(this, "failingUrl " + failingUrl);
            pb.setVisibility(View.INVISIBLE);
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            }
            if (errorCode == 404) {
                // Each status view offers a button that shows the loading view and reloads the
                // current page; the 404 button uses the reload label and the others use the
                // refresh label.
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
            super.onReceivedSslError(view, handler, error);
            // Cancels the load for every certificate error. No status view is set here, so the
            // loading view stays until another callback changes it.
            handler.cancel();
        }
    }

    /**
     * Static, so it holds only the progress bar and no reference to the fragment.
     */
    private static class MyWebChromeClient extends WebChromeClient {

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
         * newProgress runs from 0 to 100. At 100 the bar is hidden, and onPageFinished also hides
         * it, so either callback can arrive first.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
        }
    }
}
