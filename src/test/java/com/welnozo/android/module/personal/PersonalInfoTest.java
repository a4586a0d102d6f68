/*
 * Robolectric tests of the personal-info screens: the Me tab of the main screen, the personal
 * page, the single-field edit screen and the social account list. Each test signs in a fixed
 * account through AppHarness, launches activities with explicit intents, and drives them with taps
 * and typing. It then waits, with a timeout, on shown text, toasts or started intents. Two tests
 * also read the server data back through the App's API, blocking on the first emission, so they
 * check what was stored and not only what the screen shows.
 */
package com.welnozo.android.module.personal;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.module.personal.activity.ModifyPersonInfoActivity;
import com.welnozo.android.module.personal.activity.PersonalActivity;
import com.welnozo.android.module.personal.activity.SocialAccountListActivity;
import com.welnozo.android.request.RequestParameter;

import com.welnozo.android.eventbus.SocialAccountBindSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Test
    public void meTabShowsTheSignedInUserAndOpensPersonalInfo() throws Exception {
        AppHarness.signIn("13800000001");
        // Runs before the screen is launched, so the Me tab is built from an account whose cached
        // nickname is empty.
        UserAccountManager.getInstance().getData().setNickName("");
        // The "flag" extra of 3 picks the tab MainActivity opens on; the checks that follow read
        // views of the Me tab.
        MainActivity main = AppHarness.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", 3));
        // The name and the amount arrive asynchronously, so this polls for both for up to ten
        // seconds instead of asserting right after launch.
        AppHarness.waitFor(() -> AppHarness.shows(main, "张经纪") && AppHarness.shows(main, "3500.50"), 10000);
        // badges: his orders and his one favourite show
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.stv_me_order_count).getVisibility());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.stv_me_collect_count).getVisibility());
        while (AppHarness.nextStarted() != null) ;
        AppHarness.tap(main.findViewById(R.id.tv_me_modify_info));
        assertEquals(PersonalActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
    }

    @Test
    public void editedSignatureIsStoredAndComesBack() throws Exception {
        AppHarness.signIn("13800000001");
        PersonalActivity personal = AppHarness.launch(PersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class));
        // No wait is needed here: the company text is already shown once launch returns.
        assertTrue(AppHarness.shows(personal, "安居地产"));
        AppHarness.tap(personal.findViewById(R.id.rl_person_sign));
        // The intent the signature row starts is kept; it launches the edit screen and is reused
        // below as the request that the result answers.
        Intent edit = AppHarness.waitForStart(5000);
        ModifyPersonInfoActivity modify = AppHarness.launch(ModifyPersonInfoActivity.class, edit);
        AppHarness.type(modify.findViewById(R.id.cet_modify_info), "专注二手房贷款");
        // ab_action is the edit screen's submit button; the screen finishes only after the save
        // succeeds, which the next wait relies on.
        AppHarness.tap(modify.findViewById(R.id.ab_action));
        AppHarness.waitFor(modify::isFinishing, 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass the result between these two separately launched activities,
        // so the edit screen's result intent is handed to the personal page by hand; without it
        // the page would never show the new signature.
        shadowOf(personal).receiveResult(edit, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        assertTrue(AppHarness.shows(personal, "专注二手房贷款"));
        // the stand-in stored it: the newest user info carries it
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals("专注二手房贷款", app.getKuaiGeApi().getMineInformation(RequestParameter.getMineInformation())
                .toBlocking().first().getData().getPersonSign());
    }

    @Test
    public void socialAccountsShowBindStatusAfterAWechatBind() throws Exception {
        AppHarness.signIn("13800000001");
        SocialAccountListActivity social = AppHarness.launch(SocialAccountListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialAccountListActivity.class));
        // Before any bind the WeChat row shows its unbound label.
        assertEquals("去绑定", ((TextView) social.findViewById(R.id.ctv_social_setting_wx)).getText().toString());
        AppHarness.tap(social.findViewById(R.id.fl_social_setting_qq));
        // The QQ row only toasts here, leaving the list unchanged for the checks that follow.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        // what WXEntryActivity does once WeChat hands back the user: bind the openId, post the event
        App app = (App) RuntimeEnvironment.getApplication();
        // Binds the openId directly through the API and blocks until the request completes, so the
        // backend holds the bind before the event is posted.
        app.getKuaiGeApi().bindOpenPlatform(RequestParameter.bindOpenPlatform("wx-open-1001", 0)).toBlocking().first();
        EventBus.getDefault().post(new SocialAccountBindSuccessEvent());
        // The posted event makes the list reload its bind status, and the label changes only after
        // that reload.
        AppHarness.waitFor(() -> "已绑定".equals(((TextView) social.findViewById(R.id.ctv_social_setting_wx)).getText().toString()), 10000);
        // The account manager's cached user also picks up the bound openId.
        assertEquals("wx-open-1001", UserAccountManager.getInstance().getUserInfo().getOpenId());
    }

    @Test
    public void modifyInfoChecksEmailFormatAndEmptyInput() throws Exception {
        AppHarness.signIn("13800000001");
        ModifyPersonInfoActivity email = AppHarness.launch(ModifyPersonInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPersonInfoActivity.class)
                        .putExtra("code", ModifyPersonInfoActivity.CODE_EMAIL).putExtra("title", "邮箱"));
        AppHarness.type(email.findViewById(R.id.cet_modify_info), "not-an-email");
        AppHarness.tap(email.findViewById(R.id.ab_action));
        // A malformed address is rejected with a toast, before any save.
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        ModifyPersonInfoActivity post = AppHarness.launch(ModifyPersonInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPersonInfoActivity.class)
                        .putExtra("code", ModifyPersonInfoActivity.CODE_BELONG_POST));
        AppHarness.tap(post.findViewById(R.id.ab_action));
        // Submitting with nothing typed is stopped with its own toast.
        assertEquals("请输入你的修改", ShadowToast.getTextOfLatestToast());
        // With no "title" extra the heading falls back to the screen's default text.
        assertEquals("修改资料", ((TextView) post.findViewById(R.id.tv_title)).getText().toString());
    }
}
