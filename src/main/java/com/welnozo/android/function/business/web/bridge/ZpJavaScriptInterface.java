/*
 * Bridge object whose @JavascriptInterface methods can be called by page script in a WebView.
 * openWebView starts a WebActivity screen, while the other methods forward to the two callbacks
 * given to the constructor. openWebView first resolves the path through PosterUtils.handleUrl,
 * then picks the pay screen or the normal one. checkJsAction turns the JSON the page sends into a
 * ZpJsAction with Gson and passes it on. The scroll callback may be null and is checked on each
 * call; the action callback is used unchecked, so it must be non-null for openAppView and
 * checkJsAction.
 */
package com.welnozo.android.function.business.web.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.business.web.util.PosterUtils;

public class ZpJavaScriptInterface {
    public static final String ALIAS_NAME = "scbjs";
    private Context mContext;
    private JsActionCallback mActionCallback;
    private ScrollBoundaryCallback mScrollBoundaryCallback;

    public ZpJavaScriptInterface(Context context,
                                 ScrollBoundaryCallback scrollBoundaryCallback,
                                 JsActionCallback callback) {
        this.mContext = context;
        this.mScrollBoundaryCallback = scrollBoundaryCallback;
        this.mActionCallback = callback;
    }


    /**
     * Opens the given path in a web page; payment urls are opened in the pay page.
     */
    @JavascriptInterface
    public void openWebView(String title, String relativePath) {
        if (TextUtils.isEmpty(relativePath)) {
            Toast.makeText(mContext, "路径为空", Toast.LENGTH_SHORT).show();
            return;
        }
        relativePath = PosterUtils.handleUrl(relativePath);
        boolean showPayTitle = false;
        // Each pattern is a plain case-sensitive substring match anywhere in the resolved url, and
        // the first hit ends the loop; for example, ".../wxInPayView?id=1" opens the pay screen.
        String[] payUrlPatterns = {"wxInPayView", "inApp"};
        if (!TextUtils.isEmpty(relativePath)) {
            for (int i = 0; i < payUrlPatterns.length; i++) {
                String pattern = payUrlPatterns[i];
                if (relativePath.contains(pattern)) {
                    showPayTitle = true;
                    break;
                }
            }
        }
        if (showPayTitle) {
            WebActivity.startToPay(mContext, title, relativePath);
        } else {
            WebActivity.startNormal(mContext, title, relativePath);
        }
    }

    @JavascriptInterface
    public void openAppView(String viewName) {
        if (TextUtils.isEmpty(viewName)) {
            return;
        }
        // Null or empty names return early, so the callback only ever sees non-empty names.
        mActionCallback.onOpenAppView(viewName);
    }

    @JavascriptInterface
    public void canRefresh(boolean can) {
        if (mScrollBoundaryCallback != null) {
            mScrollBoundaryCallback.canRefresh(can);
        }
    }

    @JavascriptInterface
    public void canLoadMore(boolean can) {
        if (mScrollBoundaryCallback != null) {
            mScrollBoundaryCallback.canLoadMore(can);
        }
    }

    /**
     * Receives the page's action configuration as a JSON string and hands it to the callback.
     */
    @JavascriptInterface
    public void checkJsAction(String jsJsonStr) {
        if (jsJsonStr != null) {
            Gson gson = new Gson();
            // JSON keys fill ZpJsAction fields of the same name; any key that is absent leaves its
            // field null.
            ZpJsAction action = gson.fromJson(jsJsonStr, ZpJsAction.class);
            mActionCallback.onJsActionBack(action);
        }
    }

    public interface ScrollBoundaryCallback {

        void canRefresh(boolean refresh);

        void canLoadMore(boolean loadMore);
    }

    /**
     * JavaScript Callbacks
     */
    public interface JsActionCallback {

        void onOpenAppView(String viewName);

        void onJsActionBack(ZpJsAction action);
    }
}
