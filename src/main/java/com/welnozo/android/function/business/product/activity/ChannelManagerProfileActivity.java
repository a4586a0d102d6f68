/*
 * Shows a channel manager's profile as a web page, from which the user can pick that manager, open
 * a complaint screen for them, or go back. One of three static starters packs the inputs into an
 * Intent. onCreate reads them back, decides which buttons are visible, builds the profile URL from
 * the manager's account, then calls initWebView and initPopupWindow. Page loads go through
 * CRWebViewClient and MyWebChromeClient, which share the progress bar. Back navigation first steps
 * through web history, and in list mode the consult button returns the chosen ChannelManager to
 * the caller through setResult.
 */
package com.welnozo.android.function.business.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.utils.L;
import com.welnozo.android.R;
import com.welnozo.android.function.sys.DownloadManager;
import com.welnozo.android.function.sys.sys.CallSysServiceManager;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.lang.reflect.Field;

/**
 * onCreate dereferences the bound views right after super.onCreate, so they must already be bound
 * by then.
 */
public class ChannelManagerProfileActivity extends SwipeBackActivity {

    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.activity_web_view_pb)
    ProgressBar mProgress;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.stv_consult_channel_manager)
    SuperTextView strConsultChannelManager;

    private double loanAmount;
    private String period = "";
    private long productId = -1;
    private LoanProduct product;
    /**
     * This account goes into the profile URL and the complaint screen. It is taken from
     * channelManager when that is present, and otherwise from the Intent extra.
     */
    private String channelManagerEaseMobAccount = "";
    private ChannelManager channelManager;
    private String loanAgencyName;
    private int productType;

    private PopupWindow mPopupMenu;
    /**
     * isProxy blocks the consult action, and isFromSelf hides the menu button.
     */
    private boolean isProxy = false, isFromSelf = false;
    /**
     * These values of the from_flag extra set the mode: list mode shows the consult button and
     * expects a result, while chat-room mode hides it.
     */
    private static final int FROM_CHANNEL_MANAGER_LIST = 1, FROM_CHAT_ROOM = 2;
    private int fromFlag;

    /**
     * Starts in list mode for a result. With a null channelManager it shows an error toast and
     * returns before starting anything, so the caller receives no result.
     */
    public static void startActForResult(Activity activity, int requestCode, double loanAmount, String period, long productId
            , int productType, String loanAgencyName, ChannelManager channelManager, boolean isProxy) {
        Intent intent = new Intent(activity, ChannelManagerProfileActivity.class);
        intent.putExtra("loanAmount", loanAmount);
        intent.putExtra("period", period);
        intent.putExtra("productId", productId);
        intent.putExtra("productType", productType);
        intent.putExtra("loanAgencyName", loanAgencyName);
        if (channelManager == null) {
            Toast.makeText(activity, "客户经理信息错误", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("channelManager", channelManager);
        intent.putExtra("from_flag", FROM_CHANNEL_MANAGER_LIST);
        intent.putExtra("isProxy", isProxy);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts in chat-room mode from only an account string. No ChannelManager is passed, so the
     * consult branch of onClick can never return one.
     */
    public static void startAct(Activity activity, String channelManagerEaseMobAccount) {
        Intent intent = new Intent(activity, ChannelManagerProfileActivity.class);
        intent.putExtra("from_flag", FROM_CHAT_ROOM);
        intent.putExtra("channelManagerEaseMobAccount", channelManagerEaseMobAccount);
        activity.startActivity(intent);
    }

    /**
     * Works like startAct, but also sets from_self, which makes onCreate hide the menu button.
     */
    public static void startActFromSelf(Activity activity, String channelManagerEaseMobAccount) {
        Intent intent = new Intent(activity, ChannelManagerProfileActivity.class);
        intent.putExtra("from_flag", FROM_CHAT_ROOM);
        intent.putExtra("from_self", true);
        intent.putExtra("channelManagerEaseMobAccount", channelManagerEaseMobAccount);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing extras fall back to 0, -1 or null, so period can become null despite its ""
        // initializer.
        loanAmount = intent.getDoubleExtra("loanAmount", 0);
        period = intent.getStringExtra("period");
        productType = intent.getIntExtra("productType", -1);
        loanAgencyName = intent.getStringExtra("loanAgencyName");

        productId = intent.getLongExtra("productId", -1);


        channelManager = intent.getParcelableExtra("channelManager");
        isProxy = intent.getBooleanExtra("isProxy", false);
        isFromSelf = intent.getBooleanExtra("from_self", false);
        // An Intent without from_flag is treated as chat-room mode.
        fromFlag = intent.getIntExtra("from_flag", FROM_CHAT_ROOM);

        // The mode sets visibility first, so that the rest check below can still hide the button
        // in list mode.
        if (fromFlag == FROM_CHANNEL_MANAGER_LIST) {
            strConsultChannelManager.setVisibility(View.VISIBLE);
        } else if (fromFlag == FROM_CHAT_ROOM) {
            strConsultChannelManager.setVisibility(View.GONE);
        }

        if (channelManager != null) {
            channelManagerEaseMobAccount = channelManager.getEaseMobUserName();
            // A manager who is resting cannot be consulted, so the button is hidden even in list
            // mode.
            if (channelManager.isRest()) {
                strConsultChannelManager.setVisibility(View.GONE);
            }
        } else {
            channelManagerEaseMobAccount = intent.getStringExtra("channelManagerEaseMobAccount");

        }
        // For a name such as "X-Y", the title is the full "X-Y" followed by "- 客户经理". An empty or
        // null name uses the fixed fallback title.
        if (!TextUtils.isEmpty(loanAgencyName)) {
            String[] agencyNames = loanAgencyName.split("-");
            String agencyName = agencyNames[0];
            tvHeaderTitle.setText(loanAgencyName + "- 客户经理");
        } else {
            tvHeaderTitle.setText("产品方-客户经理");
        }
        // The v parameter is the current time in milliseconds, so each opening requests a distinct
        // URL. A null account becomes the text "null" in the query.
        String url = RequestUrl.BASE_URL + "home/h5/channel/manager/v/detail?easeMobAccount=" + channelManagerEaseMobAccount
                + "&v=" + System.currentTimeMillis();
        if (isFromSelf) {
            tvAction.setVisibility(View.GONE);
        } else {
            tvAction.setVisibility(View.VISIBLE);
            // The menu icon is drawn at the right of the action text, using its intrinsic size.
            Drawable drawable = ContextCompat.getDrawable(ChannelManagerProfileActivity.this, R.mipmap.icon_common_more_menu_gray);
            tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        // 初始化WebView
        initWebView(url);
        // showChargeMenu does nothing until this popup exists.
        initPopupWindow();
    }

    /**
     * 初始化WebView
     */
    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setUserAgentString("ZPAgent");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDefaultTextEncodingName("GBK");
        settings.setJavaScriptEnabled(true);
        // Page scripts can reach this activity's @JavascriptInterface methods, such as showTitle,
        // under the global name head.
        mWebView.addJavascriptInterface(this, "head");
        // Every page start forwards its URL through this callback to onUrlLoading.
        CRWebViewClient webViewClient = new CRWebViewClient(mProgress);
        webViewClient.setCallBack(new IOnLoadUrlCallBack() {
            @Override
            public void onLoadUrl(String url) {
                onUrlLoading(url);
            }
        });
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new MyWebChromeClient(mProgress));
        //开启 DOM storage
        settings.setDomStorageEnabled(true);
        //设置可以支持缩放，并出现缩放工具
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //滚动条覆盖在内容之外
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //取消密码保存提示框
        settings.setSavePassword(false);
        // 启用 WebView 访问文件数据
        settings.setAllowFileAccess(true);

        // The cache mode is chosen once, from connectivity at setup time, and is not updated if
        // the network changes later.
        if (NetUtil.isConnected(ChannelManagerProfileActivity.this)) {
            // 根据cache-control决定是否从网络加载数据
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 没网，则从本地获取，即离线加载
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAppCacheEnabled(true);//开启 Application Caches 功能
        // The limit is 8 * 1024 * 1024 bytes, which is 8 MiB.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);//设置缓存大小
        //设置 Application Caches 缓存目录
        settings.setAppCachePath(SystemUtility.getAppCachePath() + "web");

        settings.setDatabaseEnabled(true);//支持数据库
        settings.setDatabasePath(SystemUtility.getAppCachePath() + "web" + "webviewCache.db");
        settings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");
        // Network images stay blocked until onPageFinished lifts the block, so text shows first.
        settings.setBlockNetworkImage(true); // 加载完成前先不加载网络图片
        // Below API 19, images start switched off, and onPageStarted switches them on for each
        // load.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        mWebView.setDownloadListener(new WebViewDownloadListener());
        mWebView.loadUrl(url);
    }


    /**
     * webview下载文件监听器
     */
    public static class WebViewDownloadListener implements DownloadListener {
        //url就是下载链接了
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // A URL that already has a task is skipped, so repeated taps don't queue duplicate
            // downloads. The file is saved under the app cache path, named from the URL's last
            // segment.
            if (!DownloadManager.getInstance().hasTask(url)) {
                DownloadManager.getInstance().download(url, SystemUtility.getAppCachePath() + getNameFromUrl(url), true);
            }
        }
    }

    /**
     * 操作更多/反馈
     */
    private void initPopupWindow() {
        // The menu layout is inflated with a null root, because the PopupWindow supplies the size.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_channel_profile_menu,
                null);
        // 设置按钮的点击事件
        contentView.findViewById(R.id.tv_charge_the_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupMenu != null) {
                    mPopupMenu.dismiss();
                }
                if (TextUtils.isEmpty(channelManagerEaseMobAccount)) {
                    showToast("客户经理的账号为空");
                } else {
                    ComplainChannelManagerActivity.startAct(ChannelManagerProfileActivity.this, channelManagerEaseMobAccount);
                }
            }
        });
        // v_mask lies inside the popup's own content, and tapping it closes the menu.
        contentView.findViewById(R.id.v_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupMenu != null) {
                    mPopupMenu.dismiss();
                }
            }
        });
        if (mPopupMenu == null) {
            // The width comes from a dimension resource, not from measuring the display.
            final int screenWidth = (int) getResources().getDimension(R.dimen.earning_pop_window_wight);
            mPopupMenu = new PopupWindow(contentView,
                    screenWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 点击其他地方消失
            mPopupMenu.setOutsideTouchable(true);
            // A non-null background lets touches outside the window dismiss it.
            mPopupMenu.setBackgroundDrawable(new BitmapDrawable()); //设置 popupWindow 外部可点击

        }
    }

    @Override
    @OnClick({R.id.back_layout, R.id.ab_action, R.id.stv_consult_channel_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                // Back first steps through the WebView's history and only finishes the screen when
                // there is none left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ab_action: // 右上角的菜单键
                showChargeMenu();
                break;
            case R.id.stv_consult_channel_manager:
                // A proxy user only sees a toast, and nothing is returned.
                if (isProxy) {
                    showToast("不能给自己下单哦~");
                } else {
                    if (TextUtils.isEmpty(channelManagerEaseMobAccount)) {
                        showToast("客户经理的账号为空");
                    } else {
                        // Only list mode supplies a ChannelManager, so in chat-room mode this
                        // branch does nothing. In list mode the manager goes back to the caller as
                        // RESULT_OK and the screen closes.
                        if (channelManager != null) {
                            Intent intent = new Intent();
                            intent.putExtra("channelManager", channelManager);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 显示右上角的更多操作菜单
     */
    private void showChargeMenu() {
        if (null == mPopupMenu) {
            return;
        }
        if (mPopupMenu.isShowing()) {
            mPopupMenu.dismiss();
        } else {
            // Each tap toggles the menu. When shown, it drops below tvAction, shifted 500 pixels
            // to the right.
            mPopupMenu.showAsDropDown(tvAction, 500, 0);
        }
    }

    /**
     * 拦截返回事件，让它返回到前一网页。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like back_layout. It returns true to consume the event
        // only when the WebView can go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only reports loading progress to the shared bar.
     */
    private static class MyWebChromeClient extends WebChromeClient {
        private ProgressBar pb;

        public MyWebChromeClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            pb.setProgress(newProgress);
            // Reaching 100 hides the bar, and onPageStarted shows it again for the next load.
            if (newProgress == 100)
                pb.setVisibility(View.GONE);
        }
    }

    private interface IOnLoadUrlCallBack {
        void onLoadUrl(String url);
    }

    /**
     * This is an inner class because it uses the activity's application context and mWebView.
     */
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

            // tel: links go to the dialer helper, and every other URL loads in this same WebView.
            // Returning true in both cases keeps the navigation inside the app.
            if (url.startsWith("tel:")) {
                CallSysServiceManager callSysServiceManager = new CallSysServiceManager(getApplicationContext());
                callSysServiceManager.launchCallInter(url);
            } else {
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            pb.setVisibility(View.VISIBLE);
            // Below API 19, initWebView left automatic image loading off, and this switches it on;
            // network images stay blocked until the page finishes.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            view.getSettings().setBlockNetworkImage(true); // 加载完成前先不加载网络图片
            if (callBack != null) {
                callBack.onLoadUrl(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Injected scripts strip page sections by selector. They rely on the page defining $.
            super.onPageFinished(view, url);
            // 将class为tabs和space50的去掉
            mWebView.loadUrl(
                    "javascript:$(\".tabs\").remove();$(\".space50\").remove();");
            // 将id为insert的去掉
            mWebView.loadUrl(
                    "javascript:$(\"#insert\").remove();");
            view.getSettings().setBlockNetworkImage(false); // 加载完成后再加载网络图片
            pb.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Stops the load and hides the bar. INVISIBLE keeps the bar's layout space, unlike the
            // GONE used elsewhere.
            view.stopLoading();
            ZPLog.getInstance().debug("failingUrl", failingUrl);
            // 关闭等待框
            pb.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认方式：取消加载，网页不显示
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Page scripts call this through the head interface on a WebView background thread, which is
     * why work is posted to the UI thread. Empty titles are ignored.
     */
    @JavascriptInterface
    public void showTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    /**
     * The leading slash is kept, so ".../files/report.pdf" gives "/report.pdf". A URL with no
     * slash makes lastIndexOf return -1, and substring then throws.
     */
    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/"), url.length());
    }

    /**
     * Uses field names to reach private WebView internals and replace the window manager held by a
     * static config callback; passing null clears it. If any field is absent, the exception is
     * swallowed and nothing changes.
     */
    public void setConfigCallback(WindowManager windowManager) {
        try {
            Field sConfigCallback = WebView.class.getDeclaredField("mWebViewCore").getType()
                    .getDeclaredField("mBrowserFrame").getType().getDeclaredField("sConfigCallback");
            sConfigCallback.setAccessible(true);
            Object configCallback = sConfigCallback.get(null);
            // No callback means there is no window manager reference to clear.
            if (configCallback == null) {
                return;
            }
            Field mWindowManager = sConfigCallback.getType().getDeclaredField("mWindowManager");
            mWindowManager.setAccessible(true);
            mWindowManager.set(configCallback, windowManager);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every child of the WebView's parent, not only the WebView. Any exception, such
        // as a missing parent, is logged and the rest of the teardown is skipped.
        try {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            // Fix mWebView leak
            setConfigCallback(null);
            // delete all the mWebView's children of the browser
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

    @Override
    protected int getLayoutResID() {
        // This is the layout the base class inflates, and it must contain every id bound by the
        // view binder.
        return R.layout.activity_channel_manager_profile;
    }

    /**
     * Receives each URL at page start through the callback set in initWebView. It is empty here,
     * so it has no effect unless a subclass overrides it.
     */
    protected void onUrlLoading(String url) {
    }

}
