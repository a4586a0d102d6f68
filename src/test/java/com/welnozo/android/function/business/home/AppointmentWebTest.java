/*
 * Checks the two booking web screens. The form loads the booking edit page under
 * RequestUrl.BASE_URL, and a pending booking's detail loads its own page by id and can be
 * cancelled there. The address is read from the WebView shadow's last loaded URL. The cancel is
 * checked both in the result intent and in the backend's stored booking.
 */
package com.welnozo.android.function.business.home;

import android.content.Intent;
import android.webkit.WebView;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebActivity;
import com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebDetailsActivity;
import com.welnozo.android.request.RequestUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointmentWebTest {

    @Before
    public void signIn() throws Exception {
        AppHarness.signIn("13800000001");
    }

    @Test
    public void theBookingFormIsTheStandInsPage() {
        AppointmentWebActivity form = AppHarness.launch(AppointmentWebActivity.class, new Intent());
        String url = shadowOf((WebView) form.findViewById(R.id.wb_appointment)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(RequestUrl.BASE_URL + "estate/agent/plus/tools/booking/v/bookingEdit"));
    }

    @Test
    public void aPendingBookingIsCancelledFromItsDetail() throws Exception {
        // Extras for pending booking 703; the detail URL must end with this id.
        Intent intent = new Intent().putExtra("id", 703).putExtra("status", 1).putExtra("position", 1);
        AppointmentWebDetailsActivity detail = AppHarness.launch(AppointmentWebDetailsActivity.class, intent);
        String url = shadowOf((WebView) detail.findViewById(R.id.wb_appointment)).getLastLoadedUrl();
        assertTrue(url, url.contains("booking/v/bookingDetail") && url.endsWith("&id=703"));

        AppHarness.tap(detail.findViewById(R.id.right));
        HomeUi.pick("确定");
        AppHarness.waitFor(detail::isFinishing, 10000);
        // A cancel finishes the screen with isCancel set; the default false makes a missing extra
        // fail the check.
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isCancel", false));
        for (Map<String, Object> booking : AppHarness.backend().records("booking")) {
            // The stored id can come back as a number such as 703.0, so ".0" is removed before
            // comparing with "703"; that booking's status is then expected to be the long 4.
            if ("703".equals(String.valueOf(booking.get("id")).replace(".0", ""))) assertEquals(4L, booking.get("status"));
        }
    }
}
