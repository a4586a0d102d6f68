package com.welnozo.android.function.business.home;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.activity.MyToolsAct;
import com.welnozo.android.function.business.home.fragment.ExpertHomeFrg;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExpertHomeTest {

    @Test
    public void orderCountsShowOnTheTilesAndATileOpensThatList() throws Exception {
        AppHarness.signIn("13800000002");
        // no screen of the tree hosts this page: it is shown in a screen of this part
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        ExpertHomeFrg home = new ExpertHomeFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        android.view.View page = home.getView();
        AppHarness.waitFor(() -> "4".equals(((android.widget.TextView) page.findViewById(R.id.stv_unread_wait_loan)).getText().toString()), 10000);
        assertEquals("3", ((android.widget.TextView) page.findViewById(R.id.stv_unread_wait_reply)).getText().toString());
        // a stage with nothing waiting shows no badge
        assertEquals(android.view.View.GONE, page.findViewById(R.id.stv_unread_wait_pay).getVisibility());
        while (AppHarness.nextStarted() != null) ;

        AppHarness.tap(home.getView().findViewById(R.id.cl_wait_loan));
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(ExpertUnifyOrderListActivity.class.getName(), next.getComponent().getClassName());
    }
}
