package com.welnozo.android.function.business.main;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.main.activity.StrategyActivity;
import com.welnozo.android.function.business.main.fragment.orders.AgentOrderHomeFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A4 job 13: the agent's order home with its status counters. */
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
}
