package com.welnozo.android.function.business.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.business.order.activity.AgentOrderListAct;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ManagerOrderListAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LoanApplyFlowTest {

    /** Job 22 by a new manager for a new agent, then jobs 19, 1 and 3 on what it stored: each sees it, not the seed's, and the product and manager are the order's own. */
    @Test
    public void appliedLoanIsStoredAndShowsInAgentOrderListAndDetail() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13700000052");
        AppHarness.signIn("13700000051");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanApplyAct.class)
                .putExtra("extra_product_id", 102L).putExtra("extra_region_code", "440100");
        LoanApplyAct apply = AppHarness.launch(LoanApplyAct.class, intent);
        waitFor(() -> shows(apply, "12个月"), 10000);
        AppHarness.type(apply.findViewById(R.id.et_customer_name), "孙立");
        AppHarness.type(apply.findViewById(R.id.et_customer_id_card), "440101199507071234");
        AppHarness.type(apply.findViewById(R.id.et_customer_from_who), "13700000052");
        AppHarness.tap(apply.findViewById(R.id.ctv_agree_protocol));
        AppHarness.tap(apply.findViewById(R.id.btn_commit));

        Intent next = AppHarness.waitForStart(10000);
        assertEquals(ManagerOrderDetailAct.class.getName(), next.getComponent().getClassName());
        Map<String, Object> stored = backend.records("loanOrder").get(0);
        assertEquals("孙立", stored.get("name"));
        assertEquals("13700000052", stored.get("rcmdMobile"));
        ManagerOrderListAct mine = AppHarness.launch(ManagerOrderListAct.class, new Intent());
        waitFor(() -> shows(mine, "孙立"), 10000);
        assertTrue(shows(mine, "招商银行-快e贷"));
        assertFalse(shows(mine, "王小明"));

        AppHarness.signIn("13700000052");
        AgentOrderListAct list = AppHarness.launch(AgentOrderListAct.class, new Intent());
        waitFor(() -> shows(list, "孙立"), 10000);
        assertFalse(shows(list, "王小明"));

        Intent detailIntent = new Intent().putExtra(AgentOrderDetailAct.KEY_AGENT_ORDER_NO, (String) stored.get("orderNo"));
        AgentOrderDetailAct detail = AppHarness.launch(AgentOrderDetailAct.class, detailIntent);
        waitFor(() -> shows(detail, "13700000051"), 10000);
        assertTrue(shows(detail, (String) stored.get("orderNo")));
        assertFalse(shows(detail, "李经理"));
    }


    /** The amount is clamped to the product's limits; the service charge is amount x 10000 x rate %. */
    @Test
    public void amountIsClampedAndServiceChargeFollowsIt() throws Exception {
        AgentOrderTest.resetToast();
        AppHarness.signIn("13800000002");
        LoanApplyAct apply = AppHarness.launch(LoanApplyAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanApplyAct.class).putExtra("extra_product_id", 501L));
        waitFor(() -> shows(apply, "3,000元"), 10000);
        assertTrue(shows(apply, "服务费1.5%"));
        EditText amount = apply.findViewById(R.id.et_loan_amount);
        AppHarness.type(amount, "80");
        apply.onKeyBoardShow();
        apply.onKeyBoardHidden();
        assertEquals("贷款金额不能大于50万", ShadowToast.getTextOfLatestToast());
        assertEquals("50", amount.getText().toString());
        assertTrue(shows(apply, "7,500元"));
        AppHarness.type(amount, "0.5");
        apply.onKeyBoardShow();
        apply.onKeyBoardHidden();
        assertEquals("贷款金额不能小于1万", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(apply, "150元"));
        // a hide without a show validates nothing
        AppHarness.type(amount, "30");
        apply.onKeyBoardHidden();
        assertTrue(shows(apply, "150元"));
        // the commit stays off while a customer field is missing, even with the terms agreed
        AppHarness.tap(apply.findViewById(R.id.ctv_agree_protocol));
        assertFalse(apply.findViewById(R.id.btn_commit).isEnabled());
    }
}
