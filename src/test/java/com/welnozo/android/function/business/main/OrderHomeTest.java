package com.welnozo.android.function.business.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.main.activity.StrategyActivity;
import com.welnozo.android.eventbus.ChannelOrderHomeTabEvent;
import com.welnozo.android.function.business.main.fragment.orders.AgentOrderHomeFrg;
import com.welnozo.android.function.business.main.fragment.orders.ManagerOrderHomeFrg;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A4 jobs 12, 13: the manager's order stages and the agent's order home with its counters. */
@RunWith(RobolectricTestRunner.class)
public class OrderHomeTest {

    @Test
    public void orderHomeShowsTheStatusCounters() throws Exception {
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
        view.findViewById(R.id.ab_action).performClick();
        assertTrue(AppHarness.nextStarted().getComponent().getClassName().endsWith("ChannelSearchOrderAct460"));
    }
}
