/*
 * Drives the list's 更多 conditions screen and its tag search the way a user would, checking the
 * product counts they show and the result codes they hand back. openMore opens the conditions
 * screen from a list and keeps its request in asked, so a test can later feed the conditions
 * screen's result back to that same list. asked is only meaningful after openMore has run.
 */
package com.welnozo.android.function.business.product;

import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.welnozo.android.function.business.product.activity.ProductMoreConditionActivity;
import com.welnozo.android.function.business.product.activity.SearchProductTagActivity500;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductFilterTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    /**
     * Set by each openMore call and read afterwards, so it holds the request of the latest
     * conditions screen opened.
     */
    private static ShadowActivity.IntentForResult asked;

    private static ProductMoreConditionActivity openMore(FiltrateProductActivity500 list) {
        Rows.tap(list, R.id.fl_more);
        asked = Rows.askedFor(list, ProductMoreConditionActivity.class);
        ProductMoreConditionActivity more = AppHarness.launch(ProductMoreConditionActivity.class, asked.intent);
        // The count starts at 2 for the category-0 list; the tests then check that a picked
        // condition or tag brings it down to 1.
        AppHarness.waitFor(() -> AppHarness.shows(more, "找到2个产品"), 10000);
        return more;
    }

    @Test
    public void moreConditionsCountAndFilterTheList() throws Exception {
        FiltrateProductActivity500 list = ProductListTest.openList(0, "");
        ProductMoreConditionActivity more = openMore(list);

        assertTrue(Rows.listShows(more, "公积金"));
        Rows.clickText(more, "公积金");
        AppHarness.waitFor(() -> AppHarness.shows(more, "找到1个产品"), 10000);
        Rows.tap(more, R.id.btn_next);
        assertEquals(1, shadowOf(more).getResultCode());

        // Delivers result code 1 and the conditions screen's intent to the list under its original
        // request, as the platform does when that screen returns.
        shadowOf(list).receiveResult(asked.intent, 1, shadowOf(more).getResultIntent());
        AppHarness.waitFor(() -> !AppHarness.shows(list, "快e贷"), 10000);
        assertTrue(AppHarness.shows(list, "建设银行-薪易贷"));
    }

    @Test
    public void tagSearchFiltersTagsAndCounts() throws Exception {
        ProductMoreConditionActivity more = openMore(ProductListTest.openList(0, ""));
        Rows.tap(more, R.id.stv_search);
        SearchProductTagActivity500 search = AppHarness.launch(SearchProductTagActivity500.class,
                Rows.askedFor(more, SearchProductTagActivity500.class).intent);

        AppHarness.type(search.findViewById(R.id.et_search), "社");
        // Lets the typed text filter the tag rows before they are checked.
        AppHarness.idle(100);
        assertTrue(AppHarness.shows(search, "社保"));
        assertFalse(AppHarness.shows(search, "公积金"));

        Rows.clickText(search, "社保");
        // The ensure button carries the count, so waiting on its text confirms the chosen tag was
        // applied.
        AppHarness.waitFor(() -> "找到1个产品".equals(((TextView) search.findViewById(R.id.btn_ensure)).getText().toString()), 10000);
        Rows.tap(search, R.id.btn_ensure);
        assertEquals(2, shadowOf(search).getResultCode());
    }
}
