/*
 * Robolectric tests of the unified order list and search screens, driven through AppHarness
 * against its in-process Backend. Each test signs an agent in, launches an activity, types or
 * taps, and waits up to ten seconds for text to appear. It then checks the result in one of three
 * places: the screen, the next started intent, or the records the backend keeps. The search tests
 * share the search helper at the end, which returns only once the results have narrowed to the
 * typed name.
 */
package com.welnozo.android.function.business.order;

import android.content.Intent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderSearchActivity;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 3000dp screen height qualifier gives the lists a tall window to lay out rows in before the
 * tests look them up by text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class UnifyOrderTest {

    /**
     * Runs before every test, so that AgentOrderTest.resetToast has run before any test reads
     * ShadowToast.getTextOfLatestToast.
     */
    @Before
    public void freshToast() throws Exception {
        AgentOrderTest.resetToast();
    }

    /** The unified orders by type tab, the agent's own (a new agent has none of them). */
    @Test
    public void unifiedOrdersShowByTab() throws Exception {
        AppHarness.signIn("13700000081");
        backend.Backend server = AppHarness.backend();
        AgentUnifyOrderListActivity460 none = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        // This agent has no orders, so there is no row text to wait for; the test waits instead
        // until the backend has answered the summaries request.
        waitFor(() -> server.answered.contains("estate/agent/plus/loan/order/unify/v/getLoanOrderUnifySummarizes"), 10000);
        // Settling lets the answer reach the list, so the absence check below is not made too
        // early.
        AppHarness.settle(300);
        assertFalse(shows(none, "梁伟"));
        // Switching to the agent who owns the sample orders, then launching a fresh list, makes
        // 梁伟's row appear.
        AppHarness.signIn("13800000001");
        AgentUnifyOrderListActivity460 list = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        waitFor(() -> shows(list, "梁伟"), 10000);
        assertTrue(shows(list, "待回复"));
        AppHarness.tap(AgentOrderTest.row(AgentOrderTest.list(list, "梁伟"), "梁伟"));
        // nextStarted reads the intent the tap fired; the pending row leads to the pretrial
        // detail, not the order detail.
        assertEquals(PretrialDetailActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /** A pull-to-refresh of the unified orders that the server refuses ends the refresh. */
    @Test
    public void unifiedOrdersRefreshRefusedEndsTheRefresh() throws Exception {
        AppHarness.signIn("13800000001");
        AgentUnifyOrderListActivity460 list = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        waitFor(() -> shows(list, "梁伟"), 10000);
        // The cast expects the list holding 梁伟 to sit directly inside a SmartRefreshLayout; the
        // harness then refuses the refresh and checks that it ends.
        AppHarness.refusedRefreshEnds((SmartRefreshLayout) AgentOrderTest.list(list, "梁伟").getParent());
    }

    /** The row actions follow the status: pending 撤销/催单, refused 删除 only, in progress none. */
    @Test
    public void rowActionsFollowTheStatus() throws Exception {
        AppHarness.signIn("13800000001");
        // opened on its last tab, 全部
        AgentUnifyOrderListActivity460 list = AppHarness.launch(AgentUnifyOrderListActivity460.class,
                new Intent().putExtra(AgentUnifyOrderListActivity460.KEY_UNIFY_ORDER_TYPE, 4));
        // Waiting for both names makes sure rows of every status are loaded before their actions
        // are read.
        waitFor(() -> shows(list, "宋佳") && shows(list, "王小明"), 10000);
        // The list is found by 宋佳, then each row by its customer name; 梁伟's row is the pending
        // one.
        List<String> pending = AppHarness.texts(AgentOrderTest.row(AgentOrderTest.list(list, "宋佳"), "梁伟"));
        assertTrue(pending.contains("撤销订单") && pending.contains("帮我催单"));
        List<String> refused = AppHarness.texts(AgentOrderTest.row(AgentOrderTest.list(list, "宋佳"), "宋佳"));
        assertTrue(refused.contains("删除订单") && !refused.contains("撤销订单"));
        List<String> signing = AppHarness.texts(AgentOrderTest.row(AgentOrderTest.list(list, "宋佳"), "王小明"));
        assertTrue(!signing.contains("删除订单") && !signing.contains("撤销订单") && !signing.contains("评价"));
        // the stored credit order's row opens its detail
        AppHarness.tap(AgentOrderTest.row(AgentOrderTest.list(list, "宋佳"), "王小明"));
        // The detail activity is built from the intent the row tap started.
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, AppHarness.waitForStart(10000));
        AgentOrderTest.waitShows(detail, "待签约");
        // The detail shows 王小明's stored credit order with its amount as 30.0万.
        assertTrue(shows(detail, "王小明") && shows(detail, "30.0万"));
    }

    /** Search as typed (second screen), then repeal a pending pretrial. */
    @Test
    public void searchedPretrialIsRepealedAndRemoved() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        AgentUnifyOrderSearchActivity search = search("韩梅");
        // search leaves exactly one 撤销订单 on screen, so this lookup finds the pending pretrial's
        // button.
        AppHarness.tap(Rows.withText(search.getWindow().getDecorView(), "撤销订单"));
        // The confirmation is the latest dialog shown; its decor view holds the prompt and the
        // tv_ensure button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHarness.texts(dialog).contains("是否撤销并删除该订单?"));
        AppHarness.tap(dialog.findViewById(R.id.tv_ensure));
        waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Repealing removes the order from the backend's unifyOrder records, not just from the
        // list.
        assertTrue(backend.records("unifyOrder").stream().noneMatch(r -> "PT20261211001".equals(r.get("unifyNo"))));
    }

    /** A search that finds nothing shows 暂时没有订单哦~; the next search's rows show without it. */
    @Test
    public void aSearchAfterOneThatFoundNothingShowsItsRows() throws Exception {
        AppHarness.signIn("13800000001");
        AgentUnifyOrderSearchActivity search = AppHarness.launch(AgentUnifyOrderSearchActivity.class, new Intent());
        AppHarness.type(search.findViewById(R.id.et_search), "赵无名");
        // A name with no orders leaves the empty-state text on screen.
        waitFor(() -> shows(search, "暂时没有订单哦~"), 10000);
        AppHarness.type(search.findViewById(R.id.et_search), "梁伟");
        waitFor(() -> shows(search, "帮我催单"), 10000);
        // Once the second search's rows are shown, the empty-state text from the first search must
        // be gone.
        assertFalse(shows(search, "暂时没有订单哦~"));
    }

    /** Urging sends the pretrial number and offers human service. */
    @Test
    public void urgingAPretrialIsSent() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        AgentUnifyOrderSearchActivity search = search("梁伟");
        AppHarness.tap(Rows.withText(search.getWindow().getDecorView(), "帮我催单"));
        waitFor(() -> !backend.records("pretrialUrge").isEmpty(), 10000);
        // The urge request carries the pretrial number of 梁伟's pending row, with type "0".
        assertEquals("PT20261208002", backend.records("pretrialUrge").get(0).get("pretrialNo"));
        assertEquals("0", backend.records("pretrialUrge").get(0).get("type"));
        // After the urge, a dialog offering 转人工客服 must follow.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("转人工客服"), 10000);
    }

    /** Confirming the face-to-face signing opens the chat with the channel manager. */
    @Test
    public void confirmedSigningOpensTheManagerChat() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        AgentUnifyOrderSearchActivity search = AppHarness.launch(AgentUnifyOrderSearchActivity.class, new Intent());
        AppHarness.type(search.findViewById(R.id.et_search), "邓超");
        // 邓超's order is the one that shows 预约面签.
        waitFor(() -> shows(search, "预约面签"), 10000);
        AppHarness.tap(Rows.withText(search.getWindow().getDecorView(), "预约面签"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHarness.texts(dialog).contains("确认预约面签？"));
        AppHarness.tap(dialog.findViewById(R.id.tv_ensure));
        Intent chat = AppHarness.waitForStart(10000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Confirming also moves the stored order PT20261209005 to 待签约.
        assertTrue(backend.records("unifyOrder").stream().anyMatch(r -> "PT20261209005".equals(r.get("unifyNo")) && "待签约".equals(r.get("statusName"))));
    }

    /**
     * Launches the search screen, types name, and returns once the results are down to the one
     * pending row for that name.
     */
    private static AgentUnifyOrderSearchActivity search(String name) {
        AgentUnifyOrderSearchActivity search = AppHarness.launch(AgentUnifyOrderSearchActivity.class, new Intent());
        AppHarness.type(search.findViewById(R.id.et_search), name);
        // Requires exactly two texts equal to name and exactly one 撤销订单. Callers can then tap a
        // row button by its text without ambiguity.
        waitFor(() -> AppHarness.texts(search).stream().filter(name::equals).count() == 2
                && AppHarness.texts(search).stream().filter("撤销订单"::equals).count() == 1, 10000);
        return search;
    }
}
