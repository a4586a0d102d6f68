/*
 * Shows a web page in an activity with a title bar, pull-to-refresh, status overlays and an
 * optional action button that the page itself describes. onCreate reads the intent extras, adds a
 * cache-busting v parameter to the URL and loads it. After each page finishes, a script is
 * injected that reads hidden page fields and calls the scbjs bridge. The bridge's onJsActionBack
 * and onOpenAppView callbacks post Handler messages, so their UI work runs on the main looper.
 * Checkout URLs in pay mode are sent to a second WebView created in code. File-chooser requests go
 * through a dialog, permission requests and onActivityResult, and end at a pending ValueCallback.
 */
package com.welnozo.android.function.business.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.product.activity.CreditCardPromoteAct;
import com.welnozo.android.function.business.web.bridge.ZpJavaScriptInterface;
import com.welnozo.android.function.business.web.bridge.ZpJsAction;
import com.welnozo.android.function.external.actionext.data.ExtUserImInfo;
import com.welnozo.android.function.external.actionext.util.ExtParser;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.module.relationship.util.FriendRequestUtil;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.param.WebParam;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.FileProviderUtils;
import com.welnozo.android.utils.PhotoUtils;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class WebActivity extends SwipeBackActivity implements ZpJavaScriptInterface.ScrollBoundaryCallback,
		ZpJavaScriptInterface.JsActionCallback {

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(com.hyphenate.easeui.R.id.ab_action)
	TextView tvAction;
	@Bind(R.id.web_view)
	WebView mWebView;
	@Bind(R.id.web_pb)
	ProgressBar mProgressBar;
	@Bind(R.id.smart_refresh_layout)
	SmartRefreshLayout mRefreshLayout;
	@Bind(R.id.status_view)
	StatusView mStatusView;
	@Bind(R.id.red_point)
	SuperTextView redPoint;
	@Bind(R.id.stv_unread_count)
	SuperTextView stvUnreadCount;
	@Bind(R.id.tv_share_post)
	TextView tvSharePost;

	/**
	 * Intent extra keys. Each start* factory sets a subset of them, and initVar reads all of them
	 * with a default of null or false.
	 */
	private static final String EXTRA_WEB_TITLE = "extra_web_title";
	private static final String EXTRA_WEB_URL = "extra_web_url";
	private static final String EXTRA_IS_PAY = "extra_is_pay";
	private static final String EXTRA_IS_SHOW_SHARE_BUTTON = "extra_is_show_share_button";
	private static final String EXTRA_IS_HIDE_SHARE_TO_QQ = "extra_is_hide_share_to_qq";
	private static final String EXTRA_IS_FROM_CREDIT_CARD = "extra_is_from_credit_card";

	private boolean isFromCreditCard;
	/**
	 * isResumeFromPay is set when a pay page loads and isResumeFromAbAction when the action button
	 * opens another WebActivity; onResume clears each one, so its follow-up runs once per return.
	 */
	private boolean isResumeFromPay = false;
	private boolean isResumeFromAbAction = false;

	private String mTitle;
	private String mUrl;
	/**
	 * Checked by CustomWebViewClient on every intercepted URL.
	 */
	private boolean isPay; // 是否需要拉起微信支付
	private boolean isShowShareButton; // 是否显示本界面自带的分享按钮
	private boolean isHideShareToQQ; // 分享按钮中是否需要隐藏QQ选项

	/**
	 * Customer-service account. It is taken from UserAccountManager's cache or fetched by
	 * getServiceAccount before jumpToCustomService reads its user name.
	 */
	private EaseMobAccount mServiceAccount;

	/**
	 * Menu and share description last reported by the page. It stays null until the bridge first
	 * calls onJsActionBack, and while it is null initAbAction hides the action button and badge.
	 */
	private ZpJsAction jsAction;

	/**
	 * Created lazily by openPayWebView on the first checkout URL, reused for later ones, and
	 * destroyed in onDestroy.
	 */
	private WebView mPayWebView;

	/**
	 * Handler message codes. The 1xxx codes are UI or navigation steps; the 2xxx codes carry a
	 * Bundle with beUid and/or emAccount parsed from the page's JSON.
	 */
	private final int MESSAGE_INIT_ACTION_BUTTON = 1001;
	private final int MESSAGE_OPEN_PAY = 1002;
	private final int MESSAGE_SHOW_POSTER_BUTTON = 1003;
	private final int MESSAGE_HIDE_POSTER_BUTTON = 1004;
	private final int MESSAGE_GO_HOME = 1005;
	private final int MESSAGE_HANDLE_ADVERT_LINK = 1006;
	private final int MESSAGE_ADD_FRIEND = 2001;
	private final int MESSAGE_SEND_IM_MESSAGE = 2002;
	private final int MESSAGE_ACCEPT_FRIEND_REQ = 2003;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, which is
	 * the main thread, so messages posted from the bridge or the WebViewClient run here. Returning
	 * true marks every message as handled, including codes that match no case.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MESSAGE_INIT_ACTION_BUTTON:
					initAbAction();
					break;
				case MESSAGE_OPEN_PAY:
					// The pay URL is the one CustomWebViewClient intercepted in pay mode.
					if (msg.getData() != null) {
						String payUrl = msg.getData().getString("pay_url");
						openPayWebView(payUrl);
					}
					break;
				case MESSAGE_SHOW_POSTER_BUTTON:
					tvSharePost.setVisibility(View.VISIBLE);
					break;
				case MESSAGE_HIDE_POSTER_BUTTON:
					tvSharePost.setVisibility(View.GONE);
					break;
				case MESSAGE_GO_HOME:
					MainActivity.goToHomeCurrentPage(mAct);
					break;
				case MESSAGE_HANDLE_ADVERT_LINK:
					if (msg.getData() != null) {
						String json = msg.getData().getString("json");
						AdvertLinkUtil.handleExtra(mAct, json);
					}
					break;
				case MESSAGE_ADD_FRIEND:
					// onOpenAppView always attaches a Bundle for this code; a missing beUid
					// arrives as an empty string and is still sent.
					FriendRequestUtil.onFriendApplyEvent(mAct, msg.getData().getString("beUid"),
							new FriendRequestUtil.OnFriendRequestListener<String>() {
								@Override
								public void onSuccess(String result) {
									showToast("请求已发送");
								}

								@Override
								public void onFailed(@Nullable String message) {
									showToast(message);
								}

								@Override
								public void onError() {
									showToast("发送失败");
								}
							});
					break;
				case MESSAGE_SEND_IM_MESSAGE:
					ChatActivity.startAct(mAct, msg.getData().getString("emAccount"));
					break;
				case MESSAGE_ACCEPT_FRIEND_REQ:
					// Captured as final so the asynchronous success callback can open the chat and
					// then close this page.
					final String emAccount = msg.getData().getString("emAccount");
					FriendRequestUtil.onAgreeFriendApplyEvent(msg.getData().getString("beUid"), new FriendRequestUtil.OnFriendRequestListener<String>() {
						@Override
						public void onSuccess(String result) {
							ChatActivity.startAct(mAct, emAccount);
							finish();
						}

						@Override
						public void onFailed(@Nullable String message) {
							showToast(message);
						}

						@Override
						public void onError() {
							showToast("请求失败");
						}
					});
					break;
			}
			return true;
		}
	});

	/**
	 * Reached through the binder's debounced listener. The body acts only when the view id equals
	 * R.id.back; it then steps back one entry in the web history, or closes the activity when
	 * there is none.
	 */
	@OnClick(R.id.iv_back)
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
		}
	}

	/**
	 * The factories differ only in their extras. startNormal sets title and URL; the two share
	 * variants add the show-share flag, and one also adds the hide flag; startToPay adds the pay
	 * flag, which routes checkout URLs to the pay WebView.
	 */
	public static void startNormal(Context context, String title, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra(EXTRA_WEB_TITLE, title);
		intent.putExtra(EXTRA_WEB_URL, url);
		context.startActivity(intent);
	}

	public static void startWithShareButton(Context context, String title, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra(EXTRA_WEB_TITLE, title);
		intent.putExtra(EXTRA_WEB_URL, url);
		intent.putExtra(EXTRA_IS_SHOW_SHARE_BUTTON, true);
		context.startActivity(intent);
	}
	public static void startWithShareButtonAndHideQQ(Context context, String title, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra(EXTRA_WEB_TITLE, title);
		intent.putExtra(EXTRA_WEB_URL, url);
		intent.putExtra(EXTRA_IS_SHOW_SHARE_BUTTON, true);
		intent.putExtra(EXTRA_IS_HIDE_SHARE_TO_QQ, true);
		context.startActivity(intent);
	}

	public static void startToPay(Context context, String title, String url) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra(EXTRA_WEB_TITLE, title);
		intent.putExtra(EXTRA_WEB_URL, url);
		intent.putExtra(EXTRA_IS_PAY, true);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_web;
	}

	/**
	 * The order matters. initVar must fill mUrl and mTitle before initView shows the title and
	 * before the load. initSettings must install the clients and the bridge before loadUrl, so the
	 * first page's callbacks reach them. The loading overlay stays until onPageFinished or
	 * onReceivedError replaces it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVar();
		initView();
		registerListener();
		initSettings();
		mStatusView.showLoading();
		mWebView.loadUrl(mUrl,WebParam.getDefaultRequestHeaderMap());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only after returning from a page that the action button opened. The reload fetches
		// fresh data when the last known unread count was positive.
		if (isResumeFromAbAction && jsAction != null) {
			isResumeFromAbAction = false;
			// 刷新动作按钮，如果有需要的话
			if (!TextUtils.isEmpty(jsAction.getMenuUnReads()) &&
					Integer.valueOf(jsAction.getMenuUnReads()) > 0) { // 有未读消息的情况下才去请求
				mWebView.reload();
			}
		}
		// Cleared so the pay flag covers a single resume.
		if (isResumeFromPay) {
			isResumeFromPay = false;
			WebView webView = mWebView;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key walks the web history first; only when there is no history does the
		// superclass handle it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {  //表示按返回键

			//后退
			mWebView.goBack();
			return true;    //已处理
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Routes a result to whichever upload callback is pending. The array callback set by
	 * onShowFileChooser takes precedence over the single-Uri callback set by openFileChooser.
	 * Photo results for the array callback go through onActivityResultAboveL. For video, a cancel
	 * delivers an empty array or Uri.EMPTY.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri result = null;
		if (requestCode == TAKE_PHOTO_REQUEST) {
			if (mUploadMessage == null && mUploadCallbackAboveL == null) {
				return;
			}
			// result is null on a cancel or when no Intent came back; otherwise it is the Uri the
			// Intent carries.
			result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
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
			result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
			if (mUploadCallbackAboveL != null) {
				onActivityResultAboveL(requestCode, resultCode, data);
			} else if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}
		} else if (requestCode == VIDEO_REQUEST) {
			if (mUploadMessage == null && mUploadCallbackAboveL == null) {
				return;
			}
			result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
			if (mUploadCallbackAboveL != null) {
				if (resultCode == Activity.RESULT_OK) {
					mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
					mUploadCallbackAboveL = null;
				} else {
					mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
					mUploadCallbackAboveL = null;
				}
			} else if (mUploadMessage != null) {
				if (resultCode == Activity.RESULT_OK) {
					mUploadMessage.onReceiveValue(result);
					mUploadMessage = null;
				} else {
					mUploadMessage.onReceiveValue(Uri.EMPTY);
					mUploadMessage = null;
				}
			}
		}
		// Answers with null any callback that is still pending, for example after an unrelated
		// requestCode, so no chooser stays waiting after a result.
		resetCallback();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the result to PermissionManager, through which permissionCamera and
		// permissionGallery made their requests with key 100.
		PermissionManager.handleResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued bridge messages so none of them runs against a destroyed WebView.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		if (mWebView != null) {
			// Each WebView is hidden, detached from its clients, blanked and cleared before
			// destroy, and then its field is nulled. The clients are inner classes that hold the
			// activity.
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

	/**
	 * Bridge callback. It toggles pull-to-refresh and over-scroll together; canLoadMore touches
	 * only the two over-scroll flags, so whichever of the two runs later decides those flags.
	 */
	@Override
	public void canRefresh(boolean can) {
		mRefreshLayout.setEnableRefresh(can);
		mRefreshLayout.setEnableOverScrollBounce(can);
		mRefreshLayout.setEnableOverScrollDrag(can);
	}

	@Override
	public void canLoadMore(boolean can) {
		mRefreshLayout.setEnableOverScrollBounce(can);
		mRefreshLayout.setEnableOverScrollDrag(can);
	}

	@Override
	public void onJsActionBack(ZpJsAction zpJsAction) {
		ZPLog.getInstance().error("ZpJsAction-" + zpJsAction.toString());
		jsAction = zpJsAction;
		mHandler.sendEmptyMessage(MESSAGE_INIT_ACTION_BUTTON);
	}

	@Override
	public void onOpenAppView(String json) {
		// Known actions map to Handler messages; "share" is accepted with no effect. Any other
		// action passes the raw JSON to AdvertLinkUtil.
		String action = ExtParser.getAction(json);
		ZPLog.getInstance().debug("debug_js", "action -> " + action);
		switch (action) {
			case "share":
				break;
			case "appHome":
				mHandler.sendEmptyMessage(MESSAGE_GO_HOME);
				break;
			case "showPosterBtn":
				mHandler.sendEmptyMessage(MESSAGE_SHOW_POSTER_BUTTON);
				break;
			case "hidePosterBtn":
				mHandler.sendEmptyMessage(MESSAGE_HIDE_POSTER_BUTTON);
				break;
			case "addFriend": {
				Message msg = new Message();
				msg.what = MESSAGE_ADD_FRIEND;
				Bundle bundle = new Bundle();
				// ExtParser may return null. The empty-string fallback still sends the message, so
				// the request then goes out with an empty id.
				ExtUserImInfo info = ExtParser.getData(json, ExtUserImInfo.class);
				bundle.putString("beUid", info == null ? "" : info.getBeUid());
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}
			break;
			case "sendImMsg": {
				Message msg = new Message();
				msg.what = MESSAGE_SEND_IM_MESSAGE;
				Bundle bundle = new Bundle();
				ExtUserImInfo info = ExtParser.getData(json, ExtUserImInfo.class);
				bundle.putString("emAccount", info == null ? "" : info.getEmAccount());
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}
			break;
			case "acceptFriendReq": {
				Message msg = new Message();
				msg.what = MESSAGE_ACCEPT_FRIEND_REQ;
				Bundle bundle = new Bundle();
				ExtUserImInfo info = ExtParser.getData(json, ExtUserImInfo.class);
				String beuid = info == null ? "" : info.getBeUid();
				String emAccount = info == null ? "" : info.getEmAccount();
				bundle.putString("beUid", beuid);
				bundle.putString("emAccount", emAccount);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}
			break;
			default: {
				Message msg = new Message();
				msg.what = MESSAGE_HANDLE_ADVERT_LINK;
				Bundle bundle = new Bundle();
				bundle.putString("json", json);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
				break;
			}
		}
	}

	/**
	 * 初始化是否展示、以及如何展示标题栏右侧的动作按钮；按钮更新等内容亦在此函数中进行
	 */
	private void initAbAction() {
		// 设置好动作按钮的样式
		if (jsAction == null) { // jsAction 为空时隐藏动作按钮和未读数
			// Each call fully redraws from jsAction. The icon takes precedence over the name, and
			// when both are empty the button is hidden.
			tvAction.setVisibility(View.GONE);
			stvUnreadCount.setVisibility(View.GONE);
		} else {
			// 1 根据不同的类型给显示内容赋值
			if (!TextUtils.isEmpty(jsAction.getMenuIcon())) { // menuIcon 不为空则显示图片
				// 1.1 显示图片，高度设置为dp22
				// 只显示icon，不显示文字
				tvAction.setVisibility(View.VISIBLE);
				tvAction.setText("");
				// Icon mode: the text is cleared, and the bitmap loads asynchronously and is
				// attached as a right-side compound drawable once it is ready.
				Glide.with(this)
						.load(jsAction.getMenuIcon())
						.asBitmap()
						.into(new SimpleTarget<Bitmap>() {

							@Override
							public void onLoadStarted(Drawable placeholder) {
								ZPLog.getInstance().error("resource is ready");
								super.onLoadStarted(placeholder);
							}

							@Override
							public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
								ZPLog.getInstance().error("resource is done");
								//设置图片的宽高
								BitmapDrawable bd = new BitmapDrawable(tvAction.getResources(), resource);
								int h = DensityUtils.dp2px(22);
								// The width keeps the bitmap's aspect ratio at a fixed 22dp
								// height. For example, if dp2px gives 44, a 90x60 bitmap gets w =
								// 44*90/60 = 66; the integer division truncates. setBounds is
								// needed because setCompoundDrawables draws using the drawable's
								// bounds.
								int w = h * bd.getIntrinsicWidth() / bd.getIntrinsicHeight();
								bd.setBounds(0, 0, w, h);
								//设置图片在右侧
								tvAction.setCompoundDrawables(null, null, bd, null);
							}

							@Override
							public void onLoadFailed(Exception e, Drawable errorDrawable) {
								ZPLog.getInstance().error("resource is failed");
								super.onLoadFailed(e,errorDrawable);
							}
						});
			} else if (!TextUtils.isEmpty(jsAction.getMenuName())) { // 图片为空，name不空，则显示文字
				// 1.2 不显示图片，只显示文字信息
				tvAction.setVisibility(View.VISIBLE);
				tvAction.setText(jsAction.getMenuName());
				tvAction.setCompoundDrawables(null, null, null, null);
			} else { // 图片和文字都为空，隐藏按钮
				tvAction.setText("");
				tvAction.setCompoundDrawables(null, null, null, null);
				tvAction.setVisibility(View.GONE);
			}

			// 2 根据不同的类型给带数码的显示内容赋值
			if (!TextUtils.isEmpty(jsAction.getMenuUnReads())) {
				stvUnreadCount.setVisibility(View.VISIBLE);
				// Counts above 99 show "99+", zero or below hide the badge, and 1 to 99 show as
				// given. For example, 150 shows "99+" and 0 hides the badge. The injected script
				// sends "0" when the page has no menuUnReads field.
				if (Integer.valueOf(jsAction.getMenuUnReads()) > 99) {
					stvUnreadCount.setText("99+");
				} else if (Integer.valueOf(jsAction.getMenuUnReads()) <= 0) {
					stvUnreadCount.setVisibility(View.GONE);
				} else {
					stvUnreadCount.setText(jsAction.getMenuUnReads());
				}
			} else {
				stvUnreadCount.setVisibility(View.GONE);
			}

			// The poster button is hidden first on every redraw and shown only for shareAction
			// "sharePoster". Its listener reads jsAction when clicked, so it uses the newest
			// description.
			tvSharePost.setVisibility(View.GONE);
			// 海报文字
			switch (jsAction.getShareAction()) {
				case "sharePoster":
					tvSharePost.setVisibility(View.VISIBLE);
					tvSharePost.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CreditCardPromoteAct.startAct(mAct, jsAction.getShareTemplate(), jsAction.getShareUrl());
						}
					});
					break;
			}

			// 3 点击的动作
			switch (jsAction.getMenuAction()) {
				case "web": // 打开一个webview
					if (!TextUtils.isEmpty(jsAction.getMenuUrl())) {
						tvAction.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Marks the return so onResume can reload to get fresh unread
								// counts.
								isResumeFromAbAction = true;
								WebActivity.startNormal(mAct, "", jsAction.getMenuUrl());
							}
						});
					}
					break;
				case "share": // 调用分享功能
					if (jsAction.getShareUrl() != null && jsAction.getShareTemplate() != null) { // 分享链接不为空，则可以分享
						tvAction.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								CreditCardPromoteAct.startAct(mAct, jsAction.getShareTemplate(), jsAction.getShareUrl());
							}
						});
					}
					break;
				case "service": // 打开客服页面
					tvAction.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getServiceAccount();
						}
					});
					break;
			}
		}
	}

	private void initVar() {
		Intent intent = getIntent();
		mTitle = intent.getStringExtra(EXTRA_WEB_TITLE);
		mUrl = intent.getStringExtra(EXTRA_WEB_URL);
		isPay = intent.getBooleanExtra(EXTRA_IS_PAY, false);
		isShowShareButton = intent.getBooleanExtra(EXTRA_IS_SHOW_SHARE_BUTTON, false);
		isHideShareToQQ = intent.getBooleanExtra(EXTRA_IS_HIDE_SHARE_TO_QQ, false);
		isFromCreditCard = intent.getBooleanExtra(EXTRA_IS_FROM_CREDIT_CARD, false);

		String v = String.valueOf(System.currentTimeMillis());
		if (!TextUtils.isEmpty(mUrl)) {
			if (mUrl.contains("?")) {
				mUrl = TextUtils.concat(mUrl,"&v=",v).toString();
			} else {
				mUrl = TextUtils.concat(mUrl,"?v=",v).toString();
			}
		}
	}

	private void initView() {
		tvTitle.setText(mTitle);
	}

	private void registerListener() {
		// A pull reloads the page; onPageFinished or onReceivedError ends the refresh animation.
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				mWebView.reload();
			}
		});
	}

	/**
	 * Applies to the main WebView. openPayWebView repeats the same settings for the pay WebView
	 * except display zoom controls, mixed-content mode and the scrollbar style.
	 */
	private void initSettings() {
		WebSettings settings = mWebView.getSettings();
		// Pages can recognise the app by the ZPAgent token appended after a semicolon to the
		// default user agent, or by the token alone when there is no default.
		String ua = settings.getUserAgentString();
		if (!TextUtils.isEmpty(ua)) {
			settings.setUserAgentString(TextUtils.concat(ua,";","ZPAgent").toString());
		} else {
			settings.setUserAgentString("ZPAgent");
		}
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setAllowContentAccess(true);
		settings.setAllowFileAccess(true);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setSavePassword(false);
		settings.setDisplayZoomControls(false);

		// Network state is checked once, here. Online uses normal caching; offline prefers cached
		// copies even when they are stale.
		if (NetUtil.isConnected(App.getInstance())) {
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		settings.setAppCacheEnabled(true);
		// 8 * 1024 * 1024 bytes gives an 8 MiB cap on the app cache.
		settings.setAppCacheMaxSize(8 * 1024 * 1024);
		settings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
		settings.setDatabaseEnabled(true);
		settings.setDatabasePath(SystemUtility.getAppCachePath() + "web" + "webviewCache.db");
		settings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");

		mWebView.setWebViewClient(new CustomWebViewClient(mProgressBar));
		mWebView.setWebChromeClient(new CustomWebChromeClient(mProgressBar));
		// The bridge is exposed to page script as scbjs, the name the script injected in
		// onPageFinished calls. This activity is passed for all three parameters.
		mWebView.addJavascriptInterface(new ZpJavaScriptInterface(this, this, this), "scbjs");
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
	}

	private void permissionCamera() {
		// Both permission flows use key 100 and ask again. On a grant they start the camera or the
		// picker; on either kind of denial they cancel the pending upload callback.
		new PermissionManager().with(this).key(100).permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.CAMERA).askagain(true).callback(new FullCallback() {
			@Override
			public void grated(ArrayList<PermissionEnum> grantedPermission) {
				takePhoto();
			}

			@Override
			public void deniedCancel(ArrayList<PermissionEnum> deniedPermission) {
				resetCallback();
			}

			@Override
			public void deniedSetting(ArrayList<PermissionEnum> deniedPermission) {
				resetCallback();
			}
		}).ask();
	}

	private void permissionGallery() {
		new PermissionManager().with(this).key(100).permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE).askagain(true).callback(new FullCallback() {
			@Override
			public void grated(ArrayList<PermissionEnum> grantedPermission) {
				pickPhoto();
			}

			@Override
			public void deniedCancel(ArrayList<PermissionEnum> deniedPermission) {
				resetCallback();
			}

			@Override
			public void deniedSetting(ArrayList<PermissionEnum> deniedPermission) {
				resetCallback();
			}
		}).ask();
	}

	/**
	 * Checkout URLs load in a second WebView with PayWebViewClient, so the main WebView stays on
	 * the page that started the payment.
	 */
	private void openPayWebView(String payUrl) {
		if (mPayWebView == null) {
			mPayWebView = new WebView(this);

			WebSettings settings = mPayWebView.getSettings();
			String ua = settings.getUserAgentString();
			if (!TextUtils.isEmpty(ua)) {
				settings.setUserAgentString(TextUtils.concat(ua,";","ZPAgent").toString());
			} else {
				settings.setUserAgentString("ZPAgent");
			}
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setDefaultTextEncodingName("UTF-8");
			settings.setAllowContentAccess(true);
			settings.setAllowFileAccess(true);
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
			settings.setDomStorageEnabled(true);
			settings.setJavaScriptEnabled(true);
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setSavePassword(false);

			if (NetUtil.isConnected(App.getInstance())) {
				settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			} else {
				settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			}

			settings.setAppCacheEnabled(true);
			settings.setAppCacheMaxSize(8 * 1024 * 1024);
			settings.setAppCachePath(SystemUtility.getAppCachePath() + "web");
			settings.setDatabaseEnabled(true);
			settings.setDatabasePath(SystemUtility.getAppCachePath() + "web" + "webviewCache.db");
			settings.setGeolocationDatabasePath(SystemUtility.getAppCachePath() + "web");

			mPayWebView.setWebViewClient(new PayWebViewClient());
			mPayWebView.setWebChromeClient(new CustomWebChromeClient(mProgressBar));
			mPayWebView.addJavascriptInterface(new ZpJavaScriptInterface(this, this, this), "scbjs");
		}
		mPayWebView.loadUrl(payUrl,WebParam.getDefaultRequestHeaderMap());
		// Cleared on the next onResume.
		isResumeFromPay = true;
	}

	private void showDialog() {
		// Index 0 opens the gallery and any other index opens the camera. Dismissing the dialog
		// without a choice cancels the upload callback.
		final String[] items = {"从相册中选择", "拍照上传"};
		new AlertDialog.Builder(this).setTitle("选择方式").setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					permissionGallery();
				} else {
					permissionCamera();
				}
			}
		}).setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				resetCallback();
			}
		}).show();
	}

	/**
	 * Builds the array result. On a cancel, results stays null. On OK with no Intent, the camera
	 * output imageUri is used. Otherwise clip-data items are collected, and a non-null data string
	 * then replaces them with a single Uri.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
		if (requestCode != PICK_PHOTO_REQUEST && requestCode != TAKE_PHOTO_REQUEST) {
			return;
		}
		if (mUploadCallbackAboveL == null) {
			return;
		}
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			if (data == null) {
				results = new Uri[]{imageUri};
			} else {
				String dataString = data.getDataString();
				ClipData clipData = data.getClipData();
				if (clipData != null && clipData.getItemCount() > 0) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				if (dataString != null) {
					results = new Uri[]{Uri.parse(dataString)};
				}
			}
		}
		mUploadCallbackAboveL.onReceiveValue(results);
		mUploadCallbackAboveL = null;
	}

	/**
	 * Request codes passed to the photo, camera and video launches and matched in
	 * onActivityResult.
	 */
	private static final int PICK_PHOTO_REQUEST = 102;
	private static final int TAKE_PHOTO_REQUEST = 101;
	private static final int VIDEO_REQUEST = 200;
	/**
	 * Camera output location. fileUri is computed once per activity instance, so every capture in
	 * one session targets the same file name.
	 */
	private String galleryPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
	private boolean videoFlag = false; // 录制视频

	private File fileUri = new File(galleryPath + "/img_" + System.currentTimeMillis() + ".jpg");

	/**
	 * Holds the pending chooser callback: the single-Uri one from openFileChooser or the array one
	 * from onShowFileChooser. Each is answered once and then nulled.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mUploadCallbackAboveL;
	private Uri imageUri;

	private void pickPhoto() {
		// imageUri is set before the launch so onActivityResultAboveL can return it when no Intent
		// data comes back.
		imageUri = FileProviderUtils.getUriFromFile(fileUri);
		PhotoUtils.openPic(this, imageUri, PICK_PHOTO_REQUEST);
	}

	private void takePhoto() {
		imageUri = FileProviderUtils.getUriFromFile(fileUri);
		PhotoUtils.takePicture(this, imageUri, TAKE_PHOTO_REQUEST);
	}

	private void recordVideo() {
		Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// Quality 1 is the high-quality setting, and the limit is 10 seconds.
		i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
		startActivityForResult(i, VIDEO_REQUEST);
	}

	private void getServiceAccount() {
		// Uses the cached account when user data exists, and otherwise fetches it. The fetched
		// account is saved to UserAccountManager so later taps skip the request. The wait dialog
		// is dismissed on both success and error.
		if (UserAccountManager.getInstance().getData() != null) {
			mServiceAccount = UserAccountManager.getInstance().getServiceAccount();
		}
		if (mServiceAccount == null) {
			showWaitDialog();
			App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
					.compose(App.getInstance().applySchedulers())
					.filter(new isFunc1Success(this))
					.subscribe(new MySubscriber<EaseMobAccountInfo>() {

						@Override
						protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
							dismissWaitDialog();
							if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null) {
								mServiceAccount = easeMobAccountInfo.getData().getServicer();
								UserAccountManager.getInstance().saveServiceAccount(mServiceAccount);
								jumpToCustomService();
							} else {
								showToast("获取客服信息失败，请稍候重试~");
							}
						}

						@Override
						public void onError(Throwable e) {
							super.onError(e);
							dismissWaitDialog();
							showToast("获取客服信息失败，请稍候重试~");
						}
					});
		} else {
			jumpToCustomService();
		}
	}

	private void jumpToCustomService() {
		// 如果环形账号登录了，才可以进入客服界面，否则提示用户登录一下环形
		if (ChatClient.getInstance().isLoggedInBefore()) {
			startActivity(new IntentBuilder(mAct)
					.setTargetClass(CustomerChatActivity.class)
					.setServiceIMNumber(mServiceAccount.getEaseMobUserName())
					.setTitleName("融小蜜")
					.setShowUserNick(true).build());
		} else {
			showToast("当前尚未登录环形账号，\n请先登录~");
		}
	}

	/**
	 * Answers each pending upload callback with null, which tells the WebView the selection was
	 * cancelled, and clears it so it is not answered twice.
	 */
	private void resetCallback() {
		if (mUploadMessage != null) {
			mUploadMessage.onReceiveValue(null);
			mUploadMessage = null;
		}
		if (mUploadCallbackAboveL != null) {
			mUploadCallbackAboveL.onReceiveValue(null);
			mUploadCallbackAboveL = null;
		}
	}

	/**
	 * Drives the progress bar, status overlay, title and injected bridge script for the main
	 * WebView.
	 */
	private class CustomWebViewClient extends WebViewClient {

		private ProgressBar pb;

		public CustomWebViewClient(ProgressBar pb) {
			this.pb = pb;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (!TextUtils.isEmpty(url)) {
				// The video flag follows the last URL intercepted here and decides whether the
				// next file chooser records video or shows the photo dialog.
				videoFlag = url.contains("vedio");
			}
			// In pay mode, a URL with the checkout prefix goes to the pay WebView through the
			// Handler, and other URLs load here with the default headers. Outside pay mode, tel
			// links and port-808 links go to the system, and the rest load in place without extra
			// headers. Returning true means the WebView never navigates by itself.
			if (isPay) {
				if (url.contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
					Message msg = new Message();
					msg.what = MESSAGE_OPEN_PAY;
					Bundle bundle = new Bundle();
					bundle.putString("pay_url", url);
					msg.setData(bundle);
					mHandler.sendMessage(msg);
				} else {
					view.loadUrl(url,WebParam.getDefaultRequestHeaderMap());
				}
			} else {
				if (url.trim().startsWith("tel")) {// 拨打电话的链接交给系统处理
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else if (url.lastIndexOf("/") > url.lastIndexOf(":") && url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")).equals("808")) {// 808 端口的链接交给系统打开
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else {//相应的其他处理
					view.loadUrl(url);
				}
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			pb.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Injected after every load. It defines checkJsAction, which reads the value of hidden
			// elements by id, using empty strings for absent fields and "0" for menuUnReads. It
			// then sends the result as JSON to scbjs.checkJsAction for the bridge to turn into a
			// ZpJsAction.
			String js = "javascript:var jsAction = " +
					"{" +
					"\"menuName\" : \"\"," +
					"\"menuIcon\" : \"\"," +
					"\"menuAction\" : \"\"," +
					"\"menuUrl\" : \"\"," +
					"\"menuUnReads\" : \"\"," +
					"\"shareAction\" : \"\","+
					"\"shareUrl\" : \"\","+
					"\"shareTemplate\" : \"\""+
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
					"scbjs.checkJsAction(JSON.stringify(checkJsAction()));";
			ZPLog.getInstance().error(js);
			view.loadUrl(js);

			// Ends the loading UI: progress bar, refresh animation and loading overlay. A
			// non-empty page title replaces the title from the extras.
			pb.setVisibility(View.GONE);
			if (mRefreshLayout.isRefreshing()) {
				mRefreshLayout.finishRefresh();
			}
			mStatusView.hide();

			if (tvTitle != null && view != null) {
				String title = view.getTitle();
				if (!TextUtils.isEmpty(title)) {
					tvTitle.setText(title);
				}
			}
		}

		/**
		 * On API 23 and above, HTTP errors for the main frame reuse the legacy error path with the
		 * status code, so a 404 or 500 response shows its matching status screen. Subresource
		 * errors are ignored.
		 */
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
			if (request.isForMainFrame()) {
				onReceivedError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Stops loading and shows a status screen whose button reloads. 404 and 500 get their
			// own screens; any other code, including the negative WebViewClient ERROR_ codes, gets
			// the generic one.
			view.stopLoading();
			pb.setVisibility(View.INVISIBLE);
			if (mRefreshLayout.isRefreshing()) {
				mRefreshLayout.finishRefresh();
			}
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
			// 默认处理会取消加载
			super.onReceivedSslError(view, handler, error);
		}
	}

	/**
	 * Used by both WebViews; in either case progress goes to the main progress bar.
	 */
	private class CustomWebChromeClient extends WebChromeClient {

		private ProgressBar pb;

		public CustomWebChromeClient(ProgressBar pb) {
			this.pb = pb;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			pb.setProgress(newProgress);
			// Hides the bar at 100 here as well as in onPageFinished, whichever comes first.
			if (newProgress == 100) {
				pb.setVisibility(View.GONE);
			}
		}

		/**
		 * The openFileChooser overloads are not overrides; older WebView versions called them by
		 * name. Each stores the single-Uri callback and then records video or shows the photo
		 * dialog, depending on videoFlag.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			mUploadMessage = uploadMsg;
			if (videoFlag) {
				recordVideo();
			} else {
				showDialog();
			}
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
			mUploadMessage = valueCallback;
			if (videoFlag) {
				recordVideo();
			} else {
				showDialog();
			}
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			mUploadMessage = valueCallback;
			if (videoFlag) {
				recordVideo();
			} else {
				showDialog();
			}
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Returning true takes ownership of the callback, so it must later be answered by
			// onActivityResult or resetCallback.
			mUploadCallbackAboveL = filePathCallback;
			if (videoFlag) {
				recordVideo();
			} else {
				showDialog();
			}
			return true;
		}

	}

	/**
	 * Used only by the pay WebView. Every navigation is intercepted and none loads in place. The
	 * app-scheme pay link is opened externally when ShareUtil reports the app installed; otherwise
	 * a toast is shown.
	 */
	private class PayWebViewClient extends WebViewClient {

		public PayWebViewClient() {

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 把从服务器获取到的跳转链接转换成uri
			Uri uri = Uri.parse(url);
			if (url.startsWith("weixin://wap/pay?")) {
				if (ShareUtil.isWeixinInstalled()) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(uri);
					startActivity(intent);
					if (mPayWebView != null) {
						// History is cleared after the pay link is handed off.
						mPayWebView.clearHistory();
					}
				} else {
					showToast("当前手机没有安装微信~");
				}

			}
			return true;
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
			// 默认处理会取消加载
			super.onReceivedSslError(view, handler, error);
		}
	}
}
