/*
 * Tests the product detail screen for products from the backend: its sections, its loan calculator
 * and repayment plan, and favourites. openDetail starts a product by id and waits until the detail
 * shows its "建设银行-" title. The shared-extras test reuses it too. A @Before method signs in first.
 * The favourite test then signs in a second account, so the favourites it checks belong to that
 * user's uid.
 */
package com.welnozo.android.function.business.product;

import android.content.Intent;
import android.widget.Checkable;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.product.activity.FavoriteProductActivity;
import com.welnozo.android.function.business.product.activity.PolicyDocumentDetailAct;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.product.activity.ProductRepaymentScheduleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A very tall screen lays out every section of the detail at once, so text far down the page can
 * be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // every section laid out
public class ProductDetailTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    /**
     * Waits for the "建设银行-" prefix of the title, which the products opened this way all share, so
     * callers get a detail that has loaded its product.
     */
    static ProductDetailAct500 openDetail(long productId) {
        ProductDetailAct500.startAct(Rows.caller(), productId);
        ProductDetailAct500 detail = AppHarness.launch(ProductDetailAct500.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(detail, "建设银行-"), 10000);
        return detail;
    }

    @Test
    public void detailShowsTheProductItsSectionsAndItsCalculator() throws Exception {
        ProductDetailAct500 detail = openDetail(101);
        assertTrue(AppHarness.shows(detail, "建设银行-薪易贷"));
        assertTrue(AppHarness.shows(detail, "公积金客户专享信用贷"));
        // the sections of its record: policy, guarantee, experts, media, flow, materials, Q&A
        for (String text : new String[]{"批次号：V2026-02", "等额本息、先息后本", "极速审批", "王顾问", "薪易贷申请攻略",
                "银行审批", "公积金缴存证明", "公积金断缴还能申请吗？"}) {
            assertTrue(text, AppHarness.shows(detail, text));
        }
        // The policy-history button opens the policy document screen, which must find the document
        // instead of showing "您查看的文件不存在".
        Rows.tap(detail, R.id.btn_release_history);
        Intent policy = AppHarness.nextStarted();
        assertEquals(PolicyDocumentDetailAct.class.getName(), policy.getComponent().getClassName());
        assertFalse(AppHarness.shows(AppHarness.launch(PolicyDocumentDetailAct.class, policy), "您查看的文件不存在"));
        // calculator: default amount 30 (万), first way 等额本息, its first period 12, rate 0.5 (%)
        assertTrue(AppHarness.shows(detail, "等额本息"));
        assertTrue(AppHarness.shows(detail, "12个月"));
        // The figures match equal installments on 300,000 at 0.5% a month over 12 months:
        // 300,000×0.005×1.005^12/(1.005^12−1) ≈ 25,819.93 a month, and 12×25,819.93−300,000 ≈
        // 9,839.15 interest.
        assertTrue(AppHarness.shows(detail, "25,819.93"));
        assertTrue(AppHarness.shows(detail, "9,839.15"));

        // another product shows its own policy batch, monthly rate and repayment way
        ProductDetailAct500.startAct(Rows.caller(), 102);
        ProductDetailAct500 other = AppHarness.launch(ProductDetailAct500.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(other, "批次号：V2026-05"), 10000);
        // Product 102's monthly rate and repayment way are read from their own views, so they are
        // not confused with product 101's.
        assertEquals("0.6", ((TextView) other.findViewById(R.id.text_product_monthly_rate)).getText().toString());
        assertEquals("等额本金", ((TextView) other.findViewById(R.id.text_product_summary_refund_way)).getText().toString());
    }

    @Test
    public void favouriteIsStoredAndListedInFavourites() throws Exception {
        // A separate account is signed in, and the stored favourite must carry this account's uid.
        String uid = AppHarness.signIn("13900000072").getUid();
        ProductDetailAct500 detail = openDetail(103);
        Rows.tap(detail, R.id.btn_favorite);
        Backend server = AppHarness.backend();
        // Saving is asynchronous, so the test polls until the favourite record at index 0 names
        // product 103.
        AppHarness.waitFor(() -> "103".equals(String.valueOf(server.records("favorite").get(0).get("productId"))), 10000);
        assertEquals(uid, String.valueOf(server.records("favorite").get(0).get("uid")));
        // reopened, it shows saved (the next tap removes it)
        assertTrue(((Checkable) openDetail(103).findViewById(R.id.btn_favorite)).isChecked());

        // the house-pledge tab (type 1) of the favourites lists it
        FavoriteProductActivity.startAct(Rows.caller());
        FavoriteProductActivity favourites = AppHarness.launch(FavoriteProductActivity.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(favourites, "建设银行-安居抵押贷"), 10000);

        // a credit product starred too: its row (type 0) reads its rate and amount range
        Rows.tap(openDetail(501), R.id.btn_favorite);
        // The second star is also awaited until the record at index 0 names product 501 before
        // favourites are reopened.
        AppHarness.waitFor(() -> "501".equals(String.valueOf(server.records("favorite").get(0).get("productId"))), 10000);
        FavoriteProductActivity.startAct(Rows.caller());
        FavoriteProductActivity again = AppHarness.launch(FavoriteProductActivity.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(again, "建设银行-安居贷"), 10000);
        java.util.List<String> row = AppHarness.texts(Ui.row(again.getWindow().getDecorView(), "建设银行-安居贷"));
        // The credit row shows its monthly rate range and its amount range in 万, as separate texts
        // within that one row.
        assertTrue(row.toString(), row.contains("月利率0.4%-0.45%") && row.contains("1.0-50.0万"));
    }

    @Test
    public void repaymentPlanListsEveryMonth() throws Exception {
        ProductDetailAct500 detail = openDetail(101);
        Rows.tap(detail, R.id.btn_repayment_plan);
        Intent plan = AppHarness.nextStarted();
        // The plan gets the calculator's amount in yuan (30 万 = 300,000.0) and the monthly rate as
        // a fraction (0.5% = 0.005); the small delta allows for floating-point error.
        assertEquals(300000.0, plan.getDoubleExtra(ProductRepaymentScheduleActivity.KEY_LOAN_AMOUNT, 0), 0);
        assertEquals(0.005, plan.getDoubleExtra(ProductRepaymentScheduleActivity.KEY_RATE_PER_MONTH, 0), 1e-12);

        ProductRepaymentScheduleActivity schedule = AppHarness.launch(ProductRepaymentScheduleActivity.class, plan);
        assertTrue(AppHarness.shows(schedule, "300,000"));
        // The schedule repeats the calculator: a principal of 300,000, a total of 300,000 +
        // 9,839.15 = 309,839.15, a monthly 25,819.93, and periods counted as "第1/12期".
        assertTrue(AppHarness.shows(schedule, "309,839.15"));
        assertTrue(AppHarness.shows(schedule, "25,819.93"));
        assertTrue(AppHarness.shows(schedule, "第1/12期"));
    }
}
