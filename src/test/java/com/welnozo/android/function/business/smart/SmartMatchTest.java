/*
 * Walks the smart-match questionnaire from amount entry to the matched plan, and the list of saved
 * plans. It checks which products match a given amount, product kind and city, and what the
 * backend saves. Answers other than the amount are left as preset, so answerAll only types the
 * amount and presses next through the three steps, waiting for each step's label before moving on.
 * It returns the intent the last step starts, which is then launched as the plan screen. The
 * plan's save, sort and apply actions are checked against the requests the backend has answered
 * and the matchRecord rows it holds.
 */
package com.welnozo.android.function.business.smart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.common.city.CitySelectActivity;
import com.welnozo.android.function.business.main.ProductHomeTest;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.smart.activity.AssessEmptyResultAct;
import com.welnozo.android.function.business.smart.activity.AssetResultAct;
import com.welnozo.android.function.business.smart.activity.CustomerAssetAct;
import com.welnozo.android.function.business.smart.activity.CustomerAssetRecordAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartMatchTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    /**
     * productType picks the kind of product matched, 0 or 1 in these tests; the helper returns
     * only once the first step's label shows.
     */
    private static CustomerAssetAct openQuestionnaire(int productType) {
        CustomerAssetAct.startAct(Rows.caller(), productType, null);
        CustomerAssetAct act = AppHarness.launch(CustomerAssetAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(act, "职业身份"), 10000);
        return act;
    }

    private static View step(CustomerAssetAct act, int index) {
        // Steps are read by their index among the manager's fragments, so this relies on that list
        // following the step order.
        List<Fragment> steps = act.getSupportFragmentManager().getFragments();
        return steps.get(index).getView();
    }

    /** Types the amount on step 1 and goes through the three steps (their answers are preset). */
    private static Intent answerAll(CustomerAssetAct act, String amount) {
        AppHarness.type(step(act, 0).findViewById(R.id.et_loan_amount), amount);
        AppHarness.tap(step(act, 0).findViewById(R.id.btn_next));
        AppHarness.waitFor(() -> AppHarness.shows(act, "名下房产"), 10000);
        AppHarness.tap(step(act, 1).findViewById(R.id.btn_next));
        AppHarness.waitFor(() -> AppHarness.shows(act, "近两年逾期"), 10000);
        AppHarness.tap(step(act, 2).findViewById(R.id.btn_next));
        // Returns the next activity the last step starts, waiting up to ten seconds for it.
        return AppHarness.waitForStart(10000);
    }

    @Test
    public void questionnaireMatchesProductsAndTheResultIsSaved() throws Exception {
        CustomerAssetAct act = openQuestionnaire(0);
        Intent result = answerAll(act, "40"); // within 薪易贷's amounts (1-50万), above 快e贷's (1-30万)
        assertEquals(AssetResultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("101", result.getStringExtra("productIds"));

        AssetResultAct plan = AppHarness.launch(AssetResultAct.class, result);
        // 0/1 means one product matched and none ticked yet.
        AppHarness.waitFor(() -> AppHarness.shows(plan, "我想申请 (0/1)"), 10000);
        assertTrue(AppHarness.shows(plan, "建设银行-薪易贷"));
        assertTrue(AppHarness.shows(plan, "信用贷款方案"));

        Rows.tap(plan, R.id.ab_action);
        AppHarness.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The first matchRecord row holds what was just saved: the matched ids, the amount as a
        // double and uid 1001.
        Map<String, Object> saved = AppHarness.backend().records("matchRecord").get(0);
        assertEquals("101", saved.get("productIds"));
        assertEquals("40.0", String.valueOf(saved.get("loanAmount")));
        assertEquals("1001", String.valueOf(saved.get("uid")));
        // After saving, the action turns into 重新匹配.
        AppHarness.waitFor(() -> AppHarness.shows(plan, "重新匹配"), 10000);
    }

    /** The sort picked in the result's sort dialog asks for the products again in that order. */
    @Test
    public void theResultIsSortedAsPicked() throws Exception {
        AssetResultAct plan = AppHarness.launch(AssetResultAct.class, answerAll(openQuestionnaire(0), "30"));
        AppHarness.waitFor(() -> AppHarness.shows(plan, "建设银行-薪易贷"), 10000);
        List<String> answered = AppHarness.backend().answered;
        String products = "app/interior/loan/product/getProducts";
        // Counts the product requests answered so far, over a copy of the list; a later rise in
        // that count shows the sort made a new request.
        int before = Collections.frequency(new ArrayList<>(answered), products);

        Rows.tap(plan, R.id.btn_change_sequence);
        Dialog sort = ShadowDialog.getLatestDialog();
        RadioButton fastest = sort.findViewById(R.id.btn_sort_03);
        assertEquals("放款最快", fastest.getText().toString());
        assertTrue(fastest.isShown());
        AppHarness.tap(fastest);
        // Waiting on the count rather than on the label ensures the plan was asked for again and
        // not just relabelled.
        AppHarness.waitFor(() -> Collections.frequency(new ArrayList<>(answered), products) > before, 10000);
        assertTrue(AppHarness.shows(plan, "放款最快"));
        assertFalse(sort.isShowing());
    }

    /** A saved plan lists its product count, sort and time; saving it again (我想申请) updates it. */
    @Test
    public void aSavedPlanIsListedAsSavedAndSavedOnce() throws Exception {
        // An amount of 25 is within both category-0 products' limits (up to 50 and up to 30), so
        // this plan holds 2 products.
        AssetResultAct plan = AppHarness.launch(AssetResultAct.class, answerAll(openQuestionnaire(0), "25"));
        AppHarness.waitFor(() -> AppHarness.shows(plan, "建设银行-薪易贷"), 10000);
        Rows.tap(plan, R.id.btn_change_sequence);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sort_04)); // 期限最长
        List<String> answered = AppHarness.backend().answered;
        String detail = "app/interior/user/info/getMatchRecord";
        Rows.tap(plan, R.id.ab_action);
        AppHarness.waitFor(() -> answered.contains(detail), 10000);
        AppHarness.settle(300); // the products asked again after the saved plan's detail
        // The record count after the single save is the baseline the apply step is checked
        // against.
        int saved = AppHarness.backend().records("matchRecord").size();

        // Ticks the first product before applying in batch; the activity started next shows the
        // apply went through.
        AppHarness.tap(Rows.list(plan).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ctv_check));
        Rows.tap(plan, R.id.btn_batch_pretrial);
        AppHarness.waitForStart(10000);
        // Applying from an already saved plan must add no new matchRecord row.
        assertEquals(saved, AppHarness.backend().records("matchRecord").size());

        CustomerAssetRecordAct records = AppHarness.launch(CustomerAssetRecordAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerAssetRecordAct.class));
        AppHarness.waitFor(() -> AppHarness.shows(records, "期限最长"), 10000);
        List<String> row = AppHarness.texts(Rows.list(records).getChildAt(0));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The newest record's row shows the 2 matched products, the sort picked and a time
        // beginning with today's date in yyyy-MM-dd form.
        assertTrue(row.toString(), row.contains("2") && row.contains("期限最长") && row.stream().anyMatch(t -> t.startsWith(today)));
    }

    /** A pledge within 安居抵押贷's amounts (10-500万) goes on to the next step; above them none matches. */
    @Test
    public void aPledgeAboveItsProductsAmountsOpensTheEmptyResult() throws Exception {
        CustomerAssetAct pledge = openQuestionnaire(1);
        AppHarness.type(step(pledge, 0).findViewById(R.id.et_loan_amount), "50");
        AppHarness.tap(step(pledge, 0).findViewById(R.id.btn_next));
        AppHarness.waitFor(() -> AppHarness.shows(pledge, "名下房产"), 10000);

        CustomerAssetAct act = openQuestionnaire(1);
        // 600 is above 500, so nothing matches and the first step goes straight to the empty
        // result, skipping the remaining steps.
        AppHarness.type(step(act, 0).findViewById(R.id.et_loan_amount), "600");
        AppHarness.tap(step(act, 0).findViewById(R.id.btn_next));
        Intent empty = AppHarness.waitForStart(10000);
        assertEquals(AssessEmptyResultAct.class.getName(), empty.getComponent().getClassName());
        AssessEmptyResultAct shown = AppHarness.launch(AssessEmptyResultAct.class, empty);
        assertTrue(AppHarness.shows(shown, "重新测算"));
    }

    /** A lone "." for the amount is below the least: it is raised to 1.00万, which goes on to the next step. */
    @Test
    public void aLoneDecimalPointIsRaisedToTheLeast() throws Exception {
        CustomerAssetAct act = openQuestionnaire(0);
        AppHarness.type(step(act, 0).findViewById(R.id.et_loan_amount), ".");
        AppHarness.tap(step(act, 0).findViewById(R.id.btn_next));
        assertTrue(ShadowToast.showedToast("目前信贷产品支持最低的贷款金额为0.10万"));
        AppHarness.waitFor(() -> AppHarness.shows(act, "名下房产"), 10000);
        // The field itself is rewritten to 1.00; a toast alone would not pass this check.
        assertEquals("1.00", ((android.widget.EditText) step(act, 0).findViewById(R.id.et_loan_amount)).getText().toString());
    }

    /** The match takes the city picked: 长沙's pledge is no match in 深圳, and in 长沙 the only one on the steps and the plan. */
    @Test
    public void theMatchTakesTheCity() throws Exception {
        // A separate account signs in, and a type-1 product with a 100-800 range tied to region
        // code 430100 is added before any questionnaire opens.
        AppHarness.signIn("13700000512");
        AppHarness.backend().add("product", "{\"productId\":152,\"regionCodes\":[\"430100\"],\"productName\":\"麓山房抵贷\",\"loanAgencyName\":\"湖南银行\",\"agencyId\":52,"
                + "\"productType\":1,\"amountgt\":100,\"amountlt\":800,\"rategt\":0.32,\"ratelt\":0.6,\"loanDay\":5,\"periodgt\":12,\"periodlt\":120,\"agencyType\":1}");
        CustomerAssetAct shenzhen = openQuestionnaire(1); // the city at first: 深圳
        AppHarness.type(step(shenzhen, 0).findViewById(R.id.et_loan_amount), "700"); // above 安居抵押贷's 500万
        AppHarness.tap(step(shenzhen, 0).findViewById(R.id.btn_next));
        // 700 is inside the new product's 100-800 range but above the other pledge's 500, so in
        // the first city neither product matches.
        assertEquals(AssessEmptyResultAct.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());

        // The city is changed by launching the picker screen directly rather than from the
        // questionnaire.
        ProductHomeTest.pickCity(new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class), "长沙市");
        AppHarness.nextStarted(); // the picker's location prompt, left unanswered
        // 300 fits both pledges (10-500 and 100-800), so the single match shows that the city, not
        // the amount, ruled one of them out.
        Intent result = answerAll(openQuestionnaire(1), "300"); // within both pledges' amounts
        assertEquals("已匹配1个产品", ShadowToast.getTextOfLatestToast());
        AssetResultAct plan = AppHarness.launch(AssetResultAct.class, result);
        AppHarness.waitFor(() -> AppHarness.shows(plan, "我想申请 (0/1)"), 10000);
        assertTrue(AppHarness.shows(plan, "湖南银行-麓山房抵贷"));
        assertFalse(AppHarness.shows(plan, "安居抵押贷"));
    }

    @Test
    public void recordsListAndDelete() throws Exception {
        CustomerAssetRecordAct records = AppHarness.launch(CustomerAssetRecordAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerAssetRecordAct.class));
        AppHarness.waitFor(() -> AppHarness.shows(records, "王先生"), 10000);

        int before = AppHarness.backend().records("matchRecord").size();
        // Long-clicks the first record and then taps the delete button; the backend's matchRecord
        // count must then drop by exactly one.
        Rows.list(records).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Rows.tap(records, R.id.btn_delete);
        AppHarness.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(before - 1, AppHarness.backend().records("matchRecord").size());
    }

    /** A pull-to-refresh of the records that the server refuses ends the refresh. */
    @Test
    public void recordsRefreshRefusedEndsTheRefresh() throws Exception {
        CustomerAssetRecordAct records = AppHarness.launch(CustomerAssetRecordAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerAssetRecordAct.class));
        AppHarness.waitFor(() -> AppHarness.shows(records, "王先生"), 10000);
        // The records must have loaded before the refused refresh is pulled.
        AppHarness.refusedRefreshEnds(records.findViewById(R.id.smart_refresh_layout));
    }
}
