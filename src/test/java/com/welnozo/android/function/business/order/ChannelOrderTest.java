package com.welnozo.android.function.business.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.order.activity.ChannelFailOrderCustomProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelSearchOrderAct460;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.pretrial.PretrialApplyTest;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailCMActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ChannelOrderTest {

    @Before
    public void freshToast() throws Exception {
        AgentOrderTest.resetToast();
    }

    /** Job 16: "valid orders only" drops the expired one; typing filters by applicant. */
    @Test
    public void channelSearchFiltersByValidAndKeyword() throws Exception {
        AppHarness.signIn("13800000002");
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(search, "宋佳") && shows(search, "韩梅"), 10000);
        AppHarness.tap(search.findViewById(R.id.ll_valid));
        waitFor(() -> !shows(search, "宋佳"), 10000);
        assertTrue(shows(search, "韩梅"));
        AppHarness.type(search.findViewById(R.id.etSearch), "王小明");
        waitFor(() -> !shows(search, "韩梅"), 10000);
    }

    /** Issue 45: of a new agent's two pretrials, the one the manager (new here) opens stays read when his list opens again. */
    @Test
    public void anOpenedPretrialStaysRead() throws Exception {
        AppHarness.signIn("13700004501");
        Intent form = PretrialApplyTest.applyIntent(3002L, "经营快贷", "周经理", "13800000003");
        PretrialApplyTest.apply(form, "岑一", "440101199103031111");
        PretrialApplyTest.apply(form, "岑二", "440101199104042222");
        AppHarness.signIn("13800000003");
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(search, "岑一") && shows(search, "岑二"), 10000);
        RecyclerView rv = search.findViewById(R.id.rv_of_channel_order_list);
        AppHarness.tap(Ui.row(rv, "岑二"));
        PretrialDetailCMActivity detail = AppHarness.launch(PretrialDetailCMActivity.class, AppHarness.nextStarted());
        waitFor(() -> shows(detail, "岑二"), 10000);

        ChannelSearchOrderAct460 again = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(again, "岑一") && shows(again, "岑二"), 10000);
        RecyclerView rows = again.findViewById(R.id.rv_of_channel_order_list);
        assertEquals(View.GONE, Ui.row(rows, "岑二").findViewById(R.id.stv_little_red_point).getVisibility());
        assertEquals(View.VISIBLE, Ui.row(rows, "岑一").findViewById(R.id.stv_little_red_point).getVisibility());
    }

    /** Job 15: a tapped loan-order row opens the manager's order detail (job 9, manager view). */
    @Test
    public void channelOrderRowOpensTheManagerDetail() throws Exception {
        AppHarness.signIn("13800000002");
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(search, "韩梅"), 10000);
        AppHarness.type(search.findViewById(R.id.etSearch), "王小明");
        waitFor(() -> !shows(search, "韩梅") && shows(search, "待签约"), 10000);
        RecyclerView rv = search.findViewById(R.id.rv_of_channel_order_list);
        AppHarness.tap(Ui.row(rv, "王小明"));
        Intent next = AppHarness.nextStarted();
        assertEquals(OrderDetailAct.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isManager", false));
        assertEquals("LO20261201001", next.getStringExtra("orderNo"));
    }

    /** Jobs 9 and 10 (manager view): the node buttons; 签约成功 asks to move to the next node. */
    @Test
    public void managerOrderDetailMovesToTheNextNode() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, new Intent().putExtra("orderNo", "LO20261201001")
                .putExtra("orderType", 7).putExtra("isManager", true));
        waitFor(() -> shows(detail, "签约成功"), 10000);
        assertTrue(shows(detail, "待签约"));
        assertTrue(shows(detail, "张经纪"));
        AppHarness.tap(detail.findViewById(R.id.btn_operation_success));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(dialog.getWindow().getDecorView()).contains("确定要进入下一个节点‘放款’？"));
        AppHarness.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> backend.records("newOrderDetail").get(0).containsKey("provePics"), 10000);
    }

    /** Job 12 (custom node): the failure reason is typed and stored. */
    @Test
    public void customNodeFailureStoresTheReason() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, new Intent().putExtra("orderNo", "LO20261201001")
                .putExtra("orderType", 7).putExtra("isManager", true));
        waitFor(() -> shows(detail, "签约失败"), 10000);
        AppHarness.tap(detail.findViewById(R.id.btn_operation_fail));
        ChannelFailOrderCustomProgressActivity fail = AppHarness.launch(ChannelFailOrderCustomProgressActivity.class, AppHarness.nextStarted());
        // no reason (or only spaces): the failure can't be sent
        assertFalse(fail.findViewById(R.id.btn_confirm).isEnabled());
        AppHarness.type(fail.findViewById(R.id.et_reason), "  ");
        assertFalse(fail.findViewById(R.id.btn_confirm).isEnabled());
        AppHarness.type(fail.findViewById(R.id.et_reason), "客户资料不全");
        assertTrue(shows(fail, "6/50"));
        AppHarness.tap(fail.findViewById(R.id.btn_confirm));
        waitFor(fail::isFinishing, 10000);
        assertEquals("客户资料不全", backend.records("newOrderDetail").get(0).get("reason"));
    }

    /** Job 9 (agent view): manager card, product, customer; the order number is copied. */
    @Test
    public void agentOrderDetailShowsManagerAndCopiesNumber() throws Exception {
        AppHarness.signIn("13800000001");
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, new Intent().putExtra("orderNo", "LO20261201001")
                .putExtra("orderType", 7).putExtra("isManager", false));
        waitFor(() -> shows(detail, "李经理"), 10000);
        assertTrue(shows(detail, "建设银行-安居贷"));
        assertTrue(shows(detail, "30.0万") || shows(detail, "30万"));
        assertFalse(shows(detail, "签约成功"));
        AppHarness.tap(detail.findViewById(R.id.btn_copy));
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
    }
}
