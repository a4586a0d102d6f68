/*
 * Drives the pretrial screens under Robolectric against the harness backend. Most tests sign in,
 * then launch an activity from an intent carrying the extras that screen reads, and wait up to ten
 * seconds for known text to appear. They then act through taps, long-presses and dialog buttons.
 * Results are checked by the text that is shown or gone, by the backend's stored records, and by
 * the result or next intent an activity produces. The manager-card test also listens on the
 * default EventBus. It registers a subscriber before the cards launch and unregisters it in a
 * finally block.
 */
package com.welnozo.android.function.business.pretrial;

import android.app.Activity;
import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.ChannelManagerSelectedEvent;
import com.welnozo.android.function.business.pretrial.activity.PretrialCustomerListActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialManagerListAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialSearchChannelAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialSuccessAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryActivity;
import com.welnozo.android.request.bean.ChannelManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifier gives the screen enough height that the rows the tests look up are laid out; on a
 * shorter screen they may not be findable by text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for a few list rows
public class PretrialListTest {

    /**
     * Builds an explicit intent for the activity class on the Robolectric application, so the
     * tests can add extras before launching it.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** A finished record is deleted from the customer's list by long-press. */
    @Test
    public void deleteFinishedRecord() throws Exception {
        // The backend handle is kept so that, once the screen is done, the test can check the
        // stored pretrial records directly instead of trusting the list alone.
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        Intent list = intent(PretrialSummaryActivity.class);
        list.putExtra("extra_customer_name", "钱七");
        list.putExtra("extra_id_card_no", "440101197202022222");
        PretrialSummaryActivity act = AppHarness.launch(PretrialSummaryActivity.class, list);
        AppHarness.waitFor(() -> AppHarness.shows(act, "招商银行-经营快贷"), 10000);
        assertTrue(AppHarness.shows(act, "未通过"));
        // A long-press on the row that shows the product is what opens the action dialog; a plain
        // tap would not reach "删除记录".
        Ui.row(act.getWindow().getDecorView(), "招商银行-经营快贷").performLongClick();
        Ui.clickInDialog("删除记录");
        // Deletion happens asynchronously, so the test waits for the row to vanish before checking
        // the other record and the backend.
        AppHarness.waitFor(() -> !AppHarness.shows(act, "招商银行-经营快贷"), 10000);
        assertTrue(AppHarness.shows(act, "建设银行-安居抵押贷"));
        // Every remaining pretrial record is scanned; none may still carry pretrialNo P2003, which
        // shows the delete reached the server and did not only hide the row.
        for (Map<String, Object> r : backend.records("pretrial")) assertFalse("P2003".equals(r.get("pretrialNo")));
    }

