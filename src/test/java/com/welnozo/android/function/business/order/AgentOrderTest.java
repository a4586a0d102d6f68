/*
 * Robolectric tests of the agent's order screens (tabbed list, search, delete, evaluate, repeal
 * and detail), checked against shown text and AppHarness's Backend records. Rows live in the
 * "loanOrder" table, and order() finds them by orderNo. Besides the tests, the class holds public
 * helpers that other tests call: tabPage picks a tab's page, list and row find views by text,
 * waitShows and the tab checks wait on loaded pages, and resetToast clears ToastUtil's static
 * toast. resetToast runs before each test here.
 */
package com.welnozo.android.function.business.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.business.order.activity.AgentOrderEvaluateActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.function.business.order.activity.AgentOrderListAct;
import com.welnozo.android.function.business.order.activity.AgentOrderRateActivity;
import com.welnozo.android.function.business.order.activity.AgentOrderRepealActivity;
import com.welnozo.android.function.business.order.activity.AgentSearchOrderAct;
import com.welnozo.android.function.business.partner.PartnerHomeJobsTest;
import com.welnozo.android.function.business.partner.activity.TeamOrderAct465;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;
import com.welnozo.android.function.business.pretrial.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AgentOrderTest {

    /**
     * Runs before each test, so toast assertions never see a toast object left over from an
     * earlier test's app.
     */
    @Before
    public void freshToast() throws Exception {
        AgentOrderTest.resetToast();
    }

    /** The tabs carry the stand-in's counts; the pages list the orders (the stored one at 签约 under 放款中). */
    @Test
    public void agentOrderTabsShowCountsAndOrders() throws Exception {
        AppHarness.signIn("13800000001");
        AgentOrderListAct list = AppHarness.launch(AgentOrderListAct.class, new Intent());
        // The counts show only after the list loads, so the first check waits and the next one
        // reads at once.
        waitFor(() -> shows(list, "放款中(5)"), 10000);
        assertTrue(shows(list, "全部") && shows(list, "待评价(1)"));
        // Checks the borrower under tab 0 and its absence under tab 1.
        underLendingNotPaying(list, "王小明");
    }

    /** Searching by borrower when the keyboard hides. */
    @Test
    public void searchingOrdersFiltersByBorrower() throws Exception {
        AppHarness.signIn("13800000001");
        AgentSearchOrderAct search = search("王小明");
        // the field and the one row left
        assertEquals(2, AppHarness.texts(search).stream().filter("王小明"::equals).count());
    }

    /** From a tab: the search opened on 待评价 looks among that tab's orders. */
    @Test
    public void searchingFromATabLooksInThatTab() throws Exception {
        // The search below starts from the list screen's action button, so it carries the chosen
        // tab.
        AppHarness.signIn("13800000001");
        AgentOrderListAct list = AppHarness.launch(AgentOrderListAct.class, new Intent());
        waitFor(() -> shows(list, "待评价(1)"), 10000);
        // Page index 2 is the 待评价 tab whose orders the search is limited to.
        tabPage(list, 2);
        AppHarness.tap(list.findViewById(R.id.ab_action));
        // The intent the action button started is launched by hand.
        AgentSearchOrderAct search = AppHarness.launch(AgentSearchOrderAct.class, AppHarness.nextStarted());
        AppHarness.type(search.findViewById(R.id.et_search), "赵丽");
        // Showing then hiding the keyboard makes the screen run the search on the typed keyword.
        search.onKeyBoardShow();
        search.onKeyBoardHidden();
        // A count of two means the search field plus one matching row.
        waitFor(() -> AppHarness.texts(search).stream().filter("赵丽"::equals).count() == 2, 10000);
        AppHarness.type(search.findViewById(R.id.et_search), "王小明");
        search.onKeyBoardShow();
        search.onKeyBoardHidden();
        // A name outside this tab yields the empty text, and only the field still holds the name.
        waitFor(() -> shows(search, "暂无订单哦~"), 10000);
        assertEquals(1, AppHarness.texts(search).stream().filter("王小明"::equals).count());
    }

    /** A deletable order is removed after the confirm dialog. */
    @Test
    public void deletingAnOrderRemovesIt() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        AgentSearchOrderAct search = search("郑好");
        // Taps the row's delete button, then the ensure button in the confirm dialog.
        AppHarness.tap(Rows.withText(search.getWindow().getDecorView(), "删除订单"));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        waitFor(() -> shows(search, "暂无订单哦~"), 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Every stored order is checked, and none may still carry the deleted borrower's name.
        assertTrue(backend.records("loanOrder").stream().noneMatch(r -> "郑好".equals(r.get("name"))));
    }

    /** Satisfied, 4 and 5 stars and an opinion are stored with the order. */
    @Test
    public void evaluatingAnOrderStoresTheRatings() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        Intent intent = new Intent().putExtra(AgentOrderEvaluateActivity.KEY_ORDER_NO, "LO20261120002")
                .putExtra(AgentOrderEvaluateActivity.KEY_ORDER_AGENCY_NAME, "工商银行")
                .putExtra(AgentOrderEvaluateActivity.KEY_ORDER_PRODUCT_NAME, "工薪贷");
        AgentOrderEvaluateActivity rate = AppHarness.launch(AgentOrderEvaluateActivity.class, intent);
        assertTrue(shows(rate, "工商银行-工薪贷"));
        // nothing chosen yet: the rating can't be sent
        assertFalse(rate.findViewById(R.id.btn_confirm).isEnabled());
        // Picking satisfied and one rating still leaves the button disabled, so both ratings must
        // be set.
        AppHarness.tap(rate.findViewById(R.id.ctv_btn_satisfied));
        ((RatingBar) rate.findViewById(R.id.rtb_majors)).setRating(4);
        assertFalse(rate.findViewById(R.id.btn_confirm).isEnabled());
        ((RatingBar) rate.findViewById(R.id.rtb_attitudes)).setRating(5);
        AppHarness.type(rate.findViewById(R.id.et_opinion), "办理很快");
        // The opinion is four characters, so the counter reads 4 out of 100.
        assertTrue(shows(rate, "4/100"));
        AppHarness.tap(rate.findViewById(R.id.btn_confirm));
        waitFor(rate::isFinishing, 10000);
        Map<String, Object> stored = order(backend, "LO20261120002");
        // Satisfied is stored as "0" and dissatisfied as "1" (see below), and the ratings are
        // stored as strings.
        assertEquals("0", stored.get("services"));
        assertEquals("4", stored.get("majors"));
        assertEquals("5", stored.get("attitudes"));
        assertEquals("办理很快", stored.get("opinion"));

        // the unified order's rating screen loads the order itself
        AgentOrderRateActivity unified = AppHarness.launch(AgentOrderRateActivity.class,
                new Intent().putExtra("extra_order_no", "LO20261201001").putExtra("extra_order_type", 7));
        waitFor(() -> shows(unified, "李经理"), 10000);
        // The button is disabled until a choice and both ratings are made.
        assertFalse(unified.findViewById(R.id.btn_confirm).isEnabled());
        AppHarness.tap(unified.findViewById(R.id.ctv_btn_dissatisfied));
        ((RatingBar) unified.findViewById(R.id.rtb_majors)).setRating(2);
        ((RatingBar) unified.findViewById(R.id.rtb_attitudes)).setRating(3);
        AppHarness.tap(unified.findViewById(R.id.btn_confirm));
        waitFor(unified::isFinishing, 10000);
        Map<String, Object> rated = order(backend, "LO20261201001");
        assertEquals("1", rated.get("services"));
        assertEquals("2", rated.get("majors"));
    }

    /** A reason must be picked; the picked reason is sent with the order. */
    @Test
    public void repealingAnOrderSendsThePickedReason() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        AgentOrderRepealActivity repeal = AppHarness.launch(AgentOrderRepealActivity.class,
                new Intent().putExtra("extra_order_no", "LO20261110004"));
        waitFor(() -> shows(repeal, "资料不全"), 10000);
        assertTrue(shows(repeal, "其他原因"));
        // Confirming with no reason picked leaves the order alone and raises the toast.
        AppHarness.tap(repeal.findViewById(R.id.stv_btn_confirm));
        assertEquals("请选择撤销理由", ShadowToast.getTextOfLatestToast());
        // Tapping the row picks the reason.
        AppHarness.tap(row(list(repeal, "资料不全"), "资料不全"));
        AppHarness.tap(repeal.findViewById(R.id.stv_btn_confirm));
        waitFor(repeal::isFinishing, 10000);
        Map<String, Object> stored = order(backend, "LO20261110004");
        // The picked reason's id is stored, no opinion is stored since none was typed, and the
        // progress name changes to 已撤销.
        assertEquals("32", stored.get("reasonId"));
        assertNull(stored.get("opinion"));
        assertEquals("已撤销", stored.get("progressName"));
    }

    /** Copy the number, call or chat the manager, reach customer service. */
    @Test
    public void orderDetailCopiesCallsChatsAndReachesService() throws Exception {
        AppHarness.signIn("13800000001");
        AgentOrderDetailAct detail = AppHarness.launch(AgentOrderDetailAct.class,
                new Intent().putExtra(AgentOrderDetailAct.KEY_AGENT_ORDER_NO, "LO20261201001"));
        waitFor(() -> shows(detail, "王小明"), 10000);
        assertTrue(shows(detail, "建设银行-安居贷"));
        AppHarness.tap(detail.findViewById(R.id.tv_copy_order_no));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LO20261201001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The dial intent is registered with the shadow package manager so it resolves to an
        // activity when the phone icon is tapped.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000002"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        AppHarness.tap(detail.findViewById(R.id.iv_phone));
        // The started intent carries the manager's tel: URI.
        assertEquals(Uri.parse("tel:13800000002"), AppHarness.nextStarted().getData());
        AppHarness.tap(detail.findViewById(R.id.iv_chat));
        assertEquals(ChatActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        // The action button on the detail screen opens customer service chat.
        AppHarness.tap(detail.findViewById(R.id.ab_action));
        assertEquals(CustomerChatActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /**
     * An order a manager files for a new agent: its detail, opened from the agent's
     * 我的订单 and from his leader's 贷款跟进, reads the product's rate and description and the
     * manager's grade.
     */
    @Test
    public void filedOrderDetailReadsItsProductAndManager() throws Exception {
        // Creates a leader and an agent under him, then adds a manager whose satisficing of 96.5
        // shows later as "满意度：96.5%".
        PartnerHomeJobsTest.join("13700000491", "13700000492");
        AppHarness.backend().add("user", "{\"uid\":\"4910\",\"mobile\":\"13700000493\",\"nickName\":\"邵经理\",\"emAccount\":\"manager4910\",\"emPassWord\":\"im4910\",\"inviteCode\":\"M4910\",\"satisficing\":96.5}");
        AppHarness.signIn("13700000493");
        // The manager files an order on product 102 for the agent's mobile.
        LoanApplyFlowTest.apply(102L, "440100", "严婷", "440101199609091234", "13700000492", null);

        AppHarness.signIn("13700000492");
        // The agent's order list and then the leader's team list must both open the same filed
        // order.
        readsProductAndManager(AppHarness.launch(AgentOrderListAct.class, new Intent()), AgentOrderDetailAct.class);

        AppHarness.signIn("13700000491");
        readsProductAndManager(AppHarness.launch(TeamOrderAct465.class, new Intent()), TeamOrderDetailAct.class);
    }

    /** Opens 严婷's order from a list screen; its detail reads 102's description and rate and 邵经理's grade. */
    private static void readsProductAndManager(android.app.Activity list, Class<? extends android.app.Activity> detailScreen) {
        // Waits for the borrower's row, taps it, and launches the detail from the intent the tap
        // started.
        waitFor(() -> shows(list, "严婷"), 10000);
        AppHarness.tap(Ui.row(list.getWindow().getDecorView(), "严婷"));
        android.app.Activity detail = AppHarness.launch(detailScreen, AppHarness.waitForStart(10000));
        waitShows(detail, "邵经理");
        assertTrue(shows(detail, "线上审批当天放款") && shows(detail, "0.4%") && shows(detail, "满意度：96.5%"));
    }

    /**
     * Launches an empty search, types the keyword, toggles the keyboard, and returns once the
     * field and one row both hold it.
     */
    private static AgentSearchOrderAct search(String keyword) {
        // the list loads once a keyword is searched
        AgentSearchOrderAct search = AppHarness.launch(AgentSearchOrderAct.class, new Intent());
        AppHarness.type(search.findViewById(R.id.et_search), keyword);
        search.onKeyBoardShow();
        search.onKeyBoardHidden();
        waitFor(() -> AppHarness.texts(search).stream().filter(keyword::equals).count() == 2, 10000);
        return search;
    }

    /** An order list (the agent's 贷款订单, the manager's orders) shows the name under 放款中, its first tab, and not under 待支付. */
    public static void underLendingNotPaying(android.app.Activity list, String name) {
        // Tab 0 is the lending page and tab 1 the paying one.
        View lending = tabPage(list, 0);
        waitFor(() -> AppHarness.texts(lending).contains(name), 10000);
        View paying = tabPage(list, 1);
        // The paying page must show some text before the absence check, so an unloaded page cannot
        // pass it.
        waitFor(() -> AppHarness.texts(paying).size() > 0, 10000);
        AppHarness.settle(300);
        assertFalse(AppHarness.texts(paying).contains(name));
    }

    /** An order list (tab_agent_order) shows the name under its last tab, 全部, reading the state, and under no other tab, each page loaded. */
    public static void underAllAlone(android.app.Activity list, String name, String state) {
        // The tab count comes from the tab strip's children; the last tab is 全部 and the loop
        // checks every tab before it.
        int tabs = ((ViewGroup) list.findViewById(R.id.tab_agent_order)).getChildCount();
        for (int tab = 0; tab < tabs - 1; tab++) {
            View page = tabPage(list, tab);
            waitFor(() -> AppHarness.texts(page).size() > 0, 10000);
            AppHarness.settle(300);
            // On failure the message names the tab and lists what that page shows.
            assertFalse(name + " under tab " + tab + ": " + AppHarness.texts(page), AppHarness.texts(page).contains(name));
        }
        View all = tabPage(list, tabs - 1);
        waitFor(() -> AppHarness.texts(all).contains(name), 10000);
        // The row holding the name must also show the expected state.
        assertTrue(AppHarness.texts(Ui.row(all, name)).contains(state));
    }

    /** Taps a tab of an order list (tab_agent_order) and answers its page. */
    public static View tabPage(android.app.Activity list, int tab) {
        // Taps the tab, then answers the view of the adapter's fragment at the same index.
        AppHarness.tap(((ViewGroup) list.findViewById(R.id.tab_agent_order)).getChildAt(tab));
        android.support.v4.view.ViewPager pager = list.findViewById(R.id.pager_unify_order);
        return ((com.welnozo.android.function.otherbase.FragmentTabPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    public static Map<String, Object> order(Backend backend, String orderNo) {
        // findFirst().get() throws NoSuchElementException when no stored order has that number.
        return backend.records("loanOrder").stream().filter(r -> orderNo.equals(r.get("orderNo"))).findFirst().get();
    }

    /** Waits for the activity to show the text, printing what it shows if it never does. */
    public static void waitShows(android.app.Activity activity, String text) {
        // Rethrows the timeout with the shown texts, so a failure reads what was on screen.
        try {
            waitFor(() -> shows(activity, text), 10000);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + AppHarness.texts(activity));
        }
    }

    /** The list (of several on the screen) that shows this text. */
    public static RecyclerView list(android.app.Activity activity, String text) {
        // Collects every RecyclerView under the decor view depth first, and the first whose texts
        // contain the text wins; the match is by substring.
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            if (AppHarness.texts(list).stream().anyMatch(t -> t.contains(text))) return list;
        }
        // Fails when no RecyclerView on the screen shows the text.
        throw new AssertionError("no list shows " + text);
    }

    private static void collect(View view, java.util.List<RecyclerView> into) {
        // A RecyclerView is collected but not searched into, so lists nested inside it are never
        // found.
        if (view instanceof RecyclerView) into.add((RecyclerView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The row of a list that shows this text. */
    public static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, and the first whose text contains the given text is
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The app keeps one Toast in a static field; a fresh app (each test) needs a fresh one. */
    public static void resetToast() throws Exception {
        // Sets the static field to null by reflection; passing null as the target works because
        // the field is static.
        java.lang.reflect.Field toast = com.welnozo.android.utils.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }
}
