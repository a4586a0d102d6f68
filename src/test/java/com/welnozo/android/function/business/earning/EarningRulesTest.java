/*
 * Robolectric checks of the rules the earning screens keep: the apply page refuses a withdrawal
 * with no card or no amount, the last card can't be unbound, settlement and payout states get
 * their labels, and JDateUtils builds the chart's date ranges. Each test signs in through
 * AppHarness itself, and the @Before method calls Views.clicksOn before every test.
 */
package com.welnozo.android.function.business.earning;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.earning.activity.BankCardListActivity;
import com.welnozo.android.function.business.earning.activity.EarningsDetailAct;
import com.welnozo.android.function.business.earning.activity.MineWithdrawRecordAct;
import com.welnozo.android.function.business.earning.activity.WithdrawApplyAct;
import com.welnozo.android.function.business.partner.Views;
import com.welnozo.android.utils.JDateUtils;
import com.welnozo.android.function.business.pretrial.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the earning screens rest on: withdrawal checks, statement and payout states, date ranges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EarningRulesTest {

    @Before
    public void clicks() throws Exception {
        Views.clicksOn();
    }

    @Test
    public void withdrawalNeedsACardAndAnAmount() throws Exception {
        // a user with no card: the page says so and the submit asks for a card
        AppHarness.signIn("13800000051");
        // An amount of 100.0 is passed, so only the missing card can cause the refusal toast.
        WithdrawApplyAct noCard = AppHarness.launch(WithdrawApplyAct.class, new Intent().putExtra("extra_apply_amount", 100.0));
        AppHarness.waitFor(() -> AppHarness.shows(noCard, "暂无银行卡"), 10000);
        AppHarness.tap(noCard.findViewById(R.id.btn_confirm));
        assertEquals("请选择提现收账的银行卡", ShadowToast.getTextOfLatestToast());
        AppHarness.idle(0);
        // a card but nothing to withdraw
        AppHarness.signIn("13800000001");
        // No "extra_apply_amount" extra here, so the amount is 0 while the user does have a card,
        // and the page refuses with a toast and stays open.
        WithdrawApplyAct nothing = AppHarness.launch(WithdrawApplyAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(nothing, "尾号2222"), 10000);
        AppHarness.tap(nothing.findViewById(R.id.btn_confirm));
        assertEquals("申请提现的金额不能为0", ShadowToast.getTextOfLatestToast());
        assertFalse(nothing.isFinishing());
    }

    @Test
    public void lastCardCantBeUnbound() throws Exception {
        AppHarness.signIn("13800000001");
        BankCardListActivity cards = AppHarness.launch(BankCardListActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(cards, "尾号2222"), 10000);
        // The row is found by its joined text and long-pressed; that opens the unbind confirmation
        // whose ensure button is tapped next.
        Ui.row(cards.getWindow().getDecorView(), "尾号2222 储蓄卡").performLongClick();
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        AppHarness.settle(200);
        // After 200 ms the latest dialog is no longer the confirmation but a second one saying the
        // card can't be unbound.
        assertTrue(AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前无法解绑银行卡"));
    }

    @Test
    public void settlementAndPayoutStatesAreNamed() throws Exception {
        AppHarness.signIn("13800000001");
        EarningsDetailAct settled = AppHarness.launch(EarningsDetailAct.class, new Intent().putExtra("settlementNo", "ST0901"));
        AppHarness.waitFor(() -> AppHarness.shows(settled, "已到账"), 10000);
        MineWithdrawRecordAct records = AppHarness.launch(MineWithdrawRecordAct.class, new Intent());
        // Both records must be loaded before the labels are checked, so 提现失败 and 未到账 each belong
        // to one of them.
        AppHarness.waitFor(() -> AppHarness.shows(records, "WD0701") && AppHarness.shows(records, "WD0901"), 10000);
        assertTrue(AppHarness.shows(records, "提现失败"));
        assertTrue(AppHarness.shows(records, "未到账"));
    }

    @Test
    public void chartDateRangesEndOnTheGivenDay() {
        // Only the date is set; the time of day stays that of now, which the yyyy-MM and MM-dd
        // patterns ignore.
        Calendar day = Calendar.getInstance();
        day.set(2018, Calendar.MARCH, 2);
        JDateUtils dates = new JDateUtils();
        // getDate with -6 gives seven entries ending on the given day: in months 2017-09 to
        // 2018-03, and in days 02-24 to 03-02, crossing the 28 days of February 2018.
        assertEquals(Arrays.asList("2017-09", "2017-10", "2017-11", "2017-12", "2018-01", "2018-02", "2018-03"),
                dates.getDate(day.getTime(), -6, "yyyy-MM"));
        assertEquals(Arrays.asList("02-24", "02-25", "02-26", "02-27", "02-28", "03-01", "03-02"),
                dates.getDate(day.getTime(), -6, "MM-dd"));
    }
}
