/*
 * Robolectric tests cover the channel manager's side of a pretrial: the pending list and the
 * history with their searches, passing with an amount, booking the face-sign, and denying with a
 * reason. Most then sign in as the agent to check what the agent's detail shows. The helpers chain
 * together: openDetail opens a pretrial's manager detail, replyTo moves on to the reply form set
 * to denial, choose picks a reason from its popup, and deniedShows checks the agent's detail and
 * the reapply form's managers. The reply screen ignores taps closer together than its fast-click
 * interval, so every click on it comes after a 600 ms sleep.
 */
package com.welnozo.android.function.business.pretrial;

import android.content.Intent;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.Rows;
import com.welnozo.android.function.business.pretrial.activity.PretrialApplyAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialHistoryCMActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialReplyCMActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.welnozo.android.function.business.product.activity.ChannelManagerListActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for a few list rows
public class PretrialCMTest {

    /**
     * The reply form's list of reasons is a PopupWindow, read from the application shadow as the
     * latest one shown.
     */
    private static android.widget.PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Opens the manager's detail by pretrial number and waits until the given text is on screen,
     * meaning the detail has loaded.
     */
    private static PretrialDetailCMActivity openDetail(String pretrialNo, String shows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PretrialDetailCMActivity.class);
        intent.putExtra("pretrialNo", pretrialNo);
        PretrialDetailCMActivity act = AppHarness.launch(PretrialDetailCMActivity.class, intent);
        AppHarness.waitFor(() -> AppHarness.shows(act, shows), 10000);
        return act;
    }

    /** The manager's pending tab lists the pretrials sent to them, counted, and the keyword narrows it. */
    @Test
    public void pendingTabListsAndSearches() throws Exception {
        AppHarness.signIn("13800000002");
        PretrialSummaryCMActivity act = AppHarness.launch(PretrialSummaryCMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PretrialSummaryCMActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(act, "赵六"), 10000);
        // The pending tab's label is followed by its count in brackets.
        assertTrue(AppHarness.shows(act, "待回复("));
        // A keyword that matches no customer empties the list.
        AppHarness.type(act.findViewById(R.id.et_search), "不存在的客户");
        AppHarness.waitFor(() -> !AppHarness.shows(act, "赵六"), 10000);
    }

    /** The history lists every pretrial of the manager, searchable. */
    @Test
    public void historySearch() throws Exception {
        AppHarness.signIn("13800000002");
        PretrialHistoryCMActivity act = AppHarness.launch(PretrialHistoryCMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PretrialHistoryCMActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(act, "吴九"), 10000);
        AppHarness.type(act.findViewById(R.id.et_search), "吴九");
        AppHarness.waitFor(() -> !AppHarness.shows(act, "赵六"), 10000);
        assertTrue(AppHarness.shows(act, "吴九"));
    }

    /** The manager opens a pending pretrial from the list and passes it with an amount; the agent sees the reply. */
    @Test
    public void reviewAndReplyPass() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        PretrialSummaryCMActivity list = AppHarness.launch(PretrialSummaryCMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PretrialSummaryCMActivity.class));
        AppHarness.waitFor(() -> AppHarness.shows(list, "赵六"), 10000);
        AppHarness.tap(Ui.row(list.getWindow().getDecorView(), "赵六"));
        Intent detailIntent = AppHarness.waitForStart(10000);
        // The seeded pending pretrial opened from the row is P2001.
        assertEquals("P2001", detailIntent.getStringExtra("pretrialNo"));
        PretrialDetailCMActivity detail = AppHarness.launch(PretrialDetailCMActivity.class, detailIntent);
        AppHarness.waitFor(() -> AppHarness.shows(detail, "张经纪"), 10000);
        Ui.click(detail.findViewById(R.id.btn_pretrial_reply));
        Intent replyIntent = AppHarness.waitForStart(10000);
        assertEquals(PretrialReplyCMActivity.class.getName(), replyIntent.getComponent().getClassName());

        PretrialReplyCMActivity reply = AppHarness.launch(PretrialReplyCMActivity.class, replyIntent);
        Thread.sleep(600); // the screen takes no taps closer than its fast-click interval
        Ui.click(reply.findViewById(R.id.ctv_judge_passed));
        // An empty amount makes a passing reply stop at the amount message.
        AppHarness.type(reply.findViewById(R.id.et_loan_amount), "");
        Thread.sleep(600);
        Ui.click(reply.findViewById(R.id.ab_action));
        assertEquals("请输入预计可贷金额", ShadowToast.getTextOfLatestToast());
        AppHarness.type(reply.findViewById(R.id.et_loan_amount), "80");
        AppHarness.type(reply.findViewById(R.id.et_opinion), "资质良好");
        Thread.sleep(600);
        Ui.click(reply.findViewById(R.id.ab_action));
        AppHarness.waitFor(reply::isFinishing, 10000);
        Map<String, Object> stored = backend.records("pretrialReply").get(0);
        assertEquals("P2001", stored.get("pretrialNo"));
        // A pass is stored in the reply record with status "0" as a string.
        assertEquals("0", stored.get("status"));
        assertEquals("资质良好", stored.get("opinion"));

        // the agent sees the manager's card and reply, and may confirm the face-sign
        AppHarness.signIn("13800000001");
        PretrialDetailActivity mine = AppHarness.launch(PretrialDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PretrialDetailActivity.class).putExtra("pretrialNo", "P2001"));
        AppHarness.waitFor(() -> AppHarness.shows(mine, "资质良好"), 10000);
        assertTrue(AppHarness.shows(mine, "李经理"));
        // After a pass, the agent's detail offers the face-sign confirmation button.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ctv_btn_in_reply_affirm).getVisibility());
    }

    /** For a passed pretrial the manager books the face-sign and lands in the agent's chat. */
    @Test
    public void bookFaceSign() throws Exception {
        Backend backend = AppHarness.backend();
        AppHarness.signIn("13800000002");
        PretrialDetailCMActivity detail = openDetail("P2005", "吴九");
        Ui.click(detail.findViewById(R.id.btn_pretrial_reply));
        // Confirms the booking in the dialog that the reply button opens for a passed pretrial.
        Ui.clickInDialog(R.id.tv_ensure);
        Intent chat = AppHarness.waitForStart(10000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        for (Map<String, Object> r : backend.records("pretrial")) {
            // Booking sets the pretrial's status to 3; it is compared through Number because the
            // stored numeric type is not fixed.
            if ("P2005".equals(r.get("pretrialNo"))) assertEquals(3L, ((Number) r.get("status")).longValue());
        }
    }

    /** The manager's reply form for a pretrial, opened from its detail. */
    private static PretrialReplyCMActivity replyTo(String pretrialNo, String customer) throws Exception {
        PretrialDetailCMActivity detail = openDetail(pretrialNo, customer);
        Ui.click(detail.findViewById(R.id.btn_pretrial_reply));
        // The reply form is left in denial mode, so each caller goes on to the reason checks.
        PretrialReplyCMActivity reply = AppHarness.launch(PretrialReplyCMActivity.class, AppHarness.waitForStart(10000));
        Thread.sleep(600); // the screen takes no taps closer than its fast-click interval
        Ui.click(reply.findViewById(R.id.ctv_judge_denied));
        return reply;
    }

    /** Picks a reason from the reply form's list of reasons. */
    private static void choose(PretrialReplyCMActivity reply, String reason) throws Exception {
        Thread.sleep(600);
        Ui.click(reply.findViewById(R.id.stv_choose_reason));
        // Waits until the popup is showing and its reasons have loaded, using one known reason as
        // the marker, before clicking the wanted row.
        AppHarness.waitFor(() -> popup() != null && popup().isShowing() && Rows.withText(popup().getContentView(), "征信不符") != null, 10000);
        Ui.click(Ui.row(popup().getContentView(), reason));
    }

    /** The agent's detail of a denied pretrial shows the reason; 重新预审 offers the product's managers. */
    private static void deniedShows(String pretrialNo, String title, String reason, String manager, String notManager) throws Exception {
        PretrialDetailActivity mine = AppHarness.launch(PretrialDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PretrialDetailActivity.class).putExtra("pretrialNo", pretrialNo));
        AppHarness.waitFor(() -> AppHarness.shows(mine, reason), 10000);
        assertTrue(AppHarness.shows(mine, title));
        // 重新预审 starts the apply form for the same product; its manager choice opens the manager
        // list for a result, which is launched by hand.
        Ui.click(mine.findViewById(R.id.ctv_btn_in_reply_again_pretrial));
        PretrialApplyAct form = AppHarness.launch(PretrialApplyAct.class, AppHarness.waitForStart(10000));
        AppHarness.waitFor(() -> form.findViewById(R.id.tv_choose_manager).isShown(), 10000);
        Ui.click(form.findViewById(R.id.tv_choose_manager));
        ChannelManagerListActivity managers = AppHarness.launch(ChannelManagerListActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent);
        AppHarness.waitFor(() -> AppHarness.shows(managers, manager), 10000);
        // Only the denied product's managers are offered, not the other product's.
        assertFalse(AppHarness.shows(managers, notManager));
    }

    /**
     * Denying needs a reason: none chosen, then "other" left empty, each shows its message. A new
     * agent's two pretrials, one denied with a reason chosen (its text edited), one with a reason
     * written, show the agent each reason, and 重新预审 offers each product's own managers.
     */
    @Test
    public void denialShowsItsReasonAndReappliesToTheProductsManagers() throws Exception {
        Backend backend = AppHarness.backend();
        // A fresh agent makes two pretrials, for products whose managers differ, so each denial
        // and each reapply can be told apart.
        AppHarness.signIn("13700004502");
        PretrialApplyTest.apply(PretrialApplyTest.applyIntent(3001L, "安居抵押贷", "李经理", "13800000002"), "岑三", "440101199105053333");
        // After each apply the newest record holds that pretrial's number.
        String first = (String) backend.records("pretrial").get(0).get("pretrialNo");
        PretrialApplyTest.apply(PretrialApplyTest.applyIntent(3002L, "经营快贷", "周经理", "13800000003"), "岑四", "440101199106064444");
        String second = (String) backend.records("pretrial").get(0).get("pretrialNo");

        // Signs in as the first product's manager to deny the first pretrial.
        AppHarness.signIn("13800000002");
        PretrialReplyCMActivity reply = replyTo(first, "岑三");
        Thread.sleep(600);
        // Submitting with no reason chosen stops at the choose-a-reason message.
        Ui.click(reply.findViewById(R.id.ab_action));
        assertEquals("请选择拒绝理由", ShadowToast.getTextOfLatestToast());
        choose(reply, "征信不符");
        // Text typed after picking a preset reason replaces its wording; the agent then sees this
        // text under the preset's title.
        AppHarness.type(reply.findViewById(R.id.et_other_reason), "近两年逾期三次");
        Thread.sleep(600);
        Ui.click(reply.findViewById(R.id.ab_action));
        AppHarness.waitFor(reply::isFinishing, 10000);

        AppHarness.signIn("13800000003");
        PretrialReplyCMActivity other = replyTo(second, "岑四");
        // The second product's manager picks "其他", which needs written text.
        choose(other, "其他");
        Thread.sleep(600);
        Ui.click(other.findViewById(R.id.ab_action));
        // With "其他" chosen and nothing written, the denial stops at the fill-in message.
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        AppHarness.type(other.findViewById(R.id.et_other_reason), "收入证明不足");
        Thread.sleep(600);
        Ui.click(other.findViewById(R.id.ab_action));
        AppHarness.waitFor(other::isFinishing, 10000);

        AppHarness.signIn("13700004502");
        deniedShows(first, "征信不符", "近两年逾期三次", "李经理", "周经理");
        // A written reason is titled "其他理由" on the agent's detail.
        deniedShows(second, "其他理由", "收入证明不足", "周经理", "李经理");
    }
}
