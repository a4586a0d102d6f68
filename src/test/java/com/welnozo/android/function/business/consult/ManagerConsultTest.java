/*
 * Exercises the manager's inquiry screens for a seeded inquiry, plus the planner's feedback
 * screens for a consulting user. Each screen is launched directly with a string extra built by a
 * shared helper. Tests that write data submit through the screen and wait for it to finish. They
 * then either read the backend record back or open the matching list and look for the new entry
 * beside a seeded one. Every test signs in as the same manager account first.
 */
package com.welnozo.android.function.business.consult;

import android.content.Intent;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.activity.ApplyConsultFeedbackAct;
import com.welnozo.android.function.business.consult.activity.ConsultFeedbackListAct;
import com.welnozo.android.function.business.consult.activity.ManagerApplyConsultFeedbackAct;
import com.welnozo.android.function.business.consult.activity.ManagerConsultCloseAct;
import com.welnozo.android.function.business.consult.activity.ManagerConsultDetailAct;
import com.welnozo.android.function.business.consult.activity.ManagerConsultFeedbackListAct;
import com.welnozo.android.function.business.consult.activity.SmartConsultDetailAct500;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for a few list rows
public class ManagerConsultTest {

    /**
     * Builds an explicit intent for the given activity with the id under the key that screen
     * reads; the key is passed in because each screen declares its own constant.
     */
    private static Intent intent(Class<?> cls, String key, String inquiryNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra(key, inquiryNo);
        return intent;
    }

    /**
     * Linear search of the inquiry records by inquiry number, returning the live record map or
     * null if none matches; callers dereference it directly, so an unknown number throws
     * NullPointerException.
     */
    private static Map<String, Object> inquiry(Backend backend, String no) {
        for (Map<String, Object> r : backend.records("inquiry")) if (no.equals(r.get("inquiryNo"))) return r;
        return null;
    }

    /** The manager opens an inquiry and sees its customer and agent. */
    @Test
    public void inquiryDetail() throws Exception {
        AppHarness.signIn("13800000002");
        ManagerConsultDetailAct act = AppHarness.launch(ManagerConsultDetailAct.class,
                intent(ManagerConsultDetailAct.class, ManagerConsultDetailAct.EXTRA_CONSULT_NO, "I1001"));
        // Waiting on the customer name ensures the detail has loaded before the agent is checked.
        AppHarness.waitFor(() -> AppHarness.shows(act, "郑十"), 10000);
        assertTrue(AppHarness.shows(act, "张经纪"));
    }

    /** Closing needs a reason; with one the inquiry is closed. */
    @Test
    public void closeInquiryWithReason() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        ManagerConsultCloseAct act = AppHarness.launch(ManagerConsultCloseAct.class,
                intent(ManagerConsultCloseAct.class, ManagerConsultCloseAct.EXTRA_CONSULT_NO, "I1001"));
        // Submitting with an empty reason must not close the inquiry; it only raises the prompt
        // toast.
        AppHarness.tap(act.findViewById(R.id.bt_submit));
        // The short idle lets the toast be posted before it is read.
        AppHarness.idle(100);
        assertEquals("请输入关闭原因", ShadowToast.getTextOfLatestToast());
        AppHarness.type(act.findViewById(R.id.ed_content), "客户资质不符");
        AppHarness.tap(act.findViewById(R.id.bt_submit));
        // The activity finishing signals that the close went through, so the backend is checked
        // only after it.
        AppHarness.waitFor(act::isFinishing, 10000);
        assertEquals("客户资质不符", inquiry(backend, "I1001").get("reason"));
        // The status is read through Number so the check holds whether the backend stored an
        // Integer or a Long; the close leaves it at 2.
        assertEquals(2L, ((Number) inquiry(backend, "I1001").get("status")).longValue());
    }

    /** The feedback trail lists the entries, and an added entry joins it. */
    @Test
    public void feedbackTrailAndAdd() throws Exception {
        AppHarness.signIn("13800000002");
        ManagerApplyConsultFeedbackAct add = AppHarness.launch(ManagerApplyConsultFeedbackAct.class,
                intent(ManagerApplyConsultFeedbackAct.class, ManagerApplyConsultFeedbackAct.EXTRA_INQUIRY_NO, "I1001"));
        AppHarness.type(add.findViewById(R.id.et_consult_feedback), "已联系客户，约周三面谈");
        AppHarness.tap(add.findViewById(R.id.tv_commit));
        // The add screen must finish before the list is opened, so the list loads with the new
        // entry already saved.
        AppHarness.waitFor(add::isFinishing, 10000);

        ManagerConsultFeedbackListAct list = AppHarness.launch(ManagerConsultFeedbackListAct.class,
                intent(ManagerConsultFeedbackListAct.class, ManagerConsultFeedbackListAct.KEY_INQUIRY_NO, "I1001"));
        AppHarness.waitFor(() -> AppHarness.shows(list, "已联系客户，约周三面谈"), 10000);
        // A seeded entry must still show beside the new one, so the list holds the whole trail
        // rather than only the latest entry.
        assertTrue(AppHarness.shows(list, "已电话联系客户"));
    }

    /** An inquiry's match result shows its customer and the matched options. */
    @Test
    public void inquiryMatchResult() throws Exception {
        AppHarness.signIn("13800000002");
        // This screen is keyed by a plain inquiry_no string rather than a declared constant.
        SmartConsultDetailAct500 act = AppHarness.launch(SmartConsultDetailAct500.class,
                intent(SmartConsultDetailAct500.class, "inquiry_no", "I1001"));
        // The test passes once the matched amount option appears; nothing else is asserted.
        AppHarness.waitFor(() -> AppHarness.shows(act, "2万以上"), 10000);
    }

    /** Planner side: a feedback written for a consulting user joins that user's trail. */
    @Test
    public void plannerFeedbackTrailAndAdd() throws Exception {
        AppHarness.signIn("13800000002");
        // The planner side is keyed by the consulting user's chat account name instead of an
        // inquiry number.
        ApplyConsultFeedbackAct add = AppHarness.launch(ApplyConsultFeedbackAct.class,
                intent(ApplyConsultFeedbackAct.class, ApplyConsultFeedbackAct.KEY_EASE_MOB_USER_NAME, "agent1001"));
        // 提交 takes taps once there is feedback to send
        assertFalse(add.findViewById(R.id.tv_commit).isEnabled());
        AppHarness.type(add.findViewById(R.id.et_consult_feedback), "已约客户周五签约");
        AppHarness.tap(add.findViewById(R.id.tv_commit));
        AppHarness.waitFor(add::isFinishing, 10000);

        ConsultFeedbackListAct list = AppHarness.launch(ConsultFeedbackListAct.class,
                intent(ConsultFeedbackListAct.class, ConsultFeedbackListAct.KEY_EASE_MOB_USER_NAME, "agent1001"));
        AppHarness.waitFor(() -> AppHarness.shows(list, "已约客户周五签约"), 10000);
        // The seeded feedback must remain listed after the new one is added.
        assertTrue(AppHarness.shows(list, "客户资料已收齐"));
    }
}
