/*
 * Robolectric tests drive the agent's pretrial application forms against the in-process backend
 * from AppHarness. Each one signs in by mobile number, launches a screen, types and taps as a user
 * would, then waits for the next started activity or a toast and checks both the screens and the
 * records the backend stored. The one-product form is checked for submission, a refused picture
 * upload, missing product info, customer import and the order of its validations. The batch form
 * is checked for sending to several products, a doubled apply tap, and camera photos surviving the
 * activity being recreated. The static helpers applyIntent and apply are also called from
 * PretrialCMTest.
 */
package com.welnozo.android.function.business.pretrial;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.pretrial.activity.BatchPretrialApplyAct500;
import com.welnozo.android.function.business.pretrial.activity.PretrialApplyAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialApplyAct500;
import com.welnozo.android.function.business.pretrial.activity.PretrialCustomerListActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.utils.OssUtils;
import com.welnozo.android.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test signs in before launching a screen, because the signed-in account decides which
 * records the backend lists, such as the manager's list in the first test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for a few list rows
public class PretrialApplyTest {

    /**
     * The default form is for product 3001 with a single manager, whose mobile the first test
     * expects to be stored as channelMobile.
     */
    static Intent applyIntent() {
        return applyIntent(3001L, "安居抵押贷", "李经理", "13800000002");
    }

    /** The form for a product with one manager to choose, as the product's page opens it. */
    public static Intent applyIntent(long productId, String product, String manager, String mobile) {
        // The manager list travels as a parcelable ArrayList extra, so the form receives it
        // without any server call; a single entry leaves that manager as the recipient.
        ChannelManager cm = new ChannelManager();
        cm.setName(manager);
        cm.setMobile(mobile);
        ArrayList<ChannelManager> managers = new ArrayList<>();
        managers.add(cm);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PretrialApplyAct.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", product);
        // The amount is a double in the unit the detail shows as "万", so 50 is displayed as
        // "50.00万". It also lies between the bounds that applyFormChecksInOrder hits with 5 and
        // 600.
        intent.putExtra("loanAmount", 50d);
        intent.putExtra("period", "24个月");
        intent.putParcelableArrayListExtra("channelManagers", managers);
        return intent;
    }

