/*
 * Methods the page's JavaScript can call through the WebView bridge, with SCB_BRIDGE_NAME as the
 * exposed name. Navigation calls act on the held Activity or WebView, JSON calls go to jsCallBack,
 * and scroll flags go to boundaryCallback; when a callback or the WebView is null, the call does
 * nothing. The fields are mutable, so the host can swap them after construction.
 */
package com.welnozo.android.tool.web

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson
import com.welnozo.android.function.business.web.bridge.ZpJsAction

class ScbJsInterface(context: Context, boundaryCallback: ScrollBoundaryCallback?, jsCallBack: JScbJsCallBack?, webView: WebView?) {

    companion object {
        const val SCB_BRIDGE_NAME           = "scbAndroid"
    }

    var context: Context = context
    var boundaryCallback: ScrollBoundaryCallback? = boundaryCallback
    var jsCallBack: JScbJsCallBack? = jsCallBack
    var webView: WebView? = webView

    @JavascriptInterface
    fun back() {
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    @JavascriptInterface
    fun backPage() {
        // JavaScript calls arrive on a background thread, while WebView methods must run on its UI
        // thread, hence post.
        val v = webView ?: return
        v.post {
            if (v.canGoBack()) {
                v.goBack()
            }
        }
    }

    @JavascriptInterface
    fun forwardPage() {
        val v = webView ?: return
        v.post {
            if (v.canGoForward()) {
                v.goForward()
            }
        }
    }

    @JavascriptInterface
    fun handle(json: String?) {
        jsCallBack?.onOpenAppView(json?: return)
    }

    @JavascriptInterface
    fun checkJsAction(json: String?) {
        // Gson throws on malformed JSON, so a bad payload never reaches the callback.
        jsCallBack?.onJsActionBack(Gson().fromJson(json?: return, ZpJsAction::class.java))
    }

    @JavascriptInterface
    fun canRefresh(enable: Boolean) {
        boundaryCallback?.canRefresh(enable)
    }

    @JavascriptInterface
    fun canLoadMore(enable: Boolean) {
        boundaryCallback?.canLoadMore(enable)
    }

    interface ScrollBoundaryCallback {
        fun canRefresh(enable: Boolean)

        fun canLoadMore(enable: Boolean)
    }

    interface JScbJsCallBack {
        fun onOpenAppView(json: String)

        fun onJsActionBack(action: ZpJsAction)
    }
}
