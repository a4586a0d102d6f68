/*
 * Robolectric tests cover the agent's actions on seeded pretrials from the detail screen: urging,
 * revoking, confirming the face-sign and contacting customer service. open launches the detail for
 * a number and waits for its customer's name, while pretrial looks up that number's backend record
 * and returns null once the record is gone.
 */
package com.welnozo.android.function.business.pretrial;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
import com.hyphenate.chat.ChatClient;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for a few list rows
public class PretrialDetailTest {

    private static PretrialDetailActivity open(String pretrialNo, String shows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PretrialDetailActivity.class);
        intent.putExtra("pretrialNo", pretrialNo);
        PretrialDetailActivity act = AppHarness.launch(PretrialDetailActivity.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, shows), 10000);
        return act;
    }

    private static Map<String, Object> pretrial(Backend backend, String no) {
        for (Map<String, Object> r : backend.records("pretrial")) if (no.equals(r.get("pretrialNo"))) return r;
        return null;
    }

    /** Urging a pending pretrial is sent and the service prompt follows. */
    @Test
    public void urgePendingPretrial() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        PretrialDetailActivity act = open("P2001", "赵六");
        Ui.click(act.findViewById(R.id.ctv_btn_in_pending_urge));
        // After the urge is sent, a dialog offers to pass on to a human service agent.
        AppHarness.waitFor(() -> Ui.dialogShows("转人工客服"), 10000);
        assertEquals("P2001", backend.records("pretrialUrge").get(0).get("pretrialNo"));
    }

    /** Revoking a pending pretrial deletes it after the confirmation. */
    @Test
    public void revokePendingPretrial() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        PretrialDetailActivity act = open("P2004", "孙八");
        Ui.click(act.findViewById(R.id.ctv_btn_in_pending_repeal_pretrial));
        // Revoking happens only after the dialog's confirmation button is clicked.
        Ui.clickInDialog("撤销并删除");
        AppHarness.waitFor(act::isFinishing, 10000);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // The pretrial record is removed from the backend, so the lookup returns null.
        assertNull(pretrial(backend, "P2004"));
    }

    /** Confirming the face-sign of a passed pretrial books it and opens the chat with the manager. */
    @Test
    public void affirmPassedPretrial() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        PretrialDetailActivity act = open("P2002", "钱七");
        Ui.click(act.findViewById(R.id.ctv_btn_in_reply_affirm));
        Ui.clickInDialog(R.id.tv_ensure);
        Intent chat = AppHarness.waitForStart(10000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Confirming sets the same status 3 as the manager's booking in PretrialCMTest.
        assertEquals(3L, ((Number) pretrial(backend, "P2002").get("status")).longValue());
    }

    /** The service button opens the customer-service chat with the account the server names. */
    @Test
    public void contactCustomerService() throws Exception {
        AppHarness.signIn("13800000001");
        // the IM sign-in the login screens make after the app's own
        ChatClient.getInstance().login("agent1001", "im1001", null);
        AppHarness.idle(100);
        PretrialDetailActivity act = open("P2001", "赵六");
        // The private customer field is set once the server has named the service account; the
        // click waits for it.
        AppHarness.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(act, "customer") != null, 10000);
        Ui.click(act.findViewById(com.hyphenate.easeui.R.id.ab_action));
        // The click starts the chat directly, so the next started intent is read without waiting.
        Intent chat = AppHarness.nextStarted();
        assertEquals(CustomerChatActivity.class.getName(), chat.getComponent().getClassName());
    }
}
