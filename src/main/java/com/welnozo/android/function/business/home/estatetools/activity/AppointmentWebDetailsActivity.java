/*
 * Shows one booking's detail page in a WebView and, when the booking's status is 1, offers a
 * cancel action. onCreate builds the bookingDetail URL from the uid value, the device id and the
 * id extra, loads it through initWebView, and sets the cancel button and the title. The cancel
 * button asks for confirmation in a dialog; confirming calls cancel, which sends the request and,
 * on success, returns result code 1 with the launching intent marked isCancel and carrying the
 * position, then finishes.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.litesuits.android.async.Log;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.BaseDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.net.URLEncoder;

/**
 * 
 * 预约详情
 * 
 * 
 */
public class AppointmentWebDetailsActivity extends SwipeBackActivity {
	@Bind(R.id.wb_appointment)
	WebView mWebView;
	@Bind(R.id.pb_appointment)
	ProgressBar mProgress;
	@Bind(R.id.tv_appointweb_close)
	TextView mTvClose;
	/**
	 * Booking id from the intent, -1 if absent; cancel sends it to the server.
	 */
	private int id;
	@Bind(R.id.right)
	TextView mTvCancel;
	@Bind(R.id.tv_appointmentweb_title)
	TextView mTvTitle;
    /**
     * Position from the intent, -1 if absent; echoed back unchanged in the cancel result.
     */
    private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		id = getIntent().getIntExtra("id", -1);
		position=getIntent().getIntExtra("position", -1);
		String url = null;
		try {
			url = RequestUrl.BASE_URL
					+ "estate/agent/plus/tools/booking/v/bookingDetail?"
					+ "uid=" + URLEncoder.encode(ParamsUtil.getUidRsa(), "utf-8")
					+ "&deviceId=" + ParamsUtil.getDeviceId() + "&id=" + id;
		} catch (Exception e) {
			e.printStackTrace();
		}
		initWebView(url);
		// Only status 1 shows the cancel button; a missing status reads as -1 and hides it.
		if(getIntent().getIntExtra("status", -1)==1){
			mTvCancel.setText("取消预约");
			mTvCancel.setVisibility(View.VISIBLE);
		}else{
			mTvCancel.setVisibility(View.GONE);
		}

		mTvTitle.setText("预约取号详情");
	}

	/**
	 * No chrome client, download listener or JavaScript object is set here, so the progress bar is
	 * only shown at page start and hidden at finish or error, never filled.
	 */
	private void initWebView(String url) {

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setDefaultTextEncodingName("GBK");
		webSettings.setJavaScriptEnabled(true);
		CRWebViewClient webViewClient = new CRWebViewClient(mProgress);
		mWebView.setWebViewClient(webViewClient);

		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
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
		// Network images start blocked; onPageFinished lifts the block, and below API 19
		// onPageStarted turns automatic image loading on.
		if (Build.VERSION.SDK_INT >= 19) {
			webSettings.setBlockNetworkImage(true);
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			webSettings.setBlockNetworkImage(true);
			webSettings.setLoadsImagesAutomatically(false);
		}

		mWebView.loadUrl(url);

	}

	@Override
    @OnClick({R.id.right, R.id.left})
	public void onClick(View view) {
         // The superclass handles the click first; the switch then acts only on left and right.
         super.onClick(view);
		switch (view.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.right:
			final  BaseDialog mDialog = new BaseDialog(mAct);
			mDialog.setTitle("提示");
			mDialog.setMessage("是否取消预约?");
			// Confirming closes the dialog before the request starts; the second button only
			// closes it.
			mDialog.setButton1("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mDialog.dismiss();
					cancel();
				}
			});
			mDialog.setButton2("取消",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mDialog.dismiss();
				}
			});
			mDialog.show();
			break;
		}
	}
	/** 取消 */
	public void cancel() {

		// The response passes the isFunc1Success filter before reaching the subscriber, so
		// onMyNext runs only for responses that filter lets through.
		App.getInstance().getKuaiGeApi()
				.appointCancel(RequestParameter.RxAppointCancel(id))
				.compose(App.getInstance().<BaseResutInfo>applySchedulers())
				.filter(new isFunc1Success(mAct))
				.subscribe(new MySubscriber<BaseResutInfo>(mAct) {
					@Override
					protected void onMyNext(BaseResutInfo baseResutInfo) {
						// Reuses the launching intent, so its original extras go back along with
						// isCancel true and the position; the caller receives result code 1.
						Intent intent=AppointmentWebDetailsActivity.this.getIntent();
						intent.putExtra("isCancel", true);
						intent.putExtra("position",position);
						setResult(1,intent);
                        finish();
					}
				});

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

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			// The bar is shown and network images stay blocked until onPageFinished.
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
			// Injected scripts remove the tabs, space50 and insert elements from the page before
			// images are unblocked and the bar is hidden.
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
			// Stops the failed load and hides the bar without collapsing its space.
			view.stopLoading();
			Log.e(this, "failingUrl " + failingUrl);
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

	@Override
	protected int getLayoutResID() {

		// Same layout as AppointmentWebActivity; its binder also requires the title and right
		// views here.
		return R.layout.activity_appointmentweb;
	}
}
