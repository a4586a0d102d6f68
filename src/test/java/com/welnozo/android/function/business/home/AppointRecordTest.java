/*
 * Checks the booking records list: a new account sees none of the seeded bookings, a ticked
 * booking can be deleted, and a booking cancelled from its detail changes its row. Positions
 * passed to performItemClick count the list's header as row 0. The delete check compares the
 * backend's stored booking count before and after. The cancel check hands the detail screen's
 * result back to the list with receiveResult, as the system does when a screen returns.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.widget.ListView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.activity.AppointRecordListActivity;
import com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointRecordTest {

    @Test
    public void bookingsAreListedWithTheirStateAndATickedOneIsDeleted() throws Exception {
        // a new account has none of them
        AppHarness.signIn("13700000091");
        backend.Backend server = AppHarness.backend();
        AppointRecordListActivity none = AppHarness.launch(AppointRecordListActivity.class, new Intent());
        // For the account with no bookings, the wait and settle make sure the absence is checked
        // after the list's answer arrived, not before.
        AppHarness.waitFor(() -> server.answered.contains("estate/agent/plus/tools/booking/v/bookingList"), 10000);
        AppHarness.settle(300);
        assertFalse(AppHarness.shows(none, "翠湖花园3栋502房"));
        AppHarness.signIn("13800000001");
        AppointRecordListActivity records = AppHarness.launch(AppointRecordListActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(records, "翠湖花园3栋502房"), 10000);
        assertTrue(AppHarness.shows(records, "办理时间：2026-12-20"));
        assertTrue(AppHarness.shows(records, "登记点：天河区登记点"));

        // Read before deleting, so the last assertion can expect exactly one fewer stored booking.
        int stored = AppHarness.backend().records("booking").size();
        // 管理: tick the first booking (row 1, under the list's head), delete
        AppHarness.tap(records.findViewById(R.id.right));
        ListView rows = records.findViewById(R.id.lv_appointrecord_list);
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        AppHarness.tap(records.findViewById(R.id.bt_appointrecord_delete));
        AppHarness.waitFor(() -> !AppHarness.shows(records, "翠苑小区1栋101房"), 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(stored - 1, AppHarness.backend().records("booking").size());
    }

    /**
     * The tall screen lets the list lay out at least four rows, so getChildAt(3) returns a row
     * view.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aBookingCancelledFromItsDetailShowsCancelledInTheList() throws Exception {
        AppHarness.signIn("13800000001");
        AppointRecordListActivity records = AppHarness.launch(AppointRecordListActivity.class, new Intent());
        AppHarness.waitFor(() -> AppHarness.shows(records, "办理时间：2026-12-22"), 10000);
        // the pending booking 翠苑小区2栋201房 (row 3, under the list's head) is opened and cancelled
        while (AppHarness.nextStarted() != null) ;
        ListView rows = records.findViewById(R.id.lv_appointrecord_list);
        rows.performItemClick(rows.getChildAt(3), 3, 0);
        // The same intent launches the detail and later carries its result back to the list.
        Intent open = AppHarness.nextStarted();
        AppointmentWebDetailsActivity detail = AppHarness.launch(AppointmentWebDetailsActivity.class, open);
        AppHarness.tap(detail.findViewById(R.id.right));
        HomeUi.pick("确定");
        AppHarness.waitFor(detail::isFinishing, 10000);
        // Gives the list the detail's result code and data as if the detail had returned; the idle
        // lets the list redraw before its rows are checked.
        shadowOf(records).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppHarness.idle(10);
        // its row offers to book again in place of its date; the other pending one keeps its date
        assertFalse(AppHarness.shows(records, "办理时间：2026-12-22"));
        assertTrue(AppHarness.shows(records, "办理时间：2026-12-20"));
        assertTrue(AppHarness.shows(records, records.getString(R.string.home_appoint_again)));
    }
}
