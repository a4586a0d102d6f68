/*
 * Robolectric tests that drive the earning screens end to end: each test signs a user in, seeds
 * the backend through AppHarness.backend().add with JSON rows of a kind ("statement",
 * "earningDetail", "withdrawRecord", "bankCard") tagged with that user's uid, launches the
 * activity that reads them, then taps views and checks the shown texts, toasts, dialogs, results
 * and started intents. Rows are added after sign-in and before the screen that reads them is
 * launched, and started activities are not run by themselves: a test takes the intent from
 * AppHarness.nextStarted() and launches it. The private helpers share that flow: signIn returns
 * the User whose uid tags the rows, certify fills the real-name form, apply walks from the
 * statement selection to the apply page, started names the next started activity. Every test runs
 * on a 2000dp-tall screen unless it sets its own qualifiers, as the chart test does.
 */
package com.welnozo.android.function.business.earning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.hyphenate.chat.ChatClient;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.earning.activity.BankCardListActivity;
import com.welnozo.android.function.business.earning.activity.EarningsDetailAct;
import com.welnozo.android.function.business.earning.activity.EarningsListAct;
import com.welnozo.android.function.business.earning.activity.MineWithdrawRecordAct;
import com.welnozo.android.function.business.earning.activity.MyEarningsAct;
import com.welnozo.android.function.business.earning.activity.WithdrawApplyAct;
import com.welnozo.android.function.business.earning.activity.WithdrawRecordAct;
import com.welnozo.android.function.business.earning.activity.WithdrawSelectStatementAct;
import com.welnozo.android.function.business.earning.activity.WithdrawSuccessAct;
import com.welnozo.android.function.business.partner.Views;
import com.welnozo.android.function.business.personal.CertificationActivity;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.utils.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Earnings, statements, withdrawals and real-name certification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EarningJobsTest {

    /**
     * Signs in through AppHarness and then calls Views.clicksOn after it; the User is returned so
     * a test can read getUid and tag the rows it seeds with that user's uid.
     */
    private static User signIn(String mobile) throws Exception {
        User user = AppHarness.signIn(mobile);
        Views.clicksOn();
        return user;
    }

    /** Fills the real-name certification as the user types it and confirms. */
    static CertificationActivity certify(String name, String idCard, String card, String mobile) {
        // Package-visible because BankAccountJobsTest calls it too; it only taps confirm and
        // returns at once, so the caller waits for the outcome itself, either a toast or
        // getData().isVerified() turning true.
        CertificationActivity certify = AppHarness.launch(CertificationActivity.class, new Intent());
        AppHarness.type(certify.findViewById(R.id.et_name), name);
        AppHarness.type(certify.findViewById(R.id.et_id_card_no), idCard);
        AppHarness.type(certify.findViewById(R.id.et_bank_card), card);
        AppHarness.type(certify.findViewById(R.id.tv_mobile), mobile);
        AppHarness.tap(certify.findViewById(R.id.btn_confirm));
        return certify;
    }

    /** Picks the statement on the selection, taps 下一步 and waits for the apply page to offer the card. */
    private static WithdrawApplyAct apply(WithdrawSelectStatementAct select, String statement, String card) {
        // The statement row is found by its text, so the caller passes the row's title; the
        // selection has to show it before the tap or tapRow has nothing to hit.
        AppHarness.waitFor(() -> AppHarness.shows(select, statement), 10000);
        Views.tapRow(select, statement);
        AppHarness.idle(0);
        AppHarness.tap(select.findViewById(R.id.ctv_next));
        // The apply page is launched from the very intent that 下一步 started, so it gets the extras
        // the selection put into it, such as the summed amount.
        WithdrawApplyAct apply = AppHarness.launch(WithdrawApplyAct.class, AppHarness.nextStarted());
        // The card text, e.g. "尾号3333", is the card the apply page offers first; waiting for it
        // means the page has loaded the user's cards before the caller taps confirm.
        AppHarness.waitFor(() -> AppHarness.shows(apply, card), 10000);
        return apply;
    }

    /**
     * Class name of the component of the next started intent, so a test can compare it with
     * SomeActivity.class.getName().
     */
    private static String started() {
        return AppHarness.nextStarted().getComponent().getClassName();
    }

    @Test
    public void earningsOverviewShowsAmountsAndMenuOpensTheLists() throws Exception {
        signIn("13800000001");
        // The 3500.50 that the balance below starts from is what the select-all in
        // selectingStatementsSumsThemAndGoesOnToApply sums for this same user, so these rows add
        // to rows already on the backend for uid 1001.
        AppHarness.backend().add("statement", "{\"uid\":\"1001\",\"group\":\"2026-11\",\"status\":0,\"settlementNo\":\"ST2611\",\"amount\":99.5}");
        AppHarness.backend().add("earningDetail", "{\"uid\":\"1001\",\"month\":\"2026-11\",\"settlementNo\":\"ST2611\",\"amount\":99.5,\"settleStatus\":1}");
        AppHarness.backend().add("withdrawRecord", "{\"uid\":\"1001\",\"businessNo\":\"WD2611\",\"applyAmount\":1200.0,\"status\":1}");
        MyEarningsAct earnings = AppHarness.launch(MyEarningsAct.class, new Intent());
        // balance: the withdrawable statements (3500.50 + 99.50), as 申请提现 sums them; total: the
        // earning rows of 收益明细 (1500 + 800 + 99.50); withdrawn: the paid withdrawals (8000 + 1200)
        AppHarness.waitFor(() -> AppHarness.shows(earnings, "3,600.00"), 10000);
        assertTrue(AppHarness.shows(earnings, "预计收益 1500.00"));
        assertTrue(AppHarness.shows(earnings, "2,399.50"));
        assertTrue(AppHarness.shows(earnings, "9,200.00"));
        AppHarness.tap(earnings.findViewById(com.hyphenate.easeui.R.id.ab_action));
        // The action-bar action opens its menu in a PopupWindow rather than a dialog, so the menu
        // is taken from the application's shadow as its latest popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHarness.tap(menu.getContentView().findViewById(R.id.btn_withdraw_record));
        assertEquals(MineWithdrawRecordAct.class.getName(), started());
        AppHarness.idle(0);
        AppHarness.tap(earnings.findViewById(R.id.btn_withdraw_intro_explain));
        assertEquals(WebActivity.class.getName(), started());
    }

    @Test
    public void applyingToWithdrawAsksForCertificationUntilACardIsBound() throws Exception {
        signIn("13800000031");
        MyEarningsAct earnings = AppHarness.launch(MyEarningsAct.class, new Intent());
        // This user has no certification yet, so the apply button opens a confirmation dialog
        // instead of starting the selection; its ensure button is what leads to
        // CertificationActivity.
        AppHarness.tap(earnings.findViewById(R.id.btn_apply_withdraw));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(ask.getWindow().getDecorView()).toString().contains("请先进行实名认证"));
        AppHarness.tap(ask.findViewById(R.id.tv_ensure));
        assertEquals(CertificationActivity.class.getName(), started());
        CertificationActivity certify = certify("林一", "440106199505051234", "6228480000003333", "13800000031");
        AppHarness.waitFor(() -> UserAccountManager.getInstance().getData().isVerified(), 10000);
        // A successful certification finishes with RESULT_OK, which is what the screen that
        // started it gets back.
        assertEquals(Activity.RESULT_OK, shadowOf(certify).getResultCode());
        BankCardListActivity cards = AppHarness.launch(BankCardListActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(cards, "尾号3333"), 10000);
        assertTrue(AppHarness.shows(cards, "农业银行")); // the issuer of its number's prefix 622848

        // signed in again, the user's answer carries the bound card: the withdrawable amount is
        // asked for, then the statements open
        String uid = signIn("13800000031").getUid();
        // Each pair is {settlementNo, amount}; the title "奖励" + settlementNo lets apply() find
        // each row by text, and the balance waited for below is 612.4 + 75.0 = 687.40.
        for (String[] st : new String[][]{{"ST31A", "612.4"}, {"ST31B", "75.0"}}) {
            AppHarness.backend().add("statement", "{\"uid\":\"" + uid + "\",\"group\":\"2026-11\",\"status\":0,\"title\":\"奖励" + st[0] + "\",\"settlementNo\":\"" + st[0] + "\",\"amount\":" + st[1] + "}");
        }
        MyEarningsAct bound = AppHarness.launch(MyEarningsAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(bound, "687.40"), 10000);
        AppHarness.tap(bound.findViewById(R.id.btn_apply_withdraw));
        // The start may come after an answer from the backend, so the test waits up to 10000 ms
        // for it rather than reading nextStarted() at once.
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(WithdrawSelectStatementAct.class.getName(), next.getComponent().getClassName());
        // 612.40 applied for goes to the bound card; the balance drops by it and it is no longer offered
        WithdrawSelectStatementAct select = AppHarness.launch(WithdrawSelectStatementAct.class, next);
        WithdrawApplyAct apply = apply(select, "奖励ST31A", "尾号3333");
        AppHarness.tap(apply.findViewById(R.id.btn_confirm));
        AppHarness.waitFor(apply::isFinishing, 10000);
        // The success screen names the card as bank name plus its last four digits in brackets,
        // here 农业银行(3333) for the card bound by certify.
        assertTrue(AppHarness.shows(AppHarness.launch(WithdrawSuccessAct.class, AppHarness.nextStarted()), "农业银行(3333)"));
        // the selection still open behind the success screen reloads: the applied statement is neither
        // listed nor counted any more, so 下一步 stays off and nothing more is filed
        AppHarness.waitFor(() -> !AppHarness.shows(select, "奖励ST31A"), 10000);
        // Count "0" with 下一步 disabled: the applied statement is gone, and nothing is selected from
        // what is left.
        assertEquals("0", ((TextView) select.findViewById(R.id.tv_select_count)).getText().toString());
        assertFalse(select.findViewById(R.id.ctv_next).isEnabled());
        MineWithdrawRecordAct records = AppHarness.launch(MineWithdrawRecordAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(records, "¥ 612.40"), 10000);
        // Exactly one record of 612.40: a second filing of the same statement would show the
        // amount twice.
        assertEquals(1, Collections.frequency(AppHarness.texts(records), "¥ 612.40"));
        MyEarningsAct after = AppHarness.launch(MyEarningsAct.class, new Intent());
        // 687.40 less the 612.40 applied for leaves 75.00, the ST31B statement alone.
        AppHarness.waitFor(() -> AppHarness.shows(after, "75.00"), 10000);
        WithdrawSelectStatementAct again = AppHarness.launch(WithdrawSelectStatementAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(again, "奖励ST31B"), 10000);
        assertFalse(AppHarness.shows(again, "奖励ST31A"));
    }

    /** 预计收益 sums the user's rows not yet settled, at full height on a phone's screen; the chart shows his rows' totals by month. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void expectedEarningsAndChartFollowTheUsersRows() throws Exception {
        String uid = signIn("13800000034").getUid();
        // Each row is {month, amount, settleStatus}; settleStatus 0 marks a row not yet settled,
        // so only 88.6 counts toward 预计收益, while the chart sums every row by month whatever its
        // status.
        String[][] rows = {{"2026-10", "88.6", "0"}, {"2026-10", "11.4", "1"}, {"2026-08", "240.0", "1"}};
        for (String[] row : rows) {
            AppHarness.backend().add("earningDetail", "{\"uid\":\"" + uid + "\",\"month\":\"" + row[0] + "\",\"amount\":" + row[1] + ",\"settleStatus\":" + row[2] + "}");
        }
        MyEarningsAct earnings = AppHarness.launch(MyEarningsAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(earnings, "预计收益 88.60"), 10000);
        // at full height: the spacers adjust() sizes around the figures hold none of them
        AppHarness.idle(50);
        TextView predict = earnings.findViewById(R.id.text_predict_earnings);
        // A height below one line of text would mean the figure is clipped; the message carries
        // the measured height in px.
        assertTrue(predict.getHeight() + " px", predict.getHeight() >= predict.getLineHeight());
        LineChart chart = earnings.findViewById(R.id.line_chart);
        List<String> points = new ArrayList<>();
        // Each chart entry is turned back into "month total" through the x-axis formatter, so the
        // check reads the same labels the chart draws.
        for (Entry e : ((LineDataSet) chart.getData().getDataSets().get(0)).getValues()) {
            points.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), null) + " " + e.getY());
        }
        // Oldest month first: 2026-08 has 240.0, and 2026-10 sums 88.6 + 11.4 = 100.0 over both
        // its rows.
        assertEquals(Arrays.asList("2026-08 240.0", "2026-10 100.0"), points);
    }

    @Test
    public void selectingStatementsSumsThemAndGoesOnToApply() throws Exception {
        signIn("13800000001");
        WithdrawSelectStatementAct select = AppHarness.launch(WithdrawSelectStatementAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(select, "等级奖励"), 10000);
        Views.tapRow(select, "放款奖励-赵大海");
        // One row selected gives its own amount, 1500.00; selecting all below adds the other row,
        // so 3500.50 - 1500.00 = 2000.50 for it, with a count of 2.
        assertEquals("1500.00", ((TextView) select.findViewById(R.id.tv_select_amount)).getText().toString());
        AppHarness.idle(0);
        AppHarness.tap(select.findViewById(R.id.ctv_select_all));
        assertEquals("3500.50", ((TextView) select.findViewById(R.id.tv_select_amount)).getText().toString());
        assertEquals("2", ((TextView) select.findViewById(R.id.tv_select_count)).getText().toString());
        AppHarness.idle(0);
        AppHarness.tap(select.findViewById(R.id.ctv_next));
        Intent apply = AppHarness.nextStarted();
        assertEquals(WithdrawApplyAct.class.getName(), apply.getComponent().getClassName());
        // The sum is passed to the apply page as the double extra "extra_apply_amount" and
        // compared within 0.001, so the rounding of 3500.5 can't fail the check.
        assertEquals(3500.5, apply.getDoubleExtra("extra_apply_amount", 0), 0.001);
    }

    /** Each withdrawal goes to the card picked for it; 提现记录 shows that card and the day it was applied for. */
    @Test
    public void withdrawalGoesToTheChosenCardAndComesBackInTheRecords() throws Exception {
        String uid = signIn("13800000043").getUid();
        // Each card is {accountId, account, bankName}; the apply page offers the 7302 card first,
        // so the 7301 card has to be picked in the list.
        String[][] cards = {{"7301", "6217001234567301", "建设银行"}, {"7302", "6225881234567302", "招商银行"}};
        for (String[] c : cards) {
            AppHarness.backend().add("bankCard", "{\"uid\":\"" + uid + "\",\"accountId\":" + c[0] + ",\"account\":\"" + c[1] + "\",\"bankName\":\"" + c[2]
                    + "\",\"cardName\":\"储蓄卡\",\"name\":\"周予安\",\"mobile\":\"13800000043\"}");
        }
        for (String[] st : new String[][]{{"ST43A", "260.0"}, {"ST43B", "1499.9"}}) {
            AppHarness.backend().add("statement", "{\"uid\":\"" + uid + "\",\"group\":\"2026-12\",\"status\":0,\"title\":\"奖励" + st[0] + "\",\"settlementNo\":\"" + st[0] + "\",\"amount\":" + st[1] + "}");
        }
        // the first to the 建设银行 card, picked in the card list (the 招商银行 card is offered first)
        WithdrawApplyAct apply = apply(AppHarness.launch(WithdrawSelectStatementAct.class, new Intent()), "奖励ST43A", "尾号7302");
        assertTrue(AppHarness.shows(apply, "260.00"));
        AppHarness.tap(apply.findViewById(R.id.cl_bank));
        Intent pick = AppHarness.nextStarted();
        assertEquals(BankCardListActivity.class.getName(), pick.getComponent().getClassName());
        BankCardListActivity list = AppHarness.launch(BankCardListActivity.class, pick);
        AppHarness.waitFor(() -> AppHarness.shows(list, "尾号7301"), 10000);
        // Tapping a row in a list opened for a pick sets the list's result; the row's text joins
        // the tail "尾号7301" and the card type.
        Views.tapRow(list, "尾号7301 储蓄卡");
        // Activities launched by the test aren't linked, so the list's result code and intent are
        // handed to the apply page by hand, as the answer to the pick intent it started.
        shadowOf(apply).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(AppHarness.shows(apply, "建设银行"));
        AppHarness.idle(0);
        AppHarness.tap(apply.findViewById(R.id.btn_confirm));
        AppHarness.waitFor(apply::isFinishing, 10000);
        Intent success = AppHarness.nextStarted();
        assertEquals(WithdrawSuccessAct.class.getName(), success.getComponent().getClassName());
        WithdrawSuccessAct done = AppHarness.launch(WithdrawSuccessAct.class, success);
        assertTrue(AppHarness.shows(done, "建设银行(7301)"));
        // The success screen shows the amount as the plain double 260.0 followed by 元, without two
        // decimals.
        assertTrue(AppHarness.shows(done, "260.0元"));

        // the second to the card offered first
        WithdrawApplyAct second = apply(AppHarness.launch(WithdrawSelectStatementAct.class, new Intent()), "奖励ST43B", "尾号7302");
        AppHarness.tap(second.findViewById(R.id.btn_confirm));
        AppHarness.waitFor(second::isFinishing, 10000);

        // The records page lists both withdrawals with the holder's name, the card type and the
        // full card number, so each can be matched to the card it went to.
        MineWithdrawRecordAct records = AppHarness.launch(MineWithdrawRecordAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(records, "¥ 260.00") && AppHarness.shows(records, "¥ 1499.90"), 10000);
        List<String> texts = AppHarness.texts(records);
        assertTrue(texts.toString(), texts.contains("周予安 储蓄卡 6217001234567301"));
        assertTrue(texts.toString(), texts.contains("周予安 储蓄卡 6225881234567302"));
        // LocalDate.toString gives yyyy-MM-dd, and both withdrawals, applied for during this run,
        // must show today's date.
        assertEquals(texts.toString(), 2, Collections.frequency(texts, java.time.LocalDate.now().toString()));
    }

    /** A pull-to-refresh of the cards that the server refuses ends the refresh. */
    @Test
    public void bankCardsRefreshRefusedEndsTheRefresh() throws Exception {
        signIn("13800000001");
        BankCardListActivity cards = AppHarness.launch(BankCardListActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(cards, "工商银行"), 10000);
        AppHarness.refusedRefreshEnds(cards.findViewById(R.id.smart_refresh_layout));
    }

    @Test
    public void earningsListPicksAMonthOfTheUsersOwnRowsAndSumsIt() throws Exception {
        // a new user with rows of its own: the picker lists their months (the latest shown), not another user's
        String uid = signIn("13800000033").getUid();
        // Three rows over two months: in 2026-11 1500.0 not yet settled (settleStatus 0) and
        // 456.78 settled; in 2026-09 320.0 settled.
        AppHarness.backend().add("earningDetail", "{\"uid\":\"" + uid + "\",\"month\":\"2026-11\",\"settlementNo\":\"ST2611\",\"loanAgencyName\":\"建设银行\","
                + "\"productName\":\"快贷\",\"earningsType\":\"放款奖励\",\"amount\":1500.0,\"settleStatus\":0}");
        AppHarness.backend().add("earningDetail", "{\"uid\":\"" + uid + "\",\"month\":\"2026-11\",\"settlementNo\":\"ST2612\",\"loanAgencyName\":\"农业银行\","
                + "\"productName\":\"网捷贷\",\"earningsType\":\"等级奖励\",\"amount\":456.78,\"settleStatus\":1}");
        AppHarness.backend().add("earningDetail", "{\"uid\":\"" + uid + "\",\"month\":\"2026-09\",\"settlementNo\":\"ST2609\",\"loanAgencyName\":\"招商银行\","
                + "\"productName\":\"房易贷\",\"earningsType\":\"放款奖励\",\"amount\":320.0,\"settleStatus\":1}");
        EarningsListAct list = AppHarness.launch(EarningsListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(list, "1500.00") && AppHarness.shows(list, "320.00"), 10000);
        // The picker's button shows the latest month that has rows, 2026-11, though the list holds
        // rows of both months.
        assertEquals("2026-11", ((TextView) list.findViewById(R.id.btn_statistics_date)).getText().toString());
        // every month: settled 320 + 456.78, not yet 1500
        assertEquals("776.78", ((TextView) list.findViewById(R.id.text_month_account)).getText().toString());
        // The not-yet-settled sum is shown with a thousands separator, 1,500.00, unlike the
        // settled 776.78 above.
        assertEquals("1,500.00", ((TextView) list.findViewById(R.id.text_month_not_account)).getText().toString());
        AppHarness.tap(list.findViewById(R.id.btn_statistics_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker as it opens lands on 2026-09, the other month with rows.
        AppHarness.tap(Rows.withText(picker.getWindow().getDecorView(), "确定"));
        // the list empties at once; the month's rows and sums come with its answer
        AppHarness.waitFor(() -> !AppHarness.shows(list, "1500.00") && AppHarness.shows(list, "招商银行-房易贷"), 10000);
        assertTrue(AppHarness.shows(list, "2026-09"));
        assertEquals("320.00", ((TextView) list.findViewById(R.id.text_month_account)).getText().toString());
        // 2026-09 has only the settled 320.0, so nothing is left not yet settled and that sum
        // reads 0.00.
        assertEquals("0.00", ((TextView) list.findViewById(R.id.text_month_not_account)).getText().toString());
        Views.tapRow(list, "招商银行-房易贷");
        // A tapped row starts the detail page with the row's settlementNo as the string extra
        // "settlementNo".
        assertEquals("ST2609", AppHarness.nextStarted().getStringExtra("settlementNo"));
    }

    /** A pull-to-refresh that can't reach the server leaves no row of the old list to tap. */
    @Test
    public void earningsListRefreshedWithoutTheServerDropsTheOldRows() throws Exception {
        String uid = signIn("13800000035").getUid();
        AppHarness.backend().add("earningDetail", "{\"uid\":\"" + uid + "\",\"month\":\"2026-11\",\"settlementNo\":\"ST3511\",\"loanAgencyName\":\"建设银行\","
                + "\"productName\":\"快贷\",\"earningsType\":\"放款奖励\",\"amount\":1500.0,\"settleStatus\":0}");
        EarningsListAct list = AppHarness.launch(EarningsListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(list, "建设银行-快贷"), 10000);
        int closed;
        // Binding port 0 on loopback gets a free port from the system; the socket is closed as the
        // try ends, so nothing listens on that port afterwards.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // The first ":digits/" in the backend URL, its port, is swapped for the closed port, so
        // the refresh below is refused at connect; a URL with no port before a slash would stay
        // unchanged.
        AppUtil.setEnvironment(1000, AppHarness.backend().url().replaceFirst(":\\d+/", ":" + closed + "/"));
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // autoRefresh starts the same refresh a pull would, and the wait ends once the layout
        // stops refreshing after the failed request.
        refresh.autoRefresh();
        AppHarness.waitFor(() -> !refresh.isRefreshing(), 10000);
        // A further 300 ms lets the list apply what the failed load left it before the old row is
        // looked for.
        AppHarness.settle(300);
        assertFalse(AppHarness.shows(list, "建设银行-快贷"));
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void earningsListRefreshRefusedEndsTheRefresh() throws Exception {
        signIn("13800000001");
        EarningsListAct list = AppHarness.launch(EarningsListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(list, "建设银行-快贷"), 10000);
        AppHarness.refusedRefreshEnds(list.findViewById(R.id.refresh_layout));
    }

    @Test
    public void earningsDetailShowsTheSettlement() throws Exception {
        signIn("13800000001");
        // The detail page takes the settlement to show from the "settlementNo" extra; ST1001 is a
        // row the backend already holds for this user.
        EarningsDetailAct detail = AppHarness.launch(EarningsDetailAct.class, new Intent().putExtra("settlementNo", "ST1001"));
        // The amount is signed and grouped: "+ 1,500.00".
        AppHarness.waitFor(() -> AppHarness.shows(detail, "+ 1,500.00"), 10000);
        assertTrue(AppHarness.shows(detail, "未到账"));
        // The holder's name is shown directly followed by the ID number, with no separator between
        // them.
        assertTrue(AppHarness.shows(detail, "赵大海440106199001011234"));
    }

    @Test
    public void withdrawRecordsListAndContactService() throws Exception {
        signIn("13800000001");
        MineWithdrawRecordAct records = AppHarness.launch(MineWithdrawRecordAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(records, "WD0801"), 10000);
        assertTrue(AppHarness.shows(records, "¥ 8000.00"));
        AppHarness.tap(records.findViewById(R.id.btn_contact));
        assertEquals(CustomerChatActivity.class.getName(), started());
    }

    @Test
    public void olderWithdrawRecordsListAndContactServiceAccount() throws Exception {
        signIn("13800000001");
        // The chat client is logged in before the page opens; the contact button's start comes
        // after that, so the test waits for it instead of reading it at once as
        // withdrawRecordsListAndContactService does.
        ChatClient.getInstance().login("agent1001", "im1001", null);
        WithdrawRecordAct records = AppHarness.launch(WithdrawRecordAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(records, "储蓄卡(尾号2222)"), 10000);
        assertTrue(AppHarness.shows(records, "已打款"));
        AppHarness.tap(records.findViewById(R.id.btn_contact));
        assertEquals(CustomerChatActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
    }

    /** A pull-to-refresh of the older withdraw records that the server refuses ends the refresh. */
    @Test
    public void olderWithdrawRecordsRefreshRefusedEndsTheRefresh() throws Exception {
        signIn("13800000001");
        WithdrawRecordAct records = AppHarness.launch(WithdrawRecordAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(records, "储蓄卡(尾号2222)"), 10000);
        AppHarness.refusedRefreshEnds(records.findViewById(R.id.refresh_layout));
    }
}
