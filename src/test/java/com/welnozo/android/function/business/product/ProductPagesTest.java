/*
 * Opens several product pages through their static starters and waits up to ten seconds for what
 * the backend holds to show. The pages are an analysis article, a product's policy releases, the
 * favourites search and the browsing history, and refused refreshes are checked on the last two.
 * Each test starts a page from a plain caller and then launches, through opened, the intent that
 * start queued.
 */
package com.welnozo.android.function.business.product;

import android.app.Activity;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.activity.BrowserProductActivity;
import com.welnozo.android.function.business.product.activity.ProductAnalysisAct;
import com.welnozo.android.function.business.product.activity.ProductPolicyReleasesAct;
import com.welnozo.android.function.business.product.activity.SearchFavoriteProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pages that show what the stand-in holds for a product or for the user. */
@RunWith(RobolectricTestRunner.class)
public class ProductPagesTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    /**
     * Takes the next intent queued by the preceding startAct call, so it must follow that call
     * with no other start in between.
     */
    private static <T extends Activity> T opened(Class<T> cls) {
        return AppHarness.launch(cls, AppHarness.nextStarted());
    }

    @Test
    public void analysisArticleShows() {
        // 601 is the id of the article whose title and author are then checked.
        ProductAnalysisAct.startAct(Rows.caller(), 601);
        ProductAnalysisAct article = opened(ProductAnalysisAct.class);
        AppHarness.waitFor(() -> AppHarness.shows(article, "薪易贷申请攻略"), 10000);
        assertTrue(AppHarness.shows(article, "陈分析师"));
    }

    @Test
    public void policyReleasesListTheProductsHistory() {
        // Product 101's release history lists both its first release and the later raise of its
        // limit.
        ProductPolicyReleasesAct.startAct(Rows.caller(), 101);
        ProductPolicyReleasesAct releases = opened(ProductPolicyReleasesAct.class);
        AppHarness.waitFor(() -> AppHarness.shows(releases, "额度上调至50万"), 10000);
        assertTrue(AppHarness.shows(releases, "首次发布"));
    }

    @Test
    public void favouritesSearchByAgency() {
        SearchFavoriteProductActivity.startAct(Rows.caller(), 0);
        SearchFavoriteProductActivity search = opened(SearchFavoriteProductActivity.class);
        // Typing an agency name is enough to bring up that agency's favourite product; no search
        // button is tapped.
        AppHarness.type(search.findViewById(R.id.etSearch), "招商");
        AppHarness.waitFor(() -> AppHarness.shows(search, "招商银行-快e贷"), 10000);
    }

    @Test
    public void browsedProductsList() {
        BrowserProductActivity.startAct(Rows.caller());
        BrowserProductActivity browsed = opened(BrowserProductActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(browsed, "招商银行-快e贷"), 10000);
        // Only browsed products are listed, so the pledge product must not appear.
        assertFalse(AppHarness.shows(browsed, "安居抵押贷"));
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void browsedRefreshRefusedEnds() throws Exception {
        BrowserProductActivity.startAct(Rows.caller());
        BrowserProductActivity browsed = opened(BrowserProductActivity.class);
        AppHarness.waitFor(() -> AppHarness.shows(browsed, "招商银行-快e贷"), 10000);
        AppHarness.refusedRefreshEnds(browsed.findViewById(R.id.srl_channel_product));
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void favouritesRefreshRefusedEnds() throws Exception {
        SearchFavoriteProductActivity.startAct(Rows.caller(), 0);
        SearchFavoriteProductActivity search = opened(SearchFavoriteProductActivity.class);
        AppHarness.type(search.findViewById(R.id.etSearch), "招商");
        // The search must show results before the refresh is pulled, so the layout holds content
        // to refresh.
        AppHarness.waitFor(() -> AppHarness.shows(search, "招商银行-快e贷"), 10000);
        AppHarness.refusedRefreshEnds(search.findViewById(R.id.smart_refresh_layout));
    }
}
