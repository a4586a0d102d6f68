/*
 * Exercises the loan calculator's commercial, housing-fund and combined pages, held as fragments
 * 0, 1 and 2 of CalculatorActivity, and checks the figures on the detail screen each calculation
 * opens. Amounts are typed in units of 万, so "100" means 1000000 and shows as 100.00万. Each test
 * waits for the server's defaults to fill a rate field before typing. calculate then taps start,
 * checks that the started screen is the detail, and launches it from that intent.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.FunctionListActivity;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private CalculatorActivity calculator;

    @Before
    public void open() throws Exception {
        AppHarness.signIn("13800000001");
        calculator = AppHarness.launch(CalculatorActivity.class, new Intent());
    }

    /**
     * The page index follows the fragment manager's order. A page's view exists only once its
     * fragment has been created, so tests wait or idle after switching tabs.
     */
    private View page(int index) {
        return calculator.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private TextView text(View page, int id) {
        return (TextView) page.findViewById(id);
    }

    /** Types into a field of the page (AppHarness.type). */
    private static void type(View page, int id, String text) {
        AppHarness.type(page.findViewById(id), text);
    }

    /** Taps the button, waits for the detail screen and opens it. */
    private CalculatorDetailActivity calculate(View page) {
        AppHarness.tap(page.findViewById(R.id.bt_calulator_start));
        // If the start was refused, no detail intent comes, and the wait or the class check fails.
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(CalculatorDetailActivity.class.getName(), next.getComponent().getClassName());
        return AppHarness.launch(CalculatorDetailActivity.class, next);
    }

    @Test
    public void commercialLoanOfOneMillionOverThirtyYearsInEqualInstalments() {
        View page = page(0);
        // the server's default rate, term and share fill the page
        AppHarness.waitFor(() -> "4.9".equals(text(page, R.id.ed_business_calrate).getText().toString()), 10000);
        assertEquals("30年", text(page, R.id.tv_business_year).getText().toString());
        type(page, R.id.ed_business_totalprice, "100");

        CalculatorDetailActivity detail = calculate(page);
        assertEquals("100.00万", text(detail.getWindow().getDecorView(), R.id.tv_caldetail_loantotal).getText());
        assertEquals("360个月", text(detail.getWindow().getDecorView(), R.id.tv_caldetail_months).getText());
        // Equal instalments: 1000000 at 4.9%/12 per month over 360 months gives 5307.27; 5307.27 ×
        // 360 − 1000000 ≈ 910600, shown as 91.06万.
        assertEquals("5307.27元", text(detail.getWindow().getDecorView(), R.id.tv_caldetail_monthpay).getText());
        assertEquals("91.06万", text(detail.getWindow().getDecorView(), R.id.tv_caldetail_lixitotal).getText());
        assertEquals("4.9%", text(detail.getWindow().getDecorView(), R.id.tv_caldetail_sdrate).getText());
        assertEquals(360, ((ListView) detail.findViewById(R.id.lv_caldetail_list)).getAdapter().getCount());
    }

    @Test
    public void equalPrincipalIsPickedFromTheRepaymentList() {
        View page = page(0);
        AppHarness.waitFor(() -> text(page, R.id.ed_business_calrate).length() > 0, 10000);
        // an empty amount is refused with the page's own message
        AppHarness.tap(page.findViewById(R.id.bt_calulator_start));
        assertEquals("请输入贷款总额", ShadowToast.getTextOfLatestToast());

        AppHarness.tap(page.findViewById(R.id.ll_business_type));
        Intent pick = AppHarness.nextStarted();
        // delivered sends the pick intent through a Parcel, so the list reads its extras as they
        // arrive from the system.
        FunctionListActivity list = AppHarness.launch(FunctionListActivity.class, HomeUi.delivered(pick));
        ListView rows = list.findViewById(R.id.lv_base);
        // Row 1 of the repayment list is 等额本金; receiveResult then hands the list's choice back to
        // the calculator.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        shadowOf(calculator).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("等额本金", text(page, R.id.tv_business_type).getText().toString());

        type(page, R.id.ed_business_totalprice, "100");
        CalculatorDetailActivity detail = calculate(page);
        View root = detail.getWindow().getDecorView();
        assertEquals("每月本金：", text(root, R.id.tv_caldetail_isbx).getText());
        // Equal principal: 1000000 / 360 = 2777.78 a month. Interest is 1000000 × 0.049/12 × 361 /
        // 2 ≈ 737000, shown as 73.70万.
        assertEquals("2777.78元", text(root, R.id.tv_caldetail_monthpay).getText());
        assertEquals("73.70万", text(root, R.id.tv_caldetail_lixitotal).getText());
    }

    /** Turned (recreated), the 公积金 page still takes the fund's default rate. */
    @Test
    public void fundPageKeepsItsLoanTypeAfterTurning() {
        // The activity is built and recreated directly with Robolectric, so it goes through a
        // configuration change before the fund tab is chosen. The fund page must still load the
        // 3.25 default.
        calculator = org.robolectric.Robolectric.buildActivity(CalculatorActivity.class, new Intent()).setup().recreate().get();
        // The tap goes to the parent of tab 1's title, the tab cell, which selects the fund tab,
        // whose page is fragment 1.
        AppHarness.tap((View) ((com.flyco.tablayout.CommonTabLayout) calculator.findViewById(R.id.tab_calculator)).getTitleView(1).getParent());
        View page = page(1);
        AppHarness.waitFor(() -> text(page, R.id.ed_business_calrate).length() > 0, 10000);
        assertEquals("3.25", text(page, R.id.ed_business_calrate).getText().toString());
    }

    @Test
    public void combinedLoanSumsTheCommercialAndFundParts() {
        AppHarness.tap((View) ((com.flyco.tablayout.CommonTabLayout) calculator.findViewById(R.id.tab_calculator)).getTitleView(2).getParent());
        // The idle lets the combined page be created before page(2) reads its view.
        AppHarness.idle(100);
        View page = page(2);
        AppHarness.waitFor(() -> text(page, R.id.tv_integration_gjjrate).length() > 0, 10000);
        AppHarness.type(text(page, R.id.ed_integration_business), "60");
        AppHarness.type(text(page, R.id.ed_integration_gjj), "40");

        View root = calculate(page).getWindow().getDecorView();
        // 60 and 40 in units of 万 add up to 100.00万. Their monthly payments, about 3184.36 and
        // 1740.82, sum to 4925.19 after rounding.
        assertEquals("100.00万", text(root, R.id.tv_caldetail_loantotal).getText());
        // 600000 at 4.9% plus 400000 at 3.25% over 360 months
        assertEquals("4925.19元", text(root, R.id.tv_caldetail_monthpay).getText());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_caldetail_gjjrate).getVisibility());
        assertEquals("3.25%", text(root, R.id.tv_caldetail_gjjrate).getText());
    }
}
