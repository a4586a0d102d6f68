package com.welnozo.android.function.business.partner;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.partner.activity.MemberDetailAct;
import com.welnozo.android.function.business.partner.activity.TeamConsultFeedbackListAct;
import com.welnozo.android.function.business.partner.activity.TeamConsultListAct;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 54-58 and the loan and inquiry follow-up screens of the partner home: team orders, pretrials, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamBusinessJobsTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
        Views.clicksOn();
    }

    @Test
    public void loanFollowUpShowsOrdersByStateWithUnreadCounts() {
        TeamOrderAct465 orders = AppHarness.launch(TeamOrderAct465.class, new Intent());
        TabLayout tabs = orders.findViewById(R.id.tab_team_order);
        AppHarness.waitFor(() -> "贷款中(1)".equals(String.valueOf(tabs.getTabAt(0).getText())), 10000);
        AppHarness.waitFor(() -> AppHarness.shows(orders, "赵大海") && AppHarness.shows(orders, "孙小美"), 10000);
        // opening the unread order clears the count of its tab
        Views.tapRow(orders, "赵大海");
        assertEquals("TO1001", AppHarness.nextStarted().getStringExtra("order_no"));
        assertEquals("贷款中", String.valueOf(tabs.getTabAt(0).getText()));
        AppHarness.tap(orders.findViewById(R.id.ab_action));
        assertEquals(TeamOrderSearchAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void inquiryFollowUpListsConsultsAndOpensTheirTrail() {
        TeamConsultListAct consults = AppHarness.launch(TeamConsultListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(consults, "最近反馈：客户想办理房产抵押贷款50万"), 10000);
        assertTrue(AppHarness.shows(consults, "询单跟进(1)"));
        assertTrue(AppHarness.shows(consults, "经纪人：李经理"));
        // the row opens the consultation's feedback trail
        AppHarness.tap(Views.row(consults, "王小明"));
        Intent trail = AppHarness.waitForStart(10000);
        assertEquals("IQ1001", trail.getStringExtra(TeamConsultFeedbackListAct.KEY_INQUIRY_NO));
        TeamConsultFeedbackListAct feedback = AppHarness.launch(TeamConsultFeedbackListAct.class, trail);
        AppHarness.waitFor(() -> AppHarness.shows(feedback, "已联系客户，约定面签"), 10000);
    }

    @Test
    public void orderDetailShowsOrderEarningAndCopiesNumber() {
        TeamOrderDetailAct detail = AppHarness.launch(TeamOrderDetailAct.class, new Intent().putExtra("order_no", "TO1001"));
        AppHarness.waitFor(() -> AppHarness.shows(detail, "银行审批中，请耐心等待"), 10000);
        assertTrue(AppHarness.shows(detail, "50.00万"));
        assertTrue(AppHarness.shows(detail, "2500.00元"));
        assertTrue(AppHarness.shows(detail, "满意度：98.5%"));
        AppHarness.tap(detail.findViewById(R.id.tv_copy_order_no));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TO1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void orderSearchFindsByBorrower() {
        TeamOrderSearchAct search = AppHarness.launch(TeamOrderSearchAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(search, "赵大海") && AppHarness.shows(search, "孙小美"), 10000);
        AppHarness.type(search.findViewById(R.id.et_search), "孙");
        AppHarness.waitFor(() -> !AppHarness.shows(search, "赵大海"), 10000);
        assertTrue(AppHarness.shows(search, "招商银行-房易贷(直贷)"));
    }

    @Test
    public void pretrialTabsListAndCountAndSearch() {
        TeamPretrialAct pretrials = AppHarness.launch(TeamPretrialAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(pretrials, "建设银行-快贷(周星星)"), 10000);
        TabLayout tabs = pretrials.findViewById(R.id.tab_layout);
        AppHarness.waitFor(() -> String.valueOf(tabs.getTabAt(0).getText()).startsWith("待审批") && String.valueOf(tabs.getTabAt(0).getText()).contains("1"), 10000);
        assertTrue(AppHarness.shows(pretrials, "40万(12个月)"));
        AppHarness.type(pretrials.findViewById(R.id.et_search), "吴");
        AppHarness.waitFor(() -> !AppHarness.shows(pretrials, "周星星"), 10000);
        AppHarness.tap(pretrials.findViewById(R.id.ab_action));
        assertEquals(TeamPretrialHistoryAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pretrialHistoryListsPastPretrials() {
        TeamPretrialHistoryAct history = AppHarness.launch(TeamPretrialHistoryAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "工商银行-融e借(郑爽)"), 10000);
        assertTrue(AppHarness.shows(history, "已过期"));
    }

    /**
     * The scope switch (直属/全部) shows only over a report (an empty one hides it), so the month's
     * lend amount of the direct members is there for the user to pass through.
     */
    @Test
    public void teamReportFollowsTheChosenRangeScopeAndStatistic() throws Exception {
        AppHarness.backend().add("teamReport", "{\"owner\":\"1001\",\"recently\":1,\"type\":1,\"scope\":0,\"newlys\":2,"
                + "\"loanAmount\":40.0,\"pretrials\":3,\"orders\":2,\"datas\":[{\"date\":\"2018-08-02\",\"count\":40}],"
                + "\"tables\":[{\"agentUid\":\"2001\",\"agentName\":\"王小明\",\"count\":\"40\"}]}");
        TeamReportActivity report = AppHarness.launch(TeamReportActivity.class, new Intent());
        android.widget.TextView lent = report.findViewById(R.id.tv_lend_amount);
        AppHarness.waitFor(() -> AppHarness.shows(report, "邀请人数(人)"), 10000);
        assertEquals("3", ((android.widget.TextView) report.findViewById(R.id.tv_new_member)).getText().toString());
        AppHarness.tap(((View) ((CommonTabLayout) report.findViewById(R.id.time_tab_layout)).getTitleView(1).getParent()));
        AppHarness.waitFor(() -> AppHarness.shows(report, "暂无团队报表哦~"), 10000);
        AppHarness.tap(report.findViewById(R.id.tab_analysis_02));
        AppHarness.waitFor(() -> "40.00".equals(lent.getText().toString()), 10000);
        AppHarness.tap(((View) ((SegmentTabLayout) report.findViewById(R.id.tab_kind)).getTitleView(1).getParent()));
        AppHarness.waitFor(() -> "130.50".equals(lent.getText().toString()), 10000);
        assertTrue(AppHarness.shows(report, "放款量(万)"));
        assertTrue(AppHarness.shows(report, "(万)"));
        assertFalse(AppHarness.shows(report, "邀请人数(人)"));
        assertTrue(AppHarness.shows(report, "80.5"));
        Views.tap(report, "王小明");
        assertEquals(MemberDetailAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }
}
