/*
 * Drives a partner's team-appointment screens through the harness: the valid list with its unread
 * count in the title, search by applicant name, the history of invalid bookings, a booking's
 * detail with its linked order, and an inquiry's feedback trail. Five tests read fixed records
 * keyed by known numbers such as AP1001 and IQ1001. The remaining test builds its own data end to
 * end: two members join one new leader, a manager books for each, files an order from one booking
 * and cancels the other, and the leader's list, detail, home and history are then checked. Taps
 * are usually verified by the component and extras of the intent they start, read back with
 * nextStarted, rather than by following the navigation.
 */
package com.welnozo.android.function.business.partner;

import android.content.Intent;
import android.widget.TextView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.AppointTest;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointCancelAct;
import com.welnozo.android.function.business.order.activity.LoanApplyAct;
import com.welnozo.android.function.business.pretrial.Ui;
import com.welnozo.android.function.business.consult.activity.ApplyConsultFeedbackAct;
import com.welnozo.android.function.business.partner.activity.TeamAppointDetailAct;
import com.welnozo.android.function.business.partner.activity.TeamAppointHistoryAct;
import com.welnozo.android.function.business.partner.activity.TeamAppointListAct;
import com.welnozo.android.function.business.partner.activity.TeamAppointSearchAct;
import com.welnozo.android.function.business.partner.activity.TeamConsultFeedbackListAct;
import com.welnozo.android.function.business.partner.activity.TeamHomeActivity;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Team appointments (list, search, history, detail) and an inquiry's feedback trail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeamAppointJobsTest {

    /**
     * Every test starts as the same partner; the end-to-end test switches accounts itself as it
     * goes.
     */
    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
        Views.clicksOn();
    }

    @Test
    public void appointListShowsValidAppointmentsAndOpensOne() {
        TeamAppointListAct list = AppHarness.launch(TeamAppointListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(list, "申请人：赵大海"), 10000);
        // The valid list leaves out the cancelled booking, which the history test below finds
        // instead.
        assertFalse(AppHarness.shows(list, "钱多多"));
        // one unread appointment: its count follows the title, and opening it clears it
        TextView title = list.findViewById(R.id.title);
        // The title gains "(1)" only once the unread count loads; waiting for it before the tap
        // lets the later drop be observed.
        AppHarness.waitFor(() -> title.getText().toString().endsWith("(1)"), 10000);
        Views.tapRow(list, "申请人：赵大海");
        // The row starts the detail with the booking number as appoint_no, while the list stays
        // alive so its title can be read again.
        Intent next = AppHarness.nextStarted();
        assertEquals(TeamAppointDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("AP1001", next.getStringExtra("appoint_no"));
        // The count clears asynchronously after the booking is opened, so this is a wait rather
        // than an assertion.
        AppHarness.waitFor(() -> !title.getText().toString().endsWith("(1)"), 10000);
    }

    /**
     * A manager's bookings for two members of a new leader reach his 预约跟进 unread and are counted
     * on his home; the one an order was filed from reads 已申请 and leaves the home's 待申请; each
     * detail opens (one with the order filed from it) and stays read; the one cancelled moves to the invalid list.
     */
    @Test
    public void membersBookingsReachTheLeadersFollowUp() throws Exception {
        // Both joins share their first account, which is the one later signed in as the leader, so
        // both members end up under him.
        PartnerHomeJobsTest.join("13650500010", "13650500011");
        PartnerHomeJobsTest.join("13650500010", "13650500012");
        // This account books as the manager; book returns an intent whose appoint_no extra
        // identifies the new booking.
        AppHarness.signIn("13650500013");
        String kept = AppointTest.book("苗青", "440101199707072468", "苗先生", "13650500011", "面签", "广州市白云区").getStringExtra("appoint_no");
        String dropped = AppointTest.book("贺岩", "440101199808081357", "贺先生", "13650500012", "面签", "广州市番禺区").getStringExtra("appoint_no");
        // An order is filed only from the kept booking; the protocol box must be ticked before
        // commit is accepted.
        LoanApplyAct form = AppointTest.applyForm(kept);
        AppHarness.tap(form.findViewById(R.id.ctv_agree_protocol));
        AppHarness.tap(form.findViewById(R.id.btn_commit));
        // A screen starting after commit marks the order as filed before the account switches.
        AppHarness.waitForStart(10000);
        AppHarness.signIn("13650500010");
        TeamAppointListAct list = AppHarness.launch(TeamAppointListAct.class, new Intent());
        TextView title = list.findViewById(R.id.title);
        // Both rows and the "(2)" unread count are waited on together, since they can arrive in
        // any order.
        AppHarness.waitFor(() -> AppHarness.shows(list, "申请人：苗青") && AppHarness.shows(list, "申请人：贺岩") && title.getText().toString().endsWith("(2)"), 10000);
        // The kept booking shows its one filed order, while the other still reads as merely
        // booked.
        assertTrue(AppHarness.texts(Ui.row(list.getWindow().getDecorView(), "申请人：苗青")).contains("已申请(1)")); // the order filed from it
        assertTrue(AppHarness.texts(Ui.row(list.getWindow().getDecorView(), "申请人：贺岩")).contains("已预约"));
        Views.tapRow(list, "申请人：苗青");
        // The detail is launched from the very intent the row started, so it gets the same extras
        // a real tap would pass.
        TeamAppointDetailAct detail = AppHarness.launch(TeamAppointDetailAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(detail, "广州市白云区"), 10000);
        assertTrue(AppHarness.texts(Ui.row(detail.getWindow().getDecorView(), "招商银行-快e贷")).contains("苗青"));
        // The list activity is still alive after the first launch, so its second row can still be
        // tapped.
        Views.tapRow(list, "申请人：贺岩");
        TeamAppointDetailAct other = AppHarness.launch(TeamAppointDetailAct.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(other, "广州市番禺区"), 10000);
        // The dropped booking has no order, so the product row seen on the other detail is absent.
        assertFalse(AppHarness.shows(other, "招商银行-快e贷"));
        TeamHomeActivity home = AppHarness.launch(TeamHomeActivity.class, new Intent());
        // Both bookings count under 预约跟进, and only the one without an order counts under 待申请.
        AppHarness.waitFor(() -> AppHarness.shows(home, "预约跟进") && AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "预约跟进")).contains("2"), 10000);
        AppHarness.waitFor(() -> AppHarness.shows(home, "待申请") && AppHarness.texts(Ui.row(home.getWindow().getDecorView(), "待申请")).contains("1"), 10000);

        // Back as the manager, the second booking is cancelled by its number through the
        // activity's own extra key.
        AppHarness.signIn("13650500013");
        ManagerAppointCancelAct cancel = AppHarness.launch(ManagerAppointCancelAct.class, new Intent().putExtra(ManagerAppointCancelAct.EXTRA_APPOINT_NO, dropped));
        AppHarness.type(cancel.findViewById(R.id.ed_content), "客户改期");
        AppHarness.tap(cancel.findViewById(R.id.bt_submit));
        // The cancel screen finishing is taken as the sign that the cancellation was submitted.
        AppHarness.waitFor(cancel::isFinishing, 10000);
        AppHarness.signIn("13650500010");
        TeamAppointListAct again = AppHarness.launch(TeamAppointListAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(again, "申请人：苗青"), 10000);
        assertFalse(AppHarness.shows(again, "贺岩"));
        // Both bookings were opened earlier, so no unread suffix remains and the title equals the
        // activity's plain title.
        assertEquals(again.getTitle().toString(), ((TextView) again.findViewById(R.id.title)).getText().toString());
        TeamAppointHistoryAct history = AppHarness.launch(TeamAppointHistoryAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "申请人：贺岩"), 10000);
        assertTrue(AppHarness.shows(history, "已取消"));
        // The history holds only the cancelled booking, not the one an order came from.
        assertFalse(AppHarness.shows(history, "苗青"));
    }

    @Test
    public void appointSearchFindsByApplicantName() {
        TeamAppointSearchAct search = AppHarness.launch(TeamAppointSearchAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(search, "钱多多") && AppHarness.shows(search, "赵大海"), 10000);
        // One typed character filters the list; the wait is for the other applicant to disappear,
        // because filtering is not immediate.
        AppHarness.type(search.findViewById(R.id.etSearch), "钱");
        AppHarness.waitFor(() -> !AppHarness.shows(search, "赵大海"), 10000);
        assertTrue(AppHarness.shows(search, "申请人：钱多多"));
    }

    @Test
    public void historyShowsInvalidAppointments() {
        TeamAppointHistoryAct history = AppHarness.launch(TeamAppointHistoryAct.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(history, "申请人：钱多多"), 10000);
        assertTrue(AppHarness.shows(history, "已取消"));
        assertFalse(AppHarness.shows(history, "赵大海"));
    }

    @Test
    public void appointDetailShowsTheBookingAndItsOrder() {
        TeamAppointDetailAct detail = AppHarness.launch(TeamAppointDetailAct.class, new Intent().putExtra("appoint_no", "AP1001"));
        AppHarness.waitFor(() -> AppHarness.shows(detail, "天河路1号"), 10000);
        assertTrue(AppHarness.shows(detail, "李经理"));
        assertTrue(AppHarness.shows(detail, "50万"));
        assertTrue(AppHarness.shows(detail, "建设银行-快贷"));
        // The product row on the detail opens the team order detail.
        Views.tapRow(detail, "建设银行-快贷");
        assertEquals(TeamOrderDetailAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        // The track button opens the feedback trail for the booking's inquiry, passed as
        // inquiryNo.
        AppHarness.tap(detail.findViewById(R.id.btn_appoint_track));
        Intent track = AppHarness.nextStarted();
        assertEquals(TeamConsultFeedbackListAct.class.getName(), track.getComponent().getClassName());
        assertEquals("IQ1001", track.getStringExtra("inquiryNo"));
    }

    @Test
    public void feedbackTrailShowsFeedbackAndAddsMore() {
        TeamConsultFeedbackListAct trail = AppHarness.launch(TeamConsultFeedbackListAct.class, new Intent().putExtra("inquiryNo", "IQ1001"));
        AppHarness.waitFor(() -> AppHarness.shows(trail, "已联系客户，约定面签"), 10000);
        assertTrue(AppHarness.shows(trail, "工号 GZ2001"));
        AppHarness.tap(trail.findViewById(R.id.iv_add_feedback));
        assertEquals(ApplyConsultFeedbackAct.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        // Before the SMS tap, the test registers SENDTO for the contact's smsto URI through
        // Views.deviceHandles.
        Views.deviceHandles(Intent.ACTION_SENDTO, "smsto:13900000011");
        AppHarness.tap(trail.findViewById(R.id.btn_sms));
        // The SMS button's intent carries the contact's number as an smsto URI.
        assertEquals("smsto:13900000011", AppHarness.nextStarted().getDataString());
    }
}