    /** A pull-to-refresh of a customer's records the server refuses ends the refresh. */
    @Test
    public void recordsRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.signIn("13800000001");
        Intent list = intent(PretrialSummaryActivity.class);
        list.putExtra("extra_customer_name", "钱七");
        list.putExtra("extra_id_card_no", "440101197202022222");
        PretrialSummaryActivity act = AppHarness.launch(PretrialSummaryActivity.class, list);
        AppHarness.waitFor(() -> AppHarness.shows(act, "招商银行-经营快贷"), 10000);
        // The list must first show data, so that a pull-to-refresh has something to refresh; the
        // harness then checks that a refused refresh still ends the refresh state on that layout.
        AppHarness.refusedRefreshEnds(act.findViewById(R.id.smart_refresh_layout));
    }

    /** In pick mode the searched customer is returned to the form. */
    @Test
    public void pickCustomer() throws Exception {
        AppHarness.signIn("13800000001");
        Intent pick = intent(PretrialCustomerListActivity.class);
        // extra_type 1 puts the customer list in pick mode, where a tap returns the customer
        // instead of opening their records (2 is browse mode below).
        pick.putExtra("extra_type", 1);
        PretrialCustomerListActivity act = AppHarness.launch(PretrialCustomerListActivity.class, pick);
        AppHarness.waitFor(() -> AppHarness.shows(act, "赵六") && AppHarness.shows(act, "钱七"), 10000);
        AppHarness.type(act.findViewById(R.id.et_search), "赵");
        // The search filters as it is typed: after "赵" the row "钱七" must go, leaving "赵六" as the
        // row to tap.
        AppHarness.waitFor(() -> !AppHarness.shows(act, "钱七"), 10000);
        Ui.click(Ui.row(act.getWindow().getDecorView(), "赵六"));
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The picked customer comes back as a JSON string in the "json" extra; it must contain
        // 赵六's ID-card number.
        assertTrue(shadowOf(act).getResultIntent().getStringExtra("json").contains("440101197001011111"));
    }

    /** A pull-to-refresh of the customers the server refuses ends the refresh. */
    @Test
    public void customersRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.signIn("13800000001");
        PretrialCustomerListActivity act = AppHarness.launch(PretrialCustomerListActivity.class, intent(PretrialCustomerListActivity.class).putExtra("extra_type", 2));
        AppHarness.waitFor(() -> AppHarness.shows(act, "钱七"), 10000);
        AppHarness.refusedRefreshEnds(act.findViewById(R.id.smart_refresh_layout));
    }

    /** In browse mode a customer is deleted by long-press, and a tap opens the customer's records. */
    @Test
    public void deleteCustomerAndOpenRecords() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        Intent browse = intent(PretrialCustomerListActivity.class);
        browse.putExtra("extra_type", 2);
        PretrialCustomerListActivity act = AppHarness.launch(PretrialCustomerListActivity.class, browse);
        AppHarness.waitFor(() -> AppHarness.shows(act, "钱七"), 10000);
        Ui.row(act.getWindow().getDecorView(), "钱七").performLongClick();
        Ui.clickInDialog("删除");
        AppHarness.waitFor(() -> !AppHarness.shows(act, "钱七"), 10000);
        // After 钱七 is deleted, exactly one pretrialCustomer record is left, which is the 赵六 row
        // tapped next.
        assertEquals(1, backend.records("pretrialCustomer").size());
        Ui.click(Ui.row(act.getWindow().getDecorView(), "赵六"));
        // In browse mode the tap starts the records screen for the customer, and passes the
        // customer's ID-card number as extra_id_card_no.
        Intent next = AppHarness.nextStarted();
        assertEquals(PretrialSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("440101197001011111", next.getStringExtra("extra_id_card_no"));
    }

    /**
     * EventBus subscriber that records the last ChannelManagerSelectedEvent's manager; manager
     * stays null until such an event is posted.
     */
    public static class Picked {
        ChannelManager manager;

        @Subscribe
        public void on(ChannelManagerSelectedEvent event) {
            manager = event.getManager();
        }
    }

    /** After the search animation the cards come up with each manager's details; a swipe then "choose" picks the next manager. */
    @Test
    public void chooseManagerFromCards() throws Exception {
        // The card screen is fed the same ChannelManager objects the server would return. Each
        // productChannel record whose productId starts with "300" is turned into JSON and parsed
        // back, so map keys fill fields of the same names.
        ArrayList<ChannelManager> managers = new ArrayList<>();
        // the managers of products 3001 and 3002 as the server answers them
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (Map<String, Object> r : AppHarness.backend().records("productChannel")) {
            if (String.valueOf(r.get("productId")).startsWith("300")) managers.add(gson.fromJson(gson.toJson(r), ChannelManager.class));
        }
        Intent search = intent(PretrialSearchChannelAct.class);
        search.putExtra(PretrialSearchChannelAct.KEY_CHANNEL_MANAGER_LIST, managers);
        search.putExtra(PretrialSearchChannelAct.KEY_CHANNEL_MANAGER_NEED_CALLBACK, true);
        PretrialSearchChannelAct act = AppHarness.launch(PretrialSearchChannelAct.class, search);
        // Idles past the search animation. By then the search screen must have started the card
        // list and be finishing.
        AppHarness.idle(5100);
        Intent cards = AppHarness.nextStarted();
        assertEquals(PretrialManagerListAct.class.getName(), cards.getComponent().getClassName());
        assertTrue(act.isFinishing());

        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        try {
            PretrialManagerListAct list = AppHarness.launch(PretrialManagerListAct.class, cards);
            // The first card must show its manager's details ("34", "广州"), and no field may print
            // as the literal "null".
            assertTrue(AppHarness.shows(list, "34") && AppHarness.shows(list, "广州"));
            assertFalse(AppHarness.shows(list, "null"));
            // Swiping left moves to the next card; the one-second idle lets the swipe animation
            // finish before "choose" reads the current card.
            AppHarness.tap(list.findViewById(R.id.iv_swipe_left));
            AppHarness.idle(1000);
            AppHarness.tap(list.findViewById(R.id.tv_choose_manager));
            // The choice is posted as an event, so the subscriber, not the activity result,
            // carries 周经理 back.
            assertEquals("周经理", picked.manager.getName());
            assertTrue(list.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    /** The success page shows the number and hint, and leads on to the pretrial's detail. */
    @Test
    public void successPageLeadsToDetail() throws Exception {
        // The success page takes the number and hint as plain extras; the page prefixes the number
        // with "编号：".
        Intent success = intent(PretrialSuccessAct.class);
        success.putExtra("pretrialNo", "P2001");
        success.putExtra("hint", "客户经理将在30分钟内回复");
        PretrialSuccessAct act = AppHarness.launch(PretrialSuccessAct.class, success);
        assertTrue(AppHarness.shows(act, "编号：P2001"));
        assertTrue(AppHarness.shows(act, "客户经理将在30分钟内回复"));
        Ui.click(act.findViewById(R.id.btn_check_detail));
        Intent next = AppHarness.nextStarted();
        // The detail button hands the same pretrialNo on to the detail screen and closes the
        // success page.
        assertEquals(PretrialDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P2001", next.getStringExtra("pretrialNo"));
        assertTrue(act.isFinishing());
    }
}
