/*
 * Robolectric tests for consulting loan planners, all run with a 1600dp screen-height qualifier.
 * quickConsult fills in and submits the quick-consult form and can be called from other tests. The
 * first test checks that a house-loan consult is stored with its type and wish, is matched to a
 * planner and opens the chat. The second test collects a planner from the profile, checks that the
 * collected state shows on reopening and in the favourites list, opens the chat, then signs in as
 * a different user and finds the planner not collected.
 */
package com.welnozo.android.function.business.consult;

import android.content.Intent;
import android.widget.Checkable;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.activity.QuickApplyConsultAct;
import com.welnozo.android.function.business.personal.MyFavoriteExpertListAct;
import com.welnozo.android.function.business.pretrial.activity.LoanExpertDetailAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConsultExpertTest {

    /** Sends a quick consult as the signed-in user, its loan type ticked (R.id.ctv_...) and the wish typed; answers the form. */
    public static QuickApplyConsultAct quickConsult(int type, String wish) {
        QuickApplyConsultAct act = AppHarness.launch(QuickApplyConsultAct.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickApplyConsultAct.class));
        // Ticks the given loan-type checkbox, idles briefly, then types the wish and submits.
        AppHarness.tap(act.findViewById(type));
        AppHarness.idle(100);
        AppHarness.type(act.findViewById(R.id.et_subscribe), wish);
        AppHarness.tap(act.findViewById(R.id.ctv_submit));
        // Returns right after the submit tap without waiting for a reply; callers wait for the
        // next screen themselves.
        return act;
    }

    /** A quick consult for a house loan is matched to the house-loan planner and opens the chat. */
    @Test
    public void quickConsultLandsInPlannersChat() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        QuickApplyConsultAct act = quickConsult(R.id.ctv_house, "想贷款100万，房产抵押，急用");
        Intent chat = AppHarness.waitForStart(10000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Map<String, Object> stored = backend.records("consult").get(0);
        // The house-loan box is stored as loan type 2, compared as text whatever its stored type.
        assertEquals("2", String.valueOf(stored.get("loanType")));
        assertEquals("想贷款100万，房产抵押，急用", stored.get("sketch"));
        // The consult records the matched planner's chat user name, the one the chat is opened
        // with.
        assertEquals("expert2001", stored.get("easeMobUserName"));
        assertTrue(act.isFinishing());
    }

    /**
     * A planner's profile shows; collecting is sent, and the profile reopens
     * collected and 我的收藏专家 lists the planner; "online" opens the chat with them. Another
     * user's profile of the planner stays uncollected.
     */
    @Test
    public void plannerProfileCollectAndChat() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13900000073");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanExpertDetailAct.class);
        intent.putExtra(LoanExpertDetailAct.KEY_EXPERT_MOBILE, "13900000002");
        LoanExpertDetailAct act = AppHarness.launch(LoanExpertDetailAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "林规划"), 10000);
        assertTrue(AppHarness.shows(act, "信用贷方案"));

        // The count taken before the tap lets the wait detect the new record even if others
        // already exist.
        int before = backend.records("favoriteExpert").size();
        AppHarness.tap(act.findViewById(R.id.ctv_collect));
        AppHarness.waitFor(() -> backend.records("favoriteExpert").size() > before, 10000);
        assertEquals("13900000002", backend.records("favoriteExpert").get(0).get("aideMobile"));
        // Reopening from the same intent reloads the profile, so the checked box reflects the
        // collected state the server returns.
        LoanExpertDetailAct again = AppHarness.launch(LoanExpertDetailAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(again, "林规划"), 10000);
        assertTrue(((Checkable) again.findViewById(R.id.ctv_collect)).isChecked());
        MyFavoriteExpertListAct favourites = AppHarness.launch(MyFavoriteExpertListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(favourites, "林规划"), 10000);

        // The online button is tapped on the first profile screen and must start the chat screen.
        AppHarness.tap(act.findViewById(R.id.ctv_online));
        Intent chat = AppHarness.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // After signing in as another user, the same profile must load with the collect box
        // unchecked, which shows collecting is kept per user.
        AppHarness.signIn("13900000074");
        LoanExpertDetailAct other = AppHarness.launch(LoanExpertDetailAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(other, "林规划"), 10000);
        assertFalse(((Checkable) other.findViewById(R.id.ctv_collect)).isChecked());
    }
}
