/*
 * Launch screen that sets up deep-link routing, shows an optional server banner and then sends the
 * user on to the next screen. onCreate binds views, registers Magic Window callbacks and calls
 * doLogic, which routes the incoming link or checks for a deferred one and then calls smoothRun in
 * either case. smoothRun requests the splash banner and starts the presenter countdown. Link
 * callbacks store their parameters in fields, and onCreate stores a file path when the app is
 * opened on a file. startEntry reads those fields to choose the guide, login or main screen, pass
 * the extras along and finish.
 */
package com.welnozo.android.function.business.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;
import cn.magicwindow.mlink.YYBCallback;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppManager;
import com.welnozo.android.function.addition.FeedbackManager;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.external.easemob.cache.manager.AdvertisementManager;
import com.welnozo.android.function.external.push.PushHelper;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.mvp.contract.ISplash;
import com.welnozo.android.mvp.presenter.SplashPresenter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.request.bean.SplashInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.MLinkHelper;
import com.welnozo.android.utils.SystemStatisticsUtil;
import com.welnozo.android.utils.ToastUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.permission.AskagainCallback;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionHelper;
import com.welnozo.android.utils.permission.PermissionManager;

import java.util.ArrayList;
import java.util.Map;

public class SplashActivity extends AppCompatActivity implements ISplash.view {

