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
import com.welnozo.android.function.business.main.fragment.orders.AgentOrderHomeFrg;
import com.welnozo.android.function.business.main.fragment.orders.ManagerOrderHomeFrg;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A4 jobs 10, 12, 13: the manager's to-do and order stages, the agent's order home with its counters. */
@RunWith(RobolectricTestRunner.class)
public class OrderHomeTest {

    @Test
    public void orderHomeShowsTheStatusCountersAndOpensARecentOrder() throws Exception {
        AppHarness.signIn("13800000001");
        // no screen hosts this page: it is shown in a plain screen of this part
        FragmentActivity host = AppHarness.launch(StrategyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class));
        AgentOrderHomeFrg home = AgentOrderHomeFrg.createFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.setUserVisibleHint(true);
        View view = home.getView();
        TextView reply = view.findViewById(R.id.stv_reply);
        AppHarness.waitFor(() -> "2".equals(reply.getText().toString()), 10000);
        // no count hides the badge, 99 and more show an ellipsis
        assertEquals(View.GONE, view.findViewById(R.id.stv_appoint).getVisibility());
        assertEquals("…", ((TextView) view.findViewById(R.id.stv_loan)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.stv_evaluate)).getText().toString());

        // a recent order shows its customer and product, and opens its pretrial
        RecyclerView recent = view.findViewById(R.id.rv_order_recent);
        AppHarness.waitFor(() -> recent.getChildCount() == 2, 10000);
        View row = recent.getChildAt(0);
        assertTrue(AppHarness.texts(row).containsAll(java.util.Arrays.asList("韩梅", "建设银行-安居贷", "待回复")));
        AppHarness.tap(row);
        Intent detail = AppHarness.waitForStart(10000);
        assertEquals(PretrialDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PT20261211001", detail.getStringExtra("pretrialNo"));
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
        AppHarness.signIn("13800000002");
        FragmentActivity host = AppHarness.launch(StrategyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategyActivity.class));
        ManagerTodoFrg todo = ManagerTodoFrg.createFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, todo).commitNow();
        todo.setUserVisibleHint(true);
        CommonTabLayout tabs = todo.getView().findViewById(R.id.tab_agent_order);
        AppHarness.waitFor(() -> "询单(2)".equals(tabs.getTitleView(0).getText().toString()), 10000);
        // no appointment keeps the plain title, more than 99 orders read 99+
        assertEquals("预约", tabs.getTitleView(1).getText().toString());
        assertEquals("订单(99+)", tabs.getTitleView(2).getText().toString());

        TodoChildFrg consults = (TodoChildFrg) todo.getChildFragmentManager().getFragments().get(0);
        // the tab's pager shows the first child already (its first load and its resume each ask)
        assertTrue(consults.getUserVisibleHint());
        RecyclerView list = consults.getView().findViewById(R.id.rv_unify_order);
        AppHarness.waitFor(() -> String.join(" ", AppHarness.texts(list)).contains("刘女士") && String.join(" ", AppHarness.texts(list)).contains("黄先生"), 10000);
    }
}
