package com.welnozo.android.function.business.order;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.activity.ExpertAppointDetailAct;
import com.welnozo.android.function.business.order.activity.ChannelCompleteOrderProgressActivity;
import com.welnozo.android.function.business.order.activity.CustomerHistoryOrderAct;
import com.welnozo.android.function.business.order.activity.CustomerProfileAct;
import com.welnozo.android.function.business.order.activity.ExpertOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderListActivity;
import com.welnozo.android.function.business.order.activity.ExpertUnifyOrderSearchActivity;
import com.welnozo.android.function.business.order.activity.ManagerOrderListAct;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ExpertOrderTest {

    /** Consults, appointments and orders by tab; a consult row opens its chat. */
    @Test
    public void expertListOpensAnOrder() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertUnifyOrderListActivity list = AppHarness.launch(ExpertUnifyOrderListActivity.class, new Intent());
        waitFor(() -> shows(list, "咨询内容：想了解安居贷的利率"), 10000);
        assertTrue(shows(list, "咨询来源：产品详情"));
        // a consult row opens the chat with its agent
        AppHarness.tap(AgentOrderTest.row(AgentOrderTest.list(list, "想了解安居贷的利率"), "想了解安居贷的利率"));
        Intent chat = AppHarness.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** Searching by mobile number when the keyboard hides; a tap on 暂无跟进 opens nothing. */
    @Test
    public void expertSearchFiltersByMobile() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertUnifyOrderSearchActivity search = AppHarness.launch(ExpertUnifyOrderSearchActivity.class, new Intent());
        AppHarness.type(search.findViewById(R.id.et_search), "13900000009");
        search.onKeyBoardShow();
        search.onKeyBoardHidden();
        waitFor(() -> shows(search, "钱经纪"), 10000);
        assertFalse(shows(search, "张经纪"));
        View former = Rows.withText(search.getWindow().getDecorView(), "钱经纪");
        int[] at = new int[2];
        former.getLocationInWindow(at);
        // a number no row holds: 暂无跟进 covers the previous search's rows
        AppHarness.type(search.findViewById(R.id.et_search), "13999999999");
        search.onKeyBoardShow();
        search.onKeyBoardHidden();
        waitFor(() -> shows(search, "暂无跟进"), 10000);
        Drawable cover = search.findViewById(R.id.empty_unify_order).findViewById(R.id.cl_parent).getBackground();
        assertTrue(cover != null && cover.getOpacity() == PixelFormat.OPAQUE);
        // a finger on 暂无跟进 where 钱经纪's row was: the hidden row behind it opens nothing
        tapAt(search, at[0] + former.getWidth() / 2f, at[1] + former.getHeight() / 2f);
        assertNull(AppHarness.nextStarted());
    }

    /** A finger's tap at a point of the screen's window (down, then up), as the window hands it to its views. */
    private static void tapAt(android.app.Activity screen, float x, float y) {
        AppHarness.clicksOn();
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.idle(100);
    }

    /** The expert's order detail; the ID number is revealed on demand; 签约失败 reads in the planner's list. */
    @Test
    public void expertOrderDetailRevealsIdNumber() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertOrderDetailAct detail = AppHarness.launch(ExpertOrderDetailAct.class,
                new Intent().putExtra(ExpertOrderDetailAct.KEY_ORDER_NO, "LO20261201001"));
        waitFor(() -> shows(detail, "王小明"), 10000);
        assertTrue(shows(detail, "签约成功"));
        assertFalse(shows(detail, "440101199001011234"));
        AppHarness.tap(detail.findViewById(R.id.ctv_show_id_card_no));
        assertTrue(shows(detail, "440101199001011234"));
        LoanApplyFlowTest.failWith(detail, "客户未到场");
        View all = tabPage(AppHarness.launch(ExpertUnifyOrderListActivity.class, new Intent()), 5);
        waitFor(() -> AppHarness.texts(all).contains("王小明"), 10000);
        assertTrue(AppHarness.texts(Ui.row(all, "王小明")).contains("签约失败"));
    }

    /**
     * 是 on the next node's question (naming 签约) moves an order at 面审 to 待签约, dated in its
     * 进度 (面审 reached); its 服务费 reads the order's fee; the manager's row (the same user's) follows.
     */
    @Test
    public void plannersYesMovesTheOrderToItsNextNode() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertOrderDetailAct detail = AppHarness.launch(ExpertOrderDetailAct.class,
                new Intent().putExtra(ExpertOrderDetailAct.KEY_ORDER_NO, "LO20261125003"));
        waitFor(() -> shows(detail, "面审成功"), 10000);
        assertTrue(shows(detail, "待面审"));
        assertEquals("4500元", ((TextView) detail.findViewById(R.id.tv_service_charge)).getText().toString());
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_success));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHarness.texts(ask).contains("确定要进入下一个节点‘签约’？"));
        AppHarness.tap(ask.findViewById(R.id.tv_ensure));
        waitFor(() -> shows(detail, "待签约") && shows(detail, "签约成功"), 10000);
        AppHarness.tap(detail.findViewById(R.id.tv_order_status));
        View trail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ManagerOrderTest.reachedSteps(trail, 3);
        assertEquals(Arrays.asList("进度", "申请", "2026-11-25 10:00", "面审", LocalDate.now().toString(), "待签约", LocalDate.now().toString(), "关闭"),
                AppHarness.texts(trail));

        ManagerOrderListAct mine = AppHarness.launch(ManagerOrderListAct.class, new Intent());
        waitFor(() -> shows(mine, "周强"), 10000);
        assertTrue(AppHarness.texts(Ui.row(mine.getWindow().getDecorView(), "周强")).contains("待签约"));
    }

    /** An order without ID-card pictures reads its 服务费 and shows no empty 身份证 area. */
    @Test
    public void orderWithoutIdCardPicturesShowsItsServiceCharge() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertOrderDetailAct detail = AppHarness.launch(ExpertOrderDetailAct.class,
                new Intent().putExtra(ExpertOrderDetailAct.KEY_ORDER_NO, "LO20261125003"));
        waitFor(() -> shows(detail, "面审成功"), 10000);
        assertTrue(shows(detail, "服务费") && shows(detail, "4500元"));
        assertFalse(shows(detail, "身份证正面"));
    }

    /** The stored order signed on the planner's detail reads 待放款 under his 待放款 tab and in the customer archive. */
    @Test
    public void plannersRowsFollowTheSigning() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertOrderDetailAct detail = AppHarness.launch(ExpertOrderDetailAct.class,
                new Intent().putExtra(ExpertOrderDetailAct.KEY_ORDER_NO, "LO20261201001"));
        waitFor(() -> shows(detail, "签约成功"), 10000);
        byForm(detail, "28", null);

        View lending = tabPage(AppHarness.launch(ExpertUnifyOrderListActivity.class, new Intent()), 3);
        waitFor(() -> AppHarness.texts(lending).contains("王小明"), 10000);
        assertTrue(AppHarness.texts(Ui.row(lending, "王小明")).contains("待放款"));

        CustomerProfileAct profiles = AppHarness.launch(CustomerProfileAct.class, new Intent().putExtra("extra_mode", 2));
        waitFor(() -> shows(profiles, "王小明"), 10000);
        AppHarness.tap(AgentOrderTest.row((RecyclerView) profiles.findViewById(R.id.rv_of_customer), "王小明"));
        CustomerHistoryOrderAct orders = AppHarness.launch(CustomerHistoryOrderAct.class, AppHarness.nextStarted());
        waitFor(() -> shows(orders, "建设银行"), 10000);
        assertTrue(shows(orders, "待放款") && !shows(orders, "待签约"));
    }

    /** Taps a tab of the planner's list and answers its page. */
    private static View tabPage(ExpertUnifyOrderListActivity list, int tab) {
        AppHarness.tap(((ViewGroup) list.findViewById(R.id.tab_unify_order)).getChildAt(tab));
        return ((FragmentTabPagerAdapter) ((ViewPager) list.findViewById(R.id.pager_unify_order)).getAdapter()).getItem(tab).getView();
    }

    /**
     * An order without a service charge of its own reads free; the planner takes it through 服务费 (0元) to 已完成,
     * his 确认放款 reading the amount signed as 面签金额.
     */
    @Test
    public void expertTakesAFreeOrderThroughItsServiceCharge() throws Exception {
        AppHarness.signIn("13800000002");
        Intent order = new Intent().putExtra(ExpertOrderDetailAct.KEY_ORDER_NO, "LO20261128006");
        ExpertOrderDetailAct signing = AppHarness.launch(ExpertOrderDetailAct.class, order);
        waitFor(() -> shows(signing, "签约成功"), 10000);
        assertEquals("(免费)", ((TextView) signing.findViewById(R.id.tv_service_charge_rate)).getText().toString());
        byForm(signing, "24", null);
        ExpertOrderDetailAct lending = AppHarness.launch(ExpertOrderDetailAct.class, order);
        waitFor(() -> shows(lending, "放款成功"), 10000);
        // 确认放款 reads the amount signed (not the 25 applied for) as 面签金额
        ChannelCompleteOrderProgressActivity lend = byForm(lending, "24", AppHarness.photo("放款凭证.jpg", 0x669933));
        assertEquals("面签金额：24.0万", ((TextView) lend.findViewById(R.id.tv_amount_to_show)).getText().toString());
        ExpertOrderDetailAct charging = AppHarness.launch(ExpertOrderDetailAct.class, order);
        waitFor(() -> shows(charging, "服务费成功"), 10000);
        assertTrue(shows(byForm(charging, null, AppHarness.photo("服务费凭证.jpg", 0x996699)), "应付服务费：0元"));
        ExpertOrderDetailAct done = AppHarness.launch(ExpertOrderDetailAct.class, order);
        waitFor(() -> shows(done, "已完成"), 10000);
        assertFalse(shows(done, "服务费成功"));
    }

    /** Taps the detail's step, types the amount and adds the photo (each when given) on the form it opens, and confirms. */
    private static ChannelCompleteOrderProgressActivity byForm(ExpertOrderDetailAct detail, String amount, java.io.File photo) throws Exception {
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_success));
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(ChannelCompleteOrderProgressActivity.class.getName(), next.getComponent().getClassName());
        ChannelCompleteOrderProgressActivity form = AppHarness.launch(ChannelCompleteOrderProgressActivity.class, next);
        if (amount != null) AppHarness.type(form.findViewById(R.id.et_amount), amount);
        if (photo != null) AppHarness.addPhoto(form, ((RecyclerView) form.findViewById(R.id.rv_prove)).getChildAt(0), photo);
        AppHarness.tap(form.findViewById(R.id.btn_confirm));
        waitFor(form::isFinishing, 10000);
        return form;
    }

    /** Expert view: an appointment's detail. */
    @Test
    public void expertAppointDetailShows() throws Exception {
        AppHarness.signIn("13800000002");
        ExpertAppointDetailAct detail = AppHarness.launch(ExpertAppointDetailAct.class,
                new Intent().putExtra(ExpertAppointDetailAct.KEY_APPOINT_NO, "AP20261205002"));
        waitFor(() -> shows(detail, "刘洋"), 10000);
        assertTrue(shows(detail, "广州市越秀区中山五路2号"));
    }
}
