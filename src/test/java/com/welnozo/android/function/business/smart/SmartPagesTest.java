/*
 * Runs the smart-match option screen, the batch pretrial form, its success and summary screens,
 * the agent's order list and the unsupported-asset notice under Robolectric, all driven through
 * AppHarness. Each batch test signs in a different phone number and opens the form for the
 * products 101 and 102. It then waits for the products to load from the harness backend and drives
 * the views. Results are checked on the screen, in toasts and dialogs, and in the records the
 * backend stored.
 */
package com.welnozo.android.function.business.smart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.welnozo.android.function.business.personal.AccountSettingsTest;
import com.welnozo.android.function.business.pretrial.PretrialApplyTest;
import com.welnozo.android.function.business.pretrial.activity.PretrialSuccessAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryActivity;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.smart.activity.BatchPretrialAct;
import com.welnozo.android.function.business.smart.activity.CustomerAssetNotSupportAct;
import com.welnozo.android.function.business.smart.activity.SmartMatchOptionActivity;
import com.welnozo.android.request.bean.SmartMatch;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmartPagesTest {

    /**
     * Builds a SmartMatch by parsing JSON with Gson rather than calling setters, so the bean is
     * filled the way the app's own parsing fills it.
     */
    private static SmartMatch match(int type, String name, String value) {
        // as the pretrial detail receives them from the server
        return new Gson().fromJson("{\"matchType\":" + type + ",\"matchName\":\"" + name
                + "\",\"matchValue\":\"" + value + "\"}", SmartMatch.class);
    }

    @Test
    public void optionsShowGroupedByKind() {
        // The matches are added out of order (type 2, then 0, then 7), so a screen that just
        // echoed the list could not pass the grouped check below.
        ArrayList<SmartMatch> matches = new ArrayList<>();
        matches.add(match(2, "近两年逾期", "无逾期"));
        matches.add(match(0, "职业身份", "上班族"));
        matches.add(match(7, "其他", "不显示"));
        SmartMatchOptionActivity.startAct(Rows.caller(), matches);
        SmartMatchOptionActivity options = AppHarness.launch(SmartMatchOptionActivity.class, AppHarness.nextStarted());

        // Joining the texts in screen order with "|" turns the contains check into an order check.
        // 职业身份 (type 0) must follow 基本信息 and 近两年逾期 (type 2) must follow 信用信息, with 资产信息 in between
        // even though no match falls in that group.
        String shown = String.join("|", AppHarness.texts(options));
        assertTrue(shown, shown.contains("基本信息|职业身份|上班族|资产信息|信用信息|近两年逾期|无逾期"));
        // The type 7 match must not be rendered at all.
        assertFalse(shown.contains("不显示"));
    }

    /**
     * The older batch form asks the products' questions, checks the name, and reports each
     * product applied to and the batch's number; 查看详情 lists its pretrials, and the customer is
     * filed: the form's 导入客户 fills the name and ID number. Each application shows in 我的订单.
     */
    @Test
    public void batchPretrialChecksTheNameThenSubmits() throws Exception {
        AppHarness.signIn("13700000061");
        BatchPretrialAct.startAct(Rows.caller(), 30, "101,102", 0, null, null);
        BatchPretrialAct form = AppHarness.launch(BatchPretrialAct.class, AppHarness.nextStarted());
        // The product rows load asynchronously, so the test waits up to 10000 ms before asserting
        // on them.
        AppHarness.waitFor(() -> AppHarness.shows(form, "招商银行-快e贷"), 10000);
        assertTrue(AppHarness.shows(form, "建设银行-薪易贷"));
        assertTrue(AppHarness.texts(form).stream().anyMatch(t -> t.contains("期限12个月")));
        assertTrue(AppHarness.shows(form, "婚姻状况"));
        assertTrue(AppHarness.shows(form, "房产证照片（0/3）"));

        // Submitting before any name is typed must stop at the name check, with a toast and no
        // screen started.
        Rows.tap(form, R.id.btn_submit);
        assertEquals("请输入贷款人姓名", ShadowToast.getTextOfLatestToast());

        AppHarness.type(form.findViewById(R.id.et_name), "刘先生");
        AppHarness.type(form.findViewById(R.id.et_card_num), "440101199607072345");
        AppHarness.tap(form.findViewById(R.id.check_agree));
        Rows.tap(form, R.id.btn_submit);
        // The submit goes to the backend first, so the next started activity is awaited rather
        // than read at once.
        Intent done = AppHarness.waitForStart(10000);
        assertEquals(PretrialSuccessAct.class.getName(), done.getComponent().getClassName());
        PretrialSuccessAct success = AppHarness.launch(PretrialSuccessAct.class, done);
        // Both products were applied to, so the success and total counts each read 2.
        assertEquals("2", ((TextView) success.findViewById(R.id.tv_success_num)).getText().toString());
        assertEquals("2", ((TextView) success.findViewById(R.id.tv_total_num)).getText().toString());
        // The record at index 1 of the backend's pretrial records is the one asserted as product
        // 101 with the typed name.
        Map<String, Object> stored = AppHarness.backend().records("pretrial").get(1);
        assertEquals("刘先生", stored.get("name"));
        assertEquals("101", String.valueOf(stored.get("productId")));
        // the batch goes by the number of its first application
        assertEquals("编号：" + stored.get("pretrialNo"), ((TextView) success.findViewById(R.id.tv_pretrial_no)).getText().toString());
        AppHarness.tap(success.findViewById(R.id.btn_check_detail));
        PretrialSummaryActivity pretrials = AppHarness.launch(PretrialSummaryActivity.class, AppHarness.waitForStart(10000));
        AppHarness.waitFor(() -> AppHarness.shows(pretrials, "招商银行-快e贷") && AppHarness.shows(pretrials, "建设银行-薪易贷"), 10000);
        // each application of the batch is one of the agent's orders
        AgentUnifyOrderListActivity460 orders = AppHarness.launch(AgentUnifyOrderListActivity460.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(orders, "招商银行-快e贷") && AppHarness.shows(orders, "建设银行-薪易贷"), 10000);
        assertTrue(AppHarness.shows(orders, "刘先生"));

        // A second form for the same products checks that the customer filed by the first submit
        // can be imported back.
        BatchPretrialAct.startAct(Rows.caller(), 30, "101,102", 0, null, null);
        BatchPretrialAct again = AppHarness.launch(BatchPretrialAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(again, "招商银行-快e贷"), 10000);
        PretrialApplyTest.importCustomer(again, "刘先生");
        // Importing fills the fields asynchronously, so the test waits for the ID number before
        // reading the name.
        AppHarness.waitFor(() -> "440101199607072345".equals(((TextView) again.findViewById(R.id.et_card_num)).getText().toString()), 10000);
        assertEquals("刘先生", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    /** A picture the storage service refuses ends the batch form's wait with a message. */
    @Test
    public void batchPretrialReportsARefusedPicture() throws Exception {
        AppHarness.signIn("13700000062");
        BatchPretrialAct.startAct(Rows.caller(), 30, "101,102", 0, null, null);
        BatchPretrialAct form = AppHarness.launch(BatchPretrialAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(form, "房产证照片（0/3）"), 10000);
        // The first row of the picture grid holds the add-picture view that the photo is attached
        // to.
        View addPicture = ((RecyclerView) form.findViewById(R.id.vision_recycler_view)).getChildAt(0).findViewById(R.id.img_child);
        AppHarness.addPhoto(form, addPicture, AppHarness.photo("房产证.jpg", 0x336699));
        // The bucket setting is changed only after the photo is added, so adding works and only
        // the upload during submit is refused.
        SPUtil.put(OssUtils.KEY_BUCKET, "gone");
        AppHarness.type(form.findViewById(R.id.et_name), "刘先生");
        AppHarness.type(form.findViewById(R.id.et_card_num), "440101199607072345");
        AppHarness.tap(form.findViewById(R.id.check_agree));
        Rows.tap(form, R.id.btn_submit);
        // The refusal must surface as this toast within 10000 ms.
        AppHarness.waitFor(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The latest dialog must be closed after the failure, so the form is not left waiting.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An optional picture question of one picture per item is sent with an item left empty. */
    @Test
    public void batchPretrialSendsWithAPictureItemLeftEmpty() throws Exception {
        Backend backend = AppHarness.backend();
        // Adds an optional picture question (visionId 52, visionType 1) offered for both products.
        // It has two items, 521 and 522, and only 521 gets a photo.
        backend.add("pretrialVision", "{\"products\":[101,102],\"visionId\":52,\"visionName\":\"收入证明\",\"visionHint\":\"\",\"visionType\":1,\"required\":false,"
                + "\"options\":[{\"optionId\":521,\"visionId\":52,\"optionName\":\"工资流水\"},{\"optionId\":522,\"visionId\":52,\"optionName\":\"在职证明\"}]}");
        AppHarness.signIn("13700000063");
        BatchPretrialAct.startAct(Rows.caller(), 30, "101,102", 0, null, null);
        BatchPretrialAct form = AppHarness.launch(BatchPretrialAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(form, "工资流水"), 10000);
        View payslip = ((RecyclerView) form.findViewById(R.id.vision_recycler_view)).getChildAt(0).findViewById(R.id.img_child);
        AppHarness.addPhoto(form, payslip, AppHarness.photo("工资流水.jpg", 0x336699));
        while (AppHarness.nextStarted() != null) ; // the album, answered
        AppHarness.type(form.findViewById(R.id.et_name), "刘先生");
        AppHarness.type(form.findViewById(R.id.et_card_num), "440101199607072345");
        AppHarness.tap(form.findViewById(R.id.check_agree));
        Rows.tap(form, R.id.btn_submit);
        assertEquals(PretrialSuccessAct.class.getName(), AppHarness.waitForStart(10000).getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> visions = (List<Map<String, Object>>) backend.records("pretrial").get(1).get("visions");
        // Only the filled item is sent. Item 522, left empty, adds no entry, so the list has size
        // 1 with optionId 521.
        assertEquals(1, visions.size());
        assertEquals("521", visions.get(0).get("visionOptId"));
        // The sent value is the uploaded picture's link, under the backend's URL and the
        // welnozo/reviewInfo/ path.
        assertTrue(visions.get(0).get("visionOptValue").toString().startsWith(backend.url() + "welnozo/reviewInfo/"));
    }

    /** Each product's period picker lists that product's periods and sets that product's period. */
    @Test
    public void batchPretrialPicksEachProductsPeriod() throws Exception {
        AppHarness.signIn("13700000064");
        BatchPretrialAct.startAct(Rows.caller(), 30, "101,102", 0, null, null);
        BatchPretrialAct form = AppHarness.launch(BatchPretrialAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(form, "招商银行-快e贷"), 10000);
        ViewGroup products = form.findViewById(R.id.ll_product_detail);
        // Tapping the name expands the product. Confirming 快e贷's picker with its only period (12
        // months) must leave 薪易贷's picker unaffected.
        AppHarness.tap(products.getChildAt(1).findViewById(R.id.text_name)); // 快e贷: 12 months only
        AppHarness.tap(products.getChildAt(1).findViewById(R.id.text_period));
        Rows.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHarness.tap(products.getChildAt(0).findViewById(R.id.text_name)); // 薪易贷: 12 or 24 months
        TextView period = products.getChildAt(0).findViewById(R.id.text_period);
        AppHarness.tap(period);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Turns the first wheel of 薪易贷's picker to 24个月. Only that product's period text must
        // change.
        AccountSettingsTest.turn(AccountSettingsTest.wheels(picker, new ArrayList<>()).get(0), "24个月");
        Rows.clickText(picker, "确定");
        assertEquals("24个月", period.getText().toString());
    }

    /** A loan amount typed in a product's detail stays when the product is folded, and is the one sent. */
    @Test
    public void batchPretrialKeepsATypedAmountWhenFolded() throws Exception {
        AppHarness.signIn("13700000065");
        BatchPretrialAct.startAct(Rows.caller(), 30, "101,102", 0, null, null);
        BatchPretrialAct form = AppHarness.launch(BatchPretrialAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(form, "建设银行-薪易贷"), 10000);
        View product = ((ViewGroup) form.findViewById(R.id.ll_product_detail)).getChildAt(0);
        AppHarness.tap(product.findViewById(R.id.text_name));
        // 20 is typed in units of 万. Folding the product then shows it as 额度20.0万, and the value
        // sent is 20.0.
        AppHarness.type(product.findViewById(R.id.et_loan_amount), "20");
        AppHarness.tap(product.findViewById(R.id.text_name));
        // The product's texts are the failure message, so a mismatch shows what the folded row
        // displays.
        assertTrue(AppHarness.texts(product).toString(), AppHarness.shows(form, "额度20.0万"));
        AppHarness.type(form.findViewById(R.id.et_name), "刘先生");
        AppHarness.type(form.findViewById(R.id.et_card_num), "440101199607072345");
        AppHarness.tap(form.findViewById(R.id.check_agree));
        Rows.tap(form, R.id.btn_submit);
        AppHarness.waitForStart(10000);
        assertEquals("20.0", String.valueOf(AppHarness.backend().records("pretrial").get(1).get("loanAmount")));
    }

    /**
     * Launching the notice must show its 客户资产测评 text.
     */
    @Test
    public void notSupportedNoticeShows() {
        CustomerAssetNotSupportAct.startAct(Rows.caller());
        CustomerAssetNotSupportAct notice = AppHarness.launch(CustomerAssetNotSupportAct.class, AppHarness.nextStarted());
        assertTrue(AppHarness.shows(notice, "客户资产测评"));
    }
}
