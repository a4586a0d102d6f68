/*
 * Robolectric tests drive a channel manager's order screens and their agent's view against the
 * harness backend. Each test signs in by mobile number, launches activities from intents, taps or
 * types into views, and polls with waitFor for up to 10 seconds until text appears. What a screen
 * lists depends on who is signed in, so tests that cross roles sign in again before reopening a
 * screen. Tests that change stored orders reopen a fresh detail or list afterwards, and one helper
 * reads the progress dialog that both sides of the signing test share.
 */
package com.welnozo.android.function.business.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.order.activity.ChannelCompleteOrderProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelFailOrderProgressActivity;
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

import java.time.LocalDate;
import java.util.Arrays;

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
        // Cleared before every test so that getTextOfLatestToast in the copy test cannot read a
        // toast left by an earlier test.
        AgentOrderTest.resetToast();
    }

    /** "valid orders only" drops the expired one; typing filters by applicant. */
    @Test
    public void channelSearchFiltersByValidAndKeyword() throws Exception {
        AppHarness.signIn("13800000002");
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        // Both seeded applicants must show first; otherwise the later wait for 宋佳 to vanish could
        // pass before the list had loaded at all.
        waitFor(() -> shows(search, "宋佳") && shows(search, "韩梅"), 10000);
        // The valid-only toggle hides the expired order (宋佳) and keeps the valid one (韩梅).
        AppHarness.tap(search.findViewById(R.id.ll_valid));
        waitFor(() -> !shows(search, "宋佳"), 10000);
        assertTrue(shows(search, "韩梅"));
        // Typing a name narrows the rows to that applicant, so 韩梅 drops out.
        AppHarness.type(search.findViewById(R.id.etSearch), "王小明");
        waitFor(() -> !shows(search, "韩梅"), 10000);
    }

    /** A pull-to-refresh of the manager's orders that the server refuses ends the refresh. */
    @Test
    public void channelOrdersRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.signIn("13800000002");
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        // The list has to be loaded before the refused refresh is tried, so that the harness has a
        // finished refresh to start from.
        waitFor(() -> shows(search, "宋佳"), 10000);
        AppHarness.refusedRefreshEnds(search.findViewById(R.id.smart_refresh_layout));
    }

    /** Of a new agent's two pretrials, the one the manager (new here) opens stays read when his list opens again. */
    @Test
    public void anOpenedPretrialStaysRead() throws Exception {
        AppHarness.signIn("13700004501");
        // The last argument is the manager who signs in below, so both pretrials land in his list.
        Intent form = PretrialApplyTest.applyIntent(3002L, "经营快贷", "周经理", "13800000003");
        PretrialApplyTest.apply(form, "岑一", "440101199103031111");
        PretrialApplyTest.apply(form, "岑二", "440101199104042222");
        AppHarness.signIn("13800000003");
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(search, "岑一") && shows(search, "岑二"), 10000);
        RecyclerView rv = search.findViewById(R.id.rv_of_channel_order_list);
        AppHarness.tap(Ui.row(rv, "岑二"));
        // Only launching the started intent opens the pretrial, and that opening is what the red
        // points below check.
        PretrialDetailCMActivity detail = AppHarness.launch(PretrialDetailCMActivity.class, AppHarness.nextStarted());
        waitFor(() -> shows(detail, "岑二"), 10000);

        // A new list instance loads its rows again, so the red points reflect what was stored when
        // the pretrial was opened.
        ChannelSearchOrderAct460 again = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(again, "岑一") && shows(again, "岑二"), 10000);
        RecyclerView rows = again.findViewById(R.id.rv_of_channel_order_list);
        // The opened pretrial has lost its unread point while the untouched one keeps it.
        assertEquals(View.GONE, Ui.row(rows, "岑二").findViewById(R.id.stv_little_red_point).getVisibility());
        assertEquals(View.VISIBLE, Ui.row(rows, "岑一").findViewById(R.id.stv_little_red_point).getVisibility());
    }

    /** A tapped loan-order row opens the manager's order detail (manager view). */
    @Test
    public void channelOrderRowOpensTheManagerDetail() throws Exception {
        AppHarness.signIn("13800000002");
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(search, "韩梅"), 10000);
        AppHarness.type(search.findViewById(R.id.etSearch), "王小明");
        // Waiting for 待签约 as well makes sure 王小明's row is bound with its status before it is
        // tapped.
        waitFor(() -> !shows(search, "韩梅") && shows(search, "待签约"), 10000);
        RecyclerView rv = search.findViewById(R.id.rv_of_channel_order_list);
        AppHarness.tap(Ui.row(rv, "王小明"));
        Intent next = AppHarness.nextStarted();
        // The row starts the shared OrderDetailAct, not a manager-specific screen; isManager and
        // orderNo select the manager view of that order.
        assertEquals(OrderDetailAct.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isManager", false));
        assertEquals("LO20261201001", next.getStringExtra("orderNo"));
    }

    /**
     * Manager view: the stored order at 签约: 签约失败 opens the signing's failure,
     * 签约成功 the signing form; signed with an amount, its detail on both sides reads 待放款 with
     * the new 进度 entry.
     */
    @Test
    public void managerSignsTheStoredOrderOnItsDetail() throws Exception {
        AppHarness.signIn("13800000002");
        // This intent is reused to reopen the order and copied with isManager false for the agent,
        // so both sides read the same order.
        Intent manager = new Intent().putExtra("orderNo", "LO20261201001").putExtra("orderType", 7).putExtra("isManager", true);
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, manager);
        waitFor(() -> shows(detail, "签约成功"), 10000);
        assertTrue(shows(detail, "待签约") && shows(detail, "张经纪"));
        // The fail button's intent is only checked, never launched, so the order stays at 待签约 for
        // the signing that follows.
        AppHarness.tap(detail.findViewById(R.id.btn_operation_fail));
        assertEquals(ChannelFailOrderProgressActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        AppHarness.tap(detail.findViewById(R.id.btn_operation_success));
        ChannelCompleteOrderProgressActivity sign = AppHarness.launch(ChannelCompleteOrderProgressActivity.class, AppHarness.nextStarted());
        AppHarness.type(sign.findViewById(R.id.et_amount), "28");
        AppHarness.tap(sign.findViewById(R.id.btn_confirm));
        // The form finishing marks the signing as sent; the detail is reopened only after that, so
        // it loads the new node.
        waitFor(sign::isFinishing, 10000);
        OrderDetailAct signed = AppHarness.launch(OrderDetailAct.class, manager);
        // 放款成功 is the next step's button, so it shows only once the order has reached 待放款.
        waitFor(() -> shows(signed, "放款成功") && shows(signed, "待放款"), 10000);
        readsTheSigning(signed);

        AppHarness.signIn("13800000001");
        // The agent's view of the order names its manager 李经理 instead of the agent.
        OrderDetailAct agent = AppHarness.launch(OrderDetailAct.class, new Intent(manager).putExtra("isManager", false));
        waitFor(() -> shows(agent, "待放款") && shows(agent, "李经理"), 10000);
        readsTheSigning(agent);
    }

    /** The stored order's 进度: its 申请 and 面审, then today's 待放款, each reached. */
    private static void readsTheSigning(OrderDetailAct detail) {
        AppHarness.tap(detail.findViewById(R.id.tv_status));
        // Tapping the status opens the progress trail as a dialog, read here as the latest
        // dialog's view tree.
        View trail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The trail lists the title, each node with its date, today's date for the new 待放款 node,
        // and the close button, in that order.
        assertEquals(Arrays.asList("进度", "申请", "2026-12-01 10:00", "面审", "2026-12-03", "待放款", LocalDate.now().toString(), "关闭"), AppHarness.texts(trail));
        // The 申请, 面审 and 待放款 nodes are all marked as reached.
        ManagerOrderTest.reachedSteps(trail, 3);
    }

    /** Agent view: manager card, product, customer; the order number is copied. */
    @Test
    public void agentOrderDetailShowsManagerAndCopiesNumber() throws Exception {
        AppHarness.signIn("13800000001");
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, new Intent().putExtra("orderNo", "LO20261201001")
                .putExtra("orderType", 7).putExtra("isManager", false));
        waitFor(() -> shows(detail, "李经理"), 10000);
        assertTrue(shows(detail, "建设银行-安居贷"));
        // Either formatting of the 30万 amount passes.
        assertTrue(shows(detail, "30.0万") || shows(detail, "30万"));
        // The agent's view has no signing buttons.
        assertFalse(shows(detail, "签约成功"));
        AppHarness.tap(detail.findViewById(R.id.btn_copy));
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
    }
}
