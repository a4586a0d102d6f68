package com.welnozo.android.module.main;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.utils.SPUtil;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A6 jobs 12 (with its entries), 13, 14: the "me" and contacts tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHarness.signIn("13800000001");
        // as an earlier start's version check leaves it: not in audit (in audit the me tab hides
        // 收藏 and 测评记录 until its next start)
        SPUtil.put(SpManager.APP_INFO_IS_AUDIT, false);
        main = AppHarness.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void meTabShowsTheProfileAndBalance() {
        main.onSelected(3);
        AppHarness.waitFor(() -> AppHarness.shows(main, "1234.50") && AppHarness.shows(main, "张经纪"), 10000);
        // badges: 3 orders and 2 matches show, no favourite count
        assertEquals(View.VISIBLE, main.findViewById(R.id.stv_me_order_count).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.stv_me_collect_count).getVisibility());
    }

    @Test
    public void meTabEntriesOpenTheirScreens() {
        main.onSelected(3);
        String[][] entries = {{"fl_me_wallet", "MyEarningsAct"}, {"fl_me_collect", "FavoriteProductActivity"},
                {"fl_me_match", "CustomerAssetRecordAct"}, {"fl_me_share", "InviteFriendActivity"},
                {"fl_me_feedback", "FeedbackAct"}, {"fl_me_setting", "SettingAct"}};
        for (String[] entry : entries) {
            int id = main.getResources().getIdentifier(entry[0], "id", main.getPackageName());
            AppHarness.tap(main.findViewById(id));
            assertEquals(entry[1], AppHarness.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    @Test
    public void customerServiceOpensTheDialer() {
        main.onSelected(3);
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

    @Test
    public void contactsTabShowsCountsAndRecommendedExperts() {
        main.onSelected(1);
        AppHarness.waitFor(() -> AppHarness.shows(main, "王顾问"), 10000);
        assertEquals(true, AppHarness.shows(main, "36"));
        assertEquals(true, AppHarness.shows(main, "陈经理"));
    }
}
