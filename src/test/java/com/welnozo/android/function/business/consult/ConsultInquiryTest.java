/*
 * Drives two customer-side consult flows through real activities under Robolectric, against the
 * backend that AppHarness exposes. The first test submits a pretrial inquiry as the agent account
 * and reads back the stored inquiry record. It then watches the manager's to-do tab count,
 * switches to the manager account, finds the new row in the inquiry list and opens its detail. The
 * second test opens a smart consult result by match number and region code, expands the
 * recommended products and follows one of them to the product detail launch.
 */
package com.welnozo.android.function.business.consult;

import android.content.Intent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.activity.ManagerConsultDetailAct;
import com.welnozo.android.function.business.consult.activity.ManagerConsultListAct;
import com.welnozo.android.function.business.consult.activity.SmartConsultDetailAct;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.pretrial.activity.PretrialApplyAct500;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for a few list rows
public class ConsultInquiryTest {

    /** An inquiry submitted goes to the product's manager and shows in the manager's to-do, list and detail with its agent and region. */
    @Test
    public void submittedInquiryShowsInManagersList() throws Exception {
        // The backend handle is taken first so the inquiry record can be read back after
        // submission.
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PretrialApplyAct500.class);
        intent.putExtra("product_id", 3001L);
        PretrialApplyAct500 act = AppHarness.launch(PretrialApplyAct500.class, intent);
        // The form is only filled once the product's manager name has loaded, so this wait must
        // come before any typing.
        AppHarness.waitFor(() -> AppHarness.shows(act, "李经理"), 10000);

        AppHarness.type(act.findViewById(R.id.et_loan_description), "房产抵押，想贷50万");
        AppHarness.type(act.findViewById(R.id.et_customer_name), "王五");
        // With only the description and name filled in, the apply button stays disabled; the ID
        // number and the protocol tick complete what it needs.
        assertFalse(act.findViewById(R.id.btn_apply).isEnabled());
        AppHarness.type(act.findViewById(R.id.et_customer_id_number), "440101198805052345");
        AppHarness.tap(act.findViewById(R.id.ctv_agree_user_protocol));
        AppHarness.idle(100); // ButterKnife takes one click per frame
        assertTrue(act.findViewById(R.id.btn_apply).isEnabled());
        AppHarness.tap(act.findViewById(R.id.btn_apply));

        // A successful submit opens the chat, so the started intent is the proof, not the current
        // activity.
        Intent chat = AppHarness.waitForStart(10000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The first inquiry record is read as the new one; its aide mobile shows the inquiry was
        // routed to the product's manager.
        Map<String, Object> stored = backend.records("inquiry").get(0);
        assertEquals("王五", stored.get("name"));
        assertEquals("manager1002", stored.get("aideMobile"));
        // it joins the manager's to-do
        com.flyco.tablayout.CommonTabLayout todo = com.welnozo.android.function.business.main.OrderHomeTest.managerTodo("13800000002")
                .getView().findViewById(R.id.tab_agent_order);
        // The first tab title is compared whole, so the count must reach four with the new inquiry
        // included, and any change to the title format breaks this wait.
        AppHarness.waitFor(() -> "询单(4)".equals(todo.getTitleView(0).getText().toString()), 10000);

        // The list and detail are opened as the manager account.
        AppHarness.signIn("13800000002");
        ManagerConsultListAct list = AppHarness.launch(ManagerConsultListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerConsultListAct.class));
        AppHarness.waitFor(() -> AppHarness.shows(list, "王五"), 10000);
        // the new row itself shows its bank and agent (the seed's row shows 张经纪 too)
        View row = Ui.row(list.getWindow().getDecorView(), "王五");
        // All texts in the matched row are joined so a failed check prints what the row held.
        String shown = String.join(" ", AppHarness.texts(row));
        assertTrue(shown, shown.contains("建设银行-") && shown.contains("张经纪"));
        Ui.click(row);
        // Clicking the row only starts an intent, so the detail activity is launched by hand from
        // the intent that was captured.
        ManagerConsultDetailAct detail = AppHarness.launch(ManagerConsultDetailAct.class, AppHarness.waitForStart(10000));
        AppHarness.waitFor(() -> AppHarness.shows(detail, "王五"), 10000);
        assertTrue(AppHarness.shows(detail, "(广州)"));
        assertTrue(AppHarness.shows(detail, "张经纪"));
    }

    /** A consult result shows its matches and three recommended products; "view all" shows the rest, and one opens. */
    @Test
    public void intelligentConsultResult() throws Exception {
        AppHarness.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartConsultDetailAct.class);
        intent.putExtra("match_no", "M1001");
        intent.putExtra("region_code", "340");
        SmartConsultDetailAct act = AppHarness.launch(SmartConsultDetailAct.class, intent);
        // Waiting on the match text ensures the result has loaded before the product list is
        // checked.
        AppHarness.waitFor(() -> AppHarness.shows(act, "2万以上"), 10000);
        assertTrue(AppHarness.shows(act, "工商银行-薪金贷"));
        // Before view all is tapped, this product is hidden from the collapsed list.
        assertFalse(AppHarness.shows(act, "农业银行-车位贷"));

        Ui.click(act.findViewById(R.id.btn_view_all_recommend_product));
        assertTrue(AppHarness.shows(act, "农业银行-车位贷"));
        // Once the list is expanded, the view-all label must be gone.
        assertFalse(AppHarness.shows(act, "查看全部推荐产品"));
        while (AppHarness.nextStarted() != null) ;
        Ui.click(Ui.row(act.getWindow().getDecorView(), "农业银行-车位贷"));
        Intent product = AppHarness.waitForStart(10000);
        assertEquals(ProductDetailAct500.class.getName(), product.getComponent().getClassName());
        // The product id travels under extra_product_id; the default 0 would fail the comparison
        // if the extra were missing.
        assertEquals(3004L, product.getLongExtra("extra_product_id", 0));
    }
}
