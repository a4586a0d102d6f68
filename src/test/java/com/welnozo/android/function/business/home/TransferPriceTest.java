/*
 * Exercises the transfer-price screen's two tabs, the lookup and the tax calculation, against the
 * test backend. @Before signs in, keeps a handle on the backend and launches the screen. The
 * helper page waits for a tab's captcha image. The helper fill reads the captcha code from the
 * backend's transferAuthCode records, so a lookup passes the check. The helper submit drains
 * started intents, taps query and launches the detail screen from the intent it delivers. Later
 * tests work through the tax figures, the detail-to-calculate round trip and the order of the
 * validation toasts.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceActivity;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceCalculateActivity;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceDetailActivity;
import com.welnozo.android.function.business.home.estatetools.activity.TransferPriceHisActivity;
import com.welnozo.android.function.business.home.estatetools.fragment.TransferPriceCalculateFragment;
import com.welnozo.android.function.business.home.estatetools.fragment.TransferPriceFragment;
import com.welnozo.android.function.business.product.Rows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransferPriceTest {

    /**
     * Used to read the captcha codes the server issued and recorded.
     */
    private Backend backend;
    private TransferPriceActivity screen;

    @Before
    public void open() throws Exception {
        AppHarness.signIn("13800000001");
        // Taken after sign-in and before launch, so the records it sees include the captcha
        // requested when the screen opens.
        backend = AppHarness.backend();
        screen = AppHarness.launch(TransferPriceActivity.class, new Intent());
    }

    /** The tab's page, once its captcha image has come from the stand-in. */
    private View page(Class<? extends Fragment> tab) {
        // A one-element array lets the wait lambda below read a value set inside the loop.
        View[] page = new View[1];
        // Scans the fragments the manager holds; if more than one instance matches, the last one's
        // view is kept.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) page[0] = f.getView();
        // the layout's placeholder stands there until Glide sets the served image
        AppHarness.waitFor(() -> ((ImageView) page[0].findViewById(R.id.iv_authCode)).getDrawable() instanceof GlideDrawable, 10000);
        return page[0];
    }

    private static void type(View page, int id, String text) {
        AppHarness.type(page.findViewById(id), text);
    }

    private static void choose(View page, int row, String item) {
        AppHarness.tap(page.findViewById(row));
        // Selects the item in the picker that tapping the row brought up.
        HomeUi.turn(item);
    }

    /** Fills what both tabs ask for: a person's ordinary home on a 房地产权 certificate. */
    private void fill(View page, String estateNo, String area) {
        choose(page, R.id.ll_obligee, "个人");
        choose(page, R.id.ll_residenceType, "普通住宅");
        choose(page, R.id.ll_estateType, "房地产权");
        type(page, R.id.et_identityNo, "440101199001011234");
        type(page, R.id.et_estateNo, estateNo);
        type(page, R.id.et_area, area);
        // the code the user reads off the image the stand-in served
        type(page, R.id.et_authCode, String.valueOf(backend.records("transferAuthCode").get(0).get("code")));
    }

    private TransferPriceDetailActivity submit(View page) {
        while (AppHarness.nextStarted() != null) ;
        AppHarness.tap(page.findViewById(R.id.chtv_query));
        Intent next = AppHarness.waitForStart(10000);
        assertEquals(TransferPriceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent is passed through HomeUi.delivered before launching, so the detail screen
        // gets its extras as delivered.
        return AppHarness.launch(TransferPriceDetailActivity.class, HomeUi.delivered(next));
    }

    @Test
    public void aLookupWithTheCaptchaShowsTheTransferPrice() {
        View page = page(TransferPriceFragment.class);
        fill(page, "粤房地权证穗字第0777003号", "89");
        // A wrong code replaces the one fill typed, so the first tap fails on the captcha check.
        type(page, R.id.et_authCode, "0000");
        AppHarness.tap(page.findViewById(R.id.chtv_query));
        AppHarness.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // The right code is typed back before the real submit.
        type(page, R.id.et_authCode, String.valueOf(backend.records("transferAuthCode").get(0).get("code")));
        TransferPriceDetailActivity detail = submit(page);
        AppHarness.waitFor(() -> AppHarness.shows(detail, "2,000,000"), 10000);
        assertTrue(AppHarness.shows(detail, "粤房地权证穗字第0777003号"));
        // no taxes yet: the detail offers to calculate them
        assertTrue(AppHarness.shows(detail, "计算税费"));
        // A bare lookup has no tax figures, so the result block stays hidden and the 计算税费 offer
        // shows.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_calculate_result).getVisibility());
    }

    @Test
    public void aCompanysLookupIsListedUnderItsName() {
        View page = page(TransferPriceFragment.class);
        fill(page, "粤房地权证穗字第0777003号", "89");
        // a company gives its name in place of the ID number
        choose(page, R.id.ll_obligee, "单位");
        type(page, R.id.et_unitName, "恒信置业有限公司");
        TransferPriceDetailActivity detail = submit(page);
        AppHarness.waitFor(() -> AppHarness.shows(detail, "2,000,000"), 10000);

        TransferPriceHisActivity history = AppHarness.launch(TransferPriceHisActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "粤房地权证穗字第0777003号"), 10000);
        assertTrue(AppHarness.shows(history, "单位名称：恒信置业有限公司"));
    }

    @Test
    public void theTaxTabWorksOutBothWaysAndRecommendsTheAssessedTax() {
        // The tax tab is opened by its label; page() then waits for that tab's own captcha.
        Rows.clickText(screen, "计算税费");
        View page = page(TransferPriceCalculateFragment.class);
        fill(page, "粤房地权证穗字第0777003号", "89");
        choose(page, R.id.ll_range, "满两年");
        choose(page, R.id.ll_onlyHouse, "否");
        choose(page, R.id.ll_firstHouse, "是");
        type(page, R.id.et_regPrice, "1500000");
        TransferPriceDetailActivity detail = submit(page);
        // price 2,000,000 held two years: no VAT; income tax 1% assessed (20,000) or 20% of the
        // 500,000 gain (100,000); first home up to 90 m²: deed tax 1%; fees 89 x 6 + 80 + 5
        AppHarness.waitFor(() -> AppHarness.shows(detail, "税费合计：40,619元（核定）"), 10000);
        assertTrue(AppHarness.shows(detail, "核实：120,619元，核定税费较低"));
        assertTrue(AppHarness.shows(detail, "个税：20,000元（核定）"));
        assertTrue(AppHarness.shows(detail, "契税：20,000元"));
        assertTrue(AppHarness.shows(detail, "增值税：0元"));
        // A detail that already has its taxes hides the calculate offer.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_calculate).getVisibility());
    }

    @Test
    public void aLookedUpPriceGetsItsTaxesAndTheVerifiedTaxIsLower() {
        // Opens the detail of lookup record 801 directly, without going through the form.
        Intent intent = new Intent().putExtra(TransferPriceDetailActivity.TRANSFER_PRICE_ID, "801");
        TransferPriceDetailActivity detail = AppHarness.launch(TransferPriceDetailActivity.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(detail, "2,850,000"), 10000);
        while (AppHarness.nextStarted() != null) ;
        AppHarness.tap(detail.findViewById(R.id.chtv_calcuTransferPrice));
        TransferPriceCalculateActivity calculate = AppHarness.launch(TransferPriceCalculateActivity.class,
                HomeUi.delivered(AppHarness.waitForStart(5000)));
        // The whole window serves as the page, so choose and type can find the calculator's rows
        // by id.
        View page = calculate.getWindow().getDecorView();
        choose(page, R.id.ll_range, "满五年");
        choose(page, R.id.ll_onlyHouse, "否");
        AppHarness.tap(calculate.findViewById(R.id.chtv_query));
        // The first-home choice is left out on purpose, and the tap stops on that check.
        assertEquals("请选择是否首套", ShadowToast.getTextOfLatestToast());
        choose(page, R.id.ll_firstHouse, "否");
        type(page, R.id.et_regPrice, "2800000");
        AppHarness.tap(calculate.findViewById(R.id.chtv_query));
        Intent next = AppHarness.waitForStart(10000);
        // The calculator passes the lookup's id on to the detail it starts.
        assertEquals("801", next.getStringExtra(TransferPriceDetailActivity.TRANSFER_PRICE_ID));
        TransferPriceDetailActivity taxed = AppHarness.launch(TransferPriceDetailActivity.class, HomeUi.delivered(next));
        // a 50,000 gain: verified income tax 10,000 under the assessed 28,500; not a first home:
        // deed tax 3%; fees 120 x 6 + 80 + 5
        AppHarness.waitFor(() -> AppHarness.shows(taxed, "税费合计：96,305元（核实）"), 10000);
        assertTrue(AppHarness.shows(taxed, "核定：114,805元，核实税费较低"));
        assertTrue(AppHarness.shows(taxed, "个税：10,000元（核实）"));
        assertTrue(AppHarness.shows(taxed, "契税：85,500元"));
    }

    @Test
    public void eachChoiceAndFieldIsAskedForInTurn() {
        View page = page(TransferPriceFragment.class);
        AppHarness.tap(page.findViewById(R.id.chtv_query));
        // Owner type is checked first; each later tap stops on the next missing item.
        assertEquals("请选择权利人类型", ShadowToast.getTextOfLatestToast());
        // a company gives its name instead of an ID number
        choose(page, R.id.ll_obligee, "单位");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_unitName).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_identityNo).getVisibility());
        AppHarness.tap(page.findViewById(R.id.chtv_query));
        assertEquals("请选择住宅类型", ShadowToast.getTextOfLatestToast());
        choose(page, R.id.ll_residenceType, "非普通住宅");
        // only a 不动产权 certificate asks for the purchase year
        choose(page, R.id.ll_estateType, "不动产权");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_container_estateYear).getVisibility());
        AppHarness.tap(page.findViewById(R.id.chtv_query));
        // Once the certificate type is chosen, the empty company name is the next check.
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
    }
}
