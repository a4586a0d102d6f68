package com.welnozo.android.function.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import butterknife.Bind;

import com.hyphenate.chat.ChatClient;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BindEvent;
import com.welnozo.android.eventbus.BottomTabMessageCountEvent;
import com.welnozo.android.eventbus.BottomTabOrderCountEvent;
import com.welnozo.android.eventbus.BottomTabSwitchEvent;
import com.welnozo.android.eventbus.LoginOutEvent;
import com.welnozo.android.eventbus.RoleRevokeManagerEvent;
import com.welnozo.android.function.addition.AppManager;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.dialog.GuideBindWechatDialog;
import com.welnozo.android.function.business.main.MainFrg;
import com.welnozo.android.function.business.main.fragment.ProductHomeFrg;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.tray.view.TrayPreviewActivity;
import com.welnozo.android.function.business.update.version.CheckVersion;
import com.welnozo.android.function.external.baidulocation.BaiduLocationHelper;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.fragment.ZPConversationListFrg;
import com.welnozo.android.function.external.easemob.manager.EaseListenerHelper;
import com.welnozo.android.function.external.easemob.util.EaseHelper;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.module.main.fragment.MeFragment;
import com.welnozo.android.module.main.fragment.RelationCircleFragment;
import com.welnozo.android.mvp.contract.IMain;
import com.welnozo.android.mvp.presenter.MainPresenter;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.MLinkHelper;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.BottomBar;
import com.welnozo.android.widget.NoScrollViewPager;
import com.welnozo.android.widget.dialog.AskDialog;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BasePskActivity implements BottomBar.OnTabSelectedListener,IMain.view {

    public static final String EXTRA_FROM_LOGIN = "extra_from_login";
    @Bind(R.id.bottom_bar)
    BottomBar mBottomBar;
    @Bind(R.id.pager_main)
    NoScrollViewPager pagerMain;

    /**
     * Static, so the launchers above can read the last shown tab without an instance. init()
     * resets it to 0 on every create.
     */
    public static int currentIndex;
    private List<Fragment> tabFragments;
    private String[] tagArr;
    private Fragment currentFragment;

    private FragmentViewPagerAdapter pagerAdapter;

    private MainPresenter mainPresenter;

    /**
     * Static one-shot switch: false suppresses a single auto-refresh, and onSelected sets it back
     * to true.
     */
    private static boolean needRefresh = true;


    /**
     * Opens the first tab (index 0).
     */
    public static void goToHome(Context context) {
        goToHome(context, 0);
    }

    /**
     * Reopens on whichever tab was last shown. needRefresh is cleared so reselecting that tab once
     * skips the auto-refresh in onSelected.
     */
    public static void goToHomeCurrentPage(Context context) {
        goToHome(context, currentIndex);
        needRefresh = false;
    }

    public static void goMessageTab(Context context) {
        if (RoleHelper.hasPartnerPrivilege()) {
            goToHome(context, 3);
        } else {
            goToHome(context, 2);
        }
    }

    public static void goMeTab(Context context) {
        if (RoleHelper.hasPartnerPrivilege()) {
            goToHome(context, 4);
        } else {
            goToHome(context, 3);
        }
    }


    public static void goProductTab(Context context) {
        goToHome(context, 1);

    }

    /**
     * Clears every activity AppManager tracks before starting this one. "flag" is the tab index:
     * onCreate ignores it outside 0..tab count-1, while onNewIntent takes it as is and defaults to
     * 0.
     */
    public static void goToHome(Context context, int flag) {
        AppManager.getAppManager().clearActivity();
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("flag", flag);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() must run before the bottom bar and the fragment list are built, because it
        // creates tabFragments and loads tagArr.
        init();
        // A fresh start builds all four tab fragments. A restore reuses the saved index and
        // creates only the fragments the FragmentManager does not find by tag.
        if (savedInstanceState == null) {
            currentIndex = 0;
            initBottomBar();
            pageCreate();
        } else {
            initBottomBar();
            processState(savedInstanceState);
        }
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), tabFragments);
        pagerMain.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every tab page is kept alive instead of being rebuilt
        // on switching.
        pagerMain.setOffscreenPageLimit(tabFragments.size());
        pagerMain.setSmoothScroll(false);
        //按传入的flag切换到对应的Tab
        int flag = getIntent().getIntExtra("flag", -1);
        // A missing extra reads as -1, so currentIndex stays 0 or the restored value.
        if (flag >= 0 && flag < tabFragments.size()) {
            currentIndex = flag;
        }
        mBottomBar.selectTab(currentIndex);
        mainPresenter = new MainPresenter(this);
        mainPresenter.checkVersion(this);

        mainPresenter.getLatestPersonalInfo();

        // Paired with removeListener in onDestroy.
        EaseListenerHelper.getInstance().addListener();

        checkEntryChatting();

        //判断微信的MLink指令
        checkWechatMLink(getIntent());

        //获取城市定位信息
        getCityInformation();


        // An incoming "filePath" opens the tray preview with a save button; empty or missing paths
        // are ignored.
        String filePath = getIntent().getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            TrayPreviewActivity.startActWithSaveButton(this, filePath);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        } else {
            //设置透明状态栏,这样才能让 ContentView 向上
            StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        }
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Opens a chat only when the intent is addressed from the logged-in account
     * ("fromEaseUsername" equals it) to a different account. Without loaded account data, the own
     * account stays empty.
     */
    private void checkEntryChatting() {
        String easeTo = getIntent().getStringExtra("toEaseUsername");
        String easeFrom = getIntent().getStringExtra("fromEaseUsername");
        String toEaseToName = "";
        if (UserAccountManager.getInstance().getData() != null) {
            toEaseToName = UserAccountManager.getInstance().getData().getEmAccount();
        }
        if (!TextUtils.isEmpty(easeTo) && !TextUtils.equals(easeTo, toEaseToName) && TextUtils.equals(toEaseToName, easeFrom)) {
            ChatActivity.startAct(this, easeTo);
        }
    }


    /**
     * Each action key has its own branch. Every pretrial branch acts only when the link carries
     * data and its mobile number equals the logged-in user's. With no user or no data, nothing
     * opens.
     */
    private void checkWechatMLink(Intent intent) {
        String link = intent.getStringExtra("wechatMLinkExtra");
        if (TextUtils.isEmpty(link)) {
            return;
        }
        String actionSchemaKey = MLinkHelper.getInstance().getAction(link);
        if (MLinkHelper.getInstance().isMinePretrialPend(actionSchemaKey)) {
            MLinkHelper.MLinkExtraDataPretrial data = MLinkHelper.getInstance().getData(link, MLinkHelper.MLinkExtraDataPretrial.class);
            if (data != null) {
                //未完成
                User user = UserAccountManager.getInstance().getData();
                if (user != null && TextUtils.equals(user.getMobile(), data.getMobile())) {
                    PretrialSummaryActivity.startActAndSwitchTab(this, data.getName(), data.getIdCardNo(), data.getType());
                }
            }
        } else if (MLinkHelper.getInstance().isMinePretrialProcessed(actionSchemaKey)) {
            MLinkHelper.MLinkExtraDataPretrial data = MLinkHelper.getInstance().getData(link, MLinkHelper.MLinkExtraDataPretrial.class);
            if (data != null) {
                User user = UserAccountManager.getInstance().getData();
                if (user != null && TextUtils.equals(user.getMobile(), data.getMobile()) ) {
                    PretrialSummaryActivity.startActAndSwitchTab(this, data.getName(), data.getIdCardNo(), data.getType());
                }
            }
        } else if (MLinkHelper.getInstance().isChannelPretrialPend(actionSchemaKey)) {
            MLinkHelper.MLinkExtraDataPretrial data = MLinkHelper.getInstance().getData(link, MLinkHelper.MLinkExtraDataPretrial.class);
            if (data != null) {
                //待处理
                User user = UserAccountManager.getInstance().getData();
                if (user != null && TextUtils.equals(user.getMobile(), data.getMobile())) {
                    PretrialSummaryCMActivity.startActAndSwitchTab(this, 5);
                }
            }
        } else if (MLinkHelper.getInstance().isChannelPretrialProcessed(actionSchemaKey)) {
            MLinkHelper.MLinkExtraDataPretrial data = MLinkHelper.getInstance().getData(link, MLinkHelper.MLinkExtraDataPretrial.class);
            if (data != null) {
                //已处理
                User user = UserAccountManager.getInstance().getData();
                if (user != null && TextUtils.equals(user.getMobile(), data.getMobile())) {
                    PretrialSummaryCMActivity.startActAndSwitchTab(this, 6);
                }
            }
        } else if (MLinkHelper.getInstance().isToProductDetail(actionSchemaKey)) {
            // Channel managers running the agent version ignore product-detail links.
            if (RoleHelper.hasChannelPrivilege() && RoleHelper.isChannelManagerEnableAgentVersion()) {
                return;
            } else {
                //到达详情页
                final MLinkHelper.MLinkExtraDataProductDetail productDetail = MLinkHelper.getInstance().getData(link, MLinkHelper.MLinkExtraDataProductDetail.class);
                if (productDetail != null) {
                    // The detail page opens 800 ms later, behind a wait dialog that is dismissed
                    // right after the start call.
                    showWaitDialog("请稍候…");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProductDetailAct500.startActFromMLink(mAct, productDetail.getProductId(), productDetail.getSource(), productDetail.getInvitationCode());
                            dismissWaitDialog();
                        }
                    }, 800);

                }
            }

        }
    }

    /**
     * Matched in onRequestPermissionsResult to resume location once access is granted.
     */
    private final int REQUEST_CODE_PERMISSION_FOR_BAIDU_LOCATION = 0x1001;

    private void getCityInformation() {
        // If permission is already held, location starts at once. Otherwise it starts from the
        // permission callback.
        if ((BaiduLocationHelper.getInstance().checkPermission(this))) {
            BaiduLocationHelper.getInstance().start();
        } else {
            ActivityCompat.requestPermissions(this, BaiduLocationHelper.permissions, REQUEST_CODE_PERMISSION_FOR_BAIDU_LOCATION);
        }
    }


    /**
     * Applies only to channel managers without the agent version whose account has no openId.
     */
    private void guideChannelManagerBindWechatAccount() {
        //渠道经理免考核，但没有绑定微信公众号，需要绑定微信公众号
        if (RoleHelper.hasChannelPrivilege() && !RoleHelper.isChannelManagerEnableAgentVersion()) {
            User user = UserAccountManager.getInstance().getData();
            if (user != null && TextUtils.isEmpty(user.getOpenId())) {
                GuideBindWechatDialog dialog = new GuideBindWechatDialog(this);
                dialog.show();
            }
        }
    }

    public void init() {
        currentIndex = 0;
        tabFragments = new ArrayList<>();
        // The order of tab_fragment_tag must match the tab and fragment order used in
        // initBottomBar and pageCreate, because processState maps tags to fragments by position.
        tagArr = getResources().getStringArray(R.array.tab_fragment_tag);
    }


    /**
     * The list position is the tab index used everywhere else: 0 home, 1 contacts, 2 messages, 3
     * me.
     */
    private void initBottomBar() {
        List<BottomBar.Tab> list = new ArrayList<>();
        BottomBar.Tab tab = new BottomBar.Tab();
        tab.setTabIcon(R.drawable.bottom_tab_01);
        tab.setTabText("首页");
        list.add(tab);

        BottomBar.Tab renmai_tab = new BottomBar.Tab();
        renmai_tab.setTabIcon(R.drawable.bottom_tab_02);
        renmai_tab.setTabText("人脉");
        list.add(renmai_tab);



        BottomBar.Tab message_tab = new BottomBar.Tab();
        message_tab.setTabIcon(R.drawable.bottom_tab_03);
        message_tab.setTabText("消息");
        list.add(message_tab);

        BottomBar.Tab me_tab = new BottomBar.Tab();
        me_tab.setTabIcon(R.drawable.bottom_tab_04);
        me_tab.setTabText("我的");
        list.add(me_tab);
        mBottomBar.setTab(list);
        mBottomBar.setOnTabSelectedListener(this);
    }

    /**
     * Must add fragments in the same order as the bottom bar tabs.
     */
    private void pageCreate() {
        tabFragments.add(MainFrg.createFrg());
        tabFragments.add(RelationCircleFragment.create());

        tabFragments.add(ZPConversationListFrg.createFrg());
        tabFragments.add(MeFragment.create());
    }

    /**
     * Reselecting the shown tab auto-refreshes it when it is a ProductHomeFrg. The check uses the
     * fragment stored by the previous selection, so it is null until one selection has happened.
     */
    @Override
    public void onSelected(int index) {
        if (currentIndex == index) {
            if (needRefresh) {
                if (this.currentFragment != null && currentFragment instanceof ProductHomeFrg) {
                    ((ProductHomeFrg) currentFragment).autoRefresh();
                }
            } else {
                needRefresh = true;
            }
        }

        currentIndex = index;
        // Stored for the reselect check on the next call.
        this.currentFragment = pagerAdapter.getItem(currentIndex);
        showCurrentFragment(currentIndex);
    }

    @SuppressLint("NewApi")
    public void showCurrentFragment(int mCurrentIndex) {
        pagerMain.setCurrentItem(mCurrentIndex);
    }


    private long exitTime;

    //短时间内连续按两次退出程序
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. exitTime starts at 0, so the first press always shows
        // the toast.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            exit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back by processState under the same "index" key.
        outState.putInt("index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // goToHome empties AppManager's list before relaunching. When this instance receives the
        // intent instead of a new one, it re-adds itself.
        if (AppManager.getAppManager().isEmpty())
            AppManager.getAppManager().addActivity(this);
        int flag = intent.getIntExtra("flag", 0);
        // Later getIntent() calls, such as those in checkEntryChatting, then see the new extras.
        setIntent(intent);

        mBottomBar.selectTab(flag);
        currentIndex = flag;

        String filePath = intent.getStringExtra("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            TrayPreviewActivity.startActWithSaveButton(this, filePath);
        }


        checkWechatMLink(intent);
    }

    private void processState(Bundle savedInstanceState) {
        // The saved index wins; the key is absent only when the Bundle came from elsewhere.
        currentIndex = savedInstanceState.getInt("index", currentIndex);
        for (int i = 0; i < tagArr.length; i++) {
            String tag = tagArr[i];
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                if (tag.equals(tagArr[0])) {
                    tabFragments.add(MainFrg.createFrg());
                } else if (tag.equals(tagArr[1])) {
                    tabFragments.add(RelationCircleFragment.create());
                } else if (tag.equals(tagArr[2])) {
                    tabFragments.add(ZPConversationListFrg.createFrg());
                } else if (tag.equals(tagArr[3])) {
                    tabFragments.add(MeFragment.create());
                }
            }
        }
    }

    private void exit() {
        AppManager.getAppManager().exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CheckVersion.REQUESTCODE == requestCode) {
            closeCheckVersionDialog();
        }

    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a sum of 0 means no entry was
     * denied. For example, granted plus denied gives 0 + (-1) = -1, and location does not start.
     * An empty grantResults array (a cancelled request) does not start it either.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_FOR_BAIDU_LOCATION:
                int sum = 0;
                for (int i = 0; i < grantResults.length; i++) {
                    sum += grantResults[i];
                }
                if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
                    BaiduLocationHelper.getInstance().start();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void requestToShow(int index) {
        showCurrentFragment(index);
    }

    @Override
    public void closeCheckVersionDialog() {
        mainPresenter.closeCheckVersionDialog();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addListener call made in onCreate.
        EaseListenerHelper.getInstance().removeListener();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BindEvent event) {
        //绑定成功，清除SP中的邀请码
        SpManager.getInstance().removeInvitationCode();
        new AskDialog.Builder(this)
                .title("提示")
                .tip("您已经成功绑定邀请码")
                .showCancel(false)
                .ensureText("确定")
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent loginOutEvent) {
        // Local account data and the invitation code are cleared first, whether or not the chat
        // logout below succeeds.
        UserAccountManager.getInstance().doLogoutAndClearUserInfoCache();
        SpManager.getInstance().removeInvitationCode();

        String msg = loginOutEvent.getMsg();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }

        //先断开环信登陆
        if (ChatClient.getInstance().isLoggedInBefore()) {
            // The logout result is only logged; it never blocks the switch to the login screen.
            ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
                @Override
                public void onSuccess() {
                    ZPLog.getInstance().debug("环信退出登录成功");
                }

                @Override
                public void onError(int i, String s) {
                    ZPLog.getInstance().debug("环信退出登录失败");
                    ZPLog.getInstance().debug("code--->>>" + i);
                    ZPLog.getInstance().debug("message--->>>" + s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

        // Runs 2000 ms later, so any message toast appears over this screen before the login
        // screen replaces it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoginDefaultActivity.startActFirstOpen(mAct, "");
                MainActivity.this.finish();
            }
        }, 2000);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectedTab(BottomTabSwitchEvent tabSwitchEvent) {
        int position = tabSwitchEvent.getTabPosition();
        mBottomBar.selectTab(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderCount(BottomTabOrderCountEvent event) {

        // The order count always goes onto tab 2.
        BottomBar.Tab entity = mBottomBar.getTabEntity(2);
        entity.setNumber(event.getCount());
        mBottomBar.updateTab(2, entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageCount(BottomTabMessageCountEvent event) {

        int tabIndex = 1;
        //渠道经理
        if (RoleHelper.hasChannelPrivilege()) {
            tabIndex = 3;
        }
        //合伙人
        else if (RoleHelper.hasPartnerPrivilege()) {
            tabIndex = 2;
        }
        else {
            tabIndex = 1;
        }

        // The badge count is read from EaseHelper, not from the event. A count of 0 or less clears
        // the launcher badge.
        int messageCount = EaseHelper.getUnreadMessageCount();

        //设置桌面应用角标
        if (ShortcutBadger.isBadgeCounterSupported(this)) {
            if (messageCount > 0) {
                ShortcutBadger.applyCount(this, messageCount);
            } else {
                ShortcutBadger.applyCount(this, 0);
            }
        }

        //消息Tab
        BottomBar.Tab entity = mBottomBar.getTabEntity(2);
        entity.setNumber(messageCount);
        mBottomBar.updateTab(2, entity);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoleRevokeManager(RoleRevokeManagerEvent event) {
        showToast("您的身份发生了改变~");
        // Restarts the main screen, so the tabs and role checks are built again for the changed
        // identity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


}
