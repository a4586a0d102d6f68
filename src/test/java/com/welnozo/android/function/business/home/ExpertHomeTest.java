package com.welnozo.android.function.business.home;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.ConsultExpertTest;
import com.welnozo.android.function.business.home.activity.MyToolsAct;
import com.welnozo.android.function.business.home.fragment.ExpertHomeFrg;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExpertHomeTest {

    /**
     * A new agent's quick consult for a house loan reaches the house-loan planner, signing in for
     * the first time: his home counts it on its tile, the other stages show no badge, and the tile
     * opens the consult tab listing it.
     */
    @Test
    public void aConsultIsCountedOnThePlannersHomeAndListedOnItsTile() throws Exception {
        AppHarness.signIn("13700000051");
        ConsultExpertTest.quickConsult(R.id.ctv_house, "商铺抵押想贷80万，下月要用");
        AppHarness.waitForStart(10000);

        AppHarness.signIn("13900000001");
        // no screen of the tree hosts this page: it is shown in a screen of this part
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        ExpertHomeFrg home = new ExpertHomeFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        android.view.View page = home.getView();
        AppHarness.waitFor(() -> "1".equals(((android.widget.TextView) page.findViewById(R.id.stv_unread_wait_reply)).getText().toString()), 10000);
        assertEquals(android.view.View.GONE, page.findViewById(R.id.stv_unread_wait_loan).getVisibility());
        while (AppHarness.nextStarted() != null) ;

        AppHarness.tap(home.getView().findViewById(R.id.cl_wait_reply));
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(ExpertUnifyOrderListActivity.class.getName(), next.getComponent().getClassName());
        ExpertUnifyOrderListActivity list = AppHarness.launch(ExpertUnifyOrderListActivity.class, next);
        AppHarness.waitFor(() -> AppHarness.shows(list, "咨询内容：商铺抵押想贷80万，下月要用"), 10000);
        assertEquals(1, AppHarness.texts(list).stream().filter(t -> t.startsWith("咨询内容")).count());
    }
}