    @Bind(R.id.cl_splash_bg)
    ConstraintLayout clSplashBg;
    @Bind(R.id.rl_poster)
    RelativeLayout rlPoster;
    @Bind(R.id.img_poster)
    ImageView imgPoster;
    @Bind(R.id.btn_close)
    TextView btnClose;
    private String filePath;
    private PhoneNumberAuthHelper numberAuthHelper;
    private TokenResultListener tokenResultListener;
    private SplashPresenter presenter;
    /**
     * Set only when a server banner is shown; onDestroy cancels it.
     */
    private CountDownTimer posterTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initSplashBg();
        presenter = new SplashPresenter(this);
        // The SDK and its callbacks are set up before doLogic so that routing the launch link can
        // reach the registered handlers.
        initMagicSDK();
        doLogic();
        Intent intent = getIntent();
        // Only file-scheme launches keep a path; any other data URI is left to the link router in
        // doLogic.
        if(intent != null && intent.getData() != null && !TextUtils.isEmpty(intent.getScheme()) && intent.getScheme().equals("file")){
            filePath = intent.getData().getPath();
        }

    }


    /**
     * Each call to createAPI here returns the API used for one step: deferred routing, the default
     * handler, and the handler for the "ZPAgentKey" path.
     */
    private void initMagicSDK(){
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(false);
        MagicWindowSDK.initSDK(config);//初始化
        MLinkAPIFactory.createAPI(this).deferredRouter();            //延时deepLink

        MLinkAPIFactory.createAPI(this).registerDefault(new MLinkCallback() { //通用注册,默认scheme://host/path的形式进行动态唤起,
            @Override
            public void execute(Map<String, String> paramsMap, Uri uri, Context context) {
                if (paramsMap != null) {
                    // The default handler also builds an intent for this activity from the link
                    // parameters, while the keyed handler below only records them.
                    MLinkIntentBuilder.buildIntent(paramsMap,context,SplashActivity.class);
                    getParamFromMagicWindow(paramsMap);
                }
            }
        });

        MLinkAPIFactory.createAPI(this).register("ZPAgentKey", new MLinkCallback() {    //path规则的注册
            @Override
            public void execute(Map<String, String> paramsMap, Uri uri, Context context) {
                if (paramsMap != null) {
                    getParamFromMagicWindow(paramsMap);
                }
            }
        });
    }

    private String magicWType, fromEaseUsername, toEaseUsername, wechatMLinkExtra;

    /**
     * Fills the fields that startEntry reads later, using the keys "type", "fromer", "toer" and
     * "ext". A key missing from the map leaves its field null, which startEntry treats as empty.
     * The invitation code is only logged here; it is saved only through the "ext" payload in
     * checkWeChatMLink.
     */
    private void getParamFromMagicWindow(Map<String, String> paramsMap) {
        if (paramsMap != null) {
            //邀请码
            String invitationCode = paramsMap.get("invitationCode");
            magicWType = paramsMap.get("type");
            fromEaseUsername = paramsMap.get("fromer");
            toEaseUsername = paramsMap.get("toer");
            wechatMLinkExtra = paramsMap.get("ext"); //微信分享Link透传过来的内容
            if (!TextUtils.isEmpty(invitationCode)) {
            }
            ZPLog.getInstance().error("mLink", ">>---------------->>");
            ZPLog.getInstance().error("mLink", "invitationCode = " + invitationCode);
            ZPLog.getInstance().error("mLink", "magicWType = " + magicWType);
            ZPLog.getInstance().error("mLink", "fromEaseUsername = " + fromEaseUsername);
            ZPLog.getInstance().error("mLink", "toEaseUsername = " + toEaseUsername);
            ZPLog.getInstance().error("mLink", "ext = " + wechatMLinkExtra);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionManager.handleResult must receive the system result, because that is what
        // triggers the callbacks registered in permissions().
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * Shown when permissions are asked for again. The user's choice goes back as
     * response.result(true) for the positive button or response.result(false) for the negative
     * one.
     */
    private void showDialog(final AskagainCallback.UserResponse response) {
        new AlertDialog.Builder(this)
                .setTitle("请求权限")
                .setMessage("需要调用系统权限，否则APP部分功能无法使用")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        response.result(true);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                response.result(false);
            }
        }).show();
    }

    /**
     * Banner responses that the isFunc1Success filter rejects never reach onMyNext.
     */
    private void smoothRun() {
        //请求服务器接口获取图像
        App.getInstance().getKuaiGeApi().getSplash(RequestParameter.getSplash())
                .compose(App.getInstance().<SplashInfo>applySchedulers())
                .filter(new isFunc1Success<SplashInfo>(this))
                .subscribe(new MySubscriber<SplashInfo>() {
                    @Override
                    protected void onMyNext(SplashInfo splashInfo) {
                        // A response whose data is null or whose image is empty falls back to
                        // showLocalImg, as does a failed request.
                        if (splashInfo != null) {
                            if (splashInfo.getData() != null && !TextUtils.isEmpty(splashInfo.getData().getImg())) {
                                showServerImg(splashInfo.getData());
                            } else {
                                showLocalImg();
                            }
                        } else {
                            showLocalImg();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLocalImg();
                    }
                });
        // The countdown starts as soon as the request is subscribed, without waiting for the
        // banner response, so both run at the same time.
        presenter.countDown();
    }

    @Override
    public void showServerImg(final Banner banner) {
        // When AdvertisementManager decides the banner should not be shown, the method returns
        // before anything is made visible or any listener is set.
        if(!AdvertisementManager.isNeedShow(banner)){
            return;
        }
        // Both fields may hold comma-separated lists and only the first entry is used:
        // "a.jpg,b.jpg" gives "a.jpg", and a value without a comma is used whole.
        String imgUrl = banner.getImg().split(",")[0];
        final String mUrl = banner.getUrl().split(",")[0];
        Glide.with(this).load(imgUrl).into(imgPoster);
        rlPoster.setVisibility(View.VISIBLE);
        // Three seconds plus 10 ms: the first tick reports about 3010 ms, so the label starts at 3
        // and not 2, then shows 2 and 1, and onFinish shows 0. The timer only updates the label
        // and does not navigate.
        posterTimer = new CountDownTimer(3010, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnClose.setText("跳过" + " " + millisUntilFinished / 1000 + " " + "s");
            }

            @Override
            public void onFinish() {
                btnClose.setText("跳过" + " " + 0 + " " + "s");
            }
        }.start();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Stopping the presenter's countdown first keeps it from also driving navigation
                // after this click has already called jumpNext.
                presenter.stopCount();
                jumpNext();
                SystemStatisticsUtil.statisticsCloseAvd(banner.getAdvertId());
            }
        });

        imgPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Navigation happens before the login check, so a user who is not logged in still
                // leaves the splash screen but gets a toast, and the advert link is not opened.
                presenter.stopCount();
                jumpNext();
                if (UserAccountManager.getInstance().getData() == null) {
                    ToastUtil.toast("尚未登录，请先登录");
                    return;
                }
                AdvertLinkUtil.handleExtra(SplashActivity.this, banner);
                SystemStatisticsUtil.statisticsOpenAvd(banner.getAdvertId());
            }
        });
    }

    @Override
    public void showLocalImg() {

    }

    @Override
    public void jumpNext() {
        startEntry();
    }

    /**
     * 权限
     */
    @Override
    public void permissions() {
        // 申请权限设置
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.READ_PHONE_STATE,
                        PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .askagainCallback(new AskagainCallback() {
                    @Override
                    public void showRequestPermission(UserResponse response) {
                        //再次请求权限时，自定义对话框
                        showDialog(response);
                    }
                })
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedList) {
                        //申请的权限全部允许
                        doLogic();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedSettingList) {
                        // @param deniedSettingList 被拒绝并且勾选了"不再提示"的权限.
                        // 缺少核心权限，跳转到权限设置
                        PermissionHelper.openApplicationSettings(SplashActivity.this, R.class.getPackage().getName());
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedCancelList) {
                        // @param deniedCancelList 被拒绝的权限.
                        finish();
                    }
                })
                .ask();
    }

    /**
     * When the launch intent carries data, that URI is routed directly. Otherwise the YYB check
     * runs, and smoothRun follows whether that check succeeds or fails, so the splash flow
     * continues either way.
     */
    private void doLogic() {
        if(getIntent().getData() != null){ //短连接跳转
            MLinkAPIFactory.createAPI(this).router(this,getIntent().getData());
            smoothRun();
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB(new YYBCallback() {
                @Override
                public void onFailed(Context context) {
                    smoothRun();
                }

                @Override
                public void onSuccess() {
                    smoothRun();
                }
            });
        }
    }

    /**
     * The setter only stores the listener in the public field below.
     */
    public void setOnAppPropertyInit(AppPropertyInterface appPropertyInterface) {
        this.appPropertyInterface = appPropertyInterface;
    }

    public AppPropertyInterface appPropertyInterface;

    interface AppPropertyInterface {
        void init();
    }

    /**
     * Chooses the next screen in this order: the guide when SpManager reports a new version, the
     * main screen when user data exists, and login otherwise. In every case this activity finishes
     * and a fade transition replaces the default animation.
     */
    public void startEntry() {
        if (!TextUtils.isEmpty(wechatMLinkExtra)) {
            // This runs before any branch, so an invitation code in the link payload is saved even
            // when the guide or login screen is opened.
            checkWeChatMLink();
        }

        if (SpManager.getInstance().isNewVersion()) {                                   //是否启动了功能引导页
            LoginDefaultActivity.startActFirstOpen(this, wechatMLinkExtra);//显示功能引导页
        } else if (UserAccountManager.getInstance().getData() != null) {
            // A logged-in user's avatar and chat login are set up before the main screen is
            // started, and the extras below carry the link and file context to it.
            UIProvider.setUserAvatar(UserAccountManager.getInstance().getData().getCover());
            loginEaseMob(UserAccountManager.getInstance().getData().getEmAccount(),
                    UserAccountManager.getInstance().getData().getEmPassWord());
            Intent intent = new Intent(this, MainActivity.class);

            // The chat user names are forwarded only for a "singleChat" link type, and each name
            // is forwarded only when it is non-empty.
            if(!TextUtils.isEmpty(magicWType) && "singleChat".equals(magicWType)){ //单聊
                if(!TextUtils.isEmpty(fromEaseUsername)){
                    intent.putExtra("fromEaseUsername", fromEaseUsername);
                }
                if(!TextUtils.isEmpty(toEaseUsername)){
                    intent.putExtra("toEaseUsername", toEaseUsername);
                }
            }
            if(!TextUtils.isEmpty(filePath)){
                intent.putExtra("filePath", filePath);
            }

            if (!TextUtils.isEmpty(wechatMLinkExtra)){
                intent.putExtra("wechatMLinkExtra",wechatMLinkExtra);
            }
            startActivity(intent);

        } else {                                                                        //去登录页再显示首页
            LoginDefaultActivity.startActFirstOpen(this, wechatMLinkExtra);
        }
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Saves an invitation code only when the payload's action counts as an invitation and the
     * parsed data holds a non-empty code. Any other payload is ignored.
     */
    private void checkWeChatMLink() {
        String action = MLinkHelper.getInstance().getAction(wechatMLinkExtra);

        if (MLinkHelper.getInstance().isBeingInvited(action)) {
            MLinkHelper.MLinkExtraDataInvitationCode data = MLinkHelper.getInstance().getData(wechatMLinkExtra, MLinkHelper.MLinkExtraDataInvitationCode.class);
            if (data != null) {
                if (TextUtils.isEmpty(data.getInvitationCode())) {
                    return;
                }
                SpManager.getInstance().saveInvitationCode(data.getInvitationCode());
                return;
            }
        }
    }



    /**
     * Does nothing when either credential is empty. If a chat session already exists, the push
     * token is fetched at once; otherwise it is fetched only after a successful login. A failed
     * login logs the code and message and sends them to FeedbackManager.
     */
    private void loginEaseMob(String emAccount, String emPassword) {
        if (TextUtils.isEmpty(emAccount)||TextUtils.isEmpty(emPassword)){
            return;
        }
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().login(emAccount, emPassword, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    ZPLog.getInstance().error("环信登录成功");
                    PushHelper.getToken(getApplicationContext(), SplashActivity.this);
                }

                @Override
                public void onError(int code, String error) {
                    ZPLog.getInstance().debug("环信登录失败");
                    ZPLog.getInstance().debug("code--->>>"+code);
                    ZPLog.getInstance().debug("message--->>>"+error);
                    StringBuffer errorMsg = new StringBuffer();
                    errorMsg.append("错误码 : ").append(code).append(",  错误信息 : ").append(error);
                    FeedbackManager.instance().feedback(errorMsg.toString(), "环信");
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } else {
            PushHelper.getToken(getApplicationContext(), this);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from writing to btnClose after the activity is
        // gone.
        if (posterTimer != null) {
            posterTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back on the splash screen exits the whole app through AppManager instead of only closing
        // this activity.
        AppManager.getAppManager().exit();
    }


    private void initSplashBg() {

    }
}
