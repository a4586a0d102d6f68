/*
 * Covers the channel-manager screens: picking a manager through its profile, choosing from a given
 * list, filing a complaint and contacting a manager. A @Before method signs in before every test.
 * Screens are opened through their own static starters on a caller from Rows, and the started
 * intent is then launched. Screens started for a result are checked by handing the child's result
 * back to the parent with receiveResult, since no real activity stack runs.
 */
package com.welnozo.android.function.business.product;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.activity.ChannelManagerListAct;
import com.welnozo.android.function.business.product.activity.ChannelManagerListActivity;
import com.welnozo.android.function.business.product.activity.ChannelManagerProfileActivity;
import com.welnozo.android.function.business.product.activity.ComplainChannelManagerActivity;
import com.welnozo.android.function.business.product.activity.ManagerHomeAct;
import com.welnozo.android.function.business.product.activity.ProductChannelAct;
import com.welnozo.android.request.bean.ChannelManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    @Test
    public void pretrialPicksAManagerThroughItsProfile() throws Exception {
        // Starts the manager list for a result with the given product arguments. The list then
        // loads managers from the backend and must show 赵经理.
        ChannelManagerListActivity.startActForResult(Rows.caller(), 5, 30, "12", 101, 0, "", "建设银行-薪易贷", null);
        ChannelManagerListActivity list = AppHarness.launch(ChannelManagerListActivity.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(list, "赵经理"), 10000);

        // Tapping the first row opens the manager's profile for a result; askedFor finds that
        // request, so its intent can be launched and later answered.
        Rows.click(list, 0);
        ShadowActivity.IntentForResult asked = Rows.askedFor(list, ChannelManagerProfileActivity.class);
        ChannelManagerProfileActivity profile = AppHarness.launch(ChannelManagerProfileActivity.class, asked.intent);
        // The profile is a web page; its last loaded URL must be the manager-detail page.
        String url = shadowOf((WebView) profile.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.contains("home/h5/channel/manager/v/detail"));

        // "Consult" on the profile closes it with RESULT_OK. Its result intent is then delivered
        // back to the list, which in turn finishes with the picked manager in "channelManager".
        Rows.tap(profile, R.id.stv_consult_channel_manager);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(profile).getResultIntent());
        ChannelManager picked = shadowOf(list).getResultIntent().getParcelableExtra("channelManager");
        assertEquals("王经理", picked.getName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void loanApplyPicksFromTheGivenManagers() {
        ChannelManager manager = new ChannelManager();
        manager.setName("钱经理");
        manager.setLoanAgencyName("招商银行");
        manager.setProductName("快e贷");
        ArrayList<ChannelManager> managers = new ArrayList<>();
        managers.add(manager);
        Activity caller = Rows.caller();
        // From loan apply the managers come in the call itself, not from the server, so the one
        // built manager is the only row, titled bank-product.
        ProductChannelAct.startActFromLoanApply(caller, 3, managers);
        ProductChannelAct pick = AppHarness.launch(ProductChannelAct.class, Rows.askedFor(caller, ProductChannelAct.class).intent);
        assertTrue(AppHarness.shows(pick, "招商银行-快e贷"));

        Rows.click(pick, 0);
        // Tapping that row returns RESULT_OK straight away, with no profile step.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }

    @Test
    public void complaintNeedsAReasonAndIsStored() throws Exception {
        Intent intent = new Intent(Rows.caller(), ComplainChannelManagerActivity.class)
                .putExtra("extra_key_ease_mob_account", "cm2001");
        // The complaint screen loads its reasons first; the test waits for "回复不及时" before tapping.
        ComplainChannelManagerActivity complain = AppHarness.launch(ComplainChannelManagerActivity.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(complain, "回复不及时"), 10000);

        // Submitting with no reason chosen must only toast "请选择投诉内容" and store nothing.
        Rows.tap(complain, R.id.btn_ensure_complain);
        assertEquals("请选择投诉内容", ShadowToast.getTextOfLatestToast());

        Rows.clickText(complain, "回复不及时");
        Rows.tap(complain, R.id.btn_ensure_complain);
        Backend server = AppHarness.backend();
        // The submit is asynchronous, so the test polls the backend until an agentComplain record
        // exists before reading it.
        AppHarness.waitFor(() -> !server.records("agentComplain").isEmpty(), 10000);
        Map<String, Object> stored = server.records("agentComplain").get(0);
        // The stored record holds the chosen reason's id, 2, and the chat account passed in
        // extra_key_ease_mob_account.
        assertEquals("2", String.valueOf(stored.get("complainId")));
        assertEquals("cm2001", stored.get("easeMobAccount"));
    }

    @Test
    public void productManagersListForContact() {
        // Opens the manager list for product 101, which must list both 王经理 and 赵经理.
        ChannelManagerListAct.startAct(Rows.caller(), 101);
        ChannelManagerListAct list = AppHarness.launch(ChannelManagerListAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(list, "王经理"), 10000);
        assertTrue(AppHarness.shows(list, "赵经理"));

        // the manager's home page: "WeChat" copies the manager's WeChat ID
        Rows.click(list, 0);
        // The home page starts after the row tap, not at once, so the test waits up to five
        // seconds for that start.
        ManagerHomeAct home = AppHarness.launch(ManagerHomeAct.class, AppHarness.waitForStart(5000));
        Rows.tap(home, R.id.ctv_send_we_chat);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // "WeChat" copies the manager's WeChat ID, wang2001, as the clipboard's first item.
        assertEquals("wang2001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