    /**
     * A pretrial submitted with the product's questions answered (a choice,
     * a picture from the album) is stored as sent with the agent's chat account, opens its detail
     * (waiting since it was sent, the answers shown) and shows in the customer's list and the
     * manager's, whose detail shows the picture too.
     */
    @Test
    public void submittedPretrialShowsInDetailAndList() throws Exception {
        // The backend handle is kept so the stored pretrial can be read after the screens have
        // finished.
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        PretrialApplyAct act = AppHarness.launch(PretrialApplyAct.class, applyIntent());
        // The title ending in the product name appears only once the product info has loaded, so
        // typing waits for it.
        AppHarness.waitFor(() -> AppHarness.shows(act, "建设银行-安居抵押贷"), 10000);

        AppHarness.type(act.findViewById(R.id.et_name), "张三");
        AppHarness.type(act.findViewById(R.id.et_card_num), "440101199001011234");
        // Rows.withText finds the view carrying this choice's text, and clicking it answers the
        // product's choice question.
        Ui.click(Rows.withText(act.getWindow().getDecorView(), "已婚"));
        // The first child of the question list is the add-picture tile of the first picture
        // question, whose answer is stored below with visionId "51".
        View addPicture = ((RecyclerView) act.findViewById(R.id.vision_recycler_view)).getChildAt(0).findViewById(R.id.img_child);
        AppHarness.addPhoto(act, addPicture, AppHarness.photo("房产证.jpg", 0x336699));
        while (AppHarness.nextStarted() != null) ; // the album, answered
        // The agreement box must be ticked before submit, otherwise the form stops at its
        // agreement message (see applyFormChecksInOrder).
        AppHarness.tap(act.findViewById(R.id.check_agree));
        AppHarness.tap(act.findViewById(R.id.btn_submit));

        // A successful submit ends by starting the detail screen; Robolectric only records the
        // intent, so it is launched by hand further down.
        Intent detail = AppHarness.waitForStart(10000);
        assertEquals(PretrialDetailActivity.class.getName(), detail.getComponent().getClassName());
        // get(0) is the record just submitted; PretrialCMTest relies on the same newest-first
        // order.
        List<Map<String, Object>> stored = backend.records("pretrial");
        assertEquals("张三", stored.get(0).get("custName"));
        assertEquals("13800000002", stored.get(0).get("channelMobile"));
        assertEquals("agent1001", stored.get(0).get("agentEaseMobAccount"));
        @SuppressWarnings("unchecked")
        Map<String, Object> vision = ((List<Map<String, Object>>) stored.get(0).get("visions")).get(0);
        assertEquals("51", vision.get("visionId"));
        // The picture was uploaded to the storage service, so the answer holds a link under the
        // backend URL and the reviewInfo path rather than a local file.
        assertTrue(vision.get("visionOptValue").toString().startsWith(backend.url() + "welnozo/reviewInfo/"));

        PretrialDetailActivity detailAct = AppHarness.launch(PretrialDetailActivity.class, detail);
        AppHarness.waitFor(() -> AppHarness.shows(detailAct, "张三"), 10000);
        assertTrue(AppHarness.shows(detailAct, "50.00万"));
        assertTrue(AppHarness.shows(detailAct, "已婚"));
        assertTrue(AppHarness.shows(detailAct, "房产证照片（1）"));
        // waiting since it was sent: no hours yet, and today's date
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(AppHarness.shows(detailAct, today));
        // Under an hour has passed since sending, so the hour field is hidden and the minute field
        // reads "00".
        assertEquals(View.GONE, detailAct.findViewById(R.id.text_pretrial_off_work_hour).getVisibility());
        assertEquals("00", ((TextView) detailAct.findViewById(R.id.text_pretrial_off_work_minute)).getText().toString());

        // The customer's summary is selected by the name and ID number passed as extras.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), PretrialSummaryActivity.class);
        list.putExtra("extra_customer_name", "张三");
        list.putExtra("extra_id_card_no", "440101199001011234");
        PretrialSummaryActivity listAct = AppHarness.launch(PretrialSummaryActivity.class, list);
        AppHarness.waitFor(() -> AppHarness.shows(listAct, "安居抵押贷"), 10000);
        // The new pretrial shows as awaiting a reply.
        assertTrue(AppHarness.shows(listAct, "待回复"));

        // the manager's list dates it today
        AppHarness.signIn("13800000002");
        PretrialSummaryCMActivity managerList = AppHarness.launch(PretrialSummaryCMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PretrialSummaryCMActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(managerList, "张三"), 10000);
        assertTrue(AppHarness.shows(managerList, today));
        while (AppHarness.nextStarted() != null) ;
        Ui.click(Ui.row(managerList.getWindow().getDecorView(), "张三"));
        Intent opened = AppHarness.waitForStart(10000);
        // The manager's row opens the same pretrial number that the agent's detail was given.
        assertEquals(detail.getStringExtra("pretrialNo"), opened.getStringExtra("pretrialNo"));
        PretrialDetailCMActivity managerDetail = AppHarness.launch(PretrialDetailCMActivity.class, opened);
        // The manager's detail shows the picture question with its count of one.
        AppHarness.waitFor(() -> AppHarness.shows(managerDetail, "房产证照片（1）"), 10000);
    }

