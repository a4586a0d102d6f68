/*
 * Checks the main screen's me tab and contacts tab under Robolectric, with a signed-in user and
 * records placed in the backend before MainActivity is launched. setUp signs in, clears the audit
 * flag and launches the main screen. Tests that need their own records sign in another number, add
 * records keyed to its uid, and launch MainActivity again so the tabs load them. The me tab is
 * chosen with onSelected(3) and the contacts tab by clicking its bottom-bar label; results come
 * from view texts, the next started intent, or a follow-up screen launched from it.
 */
package com.welnozo.android.module.main;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.earning.activity.MyEarningsAct;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.module.relationship.activity.ExpertListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab (with its entries) and the contacts tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Main screen from setUp, replaced by tests that launch it again after adding their own
     * records.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHarness.signIn("13800000001");
        // as an earlier start's version check leaves it: not in audit (in audit the me tab hides
        // 收藏 and 测评记录 until its next start)
        SPUtil.put(SpManager.APP_INFO_IS_AUDIT, false);
        main = AppHarness.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** 我的账户 is the withdrawable balance of 我的收益; the badges count the user's own favourites and saved matches and orders. */
    @Test
    public void meTabShowsTheProfileAndBalance() throws Exception {
        String uid = AppHarness.signIn("13900000062").getUid();
        Backend backend = AppHarness.backend();
        // Two status-0 statements of 618.3 and 40 add up to 658.30, the balance awaited; the
        // status-1 statement of 900 is not part of it.
        for (String s : new String[]{"\"status\":0,\"amount\":618.3", "\"status\":0,\"amount\":40", "\"status\":1,\"amount\":900"}) {
            backend.add("statement", "{\"uid\":\"" + uid + "\"," + s + "}");
        }
        // Two favourites, one match record and one order give the badge counts 2, 1 and 1 checked
        // below.
        backend.add("favorite", "{\"uid\":\"" + uid + "\",\"productId\":101}");
        backend.add("favorite", "{\"uid\":\"" + uid + "\",\"productId\":103}");
        backend.add("matchRecord", "{\"uid\":\"" + uid + "\",\"matchNo\":\"M62\"}");
        backend.add("unifyOrder", "{\"uid\":\"" + uid + "\",\"unifyNo\":\"PT62\"}");
        // Launched again after the records are added, because the activity from setUp belongs to
        // the user signed in there.
        main = AppHarness.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.onSelected(3);
        AppHarness.waitFor(() -> AppHarness.shows(main, "658.30"), 10000);
        assertEquals("2", ((TextView) main.findViewById(R.id.stv_me_collect_count)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.stv_me_match_count)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.stv_me_order_count)).getText().toString());
        // The earnings screen must show the same 658.30 total.
        MyEarningsAct earnings = AppHarness.launch(MyEarningsAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(earnings, "658.30"), 10000);
    }

    @Test
    public void meTabEntriesOpenTheirScreens() {
        main.onSelected(3);
        // Pairs of a view id name and the simple class name of the screen its tap should start.
        String[][] entries = {{"fl_me_wallet", "MyEarningsAct"}, {"fl_me_collect", "FavoriteProductActivity"},
                {"fl_me_match", "CustomerAssetRecordAct"}, {"fl_me_share", "InviteFriendActivity"},
                {"fl_me_feedback", "FeedbackAct"}, {"fl_me_setting", "SettingAct"}};
        for (String[] entry : entries) {
            // The id is looked up by name at run time, and the started component's class name is
            // cut to the part after its last dot before comparing.
            int id = main.getResources().getIdentifier(entry[0], "id", main.getPackageName());
            AppHarness.tap(main.findViewById(id));
            assertEquals(entry[1], AppHarness.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    @Test
    public void customerServiceOpensTheDialer() {
        main.onSelected(3);
        // A resolve entry is registered for this exact dial intent so the package manager finds a
        // handler; the test then checks the started intent's action and number.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        AppHarness.tap(main.findViewById(R.id.fl_me_service));
        Intent next = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:0000-00000000", next.getDataString());
    }

    /**
     * The contacts tab counts a user's own friends, pending requests and the experts but himself; its 车贷专家
     * menu lists the car-loan experts under the experts' banner.
     */
    @Test
    public void contactsTabCountsTheUsersOwnRecords() throws Exception {
        String uid = AppHarness.signIn("13900000061").getUid();
        Backend backend = AppHarness.backend();
        // One friend and two applies, of which only the status-0 apply is pending, so both counts
        // should read 1.
        backend.add("friend", "{\"beUid\":\"" + uid + "\",\"uid\":\"1002\",\"name\":\"李经理\"}");
        backend.add("friendApply", "{\"beUid\":\"" + uid + "\",\"uid\":\"1001\",\"name\":\"张经纪\",\"status\":0}");
        backend.add("friendApply", "{\"beUid\":\"" + uid + "\",\"uid\":\"1003\",\"name\":\"陈顾问\",\"status\":1}");
        backend.add("expert", "{\"uid\":\"" + uid + "\",\"name\":\"周专家\",\"type\":\"1\"}"); // himself, not counted
        main = AppHarness.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Rows.clickText(main.findViewById(R.id.bottom_bar), "人脉");
        TextView friends = main.findViewById(R.id.tv_friend_list_count);
        AppHarness.waitFor(() -> "1".equals(friends.getText().toString()), 10000);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_friend_apply_count)).getText().toString());
        // The expert count is all backend expert records minus one, the signed-in user's own
        // entry; with 5 records stored the label reads 4.
        assertEquals(String.valueOf(backend.records("expert").size() - 1), ((TextView) main.findViewById(R.id.tv_relation_bank_count)).getText().toString());
        AppHarness.waitFor(() -> AppHarness.shows(main, "王顾问"), 10000);

        // Tapping the car-loan menu item starts ExpertListActivity with type extra "2", and the
        // expert list is then launched with that same intent.
        Rows.clickText(main.findViewById(R.id.rv_relation_circle_menu), "车贷专家");
        Intent next = AppHarness.nextStarted();
        assertEquals("2", next.getStringExtra(ExpertListActivity.EXTRA_TYPE));
        ExpertListActivity experts = AppHarness.launch(ExpertListActivity.class, next);
        // the type-7 advert shows the expert banner (its answer is handled after the stand-in logs it)
        AppHarness.waitFor(() -> AppHarness.shows(experts, "陈经理") && experts.findViewById(R.id.isv_expert_list).getVisibility() == View.VISIBLE, 10000);
        assertFalse(AppHarness.shows(experts, "李经理"));
    }
}
