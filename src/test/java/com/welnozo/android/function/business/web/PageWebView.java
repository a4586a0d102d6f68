package com.welnozo.android.function.business.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The page engine for the web tests: Robolectric's WebView loads nothing, so this one fetches a
 * page of the backend stand-in, keeps its title and tells the WebViewClient that the page
 * started and finished, as a browser engine would.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {

    @RealObject
    private WebView real;
    private String title;

    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
        load(url);
    }

    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        load(url);
    }

    @Implementation
    protected String getTitle() {
        return title;
    }

    private void load(final String url) {
        // only the stand-in on this machine is fetched; no address written in the code is called
        if (url == null || !url.startsWith("http://127.0.0.1:")) return;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(new String(out.toByteArray(), StandardCharsets.UTF_8));
            title = m.find() ? m.group(1) : null;
        } catch (Exception e) {
            title = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    client.onPageStarted(real, url, null);
                    client.onPageFinished(real, url);
                }
            }
        });
    }
}
