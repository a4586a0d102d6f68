/*
 * Checks RefundAmountUtil's monthly amount, total interest and rate-table lookups against values
 * worked by hand. It then opens the repayment schedule screen for three repayment ways to see the
 * totals and the last month it lays out. Every arithmetic case uses 10000 over 12 months at 1% a
 * month. open builds the schedule intent directly with those same figures.
 */
package com.welnozo.android.function.business.product;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.function.business.product.activity.ProductRepaymentScheduleActivity;
import com.welnozo.android.request.bean.ProductRate;
import com.welnozo.android.utils.RefundAmountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The repayment arithmetic against hand-computed values, and the schedule's last month per way. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentRulesTest {

    /**
     * Builds one rate-table row from a repayment way, a period in months and its rate.
     */
    private static ProductRate rate(int way, int period, double rate) {
        ProductRate r = new ProductRate();
        r.setRefundWay(way);
        r.setPeriod(period);
        r.setRate(rate);
        return r;
    }

    @Test
    public void monthlyAmountAndInterestPerWay() {
        // 10000 over 12 months at 1% a month
        // 等额本息: 10000*0.01*1.01^12/(1.01^12-1) = 888.49, interest 888.4879*12-10000 = 661.85
        assertEquals(888.49, RefundAmountUtil.getRefundAmountPerMonth(1, 0.01, 10000, 12), 0.005);
        assertEquals(661.85, RefundAmountUtil.getRefundInterest(1, 0.01, 10000, 12), 0.005);
        // 先息后本: 100 a month, 1200 in all
        assertEquals(100, RefundAmountUtil.getRefundAmountPerMonth(3, 0.01, 10000, 12), 1e-9);
        assertEquals(1200, RefundAmountUtil.getRefundInterest(3, 0.01, 10000, 12), 1e-9);
        // 等额本金: first month 833.33+100, interest 100+91.67+...+8.33 = 650
        assertEquals(933.33, RefundAmountUtil.getRefundAmountPerMonth(5, 0.01, 10000, 12), 0.005);
        // Interest is charged on the reducing principal, so it falls by 100/12 each month: 100 ×
        // (12+11+…+1)/12 = 100 × 78/12 = 650.
        assertEquals(650, RefundAmountUtil.getRefundInterest(5, 0.01, 10000, 12), 1e-9);
        // 等本等息: 833.33+100 every month, 1200 in all; 到期还本付息: nothing monthly
        assertEquals(933.33, RefundAmountUtil.getRefundAmountPerMonth(6, 0.01, 10000, 12), 0.005);
        assertEquals(1200, RefundAmountUtil.getRefundInterest(6, 0.01, 10000, 12), 1e-9);
        assertEquals(0, RefundAmountUtil.getRefundAmountPerMonth(10, 0.01, 10000, 12), 1e-9);
        assertEquals(1200, RefundAmountUtil.getRefundInterest(10, 0.01, 10000, 12), 1e-9);
        // no rate: principal spread evenly; no period: nothing
        assertEquals(1000, RefundAmountUtil.getRefundAmountPerMonth(1, 0, 12000, 12), 1e-9);
        assertEquals(0, RefundAmountUtil.getRefundAmountPerMonth(1, 0.01, 10000, 0), 1e-9);
    }

    @Test
    public void rateTableGivesWaysPeriodsAndRates() {
        List<ProductRate> rates = Arrays.asList(rate(3, 24, 0.4), rate(1, 36, 0.5), rate(3, 12, 0.45), rate(1, 12, 0.6));
        // Ways come back in first-seen order with repeats dropped: 3, then 1.
        assertEquals(Arrays.asList(3, 1), RefundAmountUtil.getRefundWayList(rates));
        // Periods for way 3 come back in ascending order, 12 then 24, even though the table lists
        // 24 first.
        assertEquals(Arrays.asList(12, 24), RefundAmountUtil.getPeriodsByRefundWay(rates, 3));
        assertEquals(0.6, RefundAmountUtil.getRateByPeriodAndRefundWay(rates, 1, 12), 1e-9);
        // A way missing from the table yields a rate of 0 rather than an error, and an unknown way
        // code yields a blank name.
        assertEquals(0, RefundAmountUtil.getRateByPeriodAndRefundWay(rates, 5, 12), 1e-9);
        assertEquals("先息后本", RefundAmountUtil.getRefundName(3));
        assertEquals("", RefundAmountUtil.getRefundName(7));
    }

    @Test
    public void scheduleLastMonthCarriesThePrincipalOrTheRemainder() {
        // 先息后本: 100 a month, the last month 100 + 10000
        ProductRepaymentScheduleActivity interestFirst = open(3);
        // The total 10000 + 12 × 100 = 11,200 is shown with a thousands separator.
        assertTrue(AppHarness.shows(interestFirst, "11,200"));
        assertTrue(AppHarness.shows(interestFirst, "10,100元"));
        // 到期还本付息: the last month is the whole 11200
        ProductRepaymentScheduleActivity atMaturity = open(10);
        assertTrue(AppHarness.shows(atMaturity, "11,200元"));
        // 等本等息: 933.33 for 11 months, the last takes the remainder 11200 - 933.33*11 = 933.33
        ProductRepaymentScheduleActivity flat = open(6);
        assertTrue(AppHarness.shows(flat, "933.33元"));
    }

    private static ProductRepaymentScheduleActivity open(int way) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductRepaymentScheduleActivity.class)
                .putExtra(ProductRepaymentScheduleActivity.KEY_LOAN_AMOUNT, 10000.0)
                .putExtra(ProductRepaymentScheduleActivity.KEY_REFUND_WAY, way)
                .putExtra(ProductRepaymentScheduleActivity.KEY_LOAN_PERIOD, 12)
                .putExtra(ProductRepaymentScheduleActivity.KEY_RATE_PER_MONTH, 0.01);
        ProductRepaymentScheduleActivity schedule = AppHarness.launch(ProductRepaymentScheduleActivity.class, intent);
        // Scrolling to position 11, the twelfth and last month, lays that row out so its amount
        // can be found among the shown texts.
        Rows.list(schedule).scrollToPosition(11);
        AppHarness.idle(100);
        return schedule;
    }
}