    /** A picture the storage service refuses ends the form's wait with a message. */
    @Test
    public void refusedPictureEndsTheWaitWithAMessage() throws Exception {
        AppHarness.signIn("13800000001");
        PretrialApplyAct act = AppHarness.launch(PretrialApplyAct.class, applyIntent());
        AppHarness.waitFor(() -> AppHarness.shows(act, "建设银行-安居抵押贷"), 10000);
        AppHarness.type(act.findViewById(R.id.et_name), "张三");
        AppHarness.type(act.findViewById(R.id.et_card_num), "440101199001011234");
        View addPicture = ((RecyclerView) act.findViewById(R.id.vision_recycler_view)).getChildAt(0).findViewById(R.id.img_child);
        AppHarness.addPhoto(act, addPicture, AppHarness.photo("房产证.jpg", 0x336699));
        // The bucket setting is changed after the photo is added and before submit, so only the
        // upload fails.
        SPUtil.put(OssUtils.KEY_BUCKET, "gone");
        AppHarness.tap(act.findViewById(R.id.check_agree));
        AppHarness.tap(act.findViewById(R.id.btn_submit));
        // Submit uploads the picture first; the refusal surfaces as this toast.
        AppHarness.waitFor(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The waiting dialog must be dismissed, not left showing, after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A product whose info the server no longer has: the form opens with the name it was given. */
    @Test
    public void formOpensWithoutTheProductInfo() throws Exception {
        // A product record with only its id leaves the form without the product's details; the
        // title then falls back to the productName extra.
        AppHarness.backend().add("pretrialProduct", "{\"productId\":3099}");
        AppHarness.signIn("13800000001");
        PretrialApplyAct act = AppHarness.launch(PretrialApplyAct.class, applyIntent(3099L, "旧产品", "李经理", "13800000002"));
        AppHarness.waitFor(() -> AppHarness.shows(act, "旧产品"), 10000);
    }

    /** Taps 导入客户 on the form and picks the customer from the agent's list, as the user does. */
    public static void importCustomer(android.app.Activity form, String name) {
        // The tap starts the customer list for a result. Robolectric does not deliver results
        // between activities, so the list is launched and its result fed back by hand.
        Rows.tap(form, R.id.btn_load_customer);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        PretrialCustomerListActivity list = AppHarness.launch(PretrialCustomerListActivity.class, pick.intent);
        AppHarness.waitFor(() -> AppHarness.shows(list, name), 10000);
        // Tapping a row sets the list's result code and intent, which receiveResult then passes to
        // the form under the same request intent.
        Ui.click(Ui.row(list.getWindow().getDecorView(), name));
        shadowOf(form).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Fills and submits the form for a customer, then waits for the detail it opens. */
    public static void apply(Intent form, String name, String idCardNo) {
        PretrialApplyAct act = AppHarness.launch(PretrialApplyAct.class, form);
        // The title is some prefix, then "-" and the product name, so matching on the ending works
        // for any product passed in.
        AppHarness.waitFor(() -> AppHarness.texts(act).stream().anyMatch(t -> t.endsWith("-" + form.getStringExtra("productName"))), 10000);
        AppHarness.type(act.findViewById(R.id.et_name), name);
        AppHarness.type(act.findViewById(R.id.et_card_num), idCardNo);
        AppHarness.tap(act.findViewById(R.id.check_agree));
        AppHarness.tap(act.findViewById(R.id.btn_submit));
        // Only the start of the detail screen is awaited, to know the submission finished; the
        // intent itself is not needed.
        AppHarness.waitForStart(10000);
    }

    /**
     * 导入我的客户: a customer applied for before, picked from the agent's list, fills the
     * form's name and ID number. A new agent's customer with the ID number of the seed agent's
     * 赵六 is his own: 赵六 stays the seed agent's, and keeps its date when applied for again.
     */
    @Test
    public void importMyCustomerFillsTheForm() throws Exception {
        // The new agent applies first with the same ID number as the seed agent's customer, so
        // both agents hold a customer with one ID number.
        AppHarness.signIn("13700000031");
        apply(applyIntent(), "孔十二", "440101197001011111");
        AppHarness.signIn("13800000001");
        apply(applyIntent(), "赵六", "440101197001011111");
        PretrialCustomerListActivity seeds = AppHarness.launch(PretrialCustomerListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PretrialCustomerListActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(seeds, "赵六"), 10000);
        // The seed customer, applied for again, keeps the date it already had instead of taking
        // today's.
        assertTrue(AppHarness.shows(seeds, "2026-12-01"));
        // The other agent's customer does not show in the seed agent's list.
        assertFalse(AppHarness.shows(seeds, "孔十二"));

        AppHarness.signIn("13700000031");
        PretrialApplyAct act = AppHarness.launch(PretrialApplyAct.class, applyIntent());
        AppHarness.waitFor(() -> AppHarness.shows(act, "建设银行-安居抵押贷"), 10000);
        importCustomer(act, "孔十二");
        // Name and ID number are filled once the form handles the returned result, so the name is
        // polled before the ID is checked.
        AppHarness.waitFor(() -> "孔十二".equals(((TextView) act.findViewById(R.id.et_name)).getText().toString()), 10000);
        assertEquals("440101197001011111", ((TextView) act.findViewById(R.id.et_card_num)).getText().toString());
    }

    /**
     * One customer is applied to the matched products in one go; every product goes with
     * its manager, counted, and the credit-report picture from the album goes to the storage
     * service, its link with the application.
     */
    @Test
    public void batchApplyToMatchedProducts() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchPretrialApplyAct500.class);
        // The batch form takes its product ids as one comma-separated string, unlike the
        // one-product form's long.
        intent.putExtra("product_id", "3001,3002");
        intent.putExtra("match_no", "M9001");
        BatchPretrialApplyAct500 act = AppHarness.launch(BatchPretrialApplyAct500.class, intent);
        // One manager is shown per product; both must have loaded before the form is filled.
        AppHarness.waitFor(() -> AppHarness.shows(act, "李经理") && AppHarness.shows(act, "周经理"), 10000);

        AppHarness.type(act.findViewById(R.id.et_customer_name), "冯十一");
        AppHarness.type(act.findViewById(R.id.et_customer_id_number), "440101199206066666");
        // The first child of the credit-report list is its add tile.
        AppHarness.addPhoto(act, ((RecyclerView) act.findViewById(R.id.rv_of_credit_report)).getChildAt(0), AppHarness.photo("征信报告.jpg", 0x996633));
        AppHarness.tap(act.findViewById(R.id.ctv_agree_user_protocol));
        // Lets the agreement tap settle before apply is tapped.
        AppHarness.idle(100);
        AppHarness.tap(act.findViewById(R.id.btn_apply));
        AppHarness.waitFor(act::isFinishing, 10000);

        // The toast counts the products applied to, so two products give "成功申请2个产品".
        assertEquals("成功申请2个产品", ShadowToast.getTextOfLatestToast());
        List<String> sent = new ArrayList<>();
        // The two newest inquiry records are the ones this apply sent, one per product.
        for (Map<String, Object> stored : backend.records("inquiry").subList(0, 2)) {
            assertEquals("冯十一", stored.get("name"));
            assertEquals("M9001", stored.get("matchNo"));
            assertEquals("1", stored.get("type"));
            String report = (String) stored.get("creditReportImgs");
            assertTrue(report, report.startsWith(backend.url() + "welnozo/reviewInfo/"));
            // The stored link serves exactly the compressed photo from the harness, so the upload
            // sends the compressed image.
            assertArrayEquals(AppHarness.compressed(), AppHarness.fetch(report));
            // Each record is keyed as product/manager account, so the two contains checks below
            // hold only if every product went with its own manager.
            sent.add(stored.get("productId") + "/" + stored.get("aideMobile"));
        }
        assertTrue(sent.contains("3001/manager1002"));
        assertTrue(sent.contains("3002/manager1003"));
    }

    /** A credit-report photo taken while the system made the form anew (the camera in front) is added to the form. */
    @Test
    public void batchCreditReportFromTheCameraIsAddedToTheFormMadeAnew() throws Exception {
        AppHarness.signIn("13800000001");
        // Granting camera and storage lets the chooser's camera button proceed without a
        // permission prompt.
        AppHarness.allowCameraAndStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchPretrialApplyAct500.class).putExtra("product_id", "3001,3002");
        // The controller is built directly instead of through AppHarness.launch, because the
        // helper needs it to recreate the activity.
        ActivityController<BatchPretrialApplyAct500> form = Robolectric.buildActivity(BatchPretrialApplyAct500.class, intent).setup();
        // Two tiles means the returned photo plus the add tile.
        assertEquals(2, cameraPhotoAfterRecreate(form));
    }

