/*
 * Robolectric tests of the fake main screen, the nickname edit that returns to it, and the invite
 * screen. Each test signs in, launches an activity through AppHarness and taps its views. It then
 * checks what the taps did: activities started, as read from AppHarness's queue of started
 * intents, plus toasts, dialogs and shown texts. Where a tap's target is checked, the queue is
 * drained first, so the next intent read is the one that tap started.
 */
package com.welnozo.android.function.business.mainfake;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.mainfake.activity.FakeInviteAct;
import com.welnozo.android.function.business.mainfake.activity.FakeMainActivity;
import com.welnozo.android.function.business.mainfake.fragment.FakeConversationFrg;
import com.welnozo.android.function.business.main.fragment.users.activity.SettingAct;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.module.personal.activity.ModifyPersonInfoActivity;
import com.welnozo.android.module.personal.activity.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FakeMainTest {

    /**
     * Waits up to 10000 ms for the next started intent and answers its component's class name; an
     * intent with no explicit component would make this throw.
     */
    private static String next() {
        return AppHarness.waitForStart(10000).getComponent().getClassName();
    }

    @Test
    public void fakeMainShowsArticlesMessagesAndProfile() throws Exception {
        // Signing in comes before the launch, so the main screen starts with that account.
        AppHarness.signIn("13800000001");
        FakeMainActivity main = AppHarness.launch(FakeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FakeMainActivity.class));
        // The article title appears only once the article list has loaded, so rv_of_article has a
        // first child to tap only after this wait.
        AppHarness.waitFor(() -> AppHarness.shows(main, "二手房贷款新政解读"), 10000);
        ViewPager pager = main.findViewById(R.id.view_pager);
        while (AppHarness.nextStarted() != null) ;
        AppHarness.tap(((android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_of_article)).getChildAt(0));
        assertEquals(WebActivity.class.getName(), next());
        // Only the class name's ending is checked, so the calculator screen's package does not
        // matter.
        AppHarness.tap(main.findViewById(R.id.btn_tool_02));
        assertTrue(next().endsWith("CalculatorActivity"));

        // Tab layout_tab_02 maps to pager page 1, and layout_tab_03 below to page 2.
        AppHarness.tap(main.findViewById(R.id.layout_tab_02));
        assertEquals(1, pager.getCurrentItem());
        // the tab bar reads 消息 too: wait for the message page's own title
        AppHarness.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FakeConversationFrg
                && f.getView() != null && "消息".contentEquals(((TextView) f.getView().findViewById(R.id.tv_title)).getText())), 10000);

        AppHarness.tap(main.findViewById(R.id.layout_tab_03));
        assertEquals(2, pager.getCurrentItem());
        // Gives the profile page 300 ms to bind before its agent name is looked for.
        AppHarness.settle(300);
        assertTrue(AppHarness.shows(main, "张经纪"));
        // These three taps each start one activity, and next() takes them in order, so each
        // assertion pairs with the tap just before it.
        AppHarness.tap(main.findViewById(R.id.profile_click_area));
        assertEquals(PersonalActivity.class.getName(), next());
        AppHarness.tap(main.findViewById(R.id.layout_setting));
        assertEquals(SettingAct.class.getName(), next());
        AppHarness.tap(main.findViewById(R.id.layout_invite));
        assertEquals(FakeInviteAct.class.getName(), next());
    }

    /** A nickname edited in 个人信息 shows on the profile tab once the user comes back. */
    @Test
    public void profileShowsTheNicknameEditedInPersonalInfo() throws Exception {
        AppHarness.signIn("13800000001");
        FakeMainActivity main = AppHarness.launch(FakeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FakeMainActivity.class));
        // Opens the profile tab and lets it settle before the drain, so no intent from loading the
        // page is mistaken for the tap's.
        AppHarness.tap(main.findViewById(R.id.layout_tab_03));
        AppHarness.settle(300);
        while (AppHarness.nextStarted() != null) ;
        AppHarness.tap(main.findViewById(R.id.profile_click_area));
        // The intent is kept because the main screen's receiveResult below needs it to match the
        // request it made.
        Intent info = AppHarness.waitForStart(10000);
        PersonalActivity personal = AppHarness.launch(PersonalActivity.class, info);
        AppHarness.tap(personal.findViewById(R.id.rl_nickname));
        // The nickname row starts the edit screen, whose intent is kept to pass its result back to
        // the personal screen.
        Intent edit = AppHarness.waitForStart(5000);
        ModifyPersonInfoActivity modify = AppHarness.launch(ModifyPersonInfoActivity.class, edit);
        AppHarness.type(modify.findViewById(R.id.cet_modify_info), "王经纪");
        AppHarness.tap(modify.findViewById(R.id.ab_action));
        // The edit screen finishes after the save; the result it set is read only after this.
        AppHarness.waitFor(modify::isFinishing, 10000);
        // Hands the edit screen's result to the personal screen as if that screen had returned.
        shadowOf(personal).receiveResult(edit, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        // Going back sets the personal screen's result, which is then delivered to the main screen
        // by hand.
        AppHarness.tap(personal.findViewById(R.id.tool_bar_btn_back));
        shadowOf(main).receiveResult(info, shadowOf(personal).getResultCode(), shadowOf(personal).getResultIntent());
        // The new nickname shows on the profile tab only once the main screen has received that
        // result.
        assertTrue(AppHarness.shows(main, "王经纪"));
    }

    @Test
    public void fakeInviteCopiesTheCodeAndOpensTheShareDialog() throws Exception {
        AppHarness.signIn("13800000001");
        FakeInviteAct invite = AppHarness.launch(FakeInviteAct.class,
                new Intent(RuntimeEnvironment.getApplication(), FakeInviteAct.class));
        // The invite code is checked as shown text before the copy button is pressed.
        assertTrue(AppHarness.shows(invite, "A1001"));
        AppHarness.tap(invite.findViewById(R.id.btn_copy_invite_code));
        // The toast text must match exactly, punctuation included.
        assertEquals("邀请码复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
        AppHarness.tap(invite.findViewById(R.id.btn_share));
        AppHarness.settle(300);
        // The share dialog is found by its fragment tag "Share"; the cast assumes that fragment is
        // a DialogFragment.
        DialogFragment share = (DialogFragment) invite.getSupportFragmentManager().findFragmentByTag("Share");
        assertTrue(share.getDialog().isShowing());
        // no WeChat on this device: the share is handed to nobody and the dialog closes
        AppHarness.tap(share.getDialog().findViewById(R.id.layout_share_weichat_friend));
        // Lets the dismissal run before the check.
        AppHarness.settle(300);
        // Passes whether the fragment was removed outright or is only no longer visible.
        assertTrue(invite.getSupportFragmentManager().findFragmentByTag("Share") == null || !share.isVisible());
    }
}
