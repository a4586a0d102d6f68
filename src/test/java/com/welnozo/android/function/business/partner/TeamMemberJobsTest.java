/*
 * Robolectric tests for the team-member list, a member's detail, star and remark, and the friend
 * list, run against the harness backend. The @Before step signs in a leader account before each
 * test. Some tests add records to the backend first, then launch the screen, so the screen's first
 * load already includes them. Loads are asynchronous, so every check on the list waits through
 * AppHarness.waitFor with a 10-second limit instead of asserting at once. The tall-screen
 * qualifier gives lists room to lay out all seeded rows as children, which the row and text checks
 * need.
 */
package com.welnozo.android.function.business.partner;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Checkable;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.partner.activity.MemberAliasAct;
import com.welnozo.android.function.business.partner.activity.MemberDetailAct;
import com.welnozo.android.function.business.partner.activity.MemberListActivity;
import com.welnozo.android.function.business.partner.activity.MyFriendListAct;
import com.welnozo.android.function.business.partner.fragment.MemberListAllFrg;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.business.web.bridge.ZpJavaScriptInterface;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.module.relationship.activity.FriendApplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team members, a member's detail, star and remark, and the friend list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamMemberJobsTest {

    /**
     * Runs before every test, so each one starts as the same signed-in leader; the
     * friend-acceptance test signs in again as a different user. Click handling is switched on
     * here so that later taps reach the bound listeners.
     */
    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
        Views.clicksOn();
    }

    /**
     * The detail and alias screens both take the member's mobile under "extra_mobile", and the
     * list test checks that a tapped row passes the same key.
     */
    private static Intent detailOf(String mobile) {
        return new Intent().putExtra("extra_mobile", mobile);
    }

    /** A member of the leader's own: new, not starred, not invited directly. */
    private static void addNewMember() throws Exception {
        // The record is owned by leader 1001 and flagged newJoin true, star false and directly
        // false, so only the new-member tab should list it. Call this before launching a screen,
        // because the screens read the backend when they load.
        AppHarness.backend().add("teamMember", "{\"leader\":\"1001\",\"agentUid\":\"2031\",\"name\":\"周新\",\"mobile\":\"13900000031\","
                + "\"workNo\":\"GZ2031\",\"createTimeStr\":\"2019-03-01\",\"levelNo\":\"1\",\"levelName\":\"VIP会员\",\"invites\":0,"
                + "\"star\":false,\"newJoin\":true,\"directly\":false}");
    }

    /** The tabs 星标 / 新会员 / 直接邀请 list only the members the server marks so. */
    @Test
    public void memberTabsListTheirOwnMembers() throws Exception {
        // This must run before launch so the member is in the first fetch of each tab.
        addNewMember();
        MemberListActivity list = AppHarness.launch(MemberListActivity.class, new Intent());
        // The tab views are children of the tab layout's first child. Index 0 is skipped, and
        // indices 1 to 3 are expected to match pager pages 1 to 3.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tab_member)).getChildAt(0);
        ViewPager pager = list.findViewById(R.id.pager_member);
        // Row tab-1 holds the expected names for tab number tab. For example, tab 2, the
        // new-member tab, expects the seeded new member plus the one just added.
        String[][] shown = {{"陈丽"}, {"陈丽", "周新"}, {"王小明"}};
        for (int tab = 1; tab <= 3; tab++) {
            AppHarness.tap(tabs.getChildAt(tab));
            assertEquals(tab, pager.getCurrentItem());
            // The page's view comes from the adapter's fragment at the same position as the
            // selected tab.
            View page = ((FragmentTabPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            List<String> want = Arrays.asList(shown[tab - 1]);
            // Waiting for every expected name is not enough on its own. The inner loop then checks
            // all three known names, so an extra name in a tab also fails.
            AppHarness.waitFor(() -> AppHarness.texts(page).containsAll(want), 10000);
            for (String name : new String[]{"王小明", "陈丽", "周新"}) {
                assertEquals(name + " in tab " + tab, want.contains(name), AppHarness.texts(page).contains(name));
            }
        }
    }

    @Test
    public void memberListSearchesAndSortsAndOpensDetail() {
        // The default page's fragment is found by scanning the fragment manager, and the last
        // MemberListAllFrg found wins. If none is found, all stays null and the next line throws.
        MemberListActivity list = AppHarness.launch(MemberListActivity.class, new Intent());
        MemberListAllFrg all = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberListAllFrg) all = (MemberListAllFrg) f;
        }
        RecyclerView rows = all.getView().findViewById(R.id.rv_member);
        // The seeded data has two members under this leader, so two rows means the first load has
        // finished.
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() == 2, 10000);
        // by work number first (GZ2002 陈丽); by invites, most (王小明, 3) then fewest first
        assertTrue(firstRowShows(rows, "陈丽"));
        View byInvites = all.getView().findViewById(R.id.btn_filter_invite_number);
        AppHarness.tap(byInvites);
        AppHarness.waitFor(() -> firstRowShows(rows, "王小明"), 10000);
        // A second tap on the same button reverses the invite order, which puts the same member
        // first as the default order did.
        AppHarness.tap(byInvites);
        AppHarness.waitFor(() -> firstRowShows(rows, "陈丽"), 10000);
        // Searching for one character leaves a single matching row, and the tap below must open
        // that member's detail.
        AppHarness.type(list.findViewById(R.id.et_search), "陈");
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() == 1, 10000);
        AppHarness.tap(rows.getChildAt(0));
        // The started intent is read here rather than run, so the test checks both the target
        // class and the mobile extra it carries.
        Intent next = AppHarness.nextStarted();
        assertEquals(MemberDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000012", next.getStringExtra("extra_mobile"));
    }

    /** The member list turned (recreated): its search still filters the list shown. */
    @Test
    public void memberListSearchesAfterTurning() {
        // setup().recreate() rebuilds the activity as a configuration change would. The fragment
        // lookup below therefore finds the rebuilt instance, and its search box must still drive
        // the list.
        MemberListActivity list = org.robolectric.Robolectric.buildActivity(MemberListActivity.class, new Intent())
                .setup().recreate().get();
        MemberListAllFrg all = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberListAllFrg) all = (MemberListAllFrg) f;
        }
        RecyclerView rows = all.getView().findViewById(R.id.rv_member);
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() == 2, 10000);
        AppHarness.type(list.findViewById(R.id.et_search), "陈");
        AppHarness.waitFor(() -> rows.getAdapter().getItemCount() == 1, 10000);
        assertTrue(firstRowShows(rows, "陈丽"));
    }

    /**
     * The result is false while the list has no laid-out child yet, so waitFor keeps polling
     * instead of failing. The row's texts are joined into one string, so any row text containing
     * text counts as a match.
     */
    private static boolean firstRowShows(RecyclerView rows, String text) {
        View row = rows.getChildAt(0);
        return row != null && AppHarness.texts(row).toString().contains(text);
    }

    @Test
    public void memberDetailShowsTheMemberAndCallsHim() {
        MemberDetailAct detail = AppHarness.launch(MemberDetailAct.class, detailOf("13900000011"));
        AppHarness.waitFor(() -> AppHarness.shows(detail, "GZ2001"), 10000);
        assertTrue(AppHarness.shows(detail, "昵称：王小明"));
        assertTrue(AppHarness.shows(detail, "VIP会员"));
        // a direct member shows the whole number and can be called
        assertTrue(AppHarness.shows(detail, "13900000011"));
        // Without a registered handler for the dial intent, the call button's intent would have
        // nothing to resolve to. This line lets the tap start it, and nextStarted then returns it.
        Views.deviceHandles(Intent.ACTION_DIAL, "tel:13900000011");
        AppHarness.tap(detail.findViewById(R.id.btn_call_him));
        assertEquals("tel:13900000011", AppHarness.nextStarted().getDataString());
    }

    /** The star is stored: the detail opened again shows him starred. */
    @Test
    public void starringAMemberIsStored() throws Exception {
        // Because the added member starts unstarred, the switch must read false before the tap.
        addNewMember();
        MemberDetailAct detail = AppHarness.launch(MemberDetailAct.class, detailOf("13900000031"));
        Checkable star = (Checkable) detail.findViewById(R.id.switch_btn);
        AppHarness.waitFor(() -> AppHarness.shows(detail, "GZ2031"), 10000);
        assertFalse(star.isChecked());
        AppHarness.tap(detail.findViewById(R.id.btn_mark));
        AppHarness.waitFor(star::isChecked, 10000);
        // A second, fresh launch reloads the member from the backend. A checked switch here
        // therefore shows the star was stored, not just kept in the first screen's view.
        MemberDetailAct again = AppHarness.launch(MemberDetailAct.class, detailOf("13900000031"));
        Checkable starAgain = (Checkable) again.findViewById(R.id.switch_btn);
        AppHarness.waitFor(() -> AppHarness.shows(again, "GZ2031"), 10000);
        assertTrue(starAgain.isChecked());
    }

    @Test
    public void remarkIsStoredAndShownOnTheDetail() {
        // The alias screen takes the member by mobile, the same way the detail screen does.
        MemberAliasAct alias = AppHarness.launch(MemberAliasAct.class, detailOf("13900000012"));
        AppHarness.type(alias.findViewById(R.id.et_alias), "陈姐-天河");
        AppHarness.tap(alias.findViewById(R.id.ab_action));
        // Saving finishes the screen. The remark is returned in the result intent under "alias"
        // and must also reach the backend, which the fresh detail launch below checks.
        AppHarness.waitFor(alias::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(alias).getResultCode());
        assertEquals("陈姐-天河", shadowOf(alias).getResultIntent().getStringExtra("alias"));
        MemberDetailAct detail = AppHarness.launch(MemberDetailAct.class, detailOf("13900000012"));
        AppHarness.waitFor(() -> AppHarness.shows(detail, "陈姐-天河"), 10000);
    }

    /**
     * The friend list comes in pinyin order; 排序 by join time (newest first), orders or invites
     * (most first) shows the server's order without the index.
     */
    @Test
    public void friendListSorts() throws Exception {
        // This adds a third friend owned by uid 1001, with 2 invitees and 0 orders. Those numbers
        // decide where the friend lands in each server sort checked below.
        AppHarness.backend().add("friend", "{\"beUid\":\"1001\",\"name\":\"赵新\",\"mobile\":\"13900000032\",\"agentUid\":\"2032\","
                + "\"pupils\":2,\"orders\":0,\"createTimeStr\":\"2019-01-05\"}");
        MyFriendListAct friends = AppHarness.launch(MyFriendListAct.class, new Intent());
        RecyclerView rows = friends.findViewById(R.id.rv_friend);
        AppHarness.waitFor(() -> AppHarness.texts(rows).containsAll(Arrays.asList("王小明", "陈丽", "赵新")), 10000);
        // names keeps screen order, so this checks the default pinyin order and not just which
        // friends are present.
        assertEquals(Arrays.asList("陈丽", "王小明", "赵新"), names(rows));

        // Each row gives a sort label followed by the expected order. By join time the added
        // friend comes first, by orders it comes last with 0, and by invites it sits between the
        // other two with 2.
        String[][] sorts = {{"加入时间", "赵新", "陈丽", "王小明"}, {"订单数", "王小明", "陈丽", "赵新"}, {"邀请人数", "王小明", "赵新", "陈丽"}};
        for (String[] sort : sorts) {
            AppHarness.tap(friends.findViewById(R.id.ab_action));
            // The sort menu is a popup window, not part of the activity's views, so it is fetched
            // from the application shadow after each tap on the action button.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppHarness.tap(Rows.withText(menu.getContentView(), sort[0]));
            // subList(1, 4) drops the label and keeps the three expected names.
            List<String> want = Arrays.asList(sort).subList(1, 4);
            AppHarness.waitFor(() -> want.equals(names(rows)), 10000);
            // The letter index bar only fits the pinyin order, so it must be hidden after each of
            // the other sorts.
            assertEquals(View.GONE, friends.findViewById(R.id.indexBar).getVisibility());
        }
    }

    /**
     * retainAll drops every text except the three known names while keeping their screen order. If
     * a name showed twice, both copies would stay and the equality check would fail.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>(AppHarness.texts(rows));
        names.retainAll(Arrays.asList("王小明", "陈丽", "赵新"));
        return names;
    }

    @Test
    public void friendListSearchesByName() {
        MyFriendListAct friends = AppHarness.launch(MyFriendListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(friends, "王小明") && AppHarness.shows(friends, "陈丽"), 10000);
        // Searching for one character must hide the friend whose name lacks it while keeping the
        // one who has it.
        AppHarness.type(friends.findViewById(R.id.et_search), "王");
        AppHarness.waitFor(() -> !AppHarness.shows(friends, "陈丽"), 10000);
        assertTrue(AppHarness.shows(friends, "王小明"));
    }

    /** A pull-to-refresh of the friends that the server refuses ends the refresh. */
    @Test
    public void friendListRefreshRefusedEndsTheRefresh() throws Exception {
        MyFriendListAct friends = AppHarness.launch(MyFriendListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(friends, "王小明"), 10000);
        // Data must first load before the refresh is tried, so the refusal is checked on a list
        // that already shows a friend.
        AppHarness.refusedRefreshEnds(friends.findViewById(R.id.smart_refresh_layout));
    }

    /** A request a new user accepts in the app makes a friend that 我的好友 lists. */
    @Test
    public void acceptedFriendShowsInMyFriends() throws Exception {
        // Signing in returns the new user's uid. The apply record is addressed to that uid, so the
        // request shows in this user's list.
        String uid = AppHarness.signIn("13900000074").getUid();
        AppHarness.backend().add("friendApply", "{\"beUid\":\"" + uid + "\",\"uid\":\"1002\",\"name\":\"李经理\",\"status\":0,\"type\":0}");
        FriendApplyActivity applies = AppHarness.launch(FriendApplyActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(applies, "李经理"), 10000);
        AppHarness.tap(applies.findViewById(R.id.ctv_apply_browser));
        // The apply button opens a web page. The test launches that page from the intent it
        // started, then calls the page's JavaScript bridge directly, as the page's accept button
        // would.
        WebActivity page = AppHarness.launch(WebActivity.class, AppHarness.nextStarted());
        // the page's accept button
        ((ZpJavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("scbjs"))
                .openAppView("{\"action\":\"acceptFriendReq\",\"data\":{\"beUid\":\"1002\",\"emAccount\":\"manager1002\"}}");
        // The accept action starts an activity. Waiting for it makes sure the acceptance has been
        // handled before the friend list is opened.
        AppHarness.waitForStart(10000);
        MyFriendListAct friends = AppHarness.launch(MyFriendListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(friends, "李经理"), 10000);
    }
}
