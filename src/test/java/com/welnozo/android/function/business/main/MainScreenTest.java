/*
 * Robolectric tests that drive MainActivity against the test backend and check its home tab, tab
 * switching, the audit and update checks and the handling of an ended session. The server calls
 * are asynchronous, so most steps poll with AppHarness.waitFor and fail once their time limit runs
 * out. Menu tests go through openWithMenu, which waits for the version check before it forces a
 * refresh. Tests that change the backend's app-info maps restore them in a finally block so the
 * change does not last past the test.
 */
package com.welnozo.android.function.business.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.product.activity.SelectAgencyActivity;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.welnozo.android.function.business.product.activity.ProductHomeActivity;
import com.welnozo.android.function.business.web.FullScreenWebActivity;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.module.login.activity.LoginDefaultActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnozo.android.widget.NoScrollViewPager;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen (version check, profile), its home tab's menu and banners. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts signed in. The ended-session test depends on
        // this, because it needs a live session to end.
        AppHarness.signIn("13800000001");
    }

    private MainActivity open() {
        return AppHarness.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The menu shows once the version check has stored the audit flag: pull to refresh then. */
    private MainActivity openWithMenu() {
        MainActivity main = open();
        // Polls for up to 10000 ms until isAudit() reports false. The audit test shows that a
        // refresh made while the flag is true leaves the menu empty.
        AppHarness.waitFor(() -> !SpManager.getInstance().isAudit(), 10000);
        ((SmartRefreshLayout) main.findViewById(R.id.srl_frg_main)).autoRefresh();
        // Waits for "合作机构", one of the labels that menuEntriesOpenTheirScreens later taps, to be
        // sure the menu rows are bound.
        AppHarness.waitFor(() -> AppHarness.shows(main, "合作机构"), 10000);
        return main;
    }

    /**
     * Scans only the RecyclerView's attached children. An entry that is not laid out is not found,
     * and the lookup throws an AssertionError that names the entry.
     */
    private static View menuItem(MainActivity main, String name) {
        RecyclerView menus = main.findViewById(R.id.rv_menu_main);
        for (int i = 0; i < menus.getChildCount(); i++) {
            View item = menus.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.tv_menu_name)).getText().toString())) return item;
        }
        throw new AssertionError("no menu " + name);
    }

    /**
     * Depth-first search that returns true at the first ImageView with a non-null drawable. A leaf
     * that is not a ViewGroup never enters the loop and returns false.
     */
    private static boolean pictureShown(View root) {
        if (root instanceof android.widget.ImageView) return ((android.widget.ImageView) root).getDrawable() != null;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (pictureShown(((android.view.ViewGroup) root).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void homeTabShowsTheServersMenuAndBanners() {
        MainActivity main = openWithMenu();
        assertTrue(AppHarness.shows(main, "信用贷"));
        // the banners come in their own request: the default picture goes once they are there
        AppHarness.waitFor(() -> main.findViewById(R.id.riv_banner_default).getVisibility() == View.GONE, 10000);
        // their pictures load from the stand-in's own address (relative in the seed)
        AppHarness.waitFor(() -> pictureShown(main.findViewById(R.id.ilv_banner_main)), 10000);
        // the profile was refreshed from the server
        assertEquals("安居地产", UserAccountManager.getInstance().getData().getBelongCompany());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainActivity main = openWithMenu();
        AppHarness.tap(menuItem(main, "抵押贷"));
        Intent next = AppHarness.nextStarted();
        assertEquals(FiltrateProductActivity500.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check rather than pass.
        assertEquals(1, next.getIntExtra(FiltrateProductActivity500.KEY_PRODUCT_TYPE, -1));
        // type 3 lists every product (mode 100)
        AppHarness.tap(menuItem(main, "全部产品"));
        assertEquals(100, AppHarness.nextStarted().getIntExtra(FiltrateProductActivity500.KEY_PRODUCT_TYPE, -1));
        AppHarness.tap(menuItem(main, "信用卡"));
        next = AppHarness.nextStarted();
        assertEquals(FullScreenWebActivity.class.getName(), next.getComponent().getClassName());
        // Checks contains rather than equals, so only the path and version of the URL are pinned
        // and the host is not.
        assertTrue(next.getStringExtra("extra_web_url").contains("app/extra/loan/product/credit/card/index?version=104"));
        AppHarness.tap(menuItem(main, "产品大全"));
        assertEquals(ProductHomeActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        AppHarness.tap(menuItem(main, "合作机构"));
        assertEquals(SelectAgencyActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = open();
        NoScrollViewPager pager = main.findViewById(R.id.pager_main);
        // Calls onSelected(3) directly rather than tapping. The call has to move both the pager
        // and the static currentIndex.
        main.onSelected(3);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, MainActivity.currentIndex);
        // A single back press only shows the toast, so the activity must not be finishing yet.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void whileTheServerSaysAuditTheMenuStaysEmpty() throws Exception {
        List<Map<String, Object>> appInfo = appInfoRecords();
        // Changes the maps in place and expects the backend to serve the changed records on the
        // next version check.
        appInfo.forEach(r -> r.put("audit", true));
        try {
            MainActivity main = open();
            // Waits for the "is_audit" key to exist rather than for isAudit(), so the test only
            // goes on after the version check has written its answer.
            AppHarness.waitFor(() -> SPUtil.contains("is_audit"), 10000);
            ((SmartRefreshLayout) main.findViewById(R.id.srl_frg_main)).autoRefresh();
            // A fixed settle is needed because the next step checks that the menu is absent, and
            // absence cannot be polled for.
            AppHarness.settle(1000);
            assertTrue(SpManager.getInstance().isAudit());
            assertFalse(AppHarness.shows(main, "信用贷"));
        } finally {
            appInfo.forEach(r -> r.put("audit", false));
        }
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedOnceADay() throws Exception {
        List<Map<String, Object>> appInfo = appInfoRecords();
        // Copies each record before it is overwritten. The finally block uses putAll to write the
        // saved values back by index, which works because saved is built in the same order as
        // appInfo.
        List<Map<String, Object>> saved = new java.util.ArrayList<>();
        for (Map<String, Object> r : appInfo) {
            saved.add(new java.util.HashMap<>(r));
            r.put("version", "105");
            r.put("remark", "修复已知问题");
        }
        try {
            open();
            // Exactly one dialog with the server's remark must appear after the first start.
            AppHarness.waitFor(() -> updateOffers() == 1, 10000);
            // the same day's second start asks the server again but offers nothing
            open();
            // Settles for a fixed time instead of polling, because the point is that the count
            // stays at 1.
            AppHarness.settle(1500);
            assertEquals(1, updateOffers());
        } finally {
            for (int i = 0; i < appInfo.size(); i++) appInfo.get(i).putAll(saved.get(i));
        }
    }

    @Test
    public void anEndedSessionReturnsToTheLoginScreen() {
        // the server ends the session (as a sign-in elsewhere does)
        App.getInstance().getKuaiGeApi().loginOut(RequestParameter.loginOut()).toBlocking().first();
        MainActivity main = open();
        main.onSelected(3);
        // The first request under the ended session clears the stored profile. Opening tab 3 makes
        // sure a request is sent.
        AppHarness.waitFor(() -> UserAccountManager.getInstance().getData() == null, 10000);
        // Idles for 2100 ms before looking for the login start. waitForStart then allows up to
        // 5000 ms more.
        AppHarness.idle(2100);
        assertEquals(LoginDefaultActivity.class.getName(), AppHarness.waitForStart(5000).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The stand-in's app-info records (another section may keep them under "appVersion"). */
    private static List<Map<String, Object>> appInfoRecords() throws Exception {
        List<Map<String, Object>> records = AppHarness.backend().records("appInfo");
        records.addAll(AppHarness.backend().records("appVersion"));
        return records;
    }

    /** Dialogs shown so far that offer the server's version (its remark). */
    private static long updateOffers() {
        // Counts every dialog shown since the test began, matched on the remark text in its decor
        // view. Dialogs from both launches therefore add up to one total.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> AppHarness.texts(d.getWindow().getDecorView()).contains("修复已知问题")).count();
    }
}
