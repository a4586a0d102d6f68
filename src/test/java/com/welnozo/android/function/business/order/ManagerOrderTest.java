/*
 * Robolectric tests that drive the manager's order screens against the harness backend. Each test
 * signs in one manager account, launches a list, detail, progress or search activity from an
 * Intent, taps views through AppHarness, and polls with waitFor until the expected text shows. It
 * then checks toasts, the next started Intent, or the record the Backend stored for an order
 * number. The results depend on the backend's seeded orders, so each test picks the order whose
 * node it needs. The helpers at the end build the detail launch Intent and check the progress
 * dialog that two of the tests open.
 */
package com.welnozo.android.function.business.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointDetailAct;
import com.welnozo.android.function.business.order.activity.ChannelCompleteOrderProgressActivity;
import com.welnozo.android.function.business.order.activity.ChannelSearchUnifyOrderAct;
import com.welnozo.android.function.business.order.activity.ChannelFailOrderProgressActivity;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.order.activity.ManagerOrderListAct;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.utils.pictureviewer.ui.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import backend.Backend;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static com.welnozo.android.function.business.order.AgentOrderTest.order;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen qualifier gives RecyclerView room to lay out more rows at once, so text lookups
 * by shows() and row() can reach entries lower in a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ManagerOrderTest {

    /**
     * Runs before every test, so each toast assertion starts from the toast state that
     * AgentOrderTest.resetToast leaves, not from an earlier test's toast.
     */
    @Before
    public void freshToast() throws Exception {
        AgentOrderTest.resetToast();
    }

    /** The manager's orders by tab (the stored one at 签约 under 放款中). */
    @Test
    public void managerOrderListShowsOrders() throws Exception {
        // Every test in this class signs in as this same account, so the orders listed and opened
        // are the ones the backend assigns to it.
        AppHarness.signIn("13800000002");
        ManagerOrderListAct list = AppHarness.launch(ManagerOrderListAct.class, new Intent());
        // The list loads asynchronously, so the test polls until both customers' rows are drawn or
        // the 10000 ms limit runs out.
        waitFor(() -> shows(list, "王小明") && shows(list, "周强"), 10000);
        // Ui.row finds the row holding the customer's name, so the status text is checked inside
        // that row and not anywhere on the screen.
        assertTrue(AppHarness.texts(Ui.row(list.getWindow().getDecorView(), "王小明")).contains("待签约"));
        // The tab check is shared with AgentOrderTest, so both classes apply one rule for where an
        // order at this node is listed.
        AgentOrderTest.underLendingNotPaying(list, "王小明");
    }

    /** A signing node offers 签约成功 / 签约失败; the ID number is masked until revealed. */
    @Test
    public void managerOrderDetailShowsTheSigningNode() throws Exception {
        AppHarness.signIn("13800000002");
        ManagerOrderDetailAct detail = detail("LO20261201001");
        // The detail loads asynchronously, so the success button's text is the signal that the
        // signing node's view is filled in.
        waitFor(() -> shows(detail, "签约成功"), 10000);
        assertTrue(shows(detail, "签约失败"));
        assertTrue(shows(detail, "待签约"));
        assertTrue(shows(detail, "30万"));
        assertTrue(shows(detail, "(最低2000元)"));
        assertTrue(shows(detail, "4500元"));
        // The full ID number must be absent before the toggle is tapped; only the masked form is
        // drawn at first.
        assertFalse(shows(detail, "440101199001011234"));
        // Tapping the show toggle switches the ID field to the full number, and the next assertion
        // confirms that.
        AppHarness.tap(detail.findViewById(R.id.ctv_show_id_card_no));
        assertTrue(shows(detail, "440101199001011234"));
        AppHarness.tap(detail.findViewById(R.id.tv_appoint_record));
        // Robolectric records the started activity rather than running it, so the test reads the
        // Intent and checks only its target class.
        Intent next = AppHarness.nextStarted();
        assertEquals(ManagerAppointDetailAct.class.getName(), next.getComponent().getClassName());
    }

    /** An order with ID-card pictures shows both; each opens the picture viewer at its side. */
    @Test
    public void managerOrderDetailShowsAndOpensTheIdPictures() throws Exception {
        AppHarness.signIn("13800000002");
        ManagerOrderDetailAct detail = detail("LO20261203029");
        // Waiting on the applicant's name ensures the detail, and with it the picture views, is
        // bound before the taps.
        waitFor(() -> shows(detail, "韩梅"), 10000);
        AppHarness.tap(detail.findViewById(R.id.iv_id_card_front));
        Intent front = AppHarness.nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), front.getComponent().getClassName());
        // Both pictures go to the viewer in one list of two URLs, and the tapped side is given
        // only by the index.
        assertEquals(2, front.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS).size());
        assertEquals(0, front.getIntExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, -1));
        AppHarness.tap(detail.findViewById(R.id.iv_id_card_reverse));
        Intent back = AppHarness.nextStarted();
        // The back picture is item 1 of the same list, and its URL ends with the order number's
        // back file name.
        assertTrue(back.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS).get(1).endsWith("LO20261203029_back.jpg"));
        assertEquals(1, back.getIntExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, -1));
    }

    /** An order without ID-card pictures shows no ID-card section. */
    @Test
    public void managerOrderDetailWithoutIdPicturesShowsNoIdSection() throws Exception {
        AppHarness.signIn("13800000002");
        ManagerOrderDetailAct detail = detail("LO20261201001");
        waitFor(() -> shows(detail, "王小明"), 10000);
        // The section label is what marks the ID-card block, so its absence shows the block was
        // not drawn for an order without pictures.
        assertFalse(shows(detail, "身份证正面"));
    }

    /**
     * Signing done with an amount and a note; lending needs a proof picture, which goes
     * from the album to the storage service, its link with the record.
     */
    @Test
    public void signingAndLendingAreRecorded() throws Exception {
        // The backend handle is kept so the stored order records can be read after each step is
        // confirmed.
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        ManagerOrderDetailAct detail = detail("LO20261128006");
        waitFor(() -> shows(detail, "签约成功"), 10000);
        // an order without a service charge of its own reads free, not 0%
        assertEquals("(免费)", ((android.widget.TextView) detail.findViewById(R.id.tv_service_charge_rate)).getText().toString());
        // Tapping success starts the progress form rather than posting at once; the started Intent
        // is launched by hand below.
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_success));
        Intent intent = AppHarness.nextStarted();
        ChannelCompleteOrderProgressActivity sign = AppHarness.launch(ChannelCompleteOrderProgressActivity.class, intent);
        // Confirming with an empty amount is refused with a toast, and the form stays open.
        AppHarness.tap(sign.findViewById(R.id.btn_confirm));
        assertEquals("请输入预计可贷金额", ShadowToast.getTextOfLatestToast());
        AppHarness.type(sign.findViewById(R.id.et_amount), "30");
        AppHarness.type(sign.findViewById(R.id.et_note), "已面签");
        AppHarness.tap(sign.findViewById(R.id.btn_confirm));
        waitFor(sign::isFinishing, 10000);
        Map<String, Object> stored = order(backend, "LO20261128006");
        // The typed "30" is stored as the string "30.0", so the amount passes through a decimal
        // number before it is saved.
        assertEquals("30.0", stored.get("amount"));
        assertEquals("已面签", stored.get("reason"));

        // The lending form is launched directly with its type and a second order number, skipping
        // the detail screen.
        ChannelCompleteOrderProgressActivity lend = AppHarness.launch(ChannelCompleteOrderProgressActivity.class,
                new Intent().putExtra("extra_type", ChannelCompleteOrderProgressActivity.TYPE_COMPLETE_LEND)
                        .putExtra("extra_order_no", "LO20261129007"));
        AppHarness.type(lend.findViewById(R.id.et_amount), "60");
        AppHarness.tap(lend.findViewById(R.id.btn_confirm));
        // An amount alone is not enough for lending: without a proof picture the confirm is
        // refused.
        assertEquals("请上传放款证明", ShadowToast.getTextOfLatestToast());

        // addPhoto feeds a generated picture into the first cell of the proof grid, as if it had
        // been chosen from the album.
        AppHarness.addPhoto(lend, ((RecyclerView) lend.findViewById(R.id.rv_prove)).getChildAt(0), AppHarness.photo("放款凭证.jpg", 0x339966));
        AppHarness.tap(lend.findViewById(R.id.btn_confirm));
        waitFor(lend::isFinishing, 10000);
        String proof = (String) order(backend, "LO20261129007").get("provePics");
        // The stored link must start with the backend URL and the storage path, which shows the
        // picture went through the storage service before the step was posted.
        assertTrue(proof, proof.startsWith(backend.url() + "welnozo/reviewInfo/"));
        // The bytes fetched from the link equal the harness's compressed image, so the upload
        // carries the compressed picture, not the original.
        assertArrayEquals(AppHarness.compressed(), AppHarness.fetch(proof));
    }

    /** Confirm tapped again while the proof picture uploads sends the picture and the step once. */
    @Test
    public void lendingConfirmedAgainWhileUploadingIsSentOnce() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        ChannelCompleteOrderProgressActivity lend = AppHarness.launch(ChannelCompleteOrderProgressActivity.class,
                new Intent().putExtra("extra_type", ChannelCompleteOrderProgressActivity.TYPE_COMPLETE_LEND)
                        .putExtra("extra_order_no", "LO20261129007"));
        AppHarness.type(lend.findViewById(R.id.et_amount), "60");
        AppHarness.addPhoto(lend, ((RecyclerView) lend.findViewById(R.id.rv_prove)).getChildAt(0), AppHarness.photo("放款凭证.jpg", 0x339966));
        // the storage service answers only after both taps, as a slow network does
        synchronized (backend) {
            // Both taps happen while the test holds the backend's monitor, so the second tap comes
            // while the first upload is still pending.
            AppHarness.tap(lend.findViewById(R.id.btn_confirm));
            AppHarness.tap(lend.findViewById(R.id.btn_confirm));
        }
        waitFor(lend::isFinishing, 10000);
        // The 1000 ms settle gives any late duplicate request time to arrive before the counts are
        // taken.
        AppHarness.settle(1000);
        // Exactly one stored object and one answered progress call prove that the second tap sent
        // neither the picture nor the step.
        assertEquals(1, backend.records("ossObject").size());
        assertEquals(1, java.util.Collections.frequency(backend.answered, "fin/broker/channel/loan/order/unify/v/completeOrderProgress"));
    }

    /** A proof photo taken while the system made the form anew (the camera in front) is added to the form. */
    @Test
    public void lendingProofFromTheCameraIsAddedToTheFormMadeAnew() throws Exception {
        AppHarness.signIn("13800000002");
        // The permissions are granted up front so the camera choice proceeds without a permission
        // prompt.
        AppHarness.allowCameraAndStorage();
        // A controller is built here instead of AppHarness.launch because the harness must later
        // recreate this same activity.
        ActivityController<ChannelCompleteOrderProgressActivity> lend = Robolectric.buildActivity(ChannelCompleteOrderProgressActivity.class,
                new Intent().putExtra("extra_type", ChannelCompleteOrderProgressActivity.TYPE_COMPLETE_LEND)
                        .putExtra("extra_order_no", "LO20261129007")).setup();
        // The first cell of the proof grid opens the source dialog, whose camera button is tapped
        // next.
        AppHarness.tap(((RecyclerView) lend.get().findViewById(R.id.rv_prove)).getChildAt(0));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera));
        // The harness makes the activity anew and then delivers the camera result to it, as
        // happens when the system reclaims the screen while the camera is in front.
        AppHarness.cameraReturnsToTheScreenMadeAnew(lend, "放款凭证.jpg", 0x339966);
        // The counter reading one of three proves the photo reached the recreated form's grid.
        assertTrue(shows(lend.get(), "放款凭证（1/3）"));
    }

    /** Lending failed with 其他原因 needs a text; it is stored. */
    @Test
    public void failedLendingStoresTheReason() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        ManagerOrderDetailAct detail = detail("LO20261129007");
        waitFor(() -> shows(detail, "放款失败"), 10000);
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_failed));
        // The failure form is launched from the Intent the detail started, so it carries that
        // detail's order number.
        ChannelFailOrderProgressActivity fail = AppHarness.launch(ChannelFailOrderProgressActivity.class, AppHarness.nextStarted());
        waitFor(() -> shows(fail, "银行拒贷"), 10000);
        RecyclerView rv = fail.findViewById(R.id.rv_list);
        // Choosing the free-text reason makes the text field required, so the first confirm below
        // is refused.
        AppHarness.tap(AgentOrderTest.row(rv, "其他原因"));
        AppHarness.tap(fail.findViewById(R.id.stv_btn_confirm));
        assertEquals("请输入失败原因", ShadowToast.getTextOfLatestToast());
        AppHarness.type(fail.findViewById(R.id.et_other_reason), "客户征信不足");
        AppHarness.tap(fail.findViewById(R.id.stv_btn_confirm));
        waitFor(fail::isFinishing, 10000);
        Map<String, Object> stored = order(backend, "LO20261129007");
        assertEquals("客户征信不足", stored.get("reason"));
        // The expected value is written as 2L because the stored map holds the number as a Long,
        // and an Integer would not be equal to it.
        assertEquals(2L, stored.get("progressStatus"));
    }

    /** Past orders and appointments are searched on the keyboard's search action. */
    @Test
    public void pastOrdersAndAppointmentsAreSearched() throws Exception {
        AppHarness.signIn("13800000002");
        // The type extra picks the list: the checks on this screen read order rows, while type 1
        // below reads appointment rows.
        ChannelSearchUnifyOrderAct orders = AppHarness.launch(ChannelSearchUnifyOrderAct.class, new Intent().putExtra(ChannelSearchUnifyOrderAct.EXTRA_UNIFY_TYPE, 2));
        // the user types once the screen's first list has come
        waitFor(() -> shows(orders, "王小明"), 10000);
        // The search waits until the first list has loaded, as the comment above notes.
        EditText keyword = orders.findViewById(R.id.et_search);
        AppHarness.type(keyword, "周强");
        // Calling onEditorAction with the search action simulates the keyboard's search key, which
        // triggers the query.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the first row to disappear, as well as for the match to appear, proves the
        // results replaced the list rather than being added to it.
        waitFor(() -> shows(orders, "待面审") && !shows(orders, "王小明"), 10000);

        ChannelSearchUnifyOrderAct appoints = AppHarness.launch(ChannelSearchUnifyOrderAct.class, new Intent().putExtra(ChannelSearchUnifyOrderAct.EXTRA_UNIFY_TYPE, 1));
        waitFor(() -> shows(appoints, "申请人：林峰"), 10000);
        EditText appointKeyword = appoints.findViewById(R.id.et_search);
        AppHarness.type(appointKeyword, "陈晨");
        appointKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(appoints, "申请人：陈晨") && !shows(appoints, "申请人：林峰"), 10000);
    }

    /** 是 on the next node's question (签约) on the manager's detail of the order at 面审: its 进度 reads 面审 reached and dated. */
    @Test
    public void managersYesDatesTheInterviewInTheProgress() throws Exception {
        AppHarness.signIn("13800000002");
        ManagerOrderDetailAct detail = detail("LO20261125003");
        waitFor(() -> shows(detail, "面审成功"), 10000);
        AppHarness.tap(detail.findViewById(R.id.ctv_operate_success));
        // Success on this detail first asks to move to the next node, and the dialog's text names
        // that node.
        assertTrue(AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要进入下一个节点‘签约’？"));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        waitFor(() -> shows(detail, "签约成功") && shows(detail, "待签约"), 10000);
        // Tapping the status opens the progress dialog, which interviewReached reads.
        AppHarness.tap(detail.findViewById(R.id.tv_order_status));
        interviewReached(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** 面审成功 on the manager's OrderDetailAct of the order at 面审: its 进度 reads 面审 reached and dated. */
    @Test
    public void interviewDoneOnTheOrderDetailIsDatedInTheProgress() throws Exception {
        AppHarness.signIn("13800000002");
        // The same order is opened on the agent-side detail, looked up by its order-number field.
        OrderDetailAct detail = LoanApplyFlowTest.detail("orderNo", "LO20261125003");
        waitFor(() -> shows(detail, "面审成功"), 10000);
        AppHarness.tap(detail.findViewById(R.id.btn_operation_success));
        // This screen's confirmation is a platform AlertDialog, so its positive button is tapped,
        // not a custom view.
        AppHarness.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shows(detail, "签约成功") && shows(detail, "待签约"), 10000);
        AppHarness.tap(detail.findViewById(R.id.tv_status));
        interviewReached(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The 进度 of LO20261125003 moved on from 面审 today: 申请, 面审 and 待签约 reached, each dated. */
    private static void interviewReached(android.view.View dialog) {
        // Steps reached during the test are dated by the device clock, so the expected text is
        // today's ISO date from LocalDate.
        String today = LocalDate.now().toString();
        // The dialog's texts are compared in full and in order: title, each step with its time,
        // and the close button.
        assertEquals(Arrays.asList("进度", "申请", "2026-11-25 10:00", "面审", today, "待签约", today, "关闭"), AppHarness.texts(dialog));
        // The three steps listed above must also each be drawn as reached.
        reachedSteps(dialog, 3);
    }

    /** The 进度 dialog lists this many steps, each drawn reached (its state icon at level 1). */
    public static void reachedSteps(android.view.View dialog, int steps) {
        // The rows are the children of the follow container, one per step, so the child count is
        // the step count.
        android.view.ViewGroup rows = dialog.findViewById(R.id.ll_order_follow);
        assertEquals(steps, rows.getChildCount());
        for (int i = 0; i < steps; i++) {
            // An ImageView's drawable level is how the row shows its state, and level 1 is read as
            // reached.
            assertEquals(1, ((android.widget.ImageView) rows.getChildAt(i).findViewById(R.id.iv_state)).getDrawable().getLevel());
        }
    }

    /**
     * Launches the manager detail with only the order-number extra, the one input the screen needs
     * to load an order.
     */
    private static ManagerOrderDetailAct detail(String orderNo) {
        return AppHarness.launch(ManagerOrderDetailAct.class, new Intent().putExtra(ManagerOrderDetailAct.KEY_ORDER_NO, orderNo));
    }
}
