/*
 * Hosts the agent home fragment inside MyToolsAct and checks where the credit-card shortcut leads,
 * that a refused refresh ends, and that the view comes back after a back press. Each test signs in
 * the same seeded account and attaches a new fragment with commitNow, so its view exists as soon
 * as the call returns.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.activity.MyToolsAct;
import com.welnozo.android.function.business.home.fragment.AgentHomeFrg500;
import com.welnozo.android.request.RequestUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AgentHomeTest {

    @Test
    public void theCreditCardShortcutOpensTheStandInsCardPage() throws Exception {
        AppHarness.signIn("13800000001");
        // no screen of the tree hosts this page: it is shown in a screen of this part
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        AgentHomeFrg500 home = new AgentHomeFrg500();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // After the page settles, the loop below drains the intents started while it loaded, so
        // the next intent is the one the tap starts.
        AppHarness.settle(500);
        while (AppHarness.nextStarted() != null) ;

        AppHarness.tap(home.getView().findViewById(R.id.cl_credit_card));
        Intent web = AppHarness.waitForStart(10000);
        // The extra that holds the address has no fixed key here, so every extra is scanned; the
        // check passes if any string value starts with the card page's address. The failure
        // message prints all extras.
        boolean cardPage = false;
        for (String key : web.getExtras().keySet()) {
            Object value = web.getExtras().get(key);
            cardPage |= value instanceof String && ((String) value).startsWith(RequestUrl.BASE_URL + "app/extra/loan/product/credit/card/index");
        }
        assertTrue(web.getExtras().toString(), cardPage);
    }

    /** A pull-to-refresh the server refuses ends the refresh. */
    @Test
    public void aRefreshTheServerRefusesEnds() throws Exception {
        AppHarness.signIn("13800000001");
        List<String> answered = AppHarness.backend().answered;
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        AgentHomeFrg500 home = new AgentHomeFrg500();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waiting for the adverts path ensures the first load has been answered, so the refresh
        // below starts from a loaded page.
        AppHarness.waitFor(() -> answered.contains("app/extra/advert/getAdverts"), 10000);
        AppHarness.settle(500); // the first answer reaches the page
        AppHarness.refusedRefreshEnds(home.getView().findViewById(R.id.srl_agent_home));
    }

    /** Back from a page opened over the home: the home's view comes again. */
    @Test
    public void homeComesBackFromThePageOpenedOverIt() throws Exception {
        AppHarness.signIn("13800000001");
        MyToolsAct host = AppHarness.launch(MyToolsAct.class, new Intent());
        AgentHomeFrg500 home = new AgentHomeFrg500();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Replacing the home with an empty fragment on the back stack destroys the home's view.
        // executePendingTransactions applies this before the back press, which pops it and has the
        // home create its view again.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new android.support.v4.app.Fragment())
                .addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.onBackPressed();
        AppHarness.waitFor(() -> home.getView() != null, 10000);
    }
}
