/*
 * Covers the recent-contact pickers used to share a product into a chat, the team pretrial detail,
 * and the consulting customer's card with its edit screen. Share tests build a product detail by
 * hand and pass it with mode 2 and a region. They pick a row, confirm the dialog, and expect a
 * chat launch with the picker finishing. One test creates consults through ConsultExpertTest's
 * helper, then checks that each side's picker lists the other exactly once. Edits are checked by
 * reading the backend record the edit screen saves to.
 */
package com.welnozo.android.function.business.consult;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.consult.activity.ConsultCustomerInformationAct;
import com.welnozo.android.function.business.consult.activity.ConsultCustomerInformationModifyAct;
import com.welnozo.android.function.business.consult.activity.RecentConsultAgentListAct;
import com.welnozo.android.function.business.consult.activity.RecentLoanExpertListAct;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.pretrial.activity.TeamPretrialDetailAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RecentShareTest {

    /** A product is shared to a recently talked planner after the confirmation, landing in the chat. */
    @Test
    public void shareProductToRecentPlanner() throws Exception {
        AppHarness.signIn("13800000001");
        // Only the product name and agency are filled in, and the product is wrapped in a
        // ProductDetail because the picker takes the whole detail.
        LoanProduct product = new LoanProduct();
        product.setProductName("安居抵押贷");
        product.setLoanAgencyName("建设银行");
        ProductDetail detail = new ProductDetail();
        detail.setProduct(product);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentLoanExpertListAct.class);
        // Mode 2 with a product detail opens the picker for sharing, while the later test opens
        // the same screen with no extras.
        intent.putExtra("extra_mode", 2);
        intent.putExtra("extra_product_detail", detail);
        // The planner picker takes the region under extra_product_region_code, while the agent
        // picker below uses extra_product_region.
        intent.putExtra("extra_product_region_code", "340");
        RecentLoanExpertListAct act = AppHarness.launch(RecentLoanExpertListAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "陈规划"), 10000);
        Ui.click(Ui.row(act.getWindow().getDecorView(), "陈规划"));
        // Tapping a row only opens the confirmation, and nothing is shared until its ensure button
        // is tapped.
        Ui.clickInDialog(R.id.btn_ensure);
        // Here the chat intent is taken at once, while the agent variant waits for it.
        Intent chat = AppHarness.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The picker finishes itself after handing over to the chat.
        assertTrue(act.isFinishing());
    }

    /** Agent variant: the manager shares a product to a recent contact agent, landing in that agent's chat. */
    @Test
    public void shareProductToRecentAgent() throws Exception {
        AppHarness.signIn("13800000002");
        LoanProduct product = new LoanProduct();
        product.setProductName("安居抵押贷");
        product.setLoanAgencyName("建设银行");
        ProductDetail detail = new ProductDetail();
        detail.setProduct(product);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentConsultAgentListAct.class);
        intent.putExtra("extra_mode", 2);
        intent.putExtra("extra_product_detail", detail);
        intent.putExtra("extra_product_region", "340");
        RecentConsultAgentListAct act = AppHarness.launch(RecentConsultAgentListAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "张经纪"), 10000);
        while (AppHarness.nextStarted() != null) ;
        Ui.click(Ui.row(act.getWindow().getDecorView(), "张经纪"));
        Ui.clickInDialog(R.id.btn_ensure);
        Intent chat = AppHarness.waitForStart(10000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the agent's chat account name as its user id.
        assertEquals("agent1001", chat.getStringExtra(ChatActivity.EXTRA_USER_ID));
        assertTrue(act.isFinishing());
    }

    /**
     * The pickers list whom the user consulted, one row per person: a newcomer's credit planner
     * (consulted twice), and the newcomer on the planner's side.
     */
    @Test
    public void consultedPlannerAndAgentFindEachOtherInTheSharePickers() throws Exception {
        AppHarness.signIn("13700000061");
        // Two credit consults from a new account make it consult the same planner twice; each
        // waitForStart waits for the chat that consult opens before the next one begins.
        ConsultExpertTest.quickConsult(R.id.ctv_credit, "想办信用贷20万，工资流水齐全");
        AppHarness.waitForStart(10000);
        ConsultExpertTest.quickConsult(R.id.ctv_credit, "信用卡分期10万能否合并");
        AppHarness.waitForStart(10000);
        // Launched with no extras, the picker just lists recent contacts.
        RecentLoanExpertListAct planners = AppHarness.launch(RecentLoanExpertListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentLoanExpertListAct.class));
        AppHarness.waitFor(() -> AppHarness.shows(planners, "林规划"), 10000);
        // The planner from the seeded share test must not appear for this account.
        assertFalse(AppHarness.shows(planners, "陈规划"));
        // Collections.frequency counts the planner's name among all row texts, and a result of 1
        // shows the two consults collapse into one row.
        assertEquals(1, java.util.Collections.frequency(AppHarness.texts(Rows.list(planners)), "林规划"));

        AppHarness.signIn("13900000002"); // 林规划's phone
        RecentConsultAgentListAct agents = AppHarness.launch(RecentConsultAgentListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentConsultAgentListAct.class));
        // On the planner's side, the new account is identified by its account number.
        AppHarness.waitFor(() -> AppHarness.shows(agents, "13700000061"), 10000);
        // The seeded agent must not be listed for this planner.
        assertFalse(AppHarness.shows(agents, "张经纪"));
        // One row for the new account, again counted over all row texts.
        assertEquals(1, java.util.Collections.frequency(AppHarness.texts(Rows.list(agents)), "13700000061"));
    }

    /** A team leader views a member's pretrial: customer and the member's card. */
    @Test
    public void teamMemberPretrial() throws Exception {
        AppHarness.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamPretrialDetailAct.class);
        // The pretrial is chosen by its number alone.
        intent.putExtra("extra_pretrial_no", "P2001");
        TeamPretrialDetailAct act = AppHarness.launch(TeamPretrialDetailAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "赵六"), 10000);
        assertTrue(AppHarness.shows(act, "张经纪"));
    }

    /** A member whose card has no level name shows his card all the same. */
    @Test
    public void teamMemberPretrialWithoutLevelName() throws Exception {
        // levelName is removed in place from every agent card record before launch, so the screen
        // renders cards that lack the field.
        for (java.util.Map<String, Object> card : AppHarness.backend().records("agentCard")) card.remove("levelName");
        AppHarness.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamPretrialDetailAct.class);
        intent.putExtra("extra_pretrial_no", "P2001");
        TeamPretrialDetailAct act = AppHarness.launch(TeamPretrialDetailAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "赵六"), 10000);
        // Both the member name and the W1001 text must still show when the level name is missing.
        assertTrue(AppHarness.shows(act, "张经纪") && AppHarness.shows(act, "W1001"));
    }

    /** The consulting customer's card shows their company and contacts. */
    @Test
    public void consultingCustomerCard() throws Exception {
        AppHarness.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultCustomerInformationAct.class);
        // The customer card is looked up by the consulting user's chat account name.
        intent.putExtra(ConsultCustomerInformationAct.KEY_EASE_USERNAME, "agent1001");
        ConsultCustomerInformationAct act = AppHarness.launch(ConsultCustomerInformationAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "安居地产"), 10000);
        // The number shown is the card's first contact mobile, the same one the edit test
        // replaces.
        assertTrue(AppHarness.shows(act, "13800000001"));
    }

    /** The customer's company and mobile, edited, are saved to the card (the mobile in its list). */
    @Test
    @SuppressWarnings("unchecked")
    public void editConsultingCustomer() throws Exception {
        backend.Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultCustomerInformationAct.class);
        intent.putExtra(ConsultCustomerInformationAct.KEY_EASE_USERNAME, "agent1001");
        ConsultCustomerInformationAct act = AppHarness.launch(ConsultCustomerInformationAct.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "安居地产"), 10000);
        // The edit entry is found by its visible label, and tapping it only starts the modify
        // screen.
        Ui.click(Rows.withText(act.getWindow().getDecorView(), "编辑"));
        Intent edit = AppHarness.nextStarted();
        assertEquals(ConsultCustomerInformationModifyAct.class.getName(), edit.getComponent().getClassName());

        ConsultCustomerInformationModifyAct modify = AppHarness.launch(ConsultCustomerInformationModifyAct.class, edit);
        // The idle lets the modify screen fill its fields before they are located by their current
        // text.
        AppHarness.idle(100);
        // Fields are found by the value they hold, so each lookup depends on the card's current
        // contents.
        AppHarness.type(Rows.withText(modify.getWindow().getDecorView(), "安居地产"), "宏图置业");
        AppHarness.type(Rows.withText(modify.getWindow().getDecorView(), "13800000001"), "13912345678");
        // The save button is the action-bar view from the easeui library layout.
        Ui.click(modify.findViewById(com.hyphenate.easeui.R.id.ab_action));
        AppHarness.waitFor(modify::isFinishing, 10000);
        // Every consult customer record for this chat account must carry the new company and, as
        // its first mobile, the new number; records for other accounts are skipped.
        for (java.util.Map<String, Object> r : backend.records("consultCustomer")) {
            if (!"agent1001".equals(r.get("easeMobUserName"))) continue;
            assertEquals("宏图置业", r.get("companyName"));
            assertEquals("13912345678", ((java.util.List<java.util.Map<String, Object>>) r.get("mobiles")).get(0).get("account"));
        }
    }
}
