/*
 * Shows a booking web page in a WebView and lets the user switch between it and a second fixed
 * page with a radio group. onCreate builds the booking URL from the URL-encoded
 * ParamsUtil.getUidRsa value and the device id, adding an id only when one was passed in. Each
 * load the activity starts goes through initWebView, which resets settings, clients and the
 * JavaScript object before loading. The url field is shared: onCreate and onActivityResult rewrite
 * it, and the first tab reloads it. CRWebViewClient and MyWebChromeClient drive the progress bar
 * and hold network images back until a page finishes.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.litesuits.android.async.Log;
import com.nostra13.universalimageloader.utils.L;
import com.welnozo.android.R;
import com.welnozo.android.function.sys.DownloadManager;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.lang.reflect.Field;
import java.net.URLEncoder;

/**
 * 
 * 预约
 * 
 * 
 */
public class AppointmentWebActivity extends SwipeBackActivity {
	@Bind(R.id.rg_appointmentweb)
	RadioGroup mRgAppointment;
	@Bind(R.id.wb_appointment)
	WebView mWebView;
	@Bind(R.id.pb_appointment)
	ProgressBar mProgress;
	@Bind(R.id.tv_appointweb_close)
	TextView mTvClose;
	/**
	 * Booking page address, shared by onCreate, onActivityResult and the first tab's reload.
	 */
	String url;
	/**
	 * Booking id; -1 means none was given.
	 */
	int id;

