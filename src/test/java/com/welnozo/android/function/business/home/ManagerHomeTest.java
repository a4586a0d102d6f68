/*
 * Hosts the manager home fragment in MyToolsAct with a seeded manager account and checks its
 * order-stage badges, a tool tile, that a refused refresh ends, and the badges after returning
 * from a page pushed over it. Each test adds a new fragment with commitNow, so its view exists at
 * once. A badge reading "1" is the sign that the order counts have loaded.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.activity.MyToolsAct;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity;
import com.welnozo.android.function.business.home.fragment.ManagerHomeFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ManagerHomeTest {

    @Test
    public void orderStageBadgesShowAndAToolTileOpensTheTool() throws Exception {
        AppHarness.signIn("13800000002");
        // no screen of the tree hosts this page: it is shown in a screen of this part
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        ManagerHomeFrg home = new ManagerHomeFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View page = home.getView();
        // counted from the manager's orders: one waiting for a reply, one for its signing
        AppHarness.waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.stv_unread_point_of_order_wait_reply)).getText().toString()), 10000);
        // Only the reply badge is waited on; the sign badge is expected to be filled by the same
        // load when it is read.
        assertEquals("1", ((TextView) page.findViewById(R.id.stv_unread_point_of_order_wait_sign)).getText().toString());
        while (AppHarness.nextStarted() != null) ;

        // The intents started during loading were drained above, so the calculator intent is the
        // next one started.
        AppHarness.tap(page.findViewById(R.id.fl_btn_tools_loan_calc));
        assertEquals(CalculatorActivity.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void refreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.signIn("13800000002");
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        ManagerHomeFrg home = new ManagerHomeFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        AppHarness.waitFor(() -> home.getView().findViewById(R.id.fake_banner_view).isShown(), 10000); // no banners: the banners answered
        AppHarness.refusedRefreshEnds(home.getView().findViewById(R.id.smart_refresh_layout));
    }

    /** Back from a page opened over the home: the home's view comes again with its badges. */
    @Test
    public void homeComesBackFromThePageOpenedOverIt() throws Exception {
        AppHarness.signIn("13800000002");
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        ManagerHomeFrg home = new ManagerHomeFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The empty fragment replaces the home on the back stack, which destroys the home's view.
        // After the back press the wait needs a new view and the reply badge showing 1 again, so
        // the count must reappear on the recreated view.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new android.support.v4.app.Fragment())
                .addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.onBackPressed();
        AppHarness.waitFor(() -> home.getView() != null && "1".equals(((TextView) home.getView().findViewById(R.id.stv_unread_point_of_order_wait_reply)).getText().toString()), 10000);
    }
}
