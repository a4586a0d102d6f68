package com.welnozo.android.function.business.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.business.order.activity.AgentOrderListAct;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.welnozo.android.function.business.order.activity.ChannelCompleteOrderProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelFailOrderCustomProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelFailOrderProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelSearchOrderAct460;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ManagerOrderListAct;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.main.activity.StrategyActivity;
import com.welnozo.android.function.business.main.fragment.orders.ManagerOrderHomeFrg;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    /**
     * A loan applied for by a new manager for a new agent, then the lists and details on what it stored: each sees
     * it, not the seed's, and the product and manager are the order's own; each filed order's
     * detail shows its first node, repayment, fee and region.
     */
    @Test
    public void appliedLoanIsStoredAndShowsInAgentOrderListAndDetail() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13700000052");
        AppHarness.signIn("13700000051");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanApplyAct.class)
                .putExtra("extra_product_id", 102L).putExtra("extra_region_code", "430100");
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
        ManagerOrderDetailAct first = AppHarness.launch(ManagerOrderDetailAct.class, next);
        waitFor(() -> shows(first, "面审成功"), 10000);
        assertTrue(shows(first, "待面审") && shows(first, "(长沙市)") && shows(first, "等额本金") && shows(first, "(免费)"));
        ManagerOrderDetailAct second = apply(501L, "420100", "钟岚", "420102199208083456", "13700000052", "28");
        waitFor(() -> shows(second, "面审成功"), 10000);
        assertTrue(shows(second, "待面审") && shows(second, "(武汉市)") && shows(second, "等额本息"));
        assertTrue(shows(second, "1.5%") && shows(second, "(最低2000元)") && shows(second, "4200元"));
        ManagerOrderListAct mine = AppHarness.launch(ManagerOrderListAct.class, new Intent());
        waitFor(() -> shows(mine, "孙立") && shows(mine, "钟岚"), 10000);
        assertTrue(shows(mine, "招商银行-快e贷") && shows(mine, "待面审"));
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

    /**
     * On a new manager's own orders: one goes on from 面审 to 签约 to 放款, the other
     * fails with the reason chosen; the detail, the manager's list and 订单 home and the agent's
     * 我的订单 (and the failed order's detail there) follow; the first goes on, lent with a photo,
     * through 服务费 (free on its product) to 已完成, its 放款证明 the lending's photo.
     */
    @Test
    public void filedOrdersMoveOnOrFailWithTheirReason() throws Exception {
        AppHarness.signIn("13700000054");
        AppHarness.signIn("13700000053");
        ManagerOrderDetailAct lending = toLending(apply(102L, "440300", "钟岚", "420102199208083456", "13700000054", "28"), "26");
        String today = java.time.LocalDate.now().toString();
        AppHarness.tap(lending.findViewById(R.id.tv_order_status)); // each 完成 adds its node, reached
        View trail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(java.util.Arrays.asList("进度", "待面审", today, "待签约", today, "待放款", today, "关闭"), AppHarness.texts(trail));
        ManagerOrderTest.reachedSteps(trail, 3);

        ManagerOrderDetailAct failing = apply(102L, "110100", "魏然", "110101199011113579", "13700000054", null);
        waitFor(() -> shows(failing, "面审失败"), 10000);
        failWith(failing, "银行拒贷");
        ManagerOrderDetailAct failed = AppHarness.launch(ManagerOrderDetailAct.class, failing.getIntent());
        waitFor(() -> shows(failed, "面审失败：银行拒贷"), 10000);
        assertFalse(shows(failed, "面审成功"));
        AppHarness.tap(failed.findViewById(R.id.tv_order_status)); // the 失败 adds its node, reached
        ManagerOrderTest.reachedSteps(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2);

        // his list: 钟岚 under 放款中, 魏然's failure under 全部 alone
        ManagerOrderListAct mine = AppHarness.launch(ManagerOrderListAct.class, new Intent());
        View lendingTab = AgentOrderTest.tabPage(mine, 0);
        waitFor(() -> AppHarness.texts(lendingTab).contains("钟岚"), 10000);
        assertTrue(AppHarness.texts(Ui.row(lendingTab, "钟岚")).contains("待放款"));
        AgentOrderTest.underAllAlone(mine, "魏然", "面审失败");

        // his 订单 home: 钟岚 under 待放款, 魏然 gone from 待面签; his search names her failure
        ManagerOrderHomeFrg home = ManagerOrderHomeFrg.createFrg();
        AppHarness.launch(StrategyActivity.class, new Intent()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View lent = page(home.getView().findViewById(R.id.tab_layout), home.getView().findViewById(R.id.view_pager), 3);
        waitFor(() -> AppHarness.texts(lent).contains("钟岚"), 10000);
        assertTrue(AppHarness.texts(Ui.row(lent, "钟岚")).contains("待放款"));
        View signing = page(home.getView().findViewById(R.id.tab_layout), home.getView().findViewById(R.id.view_pager), 2);
        waitFor(() -> AppHarness.texts(signing).contains("暂无订单"), 10000);
        ChannelSearchOrderAct460 search = AppHarness.launch(ChannelSearchOrderAct460.class, new Intent());
        waitFor(() -> shows(search, "魏然"), 10000);
        assertTrue(AppHarness.texts(Ui.row(search.getWindow().getDecorView(), "魏然")).contains("面审失败"));

        // the agent's 我的订单: 钟岚 under 办理中 (魏然 not), 魏然's failure under 全部
        AppHarness.signIn("13700000054");
        AgentUnifyOrderListActivity460 orders = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        View doing = page(orders.findViewById(R.id.tab_order_unify), orders.findViewById(R.id.pager_order_unify), 2);
        waitFor(() -> AppHarness.texts(doing).contains("钟岚"), 10000);
        assertTrue(AppHarness.texts(Ui.row(doing, "钟岚")).contains("待放款"));
        assertFalse(AppHarness.texts(doing).contains("魏然"));
        View all = page(orders.findViewById(R.id.tab_order_unify), orders.findViewById(R.id.pager_order_unify), 4);
        waitFor(() -> AppHarness.texts(all).contains("魏然"), 10000);
        assertTrue(AppHarness.texts(Ui.row(all, "魏然")).contains("面审失败"));
        AppHarness.tap(Ui.row(all, "魏然"));
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, AppHarness.waitForStart(10000));
        waitFor(() -> shows(detail, "订单已失败") && shows(detail, "银行拒贷"), 10000);

        // his detail again: 放款 on its form, then 服务费 on its form, free (0元), to 已完成
        AppHarness.signIn("13700000053");
        // 确认放款 reads the amount signed as 面签金额
        assertTrue(shows(byForm(lending, "25.5", AppHarness.photo("放款凭证.jpg", 0x669933)), "面签金额：26.0万"));
        Object lentProof = AgentOrderTest.order(AppHarness.backend(), lending.getIntent().getStringExtra(ManagerOrderDetailAct.KEY_ORDER_NO)).get("provePics");
        ManagerOrderDetailAct charging = AppHarness.launch(ManagerOrderDetailAct.class, lending.getIntent());
        waitFor(() -> shows(charging, "服务费成功"), 10000);
        ChannelCompleteOrderProgressActivity charge = byForm(charging, null, AppHarness.photo("服务费凭证.jpg", 0x996699));
        assertTrue(shows(charge, "应付服务费：0元"));
        ManagerOrderDetailAct done = AppHarness.launch(ManagerOrderDetailAct.class, lending.getIntent());
        waitFor(() -> shows(done, "已完成"), 10000);
        assertFalse(shows(done, "服务费成功"));
        // his OrderDetailAct's 放款证明 is still the lending's photo, not the 服务费's
        OrderDetailAct proved = detail("钟岚");
        waitFor(() -> shows(proved, "放款证明(1)"), 10000);
        AppHarness.tap(((RecyclerView) proved.findViewById(R.id.rv_prove_pic)).getChildAt(0));
        assertEquals(java.util.Arrays.asList(lentProof), AppHarness.nextStarted().getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS));
    }

    /** Taps the detail's step, types the amount (when given) on the form it opens, adds the photo and confirms. */
    private static ChannelCompleteOrderProgressActivity byForm(ManagerOrderDetailAct detail, String amount, java.io.File photo) {
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_success));
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(ChannelCompleteOrderProgressActivity.class.getName(), next.getComponent().getClassName());
        ChannelCompleteOrderProgressActivity form = AppHarness.launch(ChannelCompleteOrderProgressActivity.class, next);
        if (amount != null) AppHarness.type(form.findViewById(R.id.et_amount), amount);
        AppHarness.addPhoto(form, ((RecyclerView) form.findViewById(R.id.rv_prove)).getChildAt(0), photo);
        AppHarness.tap(form.findViewById(R.id.btn_confirm));
        waitFor(form::isFinishing, 10000);
        return form;
    }

    /** A filed order's row opens its detail: in its manager's 订单 home and in its agent's 我的订单. */
    @Test
    public void aFiledOrdersRowOpensItsDetail() throws Exception {
        AppHarness.signIn("13754000102");
        AppHarness.signIn("13754000101");
        apply(101L, "440100", "莫琳", "440101199312121234", "13754000102", "36");
        ManagerOrderHomeFrg home = ManagerOrderHomeFrg.createFrg();
        AppHarness.launch(StrategyActivity.class, new Intent()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        readsTheOrder(page(home.getView().findViewById(R.id.tab_layout), home.getView().findViewById(R.id.view_pager), 2));

        AppHarness.signIn("13754000102");
        AgentUnifyOrderListActivity460 orders = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        readsTheOrder(page(orders.findViewById(R.id.tab_order_unify), orders.findViewById(R.id.pager_order_unify), 2));
    }

    /** Taps 莫琳's row of a list page; her detail reads her name, the product, the amount and the node. */
    private static void readsTheOrder(View list) {
        waitFor(() -> AppHarness.texts(list).contains("莫琳"), 10000);
        AppHarness.tap(Ui.row(list, "莫琳"));
        OrderDetailAct detail = AppHarness.launch(OrderDetailAct.class, AppHarness.waitForStart(10000));
        AgentOrderTest.waitShows(detail, "待面审");
        assertTrue(shows(detail, "莫琳") && shows(detail, "建设银行-薪易贷") && shows(detail, "36.0万"));
    }

    /** A 完成 and a 失败 taken on filed orders' detail move them in the manager's list and the agent's 我的订单. */
    @Test
    public void aCompletionAndAFailureOnTheDetailMoveTheOrders() throws Exception {
        AppHarness.signIn("13754000104");
        AppHarness.signIn("13754000103");
        apply(101L, "440100", "莫涵", "440101199402021357", "13754000104", null);
        apply(102L, "440100", "祁越", "440101199503032468", "13754000104", null);
        OrderDetailAct going = detail("莫涵");
        waitFor(() -> shows(going, "面审成功"), 10000);
        AppHarness.tap(going.findViewById(R.id.btn_operation_success));
        AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shows(going, "签约成功") && shows(going, "待签约"), 10000);
        String today = java.time.LocalDate.now().toString();
        AppHarness.tap(going.findViewById(R.id.tv_status)); // its nodes, each dated
        assertEquals(java.util.Arrays.asList("进度", "待面审", today, "待签约", today, "关闭"), AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ManagerOrderTest.reachedSteps(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2);

        OrderDetailAct failing = detail("祁越");
        waitFor(() -> shows(failing, "面审失败"), 10000);
        AppHarness.tap(failing.findViewById(R.id.btn_operation_fail));
        ChannelFailOrderCustomProgressActivity fail = AppHarness.launch(ChannelFailOrderCustomProgressActivity.class, AppHarness.nextStarted());
        // no reason (or only spaces): the failure can't be sent
        assertFalse(fail.findViewById(R.id.btn_confirm).isEnabled());
        AppHarness.type(fail.findViewById(R.id.et_reason), "  ");
        assertFalse(fail.findViewById(R.id.btn_confirm).isEnabled());
        AppHarness.type(fail.findViewById(R.id.et_reason), "流水不足");
        assertTrue(shows(fail, "4/50"));
        AppHarness.tap(fail.findViewById(R.id.btn_confirm));
        waitFor(fail::isFinishing, 10000);
        OrderDetailAct failed = AppHarness.launch(OrderDetailAct.class, failing.getIntent());
        waitFor(() -> shows(failed, "订单已失败") && shows(failed, "流水不足"), 10000);
        AppHarness.tap(failed.findViewById(R.id.tv_status));
        assertEquals(java.util.Arrays.asList("进度", "待面审", today, "面审失败：流水不足", today, "关闭"), AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ManagerOrderTest.reachedSteps(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2);

        ManagerOrderListAct mine = AppHarness.launch(ManagerOrderListAct.class, new Intent());
        waitFor(() -> shows(mine, "莫涵") && shows(mine, "祁越"), 10000);
        assertTrue(AppHarness.texts(Ui.row(mine.getWindow().getDecorView(), "莫涵")).contains("待签约"));
        AgentOrderTest.underAllAlone(mine, "祁越", "面审失败"); // tab by tab
        AppHarness.signIn("13754000104");
        AgentOrderTest.underAllAlone(AppHarness.launch(AgentOrderListAct.class, new Intent()), "祁越", "面审失败"); // his 贷款订单
        AgentUnifyOrderListActivity460 orders = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        View all = page(orders.findViewById(R.id.tab_order_unify), orders.findViewById(R.id.pager_order_unify), 4);
        waitFor(() -> AppHarness.texts(all).contains("莫涵") && AppHarness.texts(all).contains("祁越"), 10000);
        assertTrue(AppHarness.texts(Ui.row(all, "莫涵")).contains("待签约"));
        assertTrue(AppHarness.texts(Ui.row(all, "祁越")).contains("面审失败"));
    }

    /** The manager's detail of his filed order for this applicant. */
    private static OrderDetailAct detail(String applicant) throws Exception {
        return detail("name", applicant);
    }

    /** The manager's detail of his latest filed order whose field has this value. */
    static OrderDetailAct detail(String field, String value) throws Exception {
        Object orderNo = AppHarness.backend().records("loanOrder").stream().filter(r -> value.equals(r.get(field))).findFirst().get().get("orderNo");
        return AppHarness.launch(OrderDetailAct.class, new Intent().putExtra("orderNo", (String) orderNo).putExtra("orderType", 7).putExtra("isManager", true));
    }

    /** Taps a tab and answers its page. */
    public static View page(TabLayout tabs, ViewPager pager, int tab) {
        AppHarness.tap(tabs.getTabAt(tab).view);
        PagerAdapter pages = pager.getAdapter();
        return (pages instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) pages).getItem(tab) : ((FragmentStatePagerAdapter) pages).getItem(tab)).getView();
    }

    /** Moves a filed order on from 面审 to 签约 and, the amount signed typed, to 放款; opens its detail again there. */
    public static ManagerOrderDetailAct toLending(ManagerOrderDetailAct going, String signed) {
        waitFor(() -> shows(going, "面审成功"), 10000);
        AppHarness.tap(going.findViewById(R.id.ctv_operate_success));
        assertTrue(AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要进入下一个节点‘签约’？"));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        waitFor(() -> shows(going, "签约成功"), 10000);
        assertTrue(shows(going, "待签约"));
        AppHarness.tap(going.findViewById(R.id.ctv_operate_success));
        ChannelCompleteOrderProgressActivity sign = AppHarness.launch(ChannelCompleteOrderProgressActivity.class, AppHarness.nextStarted());
        AppHarness.type(sign.findViewById(R.id.et_amount), signed);
        AppHarness.tap(sign.findViewById(R.id.btn_confirm));
        waitFor(sign::isFinishing, 10000);
        ManagerOrderDetailAct lending = AppHarness.launch(ManagerOrderDetailAct.class, going.getIntent());
        waitFor(() -> shows(lending, "放款成功") && shows(lending, "待放款"), 10000);
        return lending;
    }

    /** 失败 on an order's detail as its manager or planner does: the reason picked from the list, 确定. */
    public static void failWith(android.app.Activity detail, String reason) {
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_failed));
        ChannelFailOrderProgressActivity fail = AppHarness.launch(ChannelFailOrderProgressActivity.class, AppHarness.nextStarted());
        waitFor(() -> shows(fail, reason), 10000);
        AppHarness.tap(Ui.row(fail.findViewById(R.id.rv_list), reason));
        AppHarness.tap(fail.findViewById(R.id.stv_btn_confirm));
        waitFor(fail::isFinishing, 10000);
    }

    /** Files an order on the form as its manager does (the amount typed when given) and opens the detail it goes on to. */
    public static ManagerOrderDetailAct apply(long product, String region, String name, String idCard, String agent, String amount) {
        LoanApplyAct apply = AppHarness.launch(LoanApplyAct.class, new Intent(RuntimeEnvironment.getApplication(), LoanApplyAct.class)
                .putExtra("extra_product_id", product).putExtra("extra_region_code", region));
        waitFor(() -> shows(apply, "12个月"), 10000);
        if (amount != null) {
            AppHarness.type(apply.findViewById(R.id.et_loan_amount), amount);
            apply.onKeyBoardShow();
            apply.onKeyBoardHidden();
        }
        AppHarness.type(apply.findViewById(R.id.et_customer_name), name);
        AppHarness.type(apply.findViewById(R.id.et_customer_id_card), idCard);
        AppHarness.type(apply.findViewById(R.id.et_customer_from_who), agent);
        AppHarness.tap(apply.findViewById(R.id.ctv_agree_protocol));
        AppHarness.tap(apply.findViewById(R.id.btn_commit));
        return AppHarness.launch(ManagerOrderDetailAct.class, AppHarness.waitForStart(10000));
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