	/**
	 * Passes no id extra, so onCreate takes the -1 branch.
	 */
	public static void startAct(Context context) {
		Intent intent = new Intent(context, AppointmentWebActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		id = getIntent().getIntExtra("id", -1);

		try {

			// Without an id the URL adds device=android; with one it ends in the id, e.g. id 42
			// gives ...&id=42.
			if (id == -1) {
				String s = URLEncoder.encode(ParamsUtil.getUidRsa(), "utf-8");
				url = RequestUrl.BASE_URL
						+ "estate/agent/plus/tools/booking/v/bookingEdit?device=android&uid="
						+ s + "&deviceId=" + ParamsUtil.getDeviceId();

			} else {
				url = RequestUrl.BASE_URL
						+ "estate/agent/plus/tools/booking/v/bookingEdit?"
						+ "uid=" + URLEncoder.encode(ParamsUtil.getUidRsa(), "utf-8")
						+ "&deviceId=" + ParamsUtil.getDeviceId() + "&id="
						+ id;

			}
			Log.d("123", url);

		} catch (Exception e) {
			e.printStackTrace();
		}
		initWebView(url);
		// Checking the first tab before attaching the listener keeps this from reloading the page
		// just loaded.
		RadioButton radioButton = (RadioButton) mRgAppointment.getChildAt(0);
		radioButton.setChecked(true);
		mRgAppointment
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						RadioButton radioButton = (RadioButton) AppointmentWebActivity.this
								.findViewById(group.getCheckedRadioButtonId());
						// A tag of "1" reloads the booking URL; any other tag loads the fixed
						// external page.
						if (radioButton.getTag().equals("1")) {
							initWebView(url);
						} else
							initWebView("http://onlinebook.szreorc.com:8888/onlinebook/");
					}

				});
	}

	/**
	 * Runs for every load, so each call installs fresh client, chrome client and download listener
	 * instances before loading url.
	 */
	private void initWebView(String url) {

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setDefaultTextEncodingName("GBK");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// The same WebView shows both tabs, so the "head" object is exposed for BASE_URL pages and
		// removed for any other page.
		if (url != null && url.startsWith(RequestUrl.BASE_URL)) {
			mWebView.addJavascriptInterface(this, "head");
		} else {
			mWebView.removeJavascriptInterface("head");
		}
		CRWebViewClient webViewClient = new CRWebViewClient(mProgress);
		webViewClient.setCallBack(new IOnLoadUrlCallBack() {
			@Override
			public void onLoadUrl(String url) {
				onUrlLoading(url);
			}
		});
		mWebView.setWebViewClient(webViewClient);

		mWebView.setWebChromeClient(new MyWebChromeClient(mProgress));

		webSettings.setDomStorageEnabled(true);

		// 设置允许进行缩放
		webSettings.setSupportZoom(true);
		// 设置是否显示缩放的按钮
		webSettings.setBuiltInZoomControls(true);
		// 滚动条显示在内容区域外侧并覆盖在内容上
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webSettings.setSavePassword(false);
		webSettings.setAllowFileAccess(true);

		if (NetUtil.isConnected(this)) {
			Log.e(this, "  net  ok");
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webSettings.setAppCacheEnabled(true);// 是否使用缓存
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);// 缓存文件最大值8M
		webSettings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
		webSettings.setDatabaseEnabled(true);// 开启数据库存储
		webSettings.setDatabasePath(SystemUtility.getAppCachePath()
				+ "webwebviewCache.db");
		webSettings.setGeolocationDatabasePath(SystemUtility.getAppCachePath()
				+ "web"); // 地理定位数据库路径
		// Network images start blocked in both branches and are unblocked in onPageFinished; below
		// API 19 automatic image loading also starts off and onPageStarted turns it on.
		if (Build.VERSION.SDK_INT >= 19) {
			webSettings.setBlockNetworkImage(true);
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			webSettings.setBlockNetworkImage(true);
			webSettings.setLoadsImagesAutomatically(false);
		}
		mWebView.setDownloadListener(new WebViewDownloadListener());
		mWebView.loadUrl(url);

	}

	/**
	 * Left walks back through the WebView history and shows the close button, finishing only when
	 * there is no history; right opens the record list with request code 1.
	 */
	@Override
	@OnClick({R.id.right, R.id.left, R.id.tv_appointweb_close})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left:
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				mTvClose.setVisibility(View.VISIBLE);

			} else {
				finish();
			}
			break;
		case R.id.right:
			Intent intent = new Intent(mAct, AppointRecordListActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_appointweb_close:
			finish();
			break;
		}
	}

	/**
	 * Any non-null result reloads the edit page regardless of the codes; a missing id extra gives
	 * -1, so the URL ends in &id=-1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			id = data.getIntExtra("id", -1);
			try {
				url = RequestUrl.BASE_URL
						+ "estate/agent/plus/tools/booking/v/bookingEdit?" + "uid="
						+ URLEncoder.encode(ParamsUtil.getUidRsa(), "utf-8") + "&deviceId="
						+ ParamsUtil.getDeviceId() + "&id=" + id;
			} catch (Exception e) {
				e.printStackTrace();
			}
			initWebView(url);
		}
	}

	/** url加载事件 */
	protected void onUrlLoading(String url) {

	}

	/**
	 * The back key mirrors the left button; default handling runs only when the WebView has no
	 * history.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			mTvClose.setVisibility(View.VISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@JavascriptInterface
	public void showTitle(final String title) {
		if (TextUtils.isEmpty(title)) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/** 下载监听 */
	public static class WebViewDownloadListener implements DownloadListener {
		/**
		 * URLs DownloadManager already has a task for are skipped; others download into the app
		 * cache under the name from getNameFromUrl.
		 */
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			if (DownloadManager.getInstance().hasTask(url)) {
				return;
			}
			DownloadManager.getInstance().download(url,
					SystemUtility.getAppCachePath() + getNameFromUrl(url), true);
		}
	}

	/**
	 * 增加chromeclient，及处理js弹出框
	 * 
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
		 * Hides the bar at 100; CRWebViewClient shows it again when the next page starts.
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

	/**
	 * 处理webview加载界面，错误
	 * 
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

		/**
		 * Shows the bar, turns automatic image loading on and keeps network images blocked until
		 * the page finishes.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			pb.setVisibility(View.VISIBLE);
			if (!view.getSettings().getLoadsImagesAutomatically()) {
				view.getSettings().setLoadsImagesAutomatically(true);
			}
			view.getSettings().setBlockNetworkImage(true);
			if (callBack != null) {
				callBack.onLoadUrl(url);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// These javascript: URLs run in the finished page and remove the elements with classes
			// tabs and space50 and the element with id insert.
			mWebView.loadUrl("javascript:$(\".tabs\").remove();$(\".space50\").remove();");
			mWebView.loadUrl("javascript:$(\"#insert\").remove();");
			view.getSettings().setBlockNetworkImage(false);
			pb.setVisibility(View.GONE);

		}

		/** 加载错误处理 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.stopLoading();
			Log.e(this, "failingUrl " + failingUrl);
			// INVISIBLE keeps the bar's space in the layout.
			pb.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// 默认实现会取消加载，拒绝无效证书
			super.onReceivedSslError(view, handler, error);

		}

	}

	private interface IOnLoadUrlCallBack {
		void onLoadUrl(String url);
	}

	/**
	 * After super.onDestroy the WebView is detached by clearing its parent's children, the static
	 * config callback's window manager is cleared, and the view is destroyed and dropped; a
	 * failure at any step is logged and skips the rest.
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

	/**
	 * Follows the declared types from WebView's mWebViewCore to mBrowserFrame to the static
	 * sConfigCallback, then sets that object's mWindowManager; a missing field or a null callback
	 * leaves everything unchanged, and any exception is swallowed.
	 */
	public void setConfigCallback(WindowManager windowManager) {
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
			field.set(configCallback, windowManager);
		} catch (Exception e) {
		}
	}

	/**
	 * Keeps the leading slash: a URL ending in /docs/file.pdf yields /file.pdf.
	 */
	private static String getNameFromUrl(String url) {
		return url.substring(url.lastIndexOf("/"), url.length());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayoutResID() {

		return R.layout.activity_appointmentweb;
	}
}
