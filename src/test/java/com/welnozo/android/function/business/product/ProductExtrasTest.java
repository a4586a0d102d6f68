/*
 * Checks product screens outside the main detail flow: the product home container, the detail's
 * share sheet, the policy document download and the promotion poster. A @Before method signs in
 * first. The download test first fakes a connected Wi-Fi network and grants storage permissions,
 * since the download depends on both. It then checks that the file request reached the backend.
 */
package com.welnozo.android.function.business.product;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.main.fragment.ProductHomeFrg;
import com.welnozo.android.function.business.product.activity.CreditCardPromoteAct;
import com.welnozo.android.function.business.product.activity.PolicyDocumentDetailAct;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.product.activity.ProductHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductExtrasTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    @Test
    public void productHomeHoldsTheProductTab() {
        ProductHomeActivity.Companion.startAct(Rows.caller());
        ProductHomeActivity home = AppHarness.launch(ProductHomeActivity.class, AppHarness.nextStarted());
        // The home activity must host ProductHomeFrg in its fl_container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ProductHomeFrg);
    }

    /** The product's share sheet offers WeChat and Moments; the expert and agent entries stay hidden. */
    @Test
    public void shareSheetOffersWeChatOnly() {
        ProductDetailAct500 detail = ProductDetailTest.openDetail(101);
        Rows.tap(detail, R.id.btn_share);
        // Every text in the latest dialog, the share sheet, is collected so offered and hidden
        // entries can be checked together.
        List<String> shown = AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("微信好友", "朋友圈")));
        // Hidden entries are compared by their string resources, so the check follows the app's
        // own wording.
        assertFalse(shown.contains(detail.getString(R.string.web_share_expert)));
        assertFalse(shown.contains(detail.getString(R.string.web_share_agent)));
    }

    @Test
    public void policyDocumentIsDownloadedAndShown() throws Exception {
        // the phone is on Wi-Fi (the app's download checks the network type) and lets it store files
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Gives the network the type name "WIFI", which is what NetworkInfo.getTypeName reports,
        // matching the Wi-Fi type passed above.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The document link points at the test backend, so the download request can be seen on the
        // server side.
        String link = AppHarness.backend().url() + "files/policy/101.pdf";
        PolicyDocumentDetailAct.startAct(Rows.caller(), link, 101);
        PolicyDocumentDetailAct doc = AppHarness.launch(PolicyDocumentDetailAct.class, AppHarness.nextStarted());
        // Downloading may take longer, hence 15 seconds; the screen must end up showing the ".pdf"
        // file.
        AppHarness.waitFor(() -> AppHarness.shows(doc, ".pdf"), 15000);
        // The file path is found among the backend's unrouted requests, which proves the download
        // really fetched from that link.
        assertTrue(AppHarness.backend().unrouted.contains("files/policy/101.pdf"));
    }

    @Test
    public void promotePosterIsMadeFromItsLinks() {
        CreditCardPromoteAct.startAct(Rows.caller(), "poster.png", "invite/A1001");
        CreditCardPromoteAct poster = AppHarness.launch(CreditCardPromoteAct.class, AppHarness.nextStarted());
        // With a poster image and an invite link, the QR code is drawn and the level label "等级："
        // shows.
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_qr_code)).getDrawable());
        assertTrue(AppHarness.shows(poster, "等级："));

        // without its links the poster shows the code's error, and saving only says so
        CreditCardPromoteAct.startAct(Rows.caller(), "", "");
        // With both links empty the poster shows "海报数据出错~", and tapping download only toasts the
        // same message.
        CreditCardPromoteAct broken = AppHarness.launch(CreditCardPromoteAct.class, AppHarness.nextStarted());
        assertTrue(AppHarness.shows(broken, "海报数据出错~"));
        Rows.tap(broken, R.id.btn_download);
        assertEquals("海报数据出错~", ShadowToast.getTextOfLatestToast());
    }
}
