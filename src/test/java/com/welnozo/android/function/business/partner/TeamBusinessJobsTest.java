/*
 * Exercises a partner's team business screens under Robolectric: the loan follow-up tabs with
 * per-state unread counts, team order detail and search, pretrial tabs and history, the inquiry
 * follow-up list with its feedback trail, and the team report. Several tests build their data only
 * through app flows, using helpers from the other flow tests: members join a fresh leader, a
 * manager files, advances, fails or lends their orders, and the leader then signs in to check
 * TeamOrderAct465's tabs, TeamHomeActivity's counters and TeamReportActivity's figures. The report
 * test instead adds member, order and consult records straight to the harness backend, dated
 * relative to today, so its totals change with the chosen window and scope. Two private helpers
 * reach a manager's order detail through his search list and walk one detail step through the
 * amount form, and figures joins the report's four numbers for a single comparison.
 */
package com.welnozo.android.function.business.partner;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.consult.ConsultExpertTest;
import com.welnozo.android.function.business.consult.activity.ApplyConsultFeedbackAct;
import com.welnozo.android.function.business.order.LoanApplyFlowTest;
import com.welnozo.android.function.business.order.activity.AgentOrderListAct;
import com.welnozo.android.function.business.order.activity.AgentOrderRateActivity;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.welnozo.android.function.business.order.activity.ChannelCompleteOrderProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelFailOrderCustomProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelSearchOrderAct460;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.partner.activity.InvitePartnerAct;
import com.welnozo.android.function.business.partner.activity.MemberDetailAct;
import com.welnozo.android.function.business.partner.activity.TeamConsultFeedbackListAct;
import com.welnozo.android.function.business.partner.activity.TeamConsultListAct;
import com.welnozo.android.function.business.partner.activity.TeamHomeActivity;
import com.welnozo.android.function.business.partner.activity.TeamOrderAct465;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;
import com.welnozo.android.function.business.partner.activity.TeamOrderSearchAct;
import com.welnozo.android.function.business.partner.activity.TeamPretrialAct;
import com.welnozo.android.function.business.partner.activity.TeamPretrialHistoryAct;
import com.welnozo.android.function.business.partner.activity.TeamReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Team orders, pretrials and report, and the loan and inquiry follow-up screens of the partner home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamBusinessJobsTest {

    /**
     * This is the default account for the fixed-data tests; the flow tests switch accounts partway
     * through.
     */
    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
        Views.clicksOn();
    }

    @Test
    public void loanFollowUpShowsOrdersByStateWithUnreadCounts() {
        TeamOrderAct465 orders = AppHarness.launch(TeamOrderAct465.class, new Intent());
        TabLayout tabs = orders.findViewById(R.id.tab_team_order);
        // Tab 0 carries its unread count in parentheses once the lists load.
        AppHarness.waitFor(() -> "贷款中(1)".equals(String.valueOf(tabs.getTabAt(0).getText())), 10000);
        AppHarness.waitFor(() -> AppHarness.shows(orders, "赵大海") && AppHarness.shows(orders, "孙小美"), 10000);
        // opening the unread order clears the count of its tab
        Views.tapRow(orders, "赵大海");
        assertEquals("TO1001", AppHarness.nextStarted().getStringExtra("order_no"));
        // Opening the unread order drops the tab's count at once, so this is asserted without a
        // wait.
        assertEquals("贷款中", String.valueOf(tabs.getTabAt(0).getText()));
        // The action bar button opens the team order search.
        AppHarness.tap(orders.findViewById(R.id.ab_action));
        assertEquals(TeamOrderSearchAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /**
     * A member's quick consult reaches his new leader's 询单跟进, the home's 今日询单 and 团队统计's
     * 询单量; its trail opens (its header with the work number he got on joining), a feedback joins
     * it and becomes the row's 最近反馈.
     */
    @Test
    public void inquiryFollowUpListsConsultsAndOpensTheirTrail() throws Exception {
        // The member's uid is kept because the trail header shows it as his work number.
        String member = AppHarness.signIn("13900000085").getUid();
        PartnerHomeJobsTest.join("13900000084", "13900000085");
        // The consult text typed here becomes the row's latest feedback until another is added.
        ConsultExpertTest.quickConsult(R.id.ctv_house, "客户有两套房，想做抵押经营贷");
        AppHarness.waitForStart(10000);
        AppHarness.signIn("13900000084");
        TeamConsultListAct consults = AppHarness.launch(TeamConsultListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(consults, "最近反馈：客户有两套房，想做抵押经营贷"), 10000);
        // A fresh leader sees only this one consult, and its broker is shown by mobile; the fixed
        // data's member name never appears.
        assertTrue(AppHarness.shows(consults, "询单跟进(1)"));
        assertTrue(AppHarness.shows(consults, "经纪人：13900000085"));
        assertFalse(AppHarness.shows(consults, "王小明"));
        // the row opens the consultation's feedback trail
        AppHarness.tap(Ui.row(consults.getWindow().getDecorView(), "13900000085"));
        // The started intent is kept so that the trail can be reopened with it after a feedback is
        // added.
        Intent trail = AppHarness.waitForStart(10000);
        TeamConsultFeedbackListAct feedback = AppHarness.launch(TeamConsultFeedbackListAct.class, trail);
        AppHarness.waitFor(() -> AppHarness.shows(feedback, "客户有两套房，想做抵押经营贷"), 10000);
        assertTrue(AppHarness.shows(feedback, "工号 " + member));
        // a feedback added there joins the trail and reaches the list's row
        AppHarness.tap(feedback.findViewById(R.id.iv_add_feedback));
        // The add screen is launched from the intent the add icon started, so it carries the
        // trail's inquiry.
        ApplyConsultFeedbackAct add = AppHarness.launch(ApplyConsultFeedbackAct.class, AppHarness.nextStarted());
        AppHarness.type(add.findViewById(R.id.et_consult_feedback), "客户已补交银行流水");
        AppHarness.tap(add.findViewById(R.id.tv_commit));
        // The add screen finishing is taken as the sign that the feedback was saved.
        AppHarness.waitFor(add::isFinishing, 10000);
        // A fresh launch with the same intent reloads the trail, so the new entry shows up.
        TeamConsultFeedbackListAct again = AppHarness.launch(TeamConsultFeedbackListAct.class, trail);
        AppHarness.waitFor(() -> AppHarness.shows(again, "客户已补交银行流水"), 10000);
        TeamConsultListAct list = AppHarness.launch(TeamConsultListAct.class, new Intent());
        // The list's latest feedback switches from the consult text to the newly added one.
        AppHarness.waitFor(() -> AppHarness.shows(list, "最近反馈：客户已补交银行流水"), 10000);
        // The row names the leader as its partner, by mobile.
        assertTrue(AppHarness.shows(list, "合伙人：13900000084"));
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(home, "今日询单") && AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "今日询单")).contains("1"), 10000);
        TeamReportActivity report = AppHarness.launch(TeamReportActivity.class, new Intent());
        // tv_pretrial_count holds the report's inquiry count, so one consult shows as "1".
        AppHarness.waitFor(() -> "1".equals(((android.widget.TextView) report.findViewById(R.id.tv_pretrial_count)).getText().toString()), 10000);
    }

    /**
     * Two loan orders filed for a member reach his new leader, one failed by its manager: 贷款中 and
     * 失败 with one unread each, the failed one listed under 失败; the home's 今日订单数 and 团队统计's
     * 进件量; one opens and stays read; an empty reward summary answers.
     */
    @Test
    public void newPartnersUnreadOrdersAndRewardsAnswer() throws Exception {
        AppHarness.allowCameraAndStorage(); // the binding's scan screen starts no permission request, so the next screen is the order's
        PartnerHomeJobsTest.join("13900000096", "13900000097");
        AppHarness.signIn("13700000071");
        // Both orders are filed for the member's mobile with the same product and area arguments;
        // only the second is later failed.
        LoanApplyFlowTest.apply(102L, "440100", "钟秀", "440101199204041234", "13900000097", null);
        ManagerOrderDetailAct failing = LoanApplyFlowTest.apply(102L, "440100", "黎明远", "440101198811112345", "13900000097", null);
        // The second apply returns the manager's detail, which must offer the 面审失败 step before
        // failWith can fail it.
        AppHarness.waitFor(() -> AppHarness.shows(failing, "面审失败"), 10000);
        LoanApplyFlowTest.failWith(failing, "银行拒贷");
        AppHarness.signIn("13900000096");
        TeamOrderAct465 orders = AppHarness.launch(TeamOrderAct465.class, new Intent());
        TabLayout tabs = orders.findViewById(R.id.tab_team_order);
        // The two states are read by tab position: index 0 is 贷款中 and index 3 is 失败, each with one
        // unread order.
        AppHarness.waitFor(() -> "贷款中(1)".equals(String.valueOf(tabs.getTabAt(0).getText())) && "失败(1)".equals(String.valueOf(tabs.getTabAt(3).getText())), 10000);
        AppHarness.waitFor(() -> AppHarness.shows(orders, "钟秀") && AppHarness.shows(orders, "黎明远"), 10000);
        // Orders from the fixed data never reach a new leader.
        assertFalse(AppHarness.shows(orders, "赵大海"));
        // page switches to tab 3 and returns that page's view, so only the failed list is
        // searched.
        View failed = LoanApplyFlowTest.page(tabs, orders.findViewById(R.id.pager_team_order), 3);
        AppHarness.waitFor(() -> String.join(" ", AppHarness.texts(failed)).contains("黎明远"), 10000);
        assertFalse(String.join(" ", AppHarness.texts(failed)).contains("钟秀"));
        // Returning to tab 0 is needed because page left the pager on the failed tab, where the
        // first order is not listed.
        AppHarness.tap(tabs.getTabAt(0).view);
        Views.tapRow(orders, "钟秀");
        TeamOrderDetailAct detail = AppHarness.launch(TeamOrderDetailAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(detail, "钟秀"), 10000);
        assertTrue(AppHarness.shows(detail, "招商银行-快e贷"));
        // A fresh launch shows that the read state is kept by the backend: 失败 still has its one
        // unread order, and 贷款中 has no count.
        TeamOrderAct465 again = AppHarness.launch(TeamOrderAct465.class, new Intent());
        TabLayout tabsAgain = again.findViewById(R.id.tab_team_order);
        AppHarness.waitFor(() -> "失败(1)".equals(String.valueOf(tabsAgain.getTabAt(3).getText())), 10000);
        assertEquals("贷款中", String.valueOf(tabsAgain.getTabAt(0).getText()));
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        // 今日订单数 counts both orders filed today, the failed one included.
        AppHarness.waitFor(() -> AppHarness.shows(home, "今日订单数") && AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "今日订单数")).contains("2"), 10000);
        TeamReportActivity report = AppHarness.launch(TeamReportActivity.class, new Intent());
        AppHarness.waitFor(() -> "2".equals(((android.widget.TextView) report.findViewById(R.id.tv_order_count)).getText().toString()), 10000);
        InvitePartnerAct invite = AppHarness.launch(InvitePartnerAct.class, new Intent());
        // A leader with no rewards yet sees a summary of 0.00.
        AppHarness.waitFor(() -> AppHarness.shows(invite, "0.00"), 10000);
    }

    /**
     * A loan a member's manager pays out (放款成功, the amount lent typed) counts in his new leader's
     * 今日放款量 and 团队统计's 放款量, not before (signed, it is filed today but not lent).
     */
    @Test
    public void aMembersLoanPaidOutCountsForTheLeader() throws Exception {
        AppHarness.allowCameraAndStorage(); // the binding's scan screen starts no permission request, so the next screen is the order's
        PartnerHomeJobsTest.join("13900004901", "13900004902");
        AppHarness.signIn("13700004903");
        // The order is taken only as far as the lending step before the leader looks; the lent
        // amount is typed later on the form.
        ManagerOrderDetailAct lending = LoanApplyFlowTest.toLending(LoanApplyFlowTest.apply(501L, "440300", "邝宁", "440101199306061357", "13900004902", "30"), "29");
        AppHarness.signIn("13900004901");
        TeamHomeActivity before = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(before, "今日订单数") && AppHarness.texts(Ui.row(before.getWindow().getDecorView(), "今日订单数")).contains("1"), 10000);
        // Before payout, the day's lent amount shows 0.00 even though the order counts as filed.
        assertTrue(AppHarness.texts(Ui.row(before.getWindow().getDecorView(), "今日放款量(万)")).contains("0.00"));
        AppHarness.signIn("13700004903");
        AppHarness.tap(lending.findViewById(R.id.ctv_operate_success));
        ChannelCompleteOrderProgressActivity lend = AppHarness.launch(ChannelCompleteOrderProgressActivity.class, AppHarness.nextStarted());
        // The typed 27.5 is shown by the home and the report with two decimals, as 27.50.
        AppHarness.type(lend.findViewById(R.id.et_amount), "27.5");
        // The proof photo goes into the first slot of the proof list.
        AppHarness.addPhoto(lend, ((RecyclerView) lend.findViewById(R.id.rv_prove)).getChildAt(0), AppHarness.photo("放款凭证.jpg", 0x336699));
        AppHarness.tap(lend.findViewById(R.id.btn_confirm));
        AppHarness.waitFor(lend::isFinishing, 10000);
        AppHarness.signIn("13900004901");
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(home, "今日放款量(万)") && AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "今日放款量(万)")).contains("27.50"), 10000);
        TeamReportActivity report = AppHarness.launch(TeamReportActivity.class, new Intent());
        AppHarness.waitFor(() -> "27.50".equals(((android.widget.TextView) report.findViewById(R.id.tv_lend_amount)).getText().toString()), 10000);
    }

    /**
     * A member's two orders taken on his new manager's OrderDetailAct: one lent with a typed amount
     * and a photo (放款证明(1)) to 订单已完成 and rated by the member there (no more 评价, still in his
     * 全部), the other failed at 面审; his leader finds them under 已结束 and 失败, each counted, and
     * no loan lent today after the 面审.
     */
    @Test
    public void aMembersOrderLentAndRatedOnTheDetailStaysUnderEnded() throws Exception {
        AppHarness.allowCameraAndStorage(); // the binding's scan screen starts no permission request, so the next screen is the order's
        PartnerHomeJobsTest.join("13900004911", "13900004912");
        AppHarness.signIn("13700004913");
        // Two orders are filed for the same member; the first is later lent and rated, and the
        // second is failed at 面审.
        LoanApplyFlowTest.apply(101L, "440100", "闵浩", "440101199107071357", "13900004912", "40");
        LoanApplyFlowTest.apply(102L, "440100", "车晴", "440101199408082468", "13900004912", null);
        OrderDetailAct going = managerDetail("闵浩");
        AppHarness.waitFor(() -> AppHarness.shows(going, "面审成功"), 10000);
        // The positive button of the confirmation dialog this tap opens advances the order to
        // 签约成功.
        AppHarness.tap(going.findViewById(R.id.btn_operation_success));
        AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.waitFor(() -> AppHarness.shows(going, "签约成功"), 10000);
        AppHarness.signIn("13900004911"); // his leader: a 面审 passed lends nothing yet
        TeamHomeActivity before = AppHarness.launch(TeamHomeActivity.class, new Intent());
        // Both orders count as filed today, yet a passed 面审 leaves the lent amount at 0.00.
        AppHarness.waitFor(() -> AppHarness.shows(before, "今日订单数") && AppHarness.texts(Ui.row(before.getWindow().getDecorView(), "今日订单数")).contains("2"), 10000);
        assertTrue(AppHarness.texts(Ui.row(before.getWindow().getDecorView(), "今日放款量(万)")).contains("0.00"));
        AppHarness.signIn("13700004913");
        // The signing step takes an amount with no photo, and the lending step takes an amount
        // plus one proof photo; the two must run in this order.
        completeByForm(going.getIntent(), "签约成功", "38", false);
        completeByForm(going.getIntent(), "放款成功", "36.5", true);
        // Relaunching with the same intent shows the updated state, including the proof count of
        // one.
        OrderDetailAct lent = AppHarness.launch(OrderDetailAct.class, going.getIntent());
        AppHarness.waitFor(() -> AppHarness.shows(lent, "服务费成功") && AppHarness.shows(lent, "放款证明(1)"), 10000);
        // Confirming the service-fee step completes the order.
        AppHarness.tap(lent.findViewById(R.id.btn_operation_success));
        AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.waitFor(() -> AppHarness.shows(lent, "订单已完成"), 10000);

        OrderDetailAct failing = managerDetail("车晴");
        AppHarness.waitFor(() -> AppHarness.shows(failing, "面审失败"), 10000);
        // The fail button opens a form on which a reason is typed before confirming.
        AppHarness.tap(failing.findViewById(R.id.btn_operation_fail));
        ChannelFailOrderCustomProgressActivity fail = AppHarness.launch(ChannelFailOrderCustomProgressActivity.class, AppHarness.nextStarted());
        AppHarness.type(fail.findViewById(R.id.et_reason), "征信逾期");
        AppHarness.tap(fail.findViewById(R.id.btn_confirm));
        AppHarness.waitFor(fail::isFinishing, 10000);

        AppHarness.signIn("13900004912");
        AgentUnifyOrderListActivity460 mine = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        // Page 4 of the member's own order pager is his 全部 list.
        View all = LoanApplyFlowTest.page(mine.findViewById(R.id.tab_order_unify), mine.findViewById(R.id.pager_order_unify), 4);
        AppHarness.waitFor(() -> AppHarness.texts(all).contains("闵浩"), 10000);
        AppHarness.tap(Ui.row(all, "闵浩"));
        OrderDetailAct done = AppHarness.launch(OrderDetailAct.class, AppHarness.waitForStart(10000));
        // A completed order still offers 评价 until the member rates it.
        AppHarness.waitFor(() -> AppHarness.shows(done, "订单已完成") && AppHarness.texts(done).contains("评价"), 10000);
        // On a completed order the success button opens the rating screen.
        AppHarness.tap(done.findViewById(R.id.btn_operation_success));
        AgentOrderRateActivity rate = AppHarness.launch(AgentOrderRateActivity.class, AppHarness.nextStarted());
        AppHarness.tap(rate.findViewById(R.id.ctv_btn_satisfied));
        ((RatingBar) rate.findViewById(R.id.rtb_majors)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.rtb_attitudes)).setRating(4);
        AppHarness.tap(rate.findViewById(R.id.btn_confirm));
        AppHarness.waitFor(rate::isFinishing, 10000);
        OrderDetailAct rated = AppHarness.launch(OrderDetailAct.class, done.getIntent());
        AppHarness.waitFor(() -> AppHarness.shows(rated, "订单已完成"), 10000);
        // Once rated, the detail no longer offers 评价.
        assertFalse(AppHarness.texts(rated).contains("评价"));
        AgentOrderListAct orders = AppHarness.launch(AgentOrderListAct.class, new Intent());
        // The rated order stays in the member's order list.
        AppHarness.waitFor(() -> AppHarness.shows(orders, "闵浩"), 10000);

        AppHarness.signIn("13900004911");
        TeamOrderAct465 team = AppHarness.launch(TeamOrderAct465.class, new Intent());
        TabLayout tabs = team.findViewById(R.id.tab_team_order);
        // The leader sees the lent order counted under 已结束 (tab 2) and the failed one under 失败
        // (tab 3).
        AppHarness.waitFor(() -> "已结束(1)".equals(String.valueOf(tabs.getTabAt(2).getText())) && "失败(1)".equals(String.valueOf(tabs.getTabAt(3).getText())), 10000);
        View ended = LoanApplyFlowTest.page(tabs, team.findViewById(R.id.pager_team_order), 2);
        AppHarness.waitFor(() -> AppHarness.texts(ended).contains("闵浩"), 10000);
        View failed = LoanApplyFlowTest.page(tabs, team.findViewById(R.id.pager_team_order), 3);
        AppHarness.waitFor(() -> AppHarness.texts(failed).contains("车晴"), 10000);
    }

    /** The manager's search row of his order for this applicant, opened on OrderDetailAct. */
    /** On the order's detail offering step, taps it, types the amount on the form it opens (with a proof photo) and confirms. */
    private static void completeByForm(Intent order, String step, String amount, boolean proof) throws Exception {
        // The detail is waited on until it offers the named step, so the success button acts on
        // that step and not on an earlier one.
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, order);
        AppHarness.waitFor(() -> AppHarness.shows(detail, step), 10000);
        AppHarness.tap(detail.findViewById(R.id.btn_operation_success));
        ChannelCompleteOrderProgressActivity form = AppHarness.launch(ChannelCompleteOrderProgressActivity.class, AppHarness.nextStarted());
        AppHarness.type(form.findViewById(R.id.et_amount), amount);
        // A proof photo is added only when the step asks for one.
        if (proof) AppHarness.addPhoto(form, ((RecyclerView) form.findViewById(R.id.rv_prove)).getChildAt(0), AppHarness.photo("放款凭证.jpg", 0x996633));
        AppHarness.tap(form.findViewById(R.id.btn_confirm));
        // The form finishing is taken as the sign that the step was saved before the next call
        // reuses the same order intent.
        AppHarness.waitFor(form::isFinishing, 10000);
    }

    /**
     * Opens the manager's channel search list, waits for the applicant's row, taps it inside the
     * order list, and launches the detail that the tap started.
     */
    private static OrderDetailAct managerDetail(String applicant) {
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(search, applicant), 10000);
        AppHarness.tap(Ui.row(search.findViewById(R.id.rv_of_channel_order_list), applicant));
        return AppHarness.launch(OrderDetailAct.class, AppHarness.nextStarted());
    }

    @Test
    public void orderDetailShowsOrderEarningAndCopiesNumber() {
        TeamOrderDetailAct detail = AppHarness.launch(TeamOrderDetailAct.class, new Intent().putExtra("order_no", "TO1001"));
        AppHarness.waitFor(() -> AppHarness.shows(detail, "银行审批中，请耐心等待"), 10000);
        // The loan amount is printed in 万 and the earning in yuan, both with two decimals.
        assertTrue(AppHarness.shows(detail, "50.00万"));
        assertTrue(AppHarness.shows(detail, "2500.00元"));
        assertTrue(AppHarness.shows(detail, "满意度：98.5%"));
        // The copy button places the bare order number on the system clipboard as the first clip
        // item.
        AppHarness.tap(detail.findViewById(R.id.tv_copy_order_no));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TO1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void orderSearchFindsByBorrower() {
        TeamOrderSearchAct search = AppHarness.launch(TeamOrderSearchAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(search, "赵大海") && AppHarness.shows(search, "孙小美"), 10000);
        // A single surname character narrows the list to the matching borrower.
        AppHarness.type(search.findViewById(R.id.et_search), "孙");
        AppHarness.waitFor(() -> !AppHarness.shows(search, "赵大海"), 10000);
        assertTrue(AppHarness.shows(search, "招商银行-房易贷(直贷)"));
    }

    @Test
    public void pretrialTabsListAndCountAndSearch() {
        TeamPretrialAct pretrials = AppHarness.launch(TeamPretrialAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(pretrials, "建设银行-快贷(周星星)"), 10000);
        TabLayout tabs = pretrials.findViewById(R.id.tab_layout);
        // The first tab's text starts with 待审批 and includes its count of 1.
        AppHarness.waitFor(() -> String.valueOf(tabs.getTabAt(0).getText()).startsWith("待审批") && String.valueOf(tabs.getTabAt(0).getText()).contains("1"), 10000);
        assertTrue(AppHarness.shows(pretrials, "40万(12个月)"));
        // Searching filters the list in place; the wait is for the non-matching row to go.
        AppHarness.type(pretrials.findViewById(R.id.et_search), "吴");
        AppHarness.waitFor(() -> !AppHarness.shows(pretrials, "周星星"), 10000);
        // The action bar button opens the pretrial history.
        AppHarness.tap(pretrials.findViewById(R.id.ab_action));
        assertEquals(TeamPretrialHistoryAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pretrialHistoryListsPastPretrials() {
        TeamPretrialHistoryAct history = AppHarness.launch(TeamPretrialHistoryAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "工商银行-融e借(郑爽)"), 10000);
        assertTrue(AppHarness.shows(history, "已过期"));
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void pretrialRefreshRefusedEndsTheRefresh() throws Exception {
        TeamPretrialAct pretrials = AppHarness.launch(TeamPretrialAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(pretrials, "建设银行-快贷(周星星)"), 10000);
        // The harness makes the refresh fail on the server and checks that the refresh layout
        // stops refreshing.
        AppHarness.refusedRefreshEnds(pretrials.findViewById(R.id.smart_refresh_layout));
    }

    /**
     * LocalDate.toString gives ISO yyyy-MM-dd, the form the records' date fields take; n = 0 is
     * today.
     */
    private static String daysAgo(int n) {
        return java.time.LocalDate.now().minusDays(n).toString();
    }

    /**
     * The report works its figures, chart and table out of the team's records for the chosen
     * window (7 days / a month) and scope (直属 / 全部): members by join date, loans by lend date.
     */
    @Test
    public void teamReportFollowsTheChosenRangeScopeAndStatistic() throws Exception {
        backend.Backend server = AppHarness.backend();
        // One direct member joins today; an indirect member invited by him joins 20 days ago,
        // inside the month but outside the week.
        server.add("teamMember", "{\"leader\":\"1001\",\"agentUid\":\"3001\",\"name\":\"林新\",\"directly\":true,\"createTimeStr\":\"" + daysAgo(0) + "\"}");
        server.add("teamMember", "{\"leader\":\"1001\",\"agentUid\":\"3002\",\"name\":\"何远\",\"directly\":false,\"inviterUid\":\"3001\",\"createTimeStr\":\"" + daysAgo(20) + "\"}");
        // The direct member's loan of 35 is 3 days old and the indirect member's loan of 25 is 9
        // days old, so only 35 falls inside 7 days.
        server.add("loanOrder", "{\"agentUid\":\"3001\",\"loanAmount\":\"35\",\"applyTimeStr\":\"" + daysAgo(3) + "\",\"loanTimeStr\":\"" + daysAgo(3) + "\"}");
        server.add("loanOrder", "{\"agentUid\":\"3002\",\"loanAmount\":\"25\",\"applyTimeStr\":\"" + daysAgo(9) + "\",\"loanTimeStr\":\"" + daysAgo(9) + "\"}");
        // The only consult is the indirect member's, dated yesterday with a time appended to the
        // date.
        server.add("consult", "{\"agentUid\":\"3002\",\"createTimeStr\":\"" + daysAgo(1) + " 10:00\"}");
        TeamReportActivity report = AppHarness.launch(TeamReportActivity.class, new Intent());
        com.github.mikephil.charting.charts.LineChart chart = report.findViewById(R.id.line_chart);
        // The ids are in the order figures joins them: new members, lent amount, inquiries,
        // orders.
        int[] ids = {R.id.tv_new_member, R.id.tv_lend_amount, R.id.tv_pretrial_count, R.id.tv_order_count};
        // 7 days, 直属: 林新 joined today and lent 35; 何远 is no direct member
        AppHarness.waitFor(() -> figures(report, ids).equals("1 35.00 0 1") && AppHarness.shows(report, "林新"), 10000);
        assertFalse(AppHarness.shows(report, "陈丽"));
        // The 7-day window gives the chart one entry per day.
        assertEquals(7, chart.getData().getDataSets().get(0).getEntryCount());
        // The tab's title view sits inside the tappable tab, so its parent is what gets tapped;
        // index 1 is the month window with 30 entries.
        AppHarness.tap(((View) ((CommonTabLayout) report.findViewById(R.id.time_tab_layout)).getTitleView(1).getParent()));
        AppHarness.waitFor(() -> chart.getData().getDataSets().get(0).getEntryCount() == 30, 10000);
        AppHarness.tap(((View) ((SegmentTabLayout) report.findViewById(R.id.tab_kind)).getTitleView(1).getParent()));
        // With the month window and the 全部 scope, both members count, 35 + 25 = 60.00 is lent, and
        // the consult and the second order add 1 each.
        AppHarness.waitFor(() -> figures(report, ids).equals("2 60.00 1 2") && AppHarness.shows(report, "陈丽"), 10000);
        // 林新 invited 何远 this month
        assertTrue(AppHarness.texts(Ui.row(report.getWindow().getDecorView(), "林新")).contains("1"));
        // The second analysis tab lists each member's lent amount, so the indirect member's row
        // shows 25.
        AppHarness.tap(report.findViewById(R.id.tab_analysis_02));
        AppHarness.waitFor(() -> AppHarness.texts(Ui.row(report.getWindow().getDecorView(), "何远")).contains("25"), 10000);
        // This tab's column heading names the lent amount in 万.
        assertTrue(AppHarness.shows(report, "放款量(万)"));
        Views.tap(report, "林新");
        // Tapping a member's name in the table opens his member detail.
        assertEquals(MemberDetailAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /** 新增会员, 放款量, 询单量 and 进件量 as shown. */
    private static String figures(TeamReportActivity report, int[] ids) {
        // Values are joined with single spaces and no leading space, such as "1 35.00 0 1" for the
        // 7-day direct view.
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(shown.length() == 0 ? "" : " ").append(((android.widget.TextView) report.findViewById(id)).getText());
        return shown.toString();
    }
}