    /** A credit-report photo taken while the system made the one-product form anew is added to the form. */
    @Test
    public void creditReportFromTheCameraIsAddedToTheFormMadeAnew() throws Exception {
        AppHarness.signIn("13800000001");
        AppHarness.allowCameraAndStorage();
        // The one-product form takes its product id as a long extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PretrialApplyAct500.class).putExtra("product_id", 3001L);
        ActivityController<PretrialApplyAct500> form = Robolectric.buildActivity(PretrialApplyAct500.class, intent).setup();
        assertEquals(2, cameraPhotoAfterRecreate(form));
    }

    /** Takes a photo from the credit-report tile, lets the system make the form anew, returns the photo; the tiles then shown. */
    static int cameraPhotoAfterRecreate(ActivityController<? extends Activity> form) throws Exception {
        AppHarness.waitFor(() -> AppHarness.shows(form.get(), "李经理"), 10000);
        // Tapping the add tile opens the chooser dialog whose camera button is tapped next.
        AppHarness.tap(((RecyclerView) form.get().findViewById(R.id.rv_of_credit_report)).getChildAt(0));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera));
        // The harness recreates the activity through the controller and then delivers the camera
        // result, so form.get() below is the new instance.
        AppHarness.cameraReturnsToTheScreenMadeAnew(form, "征信报告.jpg", 0x996633);
        AppHarness.idle(100);
        return ((RecyclerView) form.get().findViewById(R.id.rv_of_credit_report)).getChildCount();
    }

    /** Apply tapped again while the credit-report picture uploads sends the application once. */
    @Test
    public void batchApplyTappedTwiceIsSentOnce() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchPretrialApplyAct500.class);
        intent.putExtra("product_id", "3001,3002");
        BatchPretrialApplyAct500 act = AppHarness.launch(BatchPretrialApplyAct500.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, "李经理") && AppHarness.shows(act, "周经理"), 10000);
        // Records are counted before applying, so only this apply's records are compared.
        int before = backend.records("inquiry").size();

        AppHarness.type(act.findViewById(R.id.et_customer_name), "冯十一");
        AppHarness.type(act.findViewById(R.id.et_customer_id_number), "440101199206066666");
        AppHarness.addPhoto(act, ((RecyclerView) act.findViewById(R.id.rv_of_credit_report)).getChildAt(0), AppHarness.photo("征信报告.jpg", 0x996633));
        AppHarness.tap(act.findViewById(R.id.ctv_agree_user_protocol));
        AppHarness.idle(100);
        AppHarness.tap(act.findViewById(R.id.btn_apply));
        // The second tap lands while the credit-report picture is still uploading.
        AppHarness.tap(act.findViewById(R.id.btn_apply));
        AppHarness.waitFor(act::isFinishing, 10000);
        // Extra time lets any duplicate send reach the backend before counting.
        AppHarness.settle(1000);
        // Two products give exactly two new records; a second send would give four.
        assertEquals(before + 2, backend.records("inquiry").size());
    }

    /** The form's checks in their order: amount within the product's bounds, name, ID number, agreement. */
    @Test
    public void applyFormChecksInOrder() throws Exception {
        AppHarness.signIn("13800000001");
        PretrialApplyAct act = AppHarness.launch(PretrialApplyAct.class, applyIntent());
        AppHarness.waitFor(() -> AppHarness.shows(act, "建设银行-安居抵押贷"), 10000);
        // Each row gives a field's resource name, the text to type and the toast expected on
        // submit. Fields stay filled, so each step passes every earlier check and stops at the
        // next one; for example 5 is below the 10.0 bound and 600 is above 500.0.
        String[][] steps = {
                {"et_loan_amount", "5", "请输入大于10.0万的贷款金额"},
                {"et_loan_amount", "600", "请输入小于500.0万的贷款金额"},
                {"et_loan_amount", "50", "请输入贷款人姓名"},
                {"et_name", "张三", "请输入贷款人身份证号"},
                {"et_card_num", "440101199001011234", "请先同意《用户协议》"},
        };
        for (String[] step : steps) {
            // Views are looked up by resource name so the steps can stay plain strings.
            int id = act.getResources().getIdentifier(step[0], "id", act.getPackageName());
            AppHarness.type(act.findViewById(id), step[1]);
            Ui.click(act.findViewById(R.id.btn_submit));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
    }
}
