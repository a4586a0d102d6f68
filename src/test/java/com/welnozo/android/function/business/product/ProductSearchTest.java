/*
 * Covers two ways a product list is narrowed from a screen it opens for a result: the keyword
 * search reached by tapping the title, and the agency picker behind the policy filter. Each test
 * opens that screen with the request the list recorded, acts on it, and checks the result code and
 * extras it sets. In the narrowing cases it then hands the result back to the list through
 * receiveResult and waits for the list to drop a product.
 */
package com.welnozo.android.function.business.product;

import android.app.Activity;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.welnozo.android.function.business.product.activity.SearchProductKeywordActivity;
import com.welnozo.android.function.business.product.activity.SelectAgencyActivity;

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
public class ProductSearchTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    @Test
    public void keywordSearchSuggestsAndFiltersTheList() throws Exception {
        FiltrateProductActivity500 list = ProductListTest.openList(0, "");
        Rows.tap(list, R.id.title);
        ShadowActivity.IntentForResult asked = Rows.askedFor(list, SearchProductKeywordActivity.class);
        SearchProductKeywordActivity search = AppHarness.launch(SearchProductKeywordActivity.class, asked.intent);
        // Before anything is typed, the search already shows suggestions such as 社保.
        AppHarness.waitFor(() -> AppHarness.shows(search, "社保"), 10000);

        AppHarness.type(search.findViewById(R.id.et_search), "快");
        AppHarness.waitFor(() -> AppHarness.shows(search, "快e贷"), 10000);
        Rows.click(search, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The tapped suggestion comes back as the keyword extra, and the list then searches with
        // it.
        assertEquals("快e贷", shadowOf(search).getResultIntent().getStringExtra("keyword"));

        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        AppHarness.waitFor(() -> !AppHarness.shows(list, "薪易贷"), 10000);
        assertTrue(AppHarness.shows(list, "招商银行-快e贷"));
    }

    @Test
    public void aWordWithNoMatchLeavesNoEarlierSuggestion() throws Exception {
        FiltrateProductActivity500 list = ProductListTest.openList(0, "");
        Rows.tap(list, R.id.title);
        SearchProductKeywordActivity search = AppHarness.launch(SearchProductKeywordActivity.class,
                Rows.askedFor(list, SearchProductKeywordActivity.class).intent);
        AppHarness.type(search.findViewById(R.id.et_search), "快");
        AppHarness.waitFor(() -> AppHarness.shows(search, "快e贷"), 10000);

        // The second typed text replaces the first; when nothing matches, the earlier suggestion
        // must be cleared and not left beside the empty notice.
        AppHarness.type(search.findViewById(R.id.et_search), "快车");
        AppHarness.waitFor(() -> AppHarness.shows(search, "无匹配结果"), 10000);
        assertFalse(AppHarness.shows(search, "快e贷"));
    }

    @Test
    public void agencyPickNarrowsTheList() throws Exception {
        FiltrateProductActivity500 list = ProductListTest.openList(0, "");
        Rows.tap(list, R.id.fl_policy);
        // Tapping fl_policy opens the agency picker for a result.
        ShadowActivity.IntentForResult asked = Rows.askedFor(list, SelectAgencyActivity.class);
        SelectAgencyActivity agencies = AppHarness.launch(SelectAgencyActivity.class, asked.intent);
        AppHarness.waitFor(() -> AppHarness.shows(agencies, "招商银行"), 10000);

        Rows.clickText(agencies, "招商银行");
        // The agency picker answers with RESULT_FIRST_USER rather than RESULT_OK, and the same
        // code is passed back to the list.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(agencies).getResultCode());
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_FIRST_USER, shadowOf(agencies).getResultIntent());
        AppHarness.waitFor(() -> !AppHarness.shows(list, "薪易贷"), 10000);
        assertTrue(AppHarness.shows(list, "招商银行-快e贷"));
    }
}
