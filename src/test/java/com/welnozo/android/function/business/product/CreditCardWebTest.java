/*
 * Opens web pages in CreditCardWebActivity and checks which page loaded, its title text, and
 * whether its bar action shows. Each test starts a page through the activity's static starter or
 * from the member page. It then launches the started intent through opened(), which waits until
 * the WebView's title equals the expected page path. The credit-card test then follows the action
 * to the orders page and checks the URL built for it.
 */
package com.welnozo.android.function.business.product;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.product.activity.CreditCardWebActivity;
import com.welnozo.android.function.business.web.PageWebView;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.function.business.web.WebViewActivity;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The credit-card, fast-loan and member-privilege pages, pages of the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class CreditCardWebTest {

    /**
     * The bar's action view comes from the easeui library's resources; the tests tap it, or expect
     * it GONE on pages that offer no action.
     */
    private static final int ACTION = com.hyphenate.easeui.R.id.ab_action;

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    /**
     * Asserts that the intent targets CreditCardWebActivity, launches it, then waits until the
     * WebView title equals the given page path, the path-like title the tests use to tell pages
     * apart.
     */
    private static CreditCardWebActivity opened(Intent intent, String page) {
        assertEquals(CreditCardWebActivity.class.getName(), intent.getComponent().getClassName());
        CreditCardWebActivity web = AppHarness.launch(CreditCardWebActivity.class, intent);
        WebView view = webView(web.getWindow().getDecorView());
        AppHarness.waitFor(() -> page.equals(view.getTitle()), 10000);
        return web;
    }

    /**
     * Depth-first search of the view tree that returns the first WebView in child order, or null
     * when there is none; it finds the page's WebView without needing its id.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void memberPrivilegesOpenFromTheMemberPage() {
        // The member-fee page's bar action is the way into the privileges page; that page must
        // show its title and hide the action itself.
        WebViewActivity.startActToPay(Rows.caller(), "开通会员", RequestUrl.BASE_URL + "estate/agent/h5/member/ship/fee/v/index");
        WebViewActivity member = AppHarness.launch(WebViewActivity.class, AppHarness.nextStarted());
        Rows.tap(member, ACTION);
        CreditCardWebActivity privileges = opened(AppHarness.waitForStart(5000), "estate/agent/h5/member/ship/fee/v/memberPrivilegeView");
        assertTrue(AppHarness.shows(privileges, "会员特权"));
        assertEquals(View.GONE, privileges.findViewById(ACTION).getVisibility());
    }

    @Test
    public void onlyTheCreditCardPageOffersItsOrders() {
        // The fast-loan page has no orders action (GONE), while the credit-card page that follows
        // does.
        CreditCardWebActivity.startActSpeedLoan(Rows.caller());
        CreditCardWebActivity loan = opened(AppHarness.nextStarted(), "app/extra/loan/product/web/index");
        assertTrue(AppHarness.shows(loan, "极速小额贷"));
        assertEquals(View.GONE, loan.findViewById(ACTION).getVisibility());

        CreditCardWebActivity.startActCreditCard(Rows.caller());
        CreditCardWebActivity card = opened(AppHarness.nextStarted(), "app/extra/loan/product/credit/card/index");
        assertTrue(AppHarness.shows(card, "信用卡"));
        while (AppHarness.nextStarted() != null) ;
        // The started intents were drained just before, so the start awaited after this tap is the
        // orders page and not one left from earlier launches.
        Rows.tap(card, ACTION);
        Intent orders = AppHarness.waitForStart(5000);
        assertEquals(WebActivity.class.getName(), orders.getComponent().getClassName());
        // The orders URL ends with the MD5 digest of the signed-in user's invite code as
        // invitationCode; the test computes the same digest to compare.
        String code = MD5.getMessageDigest(UserAccountManager.getInstance().getData().getInviteCode().getBytes());
        String url = orders.getStringExtra("extra_web_url");
        assertTrue(url.startsWith(RequestUrl.BASE_URL + "app/extra/loan/order/credit/card/orderListPage?"));
        assertTrue(url.endsWith("&invitationCode=" + code));
    }
}
