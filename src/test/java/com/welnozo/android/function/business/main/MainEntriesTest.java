/*
 * Checks where the home tab, the main screen and their helper utilities send the user. @Before
 * signs in and builds a plain FragmentActivity as a context for starting screens. The started
 * helper names a started intent by its component's class or, if it has none, by the intent itself.
 * The host helper places fragments that have no screen of their own into a StrategyActivity. Most
 * tests tap a view or call a routing utility and then read the next started intent from the
 * harness queue.
 */
package com.welnozo.android.function.business.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hyphenate.chat.ChatClient;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.main.activity.RoleTransferAct;
import com.welnozo.android.function.business.main.activity.StrategyActivity;
import com.welnozo.android.function.business.main.activity.TrendsActivity;
import com.welnozo.android.function.business.personal.activity.InviteFriendActivity;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.utils.AdvertLinkUtil;
import com.welnozo.android.utils.ToolsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * What the home tab and the main screen's side entries
 * open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainEntriesTest {

    /**
     * A bare activity used as the Context for direct utility calls and for building launch
     * intents.
     */
    private Activity context;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        AppHarness.signIn("13800000001");
        backend = AppHarness.backend();
        context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String started(Intent intent) {
        // Implicit intents, such as the permission request, have no component, so their text form
        // is returned instead.
        return intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }

    /** Fragments that no screen hosts: shown in a plain screen of this part (the app's base activity). */
    private Fragment host(Fragment fragment) {
        FragmentActivity host = AppHarness.launch(StrategyActivity.class, new Intent(context, StrategyActivity.class));
        // commitNow adds the fragment at once, so getView is ready when the test reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the fragment as visible, as a pager would when showing it.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    @Test
    public void strategyAndTrendsListTheirArticlesThatOpenAsPages() {
        StrategyActivity strategy = AppHarness.launch(StrategyActivity.class, new Intent(context, StrategyActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(strategy, "新手如何做好第一单"), 10000);
        assertTrue(AppHarness.shows(strategy, "房贷材料清单一览"));
        // Strategy lists only its own articles; the trends article appears only on the trends
        // screen.
        assertFalse(AppHarness.shows(strategy, "多地下调首套房贷利率"));
        AppHarness.tap(Ui.row(strategy.getWindow().getDecorView(), "新手如何做好第一单"));
        Intent page = AppHarness.nextStarted();
        assertEquals(WebActivity.class.getName(), started(page));
        // The web page's URL comes from RequestParameter for article 501.
        assertEquals(RequestParameter.getConsultDetailUrl(501), page.getStringExtra("extra_web_url"));

        TrendsActivity trends = AppHarness.launch(TrendsActivity.class, new Intent(context, TrendsActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(trends, "多地下调首套房贷利率"), 10000);
        assertFalse(AppHarness.shows(trends, "新手如何做好第一单"));
    }

    @Test
    public void homeBannerAndPopupFollowTheirLinks() {
        MainActivity main = AppHarness.launch(MainActivity.class, new Intent(context, MainActivity.class));
        Dialog[] shown = new Dialog[1];
        // The assignment inside the lambda keeps the dialog that was found, so it doesn't have to
        // be searched for again.
        AppHarness.waitFor(() -> (shown[0] = poster(main)) != null, 10000);
        Dialog poster = shown[0];
        View banner = main.findViewById(R.id.ilv_banner_main);
        // the banners come in a request of their own
        AppHarness.waitFor(() -> firstClickableImage(banner) != null, 10000);
        while (AppHarness.nextStarted() != null) ;
        // Tapping the first clickable banner image starts the invite screen.
        AppHarness.tap(firstClickableImage(banner));
        assertEquals(InviteFriendActivity.class.getName(), started(AppHarness.waitForStart(10000)));
        // the popup's action "levelUp" goes to the me tab (index 3 for an agent)
        while (AppHarness.nextStarted() != null) ;
        AppHarness.tap(poster.findViewById(R.id.img_poster));
        Intent me = AppHarness.waitForStart(10000);
        assertEquals(MainActivity.class.getName(), started(me));
        // flag 3 selects the me tab for an agent account.
        assertEquals(3, me.getIntExtra("flag", -1));
        assertFalse(poster.isShowing());
        // both taps were counted on the server
        AppHarness.waitFor(() -> backend.records("advertOpen").stream().map(r -> r.get("advertId"))
                .collect(java.util.stream.Collectors.toSet()).containsAll(java.util.Arrays.asList("2001", "2101")), 10000);
    }

    /** The last popup advert shown over this main screen. */
    private static Dialog poster(Activity main) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // Only a showing dialog that has the poster image and belongs to this main screen
            // counts; when several match, the last one is kept.
            if (d.isShowing() && d.findViewById(R.id.img_poster) != null && owner == main) last = d;
        }
        return last;
    }

    private static View firstClickableImage(View root) {
        // Depth-first: the first clickable ImageView in child order is returned, and null if the
        // tree has none.
        if (root instanceof ImageView && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstClickableImage(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void advertLinksRouteByTypeAndAction() {
        Banner web = new Banner();
        web.setUrlType(0);
        web.setName("活动");
        web.setUrl("http://127.0.0.1/page");
        AdvertLinkUtil.handleExtra(context, web);
        assertEquals(WebActivity.class.getName(), started(AppHarness.nextStarted()));
        web.setUrl("");
        // A web-type advert with an empty URL starts nothing.
        AdvertLinkUtil.handleExtra(context, web);
        assertNull(AppHarness.nextStarted());

        Banner action = new Banner();
        action.setUrlType(1);
        // With no extStr, an action-type advert falls back to the main screen.
        AdvertLinkUtil.handleExtra(context, action);
        assertEquals(MainActivity.class.getName(), started(AppHarness.nextStarted()));
        action.setExtStr("{\"action\":\"productDetail\",\"data\":{\"productId\":0}}");
        AdvertLinkUtil.handleExtra(context, action);
        // Product id 0 starts nothing; id 42 opens the product detail.
        assertNull(AppHarness.nextStarted());
        action.setExtStr("{\"action\":\"productDetail\",\"data\":{\"productId\":42}}");
        AdvertLinkUtil.handleExtra(context, action);
        assertEquals(ProductDetailAct500.class.getName(), started(AppHarness.nextStarted()));
        action.setUrlType(2);
        // The same action under URL type 2 starts nothing.
        AdvertLinkUtil.handleExtra(context, action);
        assertNull(AppHarness.nextStarted());
    }

    @Test
    public void toolCodesOpenTheirScreenOrAPageOrAskForAnUpdate() {
        ToolsUtil.handleToolAction(context, 3, "计算器", "");
        assertTrue(started(AppHarness.nextStarted()).endsWith("CalculatorActivity"));
        ToolsUtil.handleToolAction(context, 20, "房价", "http://127.0.0.1/price");
        assertEquals(WebActivity.class.getName(), started(AppHarness.nextStarted()));
        ToolsUtil.handleToolAction(context, 20, "房价", "");
        // Tool code 20 with an empty URL starts nothing and shows a toast asking the user to
        // update.
        assertNull(AppHarness.nextStarted());
        assertEquals("服务不可用，请更新到最新版app以享用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickConsultNeedsTheChatAccount() {
        // Logs out of the chat account first, so the first tap hits the not-logged-in check.
        ChatClient.getInstance().logout(true, null);
        MainActivity main = AppHarness.launch(MainActivity.class, new Intent(context, MainActivity.class));
        AppHarness.tap(main.findViewById(R.id.cl_quick_consult));
        assertEquals("当前尚未登录环信账号", ShadowToast.getTextOfLatestToast());
        ChatClient.getInstance().login("agent1001", "im1001", null);
        // Gives the login time to complete before the second tap.
        AppHarness.settle(200);
        AppHarness.tap(main.findViewById(R.id.cl_quick_consult));
        assertEquals(CustomerChatActivity.class.getName(), started(AppHarness.nextStarted()));
    }

    @Test
    public void aSharedProductLinkOpensTheProductAfterTheMainScreen() {
        Intent intent = new Intent(context, MainActivity.class).putExtra("wechatMLinkExtra",
                "{\"action\":\"productDetail\",\"data\":{\"productId\":42,\"source\":\"share\",\"invitationCode\":\"A1001\"}}");
        AppHarness.launch(MainActivity.class, intent);
        // The product screen opens after the main screen has settled, so the queue is read only
        // after the wait.
        AppHarness.idle(1000);
        Intent product = AppHarness.nextStarted();
        assertEquals(ProductDetailAct500.class.getName(), started(product));
        assertEquals("A1001", product.getStringExtra("extra_product_invitation_code"));
    }

    @Test
    public void aSharedPretrialLinkOpensOnlyForItsOwnMobile() {
        String link = "{\"action\":\"minePretrialPend\",\"data\":{\"mobile\":\"%s\",\"name\":\"王小明\",\"idCardNo\":\"440101199001011234\",\"type\":0}}";
        AppHarness.launch(MainActivity.class, new Intent(context, MainActivity.class)
                .putExtra("wechatMLinkExtra", String.format(link, "13900000000")));
        // only the location permission request follows
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppHarness.nextStarted().getAction());
        assertNull(AppHarness.nextStarted());
        AppHarness.launch(MainActivity.class, new Intent(context, MainActivity.class)
                .putExtra("wechatMLinkExtra", String.format(link, "13800000001")));
        Intent next = AppHarness.nextStarted();
        // The permission request may come first; it has no component, so the next intent is read
        // instead.
        if (next.getComponent() == null) next = AppHarness.nextStarted();
        assertTrue(started(next).endsWith("PretrialSummaryActivity"));
    }

    @Test
    public void roleChangeNoticeGoesToTheMeTab() {
        RoleTransferAct.startAct(context, "您已成为合伙人");
        RoleTransferAct notice = AppHarness.launch(RoleTransferAct.class, AppHarness.nextStarted());
        assertTrue(AppHarness.shows(notice, "您已成为合伙人"));
        // The notice moves on by itself after a delay; idling 2100 lets it start the main screen
        // on the me tab.
        AppHarness.idle(2100);
        Intent me = AppHarness.nextStarted();
        assertEquals(MainActivity.class.getName(), started(me));
        assertEquals(3, me.getIntExtra("flag", -1));
    }

    @Test
    public void workbenchMenusOpenTheirScreens() {
        Fragment work = host(new MainWorkFrg());
        View view = work.getView();
        AppHarness.waitFor(() -> Rows.withText(view, "网贷订单") != null, 10000);
        assertTrue(Rows.withText(view, "预约看房") != null && Rows.withText(view, "工具箱") != null);
        AppHarness.tap(Ui.row(view, "网贷订单"));
        Intent page = AppHarness.nextStarted();
        assertEquals(WebActivity.class.getName(), started(page));
        // The 网贷订单 entry opens a web page whose URL contains the order path.
        assertTrue(page.getStringExtra("extra_web_url").contains("order/web/index"));
        AppHarness.tap(Ui.row(view, "工具箱"));
        assertTrue(started(AppHarness.nextStarted()).endsWith("ToolHomeAct"));
    }

    @Test
    public void managerWorkbenchShortcutsOpenTheirScreens() throws Exception {
        View view = host(new ManagerWorkBenchFrg()).getView();
        AppHarness.tap(view.findViewById(R.id.tv_appoint));
        // The appointment shortcut starts the loan booking screen.
        assertTrue(started(AppHarness.nextStarted()).endsWith("LoanBookAct"));
    }

    @Test
    public void partnerHomeShortcutsOpenTheTeamScreens() {
        View view = host(PartnerFrg.createFrg()).getView();
        // The shortcuts show only after the fragment's data loads, so the test waits for one label
        // first.
        AppHarness.waitFor(() -> Rows.withText(view, "团队统计") != null, 10000);
        AppHarness.tap(Ui.row(view, "团队统计"));
        assertTrue(started(AppHarness.nextStarted()).endsWith("TeamReportActivity"));
        AppHarness.tap(Ui.row(view, "预约跟进"));
        assertTrue(started(AppHarness.nextStarted()).endsWith("TeamAppointListAct"));
    }
}
