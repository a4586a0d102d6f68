/*
 * Checks the product list screen and the category home: what they show for each kind of product,
 * how sort, amount, keyword and city narrow or reorder them, how a row opens a detail or returns a
 * pick, and that refused refreshes end. openList is the shared entry point, also used by the
 * filter and search tests. It starts the list through the app's own static starter from a plain
 * caller screen, launches the intent that call queued, and waits up to ten seconds for product
 * rows to show.
 */
package com.welnozo.android.function.business.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.main.ProductHomeTest;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.welnozo.android.function.business.product.activity.MoreConditionActivity;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.product.activity.ProductHomeAct;
import com.welnozo.android.request.bean.LoanProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    /** The list of the wanted kind, as the app opens it; returns it once the stand-in's products show. */
    static FiltrateProductActivity500 openList(int productType, String keyword) {
        // The two nulls and the keyword are passed as given; productType 0, 1 and -1 are the kinds
        // these tests use.
        FiltrateProductActivity500.startAct(Rows.caller(), productType, null, null, keyword);
        FiltrateProductActivity500 list = AppHarness.launch(FiltrateProductActivity500.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(list, "-"), 10000);
        return list;
    }

    @Test
    public void listShowsTheCategorysProductsAndOpensADetail() throws Exception {
        FiltrateProductActivity500 list = openList(0, "");
        assertTrue(AppHarness.shows(list, "建设银行-薪易贷"));
        assertTrue(Rows.listShows(list, "招商银行-快e贷"));
        assertFalse(Rows.listShows(list, "安居抵押贷"));
        // Scrolling back to the top and idling lays row 0 out again after listShows scrolled away,
        // because a view holder exists only for laid-out rows and Rows.click needs it.
        Rows.list(list).scrollToPosition(0);
        AppHarness.idle(10);

        Rows.click(list, 0);
        Intent detail = AppHarness.nextStarted();
        assertEquals(ProductDetailAct500.class.getName(), detail.getComponent().getClassName());
        // Row 0 is product 101, and its id reaches the detail as a long extra.
        assertEquals(101L, detail.getLongExtra("extra_product_id", 0));
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void listRefreshRefusedEnds() throws Exception {
        AppHarness.refusedRefreshEnds(openList(0, "").findViewById(R.id.smart_refresh_layout));
    }

    /** The first row of the list, as laid out. */
    private static boolean firstRowShows(FiltrateProductActivity500 list, String text) {
        // getChildAt(0) is the first laid-out row and is null when the list has none, which reads
        // as false rather than failing.
        View row = Rows.list(list).getChildAt(0);
        return row != null && AppHarness.texts(row).contains(text);
    }

    private static View popup() {
        // The sort and amount pickers open as popup windows, so their views are reached through
        // the latest popup the application shows rather than through the activity's window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The stand-in answers in the order picked and without the products an amount rules out. */
    @Test
    public void sortAndAmountReorderAndNarrowTheList() throws Exception {
        FiltrateProductActivity500 list = openList(0, "");
        assertTrue(firstRowShows(list, "建设银行-薪易贷"));

        Rows.tap(list, R.id.fl_smart_sort);
        Rows.clickText(popup(), "放款最快"); // 快e贷 lends in 1 day, 薪易贷 in 3
        AppHarness.waitFor(() -> firstRowShows(list, "招商银行-快e贷"), 10000);

        Rows.tap(list, R.id.fl_amount);
        View amount = popup();
        AppHarness.type(amount.findViewById(R.id.et_loan_amount), "40"); // 快e贷 lends up to 30万
        AppHarness.tap(amount.findViewById(R.id.stv_ensure_amount));
        // An amount of 40 exceeds the 30 the faster product allows, so the filtered list drops
        // that product and the other one moves back to the first row.
        AppHarness.waitFor(() -> !AppHarness.shows(list, "快e贷"), 10000);
        assertTrue(firstRowShows(list, "建设银行-薪易贷"));
    }

    @Test
    public void keywordNarrowsTheList() throws Exception {
        FiltrateProductActivity500 list = openList(-1, "抵押");
        assertTrue(AppHarness.shows(list, "建设银行-安居抵押贷"));
        assertFalse(AppHarness.shows(list, "薪易贷"));
    }

    @Test
    public void selectModeReturnsTheTappedProduct() throws Exception {
        FiltrateProductActivity500 caller = openList(1, "");
        // The list opened above acts as the caller, so the pick screen's start is recorded on it
        // and is looked up there with request code 7.
        FiltrateProductActivity500.startActFromSelect(caller, 1, null, null, "", 7);
        ShadowActivity.IntentForResult asked = Rows.askedFor(caller, FiltrateProductActivity500.class);
        assertEquals(7, asked.requestCode);
        FiltrateProductActivity500 select = AppHarness.launch(FiltrateProductActivity500.class, asked.intent);
        AppHarness.waitFor(() -> AppHarness.shows(select, "安居抵押贷"), 10000);

        Rows.click(select, 0);
        // In select mode a row tap finishes the screen with RESULT_OK and puts the tapped product,
        // id 103, in the result instead of opening a detail.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        LoanProduct picked = shadowOf(select).getResultIntent().getParcelableExtra(FiltrateProductActivity500.EXTRA_SELECTED_PRODUCT);
        assertEquals(103L, picked.getProductId());
    }

    /** ProductHomeAct: a city's credit list holds its own products only; a city without any shows the not-open notice. */
    @Test
    public void theCategoryHomeListsTheCitysProductsOrTheNotOpenNotice() throws Exception {
        // A separate account signs in, and a category-0 product tied only to region code 430100 is
        // added before the home opens; after 长沙市 is picked it is the only product listed.
        AppHarness.signIn("13700000511");
        AppHarness.backend().add("product", "{\"productId\":151,\"regionCodes\":[\"430100\"],\"productName\":\"星城贷\",\"loanAgencyName\":\"长沙银行\",\"agencyId\":51,"
                + "\"productType\":0,\"amountgt\":2,\"amountlt\":35,\"rategt\":0.42,\"ratelt\":0.7,\"loanDay\":2,\"periodgt\":12,\"periodlt\":12,\"agencyType\":1}");
        ProductHomeAct.startAct(Rows.caller(), 0);
        ProductHomeAct home = AppHarness.launch(ProductHomeAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(home, "建设银行-薪易贷"), 10000);

        // The action-bar action opens the city picker, whose intent pickCity then drives.
        AppHarness.tap(home.findViewById(com.hyphenate.easeui.R.id.ab_action));
        ProductHomeTest.pickCity(AppHarness.nextStarted(), "长沙市");
        AppHarness.waitFor(() -> AppHarness.shows(home, "长沙银行-星城贷"), 10000);
        assertFalse(AppHarness.shows(home, "建设银行-薪易贷"));
        Rows.tap(home, R.id.fl_more); // 更多 counts 长沙's credit products, as the list shows them
        MoreConditionActivity more = AppHarness.launch(MoreConditionActivity.class, Rows.askedFor(home, MoreConditionActivity.class).intent);
        AppHarness.waitFor(() -> AppHarness.shows(more, "找到1个产品"), 10000);

        AppHarness.tap(home.findViewById(com.hyphenate.easeui.R.id.ab_action));
        ProductHomeTest.pickCity(AppHarness.nextStarted(), "北京市");
        // A city with no products replaces the list with the not-open notice.
        AppHarness.waitFor(() -> AppHarness.shows(home, "当前城市暂未开通"), 10000);
    }

    /** ProductHomeAct: a pull-to-refresh and a load-more the server refuses end. */
    @Test
    public void theCategoryHomesRefusedRefreshAndLoadMoreEnd() throws Exception {
        ProductHomeAct.startAct(Rows.caller(), 0);
        ProductHomeAct home = AppHarness.launch(ProductHomeAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(home, "建设银行-薪易贷"), 10000);
        // Both checks run on the same refresh layout, the refresh first and the load-more after
        // it.
        AppHarness.refusedRefreshEnds(home.findViewById(R.id.srl_product_home));
        Rows.refusedLoadMoreEnds(home.findViewById(R.id.srl_product_home));
    }
}
