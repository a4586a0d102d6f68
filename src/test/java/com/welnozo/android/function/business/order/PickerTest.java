/*
 * Robolectric tests for the pickers and forms that feed orders: the referrer and applicant
 * pickers, the customer archive, importing an appointment, and batch applications. Each picker is
 * checked by reading the result Intent the finishing activity set and, where a form asked for it,
 * delivering that result back with receiveResult. The batch test follows the new orders across the
 * success page, the archive, two kinds of detail and the planner's list, checking that each screen
 * reflects nodes moved or failed on another. Each test signs in first, because the backend answers
 * per account.
 */
package com.welnozo.android.function.business.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.order.activity.BatchApplyAct;
import com.welnozo.android.function.business.order.activity.ChannelFailOrderCustomProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelHistoricalUserAct;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.pretrial.activity.BatchApplySuccessAct;
import com.welnozo.android.function.business.order.activity.CustomerHistoryOrderAct;
import com.welnozo.android.function.business.order.activity.CustomerProfileAct;
import com.welnozo.android.function.business.order.activity.ExpertOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderListActivity;
import com.welnozo.android.function.business.order.activity.HistoricalUserAct;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.business.order.activity.LoanBookAct;
import com.welnozo.android.function.business.order.activity.LoanBookRecordAct;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.order.activity.SomebodyLoanBookRecordAct;
import com.welnozo.android.request.bean.ChannelHistoricalUser;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.HistoricalUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static com.welnozo.android.function.business.order.AgentOrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * As in the manager tests, the tall screen lets the lists lay out enough rows for text lookups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PickerTest {

    /**
     * Runs before every test, so the toast counts and texts read below start from
     * AgentOrderTest.resetToast's state.
     */
    @Before
    public void freshToast() throws Exception {
        AgentOrderTest.resetToast();
    }

    /** The loan form's referrer is picked from the channel's past users. */
    @Test
    public void referrerIsPickedFromHistoricalUsers() throws Exception {
        AppHarness.signIn("13800000002");
        // The form loads the product's terms asynchronously; the term text shows that the form is
        // ready to use.
        LoanApplyAct apply = AppHarness.launch(LoanApplyAct.class, new Intent().putExtra("extra_product_id", 501L));
        waitFor(() -> shows(apply, "12个月"), 10000);
        AppHarness.tap(apply.findViewById(R.id.btn_choose_historical_user));
        // Capturing the for-result request keeps its Intent, so the picker's answer can later be
        // delivered to the same request.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        ChannelHistoricalUserAct users = AppHarness.launch(ChannelHistoricalUserAct.class, pick.intent);
        waitFor(() -> shows(users, "钱经纪"), 10000);
        AppHarness.tap(row((RecyclerView) users.findViewById(R.id.rv), "钱经纪"));
        // A tap on a row ends the picker at once, with no confirm step.
        assertTrue(users.isFinishing());
        Intent result = shadowOf(users).getResultIntent();
        assertEquals("13900000009", ((ChannelHistoricalUser) result.getParcelableExtra("user")).getMobile());
        // receiveResult hands the picker's Intent back to the form, which fills the referrer field
        // with the picked user's mobile.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("13900000009", ((EditText) apply.findViewById(R.id.et_customer_from_who)).getText().toString());
    }

    /** An applicant is picked from past recommendations. */
    @Test
    public void applicantIsPickedFromPastRecommendations() throws Exception {
        AppHarness.signIn("13800000001");
        HistoricalUserAct users = AppHarness.launch(HistoricalUserAct.class, new Intent());
        waitFor(() -> shows(users, "梁伟"), 10000);
        AppHarness.tap(row((RecyclerView) users.findViewById(R.id.rv), "梁伟"));
        // The applicant picker returns the whole user as a Parcelable, so fields such as the ID
        // number come with it.
        HistoricalUser user = shadowOf(users).getResultIntent().getParcelableExtra("user");
        assertEquals("440101198503036666", user.getIdCardNo());
    }

    /** The customer archive, the manager's own (a new one has none of them), opens one customer's order history. */
    @Test
    public void customerArchiveOpensOrderHistory() throws Exception {
        AppHarness.signIn("13700000101");
        backend.Backend server = AppHarness.backend();
        CustomerProfileAct none = AppHarness.launch(CustomerProfileAct.class, new Intent().putExtra("extra_mode", 2));
        // This account has no customers, so the test waits for the profiles request to be answered
        // rather than for any text.
        waitFor(() -> server.answered.contains("fin/broker/channel/loan/inquiry/profiles/v/getCustomerProfiles"), 10000);
        // The 300 ms settle lets the answer be drawn; without it the absence check could pass
        // before the list renders.
        AppHarness.settle(300);
        assertFalse(shows(none, "周强"));
        // Switching to the manager account, which has archived customers, repeats the same screen.
        AppHarness.signIn("13800000002");
        CustomerProfileAct profiles = AppHarness.launch(CustomerProfileAct.class, new Intent().putExtra("extra_mode", 2));
        waitFor(() -> shows(profiles, "周强"), 10000);
        // A customer row starts the order history screen for that customer, checked through the
        // started Intent.
        AppHarness.tap(row((RecyclerView) profiles.findViewById(R.id.rv_of_customer), "王小明"));
        Intent next = AppHarness.nextStarted();
        assertEquals(CustomerHistoryOrderAct.class.getName(), next.getComponent().getClassName());
        CustomerHistoryOrderAct orders = AppHarness.launch(CustomerHistoryOrderAct.class, next);
        waitFor(() -> shows(orders, "待签约"), 10000);
    }

    /** A past appointment is imported into the application form after confirming. */
    @Test
    public void pastAppointmentIsImported() throws Exception {
        AppHarness.signIn("13800000002");
        LoanBookRecordAct records = AppHarness.launch(LoanBookRecordAct.class, new Intent());
        AgentOrderTest.waitShows(records, "陈晨");
        AppHarness.tap(row(AgentOrderTest.list(records, "陈晨"), "陈晨"));
        // Picking a record asks for confirmation, and only the dialog's ensure button sets the
        // result.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure));
        Intent result = shadowOf(records).getResultIntent();
        assertEquals("陈晨", result.getStringExtra(LoanBookRecordAct.EXTRA_CUSTOMER_NAME));
        // The result carries the appointment number along with the name, so the form can link the
        // imported appointment.
        assertEquals("AP20261210001", result.getStringExtra(LoanBookRecordAct.EXTRA_APPOINT_NO));
    }

    /** A batch application refused twice (a referrer's number that no user has) is counted once. */
    @Test
    public void refusedBatchApplicationIsCountedOnce() throws Exception {
        AppHarness.signIn("13800000001");
        // The product ids are passed as one comma-separated string; here it holds a single
        // product.
        BatchApplyAct batch = AppHarness.launch(BatchApplyAct.class, new Intent().putExtra("extra_product_ids", "101"));
        AgentOrderTest.waitShows(batch, "薪易贷");
        AppHarness.type(batch.findViewById(R.id.et_customer_name), "唐宁");
        AppHarness.type(batch.findViewById(R.id.et_customer_id_card), "440101199609099999");
        AppHarness.type(batch.findViewById(R.id.et_customer_from_who), "13799999999");
        AppHarness.tap(batch.findViewById(R.id.ctv_agree_protocol));
        // Clearing the analytics events makes the final count cover only the two commits below.
        JAnalyticsInterface.clearEvents();
        for (int i = 0; i < 2; i++) {
            // The toast count is taken before each tap and awaited to rise, because the same
            // refusal text twice would leave the latest toast's text unchanged.
            int shown = ShadowToast.shownToastCount();
            AppHarness.idle(600);
            AppHarness.tap(batch.findViewById(R.id.btn_commit));
            waitFor(() -> ShadowToast.shownToastCount() > shown, 10000);
            assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        }
        // Two refusals give one event, so a repeated refusal of the same application is not
        // counted again.
        assertEquals(1, JAnalyticsInterface.getEvents().size());
    }

    /**
     * A new planner applies a new customer to four products, each row at its product's
     * default amount; each becomes an order that the success page's customer orders open on its
     * detail, that the planner's 订单 tab lists and that his 是 moves on; his list and the archive
     * follow the orders moved and failed on the agent-side detail (OrderDetailAct) too.
     */
    @Test
    public void batchApplicationIsStored() throws Exception {
        AppHarness.signIn("13754000201");
        // The first number signed in is the one typed as referrer below, so it is a user the
        // backend knows, unlike the number refused in the previous test.
        AppHarness.signIn("13754000202");
        BatchApplyAct batch = AppHarness.launch(BatchApplyAct.class, new Intent().putExtra("extra_product_ids", "501,101,102,103"));
        AgentOrderTest.waitShows(batch, "安居贷");
        LinearLayout rows = batch.findViewById(R.id.ll_product_list);
        List<String> read = new ArrayList<>();
        // Each product row's texts are joined with spaces into one string per row.
        for (int i = 0; i < rows.getChildCount(); i++) read.add(String.join(" ", AppHarness.texts(rows.getChildAt(i))));
        // Compared as sets, the rows may come in any order, but each must show its product's
        // default amount, term and service fee.
        assertEquals(new HashSet<>(Arrays.asList("建设银行-安居贷 修改 20.0万 · 12个月 · 服务费3000.0元",
                "建设银行-薪易贷 修改 30.0万 · 12个月 · 服务费0.0元", "招商银行-快e贷 修改 10.0万 · 12个月 · 服务费0.0元", "建设银行-安居抵押贷 修改 100.0万 · 120个月 · 服务费0.0元")), new HashSet<>(read));
        AppHarness.type(batch.findViewById(R.id.et_customer_name), "唐宁");
        AppHarness.type(batch.findViewById(R.id.et_customer_id_card), "440101199609099999");
        AppHarness.type(batch.findViewById(R.id.et_customer_from_who), "13754000201");
        // the commit stays off until the terms are agreed
        assertFalse(batch.findViewById(R.id.btn_commit).isEnabled());
        AppHarness.tap(batch.findViewById(R.id.ctv_agree_protocol));
        assertTrue(batch.findViewById(R.id.btn_commit).isEnabled());
        AppHarness.tap(batch.findViewById(R.id.btn_commit));
        // A successful commit finishes the form and starts the success page, whose Intent is read
        // next.
        waitFor(batch::isFinishing, 10000);
        Intent next = AppHarness.nextStarted();
        assertEquals(BatchApplySuccessAct.class.getName(), next.getComponent().getClassName());
        // The success page's detail button opens the customer's order archive.
        AppHarness.tap(AppHarness.launch(BatchApplySuccessAct.class, next).findViewById(R.id.btn_check_detail));
        // the new customer's orders, under the name of the referring agent (a new one: his mobile)
        Intent archive = AppHarness.nextStarted();
        CustomerHistoryOrderAct orders = AppHarness.launch(CustomerHistoryOrderAct.class, archive);
        AgentOrderTest.waitShows(orders, "建设银行-安居贷");
        // The archive title pairs the customer with the referring agent's mobile, since that agent
        // is new and has no other name.
        assertTrue(shows(orders, "'唐宁(13754000201)'的订单") && shows(orders, "建设银行-薪易贷") && shows(orders, "招商银行-快e贷"));
        AppHarness.tap(row((RecyclerView) orders.findViewById(R.id.rv_of_order), "建设银行-安居贷"));
        ExpertOrderDetailAct detail = AppHarness.launch(ExpertOrderDetailAct.class, AppHarness.nextStarted());
        AgentOrderTest.waitShows(detail, "面审成功");
        assertTrue(shows(detail, "唐宁") && shows(detail, "建设银行-安居贷") && shows(detail, "20.0万") && shows(detail, "待面审"));
        // 是 on the planner's detail moves this order from interview to signing after the dialog's
        // ensure.
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_success));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        waitFor(() -> shows(detail, "签约成功") && shows(detail, "待签约"), 10000);
        // on the agent-side detail, as the orders' manager: 快e贷 goes on by 面审成功, 安居抵押贷 fails
        OrderDetailAct going = LoanApplyFlowTest.detail("productName", "快e贷");
        AgentOrderTest.waitShows(going, "面审成功");
        AppHarness.tap(going.findViewById(R.id.btn_operation_success));
        AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shows(going, "签约成功") && shows(going, "待签约"), 10000);
        OrderDetailAct ending = LoanApplyFlowTest.detail("productName", "安居抵押贷");
        AgentOrderTest.waitShows(ending, "面审失败");
        AppHarness.tap(ending.findViewById(R.id.btn_operation_fail));
        // Failing from this detail opens a free-text reason form launched from the started Intent.
        ChannelFailOrderCustomProgressActivity reason = AppHarness.launch(ChannelFailOrderCustomProgressActivity.class, AppHarness.nextStarted());
        AppHarness.type(reason.findViewById(R.id.et_reason), "流水不足");
        AppHarness.tap(reason.findViewById(R.id.btn_confirm));
        waitFor(reason::isFinishing, 10000);
        // the planner's 订单 tab (待签约) lists the four
        ExpertUnifyOrderListActivity mine = AppHarness.launch(ExpertUnifyOrderListActivity.class,
                new Intent().putExtra(ExpertUnifyOrderListActivity.KEY_UNIFY_ORDER_TYPE, 2));
        waitFor(() -> shows(mine, "建设银行-安居贷") && shows(mine, "建设银行-薪易贷") && shows(mine, "招商银行-快e贷") && shows(mine, "建设银行-安居抵押贷"), 10000);
        // the moved orders' rows read their new node, the failed one its failure, the other its first
        assertTrue(AppHarness.texts(Ui.row(mine.getWindow().getDecorView(), "建设银行-安居贷")).contains("待签约"));
        assertTrue(AppHarness.texts(Ui.row(mine.getWindow().getDecorView(), "建设银行-薪易贷")).contains("待面审"));
        assertTrue(AppHarness.texts(Ui.row(mine.getWindow().getDecorView(), "招商银行-快e贷")).contains("待签约"));
        assertTrue(AppHarness.texts(Ui.row(mine.getWindow().getDecorView(), "建设银行-安居抵押贷")).contains("面审失败"));
        // The archive is relaunched with the same Intent to read the orders' current state after
        // the changes.
        CustomerHistoryOrderAct after = AppHarness.launch(CustomerHistoryOrderAct.class, archive);
        AgentOrderTest.waitShows(after, "建设银行-安居贷");
        assertTrue(AppHarness.texts(row((RecyclerView) after.findViewById(R.id.rv_of_order), "建设银行-安居贷")).contains("待签约"));
        assertTrue(AppHarness.texts(row((RecyclerView) after.findViewById(R.id.rv_of_order), "招商银行-快e贷")).contains("待签约"));
        assertTrue(AppHarness.texts(row((RecyclerView) after.findViewById(R.id.rv_of_order), "建设银行-安居抵押贷")).contains("面审失败"));
        // another fails on its detail: its archive row reads the failure
        AppHarness.tap(row((RecyclerView) after.findViewById(R.id.rv_of_order), "建设银行-薪易贷"));
        ExpertOrderDetailAct failing = AppHarness.launch(ExpertOrderDetailAct.class, AppHarness.nextStarted());
        AgentOrderTest.waitShows(failing, "面审失败");
        // The failure goes through LoanApplyFlowTest's shared helper with a fixed reason.
        LoanApplyFlowTest.failWith(failing, "银行拒贷");
        // Relaunching the archive after the failure shows that the failed order's row was
        // refreshed too.
        CustomerHistoryOrderAct failed = AppHarness.launch(CustomerHistoryOrderAct.class, archive);
        AgentOrderTest.waitShows(failed, "建设银行-薪易贷");
        assertTrue(AppHarness.texts(row((RecyclerView) failed.findViewById(R.id.rv_of_order), "建设银行-薪易贷")).contains("面审失败"));
    }

    /** One agent's appointments; 新增 opens the booking form. */
    @Test
    public void agentAppointmentsListAndAddNew() throws Exception {
        AppHarness.signIn("13800000002");
        // The screen is keyed by the agent account passed in the Intent, and only the user name is
        // set on it.
        EaseMobAccount agent = new EaseMobAccount();
        agent.setEaseMobUserName("agent1001");
        SomebodyLoanBookRecordAct records = AppHarness.launch(SomebodyLoanBookRecordAct.class,
                new Intent().putExtra("extra_agent_account", agent));
        waitFor(() -> shows(records, "刘洋"), 10000);
        // The action bar's action is the 新增 entry, which starts the booking form.
        AppHarness.tap(records.findViewById(R.id.ab_action));
        assertEquals(LoanBookAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }
}
