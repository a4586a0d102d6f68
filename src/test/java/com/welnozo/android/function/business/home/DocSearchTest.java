/*
 * Checks the case search. An empty number is refused, and a number opens the detail with the case
 * and its steps. The query-again button turns disabled after one use. A searched number appears in
 * the searching account's records but not in a new account's. Each test first signs in the seeded
 * account and opens the search screen.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.activity.DocRecordActivity;
import com.welnozo.android.function.business.home.estatetools.activity.DocSearchActivity;
import com.welnozo.android.function.business.home.estatetools.activity.DocSearchDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DocSearchTest {

    private DocSearchActivity search;

    @Before
    public void open() throws Exception {
        AppHarness.signIn("13800000001");
        search = AppHarness.launch(DocSearchActivity.class, new Intent());
    }

    @Test
    public void aCaseNumberShowsTheCaseAndItsSteps() {
        AppHarness.tap(search.findViewById(R.id.ctv_docsearch_confirm));
        assertEquals("请输入办文编号", ShadowToast.getTextOfLatestToast());

        // The detail is launched from the intent the search started, so it works on the number the
        // search passed.
        AppHarness.type(search.findViewById(R.id.ed_docsearch_number), "2026000123");
        AppHarness.tap(search.findViewById(R.id.ctv_docsearch_confirm));
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(DocSearchDetailActivity.class.getName(), next.getComponent().getClassName());
        DocSearchDetailActivity detail = AppHarness.launch(DocSearchDetailActivity.class, next);
        AppHarness.waitFor(() -> AppHarness.shows(detail, "办理状态：已受理"), 10000);
        assertTrue(AppHarness.shows(detail, "2026000123"));
        assertTrue(AppHarness.shows(detail, "二手房转移登记"));
        assertTrue(AppHarness.shows(detail, "受理时间：2026-12-01"));

        // 再查一次: the case is asked again once, then the button takes no more taps
        View again = detail.findViewById(R.id.bt_doc_detail_query);
        // The button starts out enabled and must turn disabled once the single repeat query has
        // run.
        assertTrue(again.isEnabled() && again.isClickable());
        AppHarness.tap(again);
        AppHarness.waitFor(() -> !again.isEnabled(), 10000);
    }

    @Test
    public void aSearchedCaseIsInTheRecords() throws Exception {
        AppHarness.type(search.findViewById(R.id.ed_docsearch_number), "2026000123");
        AppHarness.tap(search.findViewById(R.id.ctv_docsearch_confirm));
        // The search must run before the records are opened, so the number is already stored when
        // the records load.
        AppHarness.waitForStart(10000);

        AppHarness.tap(search.findViewById(R.id.ab_action));
        // The records screen is launched from the intent the header action started.
        DocRecordActivity records = AppHarness.launch(DocRecordActivity.class, AppHarness.waitForStart(5000));
        AppHarness.waitFor(() -> AppHarness.shows(records, "2026000123"), 10000);
        assertTrue(AppHarness.shows(records, "办理中"));
        // a new account's records don't show it
        assertFalse(AppHarness.showsTo("13700000121", DocRecordActivity.class, "estate/agent/plus/tools/docSearch/v/page", "2026000123"));
    }
}
