/*
 * Drives the appointment screens as a user would, through AppHarness and against Backend: booking,
 * a booking's detail, cancelling with a reason, applying for a loan from a booking, the lists that
 * show bookings, and the booking time picker. Robolectric only records the activities a screen
 * starts, so each step reads the recorded intent and launches the next screen itself. Each test
 * signs in the accounts it needs, and the last sign-in is the user the screens act as. book and
 * applyForm are public so that other tests can reuse these flows. The h3000dp qualifier gives a
 * 3000 dp tall screen, so more of each form and list is laid out at once.
 */
package com.welnozo.android.function.business.appoint;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.function.business.order.AgentOrderTest;
import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.activity.AgentAppointDetailAct;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointCancelAct;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointDetailAct;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointListAct;
import com.welnozo.android.function.business.appoint.activity.MyAppointAct;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.business.order.activity.LoanBookAct;
import com.welnozo.android.function.business.order.activity.LoanBookRecordAct;
import com.welnozo.android.function.business.order.activity.LoanBookSucceedAct;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.order.activity.SomebodyLoanBookRecordAct;
import com.welnozo.android.function.business.main.OrderHomeTest;
import com.welnozo.android.function.business.main.ManagerTodoFrg;
import com.welnozo.android.function.business.main.fragment.TodoChildFrg;
import com.flyco.tablayout.CommonTabLayout;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.function.business.personal.AccountSettingsTest;
import com.welnozo.android.widget.CustomTimePicker;
import com.contrarywind.view.WheelView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AppointTest {

    /**
     * Calls AgentOrderTest.resetToast before every test, so the latest-toast check below is meant
     * to see only this test's toasts.
     */
    @Before
    public void freshToast() throws Exception {
        AgentOrderTest.resetToast();
    }

    /**
     * A booking by a new manager for a new agent (book, success page, its detail naming the product and the day), then
     * it shows in his list, his 预约记录, his expert list and to-do, and in the agent's appointments; none shows the seed's.
     */
    @Test
    public void bookedAppointmentIsStoredAndShowsInTheManagerList() throws Exception {
        // Called first: it starts Backend once and, for each new test application, resets the
        // store to its seed.
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13700000062");
        // The agent signs in first, then the manager; the manager's login is saved last, so the
        // booking below is made as him.
        AppHarness.signIn("13700000061");
        Intent next = book("吴敏", "440101199404044321", "张经纪", "13700000062", "面签房贷", "广州市天河区珠江新城");
        assertEquals(LoanBookSucceedAct.class.getName(), next.getComponent().getClassName());
        // The stored record keeps what was typed, and its appointNo is the number handed to the
        // success page.
        Map<String, Object> stored = backend.records("managerAppoint").get(0);
        assertEquals("吴敏", stored.get("name"));
        assertEquals("广州市天河区珠江新城", stored.get("address"));
        assertEquals(stored.get("appointNo"), next.getStringExtra("appoint_no"));
        // The success page is launched from the recorded intent, since the commit only recorded
        // its start.
        LoanBookSucceedAct done = AppHarness.launch(LoanBookSucceedAct.class, next);
        AppHarness.tap(done.findViewById(R.id.btn_check_appoint_detail));
        ManagerAppointDetailAct detail = AppHarness.launch(ManagerAppointDetailAct.class, AppHarness.waitForStart(10000));
        waitFor(() -> shows(detail, "招商银行-快e贷()"), 10000);
        // The apply time is shown as yyyy-MM-dd and must be the day the test runs.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((TextView) detail.findViewById(R.id.tv_apply_time)).getText().toString());

        // Each list the new manager sees must show his booking but not a seeded applicant's.
        ManagerAppointListAct list = AppHarness.launch(ManagerAppointListAct.class, new Intent());
        AgentOrderTest.waitShows(list, "吴敏");
        assertFalse(shows(list, "陈晨"));
        LoanBookRecordAct records = AppHarness.launch(LoanBookRecordAct.class, new Intent());
        AgentOrderTest.waitShows(records, "吴敏");
        assertFalse(shows(records, "陈晨"));
        SomebodyLoanBookRecordAct expert = AppHarness.launch(SomebodyLoanBookRecordAct.class, new Intent());
        AgentOrderTest.waitShows(expert, "吴敏");
        assertFalse(shows(expert, "刘洋"));
        CommonTabLayout tabs = OrderHomeTest.managerTodo("13700000061").getView().findViewById(R.id.tab_agent_order);
        // Tab 1 of the to-do carries the appointment count; this manager's only booking gives (1).
        waitFor(() -> "预约(1)".equals(tabs.getTitleView(1).getText().toString()), 10000);

        // Signing in as the agent again makes the agent's own appointment list the one that loads.
        AppHarness.signIn("13700000062");
        MyAppointAct mine = AppHarness.launch(MyAppointAct.class, new Intent());
        AgentOrderTest.waitShows(mine, "吴敏");
        assertFalse(shows(mine, "刘洋"));
    }

    /** The detail masks the ID number until revealed; apply opens the loan form. */
    @Test
    public void managerAppointDetailRevealsIdAndOffersApply() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        ManagerAppointDetailAct detail = AppHarness.launch(ManagerAppointDetailAct.class,
                new Intent().putExtra(ManagerAppointDetailAct.KEY_APPOINT_NO, "AP20261210001"));
        // onResume loads the detail a second time: the reveal below follows both answers
        waitFor(() -> java.util.Collections.frequency(backend.answered,
                "fin/broker/channel/loan/inquiry/appoint/v/getInquiryAppointDetail") >= 2, 10000);
        // Gives the second answer time to render before the checks.
        AppHarness.settle(500);
        waitFor(() -> shows(detail, "陈晨"), 10000);
        assertTrue(shows(detail, "建设银行-安居贷"));
        // The ID number is masked until the reveal tap, after which the full number shows.
        assertFalse(shows(detail, "440101199203034567"));
        AppHarness.tap(detail.findViewById(R.id.ctv_show_id_card));
        assertTrue(shows(detail, "440101199203034567"));
        AppHarness.tap(detail.findViewById(R.id.ctv_loan_apply));
        // Only the recorded intent is checked; the form is not launched here.
        assertEquals(LoanApplyAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }

    /** An empty reason is refused; a reason cancels the appointment, which leaves the to-do's count and list. */
    @Test
    public void cancellingAnAppointmentStoresItsReason() throws Exception {
        Backend backend = AppHarness.backend();
        CommonTabLayout tabs = OrderHomeTest.managerTodo("13800000002").getView().findViewById(R.id.tab_agent_order);
        // The seeded manager starts with three open appointments in the to-do tab.
        waitFor(() -> "预约(3)".equals(tabs.getTitleView(1).getText().toString()), 10000);
        ManagerAppointCancelAct cancel = AppHarness.launch(ManagerAppointCancelAct.class,
                new Intent().putExtra(ManagerAppointCancelAct.EXTRA_APPOINT_NO, "AP20261209003"));
        AppHarness.tap(cancel.findViewById(R.id.bt_submit));
        // Submitting with no reason is refused with this toast.
        assertEquals("请输入关闭原因", ShadowToast.getTextOfLatestToast());
        AppHarness.type(cancel.findViewById(R.id.ed_content), "客户改期");
        // The counter reads typed length over the limit: the reason has 4 characters, so 4/200.
        assertTrue(shows(cancel, "4/200"));
        AppHarness.tap(cancel.findViewById(R.id.bt_submit));
        // The test waits for the screen to finish before reading the store.
        waitFor(cancel::isFinishing, 10000);
        Map<String, Object> stored = backend.records("managerAppoint").stream()
                .filter(r -> "AP20261209003".equals(r.get("appointNo"))).findFirst().get();
        assertEquals("客户改期", stored.get("reason"));
        assertEquals(4L, stored.get("status"));
        // A new to-do fragment loads the count again: 3 open before, 2 after this cancel.
        ManagerTodoFrg todo = OrderHomeTest.managerTodo("13800000002");
        CommonTabLayout after = todo.getView().findViewById(R.id.tab_agent_order);
        waitFor(() -> "预约(2)".equals(after.getTitleView(1).getText().toString()), 10000);
        // The tab is tapped through its title's parent, the view the tab layout made for tab 1.
        AppHarness.tap((View) after.getTitleView(1).getParent());
        // Picks the child fragment whose EXTRA_TODO_TYPE argument is 1, the appointment list, and
        // reads its RecyclerView; get() fails the test if none matches.
        View list = todo.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt(TodoChildFrg.EXTRA_TODO_TYPE) == 1).findFirst().get()
                .getView().findViewById(R.id.rv_unify_order);
        // The remaining open booking appears, and the cancelled one is gone.
        waitFor(() -> String.join(" ", AppHarness.texts(list)).contains("陈晨"), 10000);
        assertFalse(String.join(" ", AppHarness.texts(list)).contains("林峰"));
    }

    /**
     * 申请贷款 on a booking's detail opens the loan form filled from the booking (name, ID
     * number, referrer, 预约流水号); the order filed there carries the booking's number (its 预约记录 opens it),
     * and the booking, applied now, offers neither 申请贷款 nor 取消预约. The form's 导入客户 → 预约记录
     * lists the manager's open bookings only: neither the applied one nor a cancelled one.
     */
    @Test
    public void applyingFromAnAppointmentFillsTheFormAndFilesItsNumber() throws Exception {
        AppHarness.signIn("13650500002");
        // The agent signs in first, then the manager, who stays signed in for the booking and the
        // form.
        AppHarness.signIn("13650500001");
        String appointNo = book("侯静", "440101199606061357", "侯先生", "13650500002", "面签经营贷", "广州市荔湾区").getStringExtra("appoint_no");
        LoanApplyAct form = applyForm(appointNo);
        // The form is filled from the booking: applicant name, ID number, and the agent's mobile
        // as referrer.
        assertEquals("侯静", ((TextView) form.findViewById(R.id.et_customer_name)).getText().toString());
        assertEquals("440101199606061357", ((TextView) form.findViewById(R.id.et_customer_id_card)).getText().toString());
        assertEquals("13650500002", ((TextView) form.findViewById(R.id.et_customer_from_who)).getText().toString());
        // The 预约流水号 row must carry the booking's number.
        assertTrue(AppHarness.texts(form.findViewById(R.id.rl_layout_appoint_no)).containsAll(java.util.Arrays.asList("预约流水号", appointNo)));
        AppHarness.tap(form.findViewById(R.id.ctv_agree_protocol));
        AppHarness.tap(form.findViewById(R.id.btn_commit));
        // The commit starts the order detail, which is launched here from the recorded intent.
        ManagerOrderDetailAct order = AppHarness.launch(ManagerOrderDetailAct.class, AppHarness.waitForStart(10000));
        waitFor(() -> shows(order, "侯静"), 10000);
        AppHarness.tap(order.findViewById(R.id.tv_appoint_record));
        Intent record = AppHarness.nextStarted();
        // The order's 预约记录 link opens the booking the order was filed from.
        assertEquals(appointNo, record.getStringExtra(ManagerAppointDetailAct.KEY_APPOINT_NO));
        ManagerAppointDetailAct booking = AppHarness.launch(ManagerAppointDetailAct.class, record);
        waitFor(() -> shows(booking, appointNo), 10000);
        // Once applied, the booking shows neither the apply button nor the cancel button.
        assertFalse(booking.findViewById(R.id.ctv_loan_apply).isShown() || booking.findViewById(R.id.ctv_cancel_appoint).isShown());

        // Two more bookings are made: one is cancelled below and the other stays open, so the
        // import list is checked against both states.
        String dropped = book("邵岚", "440101199707072581", "侯先生", "13650500002", "面签", "广州市海珠区").getStringExtra("appoint_no");
        book("蒋涛", "440101199808083692", "侯先生", "13650500002", "面签", "广州市天河区");
        ManagerAppointCancelAct cancel = AppHarness.launch(ManagerAppointCancelAct.class, new Intent().putExtra(ManagerAppointCancelAct.EXTRA_APPOINT_NO, dropped));
        AppHarness.type(cancel.findViewById(R.id.ed_content), "客户改期");
        AppHarness.tap(cancel.findViewById(R.id.bt_submit));
        waitFor(cancel::isFinishing, 10000);
        // A blank form for product 102, the product book picks; it counts as loaded once the term
        // text shows.
        LoanApplyAct blank = AppHarness.launch(LoanApplyAct.class, new Intent().putExtra("extra_product_id", 102L));
        waitFor(() -> shows(blank, "12个月"), 10000);
        AppHarness.tap(blank.findViewById(R.id.btn_import_customer_from_consult));
        Intent imported = AppHarness.nextStarted();
        assertEquals(LoanBookRecordAct.class.getName(), imported.getComponent().getClassName());
        LoanBookRecordAct records = AppHarness.launch(LoanBookRecordAct.class, imported);
        // Tab 1 of the records screen, tapped through its title's parent.
        AppHarness.tap((View) ((CommonTabLayout) records.findViewById(R.id.tab_layout)).getTitleView(1).getParent());
        AgentOrderTest.waitShows(records, "蒋涛");
        // Only the still-open booking is listed: neither the applied one nor the cancelled one.
        assertFalse(shows(records, "侯静") || shows(records, "邵岚"));
    }

    /** The signed-in manager opens his booking's detail and taps 申请贷款: the loan form it opens, loaded. */
    public static LoanApplyAct applyForm(String appointNo) {
        ManagerAppointDetailAct detail = AppHarness.launch(ManagerAppointDetailAct.class,
                new Intent().putExtra(ManagerAppointDetailAct.KEY_APPOINT_NO, appointNo));
        // Waits for both the number and a shown apply button, since tap refuses a view that is not
        // shown.
        waitFor(() -> shows(detail, appointNo) && detail.findViewById(R.id.ctv_loan_apply).isShown(), 10000);
        AppHarness.tap(detail.findViewById(R.id.ctv_loan_apply));
        // The detail only records the form's start, so the form is launched from that intent.
        LoanApplyAct form = AppHarness.launch(LoanApplyAct.class, AppHarness.nextStarted());
        // The term text is the sign that the form's product has loaded.
        waitFor(() -> shows(form, "12个月"), 10000);
        return form;
    }

    /** My appointments, and a row's detail. */
    @Test
    public void myAppointmentsOpenTheirDetail() throws Exception {
        AppHarness.signIn("13800000001");
        MyAppointAct list = AppHarness.launch(MyAppointAct.class, new Intent());
        waitFor(() -> shows(list, "刘洋"), 10000);
        AgentAppointDetailAct detail = AppHarness.launch(AgentAppointDetailAct.class,
                new Intent().putExtra(AgentAppointDetailAct.KEY_APPOINT_NO, "AP20261205002"));
        waitFor(() -> shows(detail, "广州市越秀区中山五路2号"), 10000);
        assertTrue(shows(detail, "李经理"));
    }

    /** The booking time offered first is the earliest of the next 60 days: this afternoon, or tomorrow morning. */
    @Test
    public void bookingTimeOffersTheEarliestHalfDayFirst() throws Exception {
        AppHarness.signIn("13800000002");
        LoanBookAct book = AppHarness.launch(LoanBookAct.class, new Intent());
        AppHarness.tap(book.findViewById(R.id.tv_book_time));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure));
        java.util.Calendar first = java.util.Calendar.getInstance();
        boolean afternoon = first.get(java.util.Calendar.HOUR_OF_DAY) < 12;
        // Worked example: at 10:00 the hour is below 12, so today with 下午 is expected; at 15:00
        // the day moves to tomorrow, with 上午.
        if (!afternoon) first.add(java.util.Calendar.DAY_OF_YEAR, 1);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(first.getTime()) + (afternoon ? " 下午" : " 上午"),
                ((TextView) book.findViewById(R.id.tv_book_time)).getText().toString());
    }

    /** A window ending later in the day than it starts offers its last day as its first: the afternoon. */
    @Test
    public void bookingTimeLastDayOffersTheAfternoon() throws Exception {
        AppHarness.signIn("13800000002");
        LoanBookAct book = AppHarness.launch(LoanBookAct.class, new Intent());
        java.util.Calendar start = java.util.Calendar.getInstance(), end = java.util.Calendar.getInstance();
        // Calendar months count from 0, so 2 is the third month; the window runs three days, from
        // 09:00 on day 1 to 18:00 on day 3.
        start.set(2026, 2, 1, 9, 0);
        end.set(2026, 2, 3, 18, 0);
        String[] picked = new String[1];
        new CustomTimePicker.Builder(book).setStartDate(start).setEndDate(end).setOnTimeSelectedListener(t -> picked[0] = t).create().show();
        // Lets the dialog lay out before its wheel is turned.
        AppHarness.idle(100);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Turning the day wheel to 03 picks the window's last day, which ends at 18:00, so its
        // afternoon is offered.
        AccountSettingsTest.turn((WheelView) dialog.findViewById(R.id.day), "03");
        AppHarness.tap(dialog.findViewById(R.id.btn_ensure));
        assertEquals("2026-03-03 下午", picked[0]);
    }

    /** The signed-in manager books on LoanBookAct as its user does (product 102 and an address picked, the time offered) and commits; the screen it goes on to. */
    public static Intent book(String applicant, String idCard, String contactName, String agentMobile, String content, String address) {
        LoanBookAct book = AppHarness.launch(LoanBookAct.class, new Intent());
        // A product as the product picker would return it, handed back below as the picker's
        // result.
        LoanProduct product = new LoanProduct();
        product.setProductId(102);
        product.setProductName("快e贷");
        product.setLoanAgencyName("招商银行");
        AppHarness.tap(book.findViewById(R.id.tv_product));
        // The picker was started for a result; answering it with selectedProduct is the user's
        // choice.
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selectedProduct", product));
        AppHarness.tap(book.findViewById(R.id.tv_book_region));
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_address", address));
        AppHarness.type(book.findViewById(R.id.et_applicant_name), applicant);
        AppHarness.type(book.findViewById(R.id.et_applicant_idcard_no), idCard);
        AppHarness.type(book.findViewById(R.id.et_contact_name), contactName);
        AppHarness.type(book.findViewById(R.id.et_contact_mobile), agentMobile);
        AppHarness.type(book.findViewById(R.id.et_book_content), content);
        AppHarness.tap(book.findViewById(R.id.tv_book_time));
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure));
        // Drains the recorded starts, so that waitForStart below returns the commit's start and
        // not a picker's.
        while (AppHarness.nextStarted() != null) {
            // the pickers above were started for a result and answered already
        }
        AppHarness.tap(book.findViewById(R.id.btn_commit_book));
        // Returns the next screen's intent; the caller launches it if needed.
        return AppHarness.waitForStart(10000);
    }
}
