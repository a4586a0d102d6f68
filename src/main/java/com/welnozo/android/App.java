/*
 * Application subclass that installs MultiDex when its base context is attached. In onCreate it
 * publishes itself as a static instance, then sets up networking, third-party login, image
 * loading, crash reporting, the customer-service and chat clients, analytics, the TBS SDK, push
 * and account management in a fixed order. It builds the shared image display options and exposes
 * the Retrofit service and a scheduler transformer. It also registers itself for activity
 * lifecycle callbacks, so each activity is logged and tracked in AppManager from creation until it
 * finishes or is destroyed.
 */
package com.welnozo.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.magicwindow.Session;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.welnozo.android.function.addition.AppManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager;
import com.welnozo.android.function.external.push.PushHelper;
import com.welnozo.android.function.external.tbs.QbSdkHelper;
import com.welnozo.android.module.login.thirdlogin.QQAuthHelper;
import com.welnozo.android.module.login.thirdlogin.WXAuthHelper;
import com.welnozo.android.module.login.thirdlogin.WbAuthHelper;
import com.welnozo.android.request.retrofit.RetrofitInit;
import com.welnozo.android.request.retrofit.RetrofitRequest;
import com.welnozo.android.utils.ImageLoaderUtil;
import com.welnozo.android.utils.ZPLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * App实例类
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set at the start of onCreate, so it is null before then; code that runs earlier, such as a
     * ContentProvider, sees null from getInstance().
     */
    public static App app;
    /**
     * Created in onCreate and replaced by resetKuaiGeApi(); callers that cached the old service
     * keep using it.
     */
    private RetrofitRequest kuaiGeApi;
    public DisplayImageOptions defaultOptions;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initializer runs, so helpers that call App.getInstance() during
        // onCreate get this object.
        app = this;

        //Activity生命周期监听
        registerActivityLifecycleCallbacks(this);

        //初始化Retrofit
        RetrofitInit.init();
        kuaiGeApi = RetrofitInit.createService();

        //注册第三方登录
        WXAuthHelper.register(this);
        QQAuthHelper.register(this);
        WbAuthHelper.register(this);

        //初始化ImageLoader
        ImageLoaderUtil.init(this);
        // Builds defaultOptions only after the loader is initialized; until this line the field is
        // null.
        initImageLoaderOptions();

        //集成magicwindow
        Session.setAutoSession(this);

        //zxing二维码扫描初始哈配置
        ZXingLibrary.initDisplayOpinion(this);

        //初始化腾讯bugly
        CrashReport.initCrashReport(getApplicationContext());

        //初始化环信客服api
        initEaseCustomer();

        //初始化环信IM api
        initEaseIM();

        //集成JX
        initJxSDK();

        //初始化TBSSDK
        QbSdkHelper.initSdk(this);

        //初始化华为推送
        PushHelper.initHMSAgent(this);

        //初始化用户账户管理
        UserAccountManager.getInstance().init(this);
    }

    private void initEaseCustomer() {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_EASEMOB_APPKEY");// 填入您申请的AppKey
        options.setTenantId("YOUR_TENANT_ID");// 填入您的TenantId;
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // UIProvider is initialized only when the client init reports success, while Fresco is
        // initialized either way.
        if(ChatClient.getInstance().init(this, options)){
            UIProvider.getInstance().init(this);
        }
        Fresco.initialize(this);
    }

    private void initEaseIM() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(true);
        //头像样式
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        EaseUI.getInstance().setAvatarOptions(avatarOptions);
        //EaseUI可以自动给用户提供EaseUser对象，所以设置这个属性，提供EaseUser给EaseUI
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // EaseUI asks this provider for each username, and the result comes straight from
                // EaseUserCacheManager with no network call here.
                return EaseUserCacheManager.getEaseUser(username);
            }
        });
        // The options, avatar style and profile provider are all set before init, so they are in
        // place when EaseUI starts.
        EaseUI.getInstance().init(this, options);
    }

    private void initJxSDK() {
        //统计管理
        JAnalyticsInterface.setDebugMode(false);
        JAnalyticsInterface.init(this);
        JAnalyticsInterface.setAnalyticsReportPeriod(300);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //Dex分包
        MultiDex.install(this);
    }

    public static App getInstance() {
        return app;
    }

    public void resetKuaiGeApi() {
        kuaiGeApi = RetrofitInit.createService();
    }

    public RetrofitRequest getKuaiGeApi() {
        return kuaiGeApi;
    }

    /**
     * Retrofit线程转换
     *
     * @param <T> 转换类型
     * @return Observable
     */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        // Meant for compose(): the upstream work and subscription run on the io scheduler, and
        // results are delivered on the Android main thread, so subscribers can update views.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public void initImageLoaderOptions() {
        // The same default image covers loading, empty URI and failure. RGB_565 uses two bytes per
        // pixel instead of four, so a 100 x 100 bitmap takes 20,000 bytes rather than 40,000. The
        // fade lasts 1000 ms and applies to images from network and disk but not from the memory
        // cache.
        defaultOptions = new DisplayImageOptions.Builder().
                showStubImage(R.mipmap.icon_image_default).
                showImageForEmptyUri(R.mipmap.icon_image_default).
                showImageOnFail(R.mipmap.icon_image_default)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(1000, true, true, false))
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each lifecycle hook logs the activity's simple class name joined to the stage, so an
        // activity class named Foo logs Foo--onCreate here.
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onCreate");
        // Every created activity is added here. It is removed in onActivityPaused when
        // isFinishing() is true, and in onActivityDestroyed.
        AppManager.getAppManager().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onResume");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onPause");
        if (activity.isFinishing())
            AppManager.getAppManager().removeActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onStop");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ZPLog.getInstance().debug(activity.getClass().getSimpleName() + "--onDestroy");
        AppManager.getAppManager().removeActivity(activity);
    }

}
