package com.welnozo.android.function.business.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.main.activity.StrategyActivity;
import com.welnozo.android.eventbus.ChannelOrderHomeTabEvent;
import com.welnozo.android.function.business.main.fragment.TodoChildFrg;
import com.welnozo.android.function.business.consult.activity.ManagerConsultDetailAct;
import com.welnozo.android.function.business.main.fragment.orders.AgentOrderHomeFrg;
import com.welnozo.android.function.business.main.fragment.orders.ManagerOrderHomeFrg;
import com.welnozo.android.function.business.home.activity.MyToolsAct;
import com.welnozo.android.function.business.home.fragment.ManagerHomeFrg;
import com.welnozo.android.function.business.order.AgentOrderTest;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.welnozo.android.function.business.personal.activity.MyBrowseHistoryAct;
import com.welnozo.android.function.business.pretrial.PretrialApplyTest;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The manager's to-do and order stages, the agent's order home, its counters and row actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderHomeTest {

    /** The agent's order home, shown in a plain screen of this part (no screen hosts it), once loaded. */
    private static View agentOrderHome() throws Exception {
        return agentOrderHome("13800000001", R.id.rv_order_recent);
    }

    /** The order home of the user of this number, once the list of that id shows rows. */
    private static View agentOrderHome(String mobile, int list) throws Exception {
        AppHarness.signIn(mobile);
        FragmentActivity host = AppHarness.launch(StrategyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class));
        AgentOrderHomeFrg home = AgentOrderHomeFrg.createFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.setUserVisibleHint(true);
        View view = home.getView();
        RecyclerView rows = view.findViewById(list);
        AppHarness.waitFor(() -> rows.getChildCount() > 0, 10000);
        return view;
    }

    private static String badge(View home, int id) {
        TextView badge = home.findViewById(id);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** A pretrial of the test's own, first in the lists. */
    private static void ownOrder(String no, int status, String statusName, int tab) throws Exception {
        AppHarness.backend().add("unifyOrder", "{\"uid\":\"1001\",\"unifyNo\":\"" + no + "\",\"unifyType\":0,\"orderType\":1,\"tab\":" + tab
                + ",\"status\":" + status + ",\"statusName\":\"" + statusName + "\",\"custName\":\"严冬\",\"loanAgencyName\":\"招商银行\""
                + ",\"productName\":\"经营快贷\",\"loanAmount\":18,\"loanPeriod\":\"36个月\",\"channleEaseMobAccount\":\"manager1002\"}");
    }

    /** Taps a row's action in the recent orders and confirms its dialog. */
    private static void confirmed(View home, String action) {
        RecyclerView recent = home.findViewById(R.id.rv_order_recent);
        AppHarness.tap(Rows.withText(AgentOrderTest.row(recent, "严冬"), action));
        AppHarness.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_ensure));
    }

    @Test
    public void orderHomeShowsTheStatusCountersAndOpensARecentOrder() throws Exception {
        View view = agentOrderHome();
        // the counters and the recent orders come from the unified orders
        assertEquals("2", badge(view, R.id.stv_reply));
        assertEquals("1", badge(view, R.id.stv_appoint));
        assertEquals("1", badge(view, R.id.stv_loan));
        assertEquals("", badge(view, R.id.stv_evaluate));

        // a recent order shows its customer and product, and opens its pretrial
        RecyclerView recent = view.findViewById(R.id.rv_order_recent);
        assertEquals(3, recent.getAdapter().getItemCount());
        View row = recent.getChildAt(0);
        assertTrue(AppHarness.texts(row).containsAll(java.util.Arrays.asList("韩梅", "建设银行-安居贷", "待回复")));
        AppHarness.tap(row);
        Intent detail = AppHarness.waitForStart(10000);
        assertEquals(PretrialDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PT20261211001", detail.getStringExtra("pretrialNo"));
    }

    /** A new agent's order home shows 您还没有订单哦~ under its picture. */
    @Test
    public void newAgentsOrderHomeShowsTheEmptyPicture() throws Exception {
        AppHarness.signIn("13900000073");
        FragmentActivity host = AppHarness.launch(StrategyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class));
        AgentOrderHomeFrg home = AgentOrderHomeFrg.createFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.setUserVisibleHint(true);
        AppHarness.waitFor(() -> AppHarness.shows(host, "您还没有订单哦~"), 10000);
        TextView empty = home.getView().findViewById(R.id.tv_empty);
        assertTrue(empty.getCompoundDrawables()[1] != null);
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void orderHomeRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.refusedRefreshEnds(agentOrderHome().findViewById(R.id.srl_order_unify));
    }

    /** The badges' rule: a count of 99 or more reads "…". */
    @Test
    public void badgesShowAnEllipsisFrom99() throws Exception {
        // with the seed's one order waiting for its loan, 99
        for (int i = 0; i < 98; i++) ownOrder("PT202612169" + i, 2, "待放款", 3);
        View home = agentOrderHome();
        assertEquals("…", badge(home, R.id.stv_loan));
    }

    /** A repealed pretrial leaves the recent orders and its counter. */
    @Test
    public void repealedPretrialLeavesTheHome() throws Exception {
        ownOrder("PT20261216101", 0, "待回复", 1);
        View home = agentOrderHome();
        assertEquals("3", badge(home, R.id.stv_reply));
        confirmed(home, "撤销订单");
        AppHarness.waitFor(() -> "2".equals(badge(home, R.id.stv_reply)), 10000);
        assertFalse(AppHarness.texts(home.findViewById(R.id.rv_order_recent)).contains("严冬"));
    }

    /** A deleted order leaves the recent orders, and its badge hides at zero. */
    @Test
    public void deletedOrderLeavesTheHome() throws Exception {
        ownOrder("PT20261216102", 3, "已拒绝", 4);
        AppHarness.backend().records("unifyOrder").get(0).put("canEvaluate", true); // the one order to rate
        View home = agentOrderHome();
        assertEquals("1", badge(home, R.id.stv_evaluate));
        confirmed(home, "删除订单");
        AppHarness.waitFor(() -> !AppHarness.texts(home.findViewById(R.id.rv_order_recent)).contains("严冬"), 10000);
        AppHarness.waitFor(() -> home.findViewById(R.id.stv_evaluate).getVisibility() == View.GONE, 10000);
        assertTrue(AppHarness.backend().records("unifyOrder").stream().noneMatch(r -> "PT20261216102".equals(r.get("unifyNo"))));
    }

    /** A confirmed signing moves the order on, in its row and the counters. */
    @Test
    public void confirmedSigningMovesTheOrderOn() throws Exception {
        ownOrder("PT20261216103", 1, "待面签", 2);
        View home = agentOrderHome();
        assertEquals("2", badge(home, R.id.stv_appoint));
        confirmed(home, "预约面签");
        AppHarness.waitFor(() -> "2".equals(badge(home, R.id.stv_loan)), 10000);
        assertEquals("1", badge(home, R.id.stv_appoint));
        assertTrue(AppHarness.texts(AgentOrderTest.row(home.findViewById(R.id.rv_order_recent), "严冬")).contains("待签约"));
    }

    /**
     * A new agent's pretrial to a manager signing in for the first time (周经理 of
     * 经营快贷) shows in the agent's orders and counters, and in the manager's 待回复 and its badge.
     */
    @Test
    @Config(qualifiers = "h2000dp") // every row of the agent's orders laid out
    public void aPretrialReachesTheAgentsOrdersAndTheManagersReplies() throws Exception {
        AppHarness.signIn("13700000041");
        PretrialApplyTest.apply(PretrialApplyTest.applyIntent(3002L, "经营快贷", "周经理", "13800000003"), "严冬", "440101199508086666");
        View home = agentOrderHome("13700000041", R.id.rv_order_recent);
        assertEquals("1", badge(home, R.id.stv_reply));
        assertTrue(AppHarness.texts(home.findViewById(R.id.rv_order_recent)).containsAll(java.util.Arrays.asList("严冬", "招商银行-经营快贷", "周经理", "待回复")));
        AgentUnifyOrderListActivity460 list = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(list, "严冬"), 10000);
        assertFalse(AppHarness.shows(list, "梁伟"));

        AppHarness.signIn("13800000003");
        ManagerHomeFrg managerHome = new ManagerHomeFrg();
        AppHarness.launch(MyToolsAct.class, new Intent()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, managerHome).commitNow();
        TextView replies = managerHome.getView().findViewById(R.id.stv_unread_point_of_order_wait_reply);
        AppHarness.waitFor(() -> "1".equals(replies.getText().toString()), 10000);
        ManagerOrderHomeFrg orders = ManagerOrderHomeFrg.createFrg();
        AppHarness.launch(StrategyActivity.class, new Intent()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        AppHarness.waitFor(() -> AppHarness.texts(orders.getView()).contains("严冬"), 10000);
        assertFalse(AppHarness.texts(orders.getView()).contains("韩梅"));
    }

    /** The order home's 收藏 and 浏览 are the user's own favourites and browsed products. */
    @Test
    public void likesAndBrowsesAreTheUsersOwn() throws Exception {
        View seed = agentOrderHome("13800000001", R.id.rv_my_browser);
        java.util.List<String> browses = AppHarness.texts(seed.findViewById(R.id.rv_my_browser));
        assertTrue(browses.toString(), browses.containsAll(java.util.Arrays.asList("招商银行-快e贷", "建设银行-安居房抵贷", "招商银行-经营信用贷")));
        assertTrue(AppHarness.texts(seed.findViewById(R.id.rv_my_like)).contains("招商银行-快e贷"));

        // a new user views and stars two products (501 has a detail only); they are his 收藏 and 浏览, and in 我的足迹
        AppHarness.signIn("13700000071");
        for (long id : new long[]{101, 501}) {
            ProductDetailAct500.startAct(Rows.caller(), id);
            ProductDetailAct500 detail = AppHarness.launch(ProductDetailAct500.class, AppHarness.nextStarted());
            AppHarness.waitFor(() -> AppHarness.shows(detail, id == 101 ? "建设银行-薪易贷" : "建设银行-安居贷"), 10000);
            Rows.tap(detail, R.id.btn_favorite);
        }
        backend.Backend server = AppHarness.backend();
        AppHarness.waitFor(() -> server.records("favorite").size() == 3, 10000);
        View home = agentOrderHome("13700000071", R.id.rv_my_like);
        java.util.List<String> likes = AppHarness.texts(home.findViewById(R.id.rv_my_like));
        assertTrue(likes.toString(), likes.containsAll(java.util.Arrays.asList("建设银行-薪易贷", "建设银行-安居贷")) && !likes.contains("招商银行-快e贷"));
        java.util.List<String> viewed = AppHarness.texts(home.findViewById(R.id.rv_my_browser));
        assertTrue(viewed.toString(), viewed.containsAll(java.util.Arrays.asList("建设银行-薪易贷", "建设银行-安居贷")) && !viewed.contains("招商银行-快e贷"));
        MyBrowseHistoryAct history = AppHarness.launch(MyBrowseHistoryAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "建设银行-薪易贷") && AppHarness.shows(history, "建设银行-安居贷"), 10000);
        assertFalse(AppHarness.shows(history, "经营信用贷"));
    }

    @Test
    public void managerOrderStagesSwitchAndSearchOpens() throws Exception {
        AppHarness.signIn("13800000002");
        FragmentActivity host = AppHarness.launch(StrategyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class));
        ManagerOrderHomeFrg orders = ManagerOrderHomeFrg.createFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        View view = orders.getView();
        TabLayout tabs = view.findViewById(R.id.tab_layout);
        ViewPager pages = view.findViewById(R.id.view_pager);
        assertEquals("待面签", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        assertEquals(2, pages.getCurrentItem());
        // another screen asks for a stage through the event; one out of range is ignored
        EventBus.getDefault().post(new ChannelOrderHomeTabEvent(4));
        EventBus.getDefault().post(new ChannelOrderHomeTabEvent(7));
        assertEquals(4, pages.getCurrentItem());
        AppHarness.tap(view.findViewById(R.id.ab_action));
        assertTrue(AppHarness.nextStarted().getComponent().getClassName().endsWith("ChannelSearchOrderAct460"));
    }

    @Test
    public void managerTodoShowsCountsInTheTabsAndThePendingConsults() throws Exception {
        // with the seed's two, 100 orders to do
        for (int i = 0; i < 98; i++) AppHarness.backend().add("managerOrder", "{\"uid\":\"1002\",\"unifyNo\":\"LO202612169" + i + "\",\"applicant\":\"邱月\"}");
        ManagerTodoFrg todo = managerTodo();
        CommonTabLayout tabs = todo.getView().findViewById(R.id.tab_agent_order);
        AppHarness.waitFor(() -> "询单(3)".equals(tabs.getTitleView(0).getText().toString()), 10000);
        // the pending bookings counted, more than 99 orders read 99+
        assertEquals("预约(3)", tabs.getTitleView(1).getText().toString());
        assertEquals("订单(99+)", tabs.getTitleView(2).getText().toString());

        TodoChildFrg consults = (TodoChildFrg) todo.getChildFragmentManager().getFragments().get(0);
        // the tab's pager shows the first child already (its first load and its resume each ask)
        assertTrue(consults.getUserVisibleHint());
        RecyclerView list = consults.getView().findViewById(R.id.rv_unify_order);
        AppHarness.waitFor(() -> String.join(" ", AppHarness.texts(list)).contains("刘女士") && String.join(" ", AppHarness.texts(list)).contains("黄先生"), 10000);
        // a row opens its inquiry
        AppHarness.tap(AgentOrderTest.row(list, "刘女士"));
        android.app.Activity detail = AppHarness.launch(ManagerConsultDetailAct.class, AppHarness.waitForStart(10000));
        AppHarness.waitFor(() -> AppHarness.shows(detail, "刘女士"), 10000);
    }

    /** A deleted order leaves the manager's to-do list of orders, and its tab's count; the wait closes. */
    @Test
    public void deletedTodoOrderLeavesTheList() throws Exception {
        AppHarness.backend().add("managerOrder", "{\"uid\":\"1002\",\"unifyNo\":\"LO20261216201\",\"unifyType\":2,\"progressStatus\":3,\"progressName\":\"待支付\","
                + "\"loanAgencyName\":\"建设银行\",\"productName\":\"安居贷\",\"applicant\":\"邱月\",\"loanAmount\":16,\"canDelete\":true}");
        ManagerTodoFrg todo = managerTodo();
        CommonTabLayout tabs = todo.getView().findViewById(R.id.tab_agent_order);
        AppHarness.waitFor(() -> "订单(3)".equals(tabs.getTitleView(2).getText().toString()), 10000);
        AppHarness.tap((View) tabs.getTitleView(2).getParent());
        RecyclerView list = todo.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt(TodoChildFrg.EXTRA_TODO_TYPE) == 2).findFirst().get()
                .getView().findViewById(R.id.rv_unify_order);
        AppHarness.waitFor(() -> AppHarness.texts(list).contains("邱月"), 10000);
        AppHarness.tap(Rows.withText(AgentOrderTest.row(list, "邱月"), "删除订单"));
        AppHarness.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_ensure));
        AppHarness.waitFor(() -> !AppHarness.texts(list).contains("邱月"), 10000);
        AppHarness.waitFor(() -> "订单(2)".equals(tabs.getTitleView(2).getText().toString()), 10000);
        // the wait shown while the list reloads closes with it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The bank manager's to-do page, signed in and shown on a screen of its own. */
    private static ManagerTodoFrg managerTodo() throws Exception {
        return managerTodo("13800000002");
    }

    /** A manager's to-do page, signed in and shown on a screen of its own. */
    public static ManagerTodoFrg managerTodo(String mobile) throws Exception {
        AppHarness.signIn(mobile);
        FragmentActivity host = AppHarness.launch(StrategyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class));
        ManagerTodoFrg todo = ManagerTodoFrg.createFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, todo).commitNow();
        todo.setUserVisibleHint(true);
        return todo;
    }
}
