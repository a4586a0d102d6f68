/*
 * Tests of the system message screen. Each test stores a SystemNotify through SystemNotifyManager,
 * then launches SystemMessageAct with that notifyId and a title extra. The rows are found with
 * AgentOrderTest's list and row helpers. The first test follows the order link in ext and deletes
 * the row with a long press; the second checks that a plain-text ext starts nothing. The h3000dp
 * qualifier gives a 3000dp-tall screen, so the RecyclerView lays out more rows as children for
 * row() to find.
 */
package com.welnozo.android.function.business.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.notification.activity.SystemMessageAct;
import com.welnozo.android.function.business.order.AgentOrderTest;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.external.easemob.cache.manager.SystemNotifyManager;
import com.welnozo.android.request.bean.SystemNotify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.welnozo.android.AppHarness.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SystemMessageTest {

    /** A stored notification opens its order; a long press deletes it. */
    @Test
    public void notificationOpensItsOrderAndCanBeDeleted() throws Exception {
        AppHarness.signIn("13800000001");
        SystemNotify notify = new SystemNotify();
        // The launch below passes the same notifyId, 3, as an extra.
        notify.setNotifyId(3);
        notify.setTitle("订单进度");
        notify.setContent("您的订单已进入签约");
        notify.setTimeStamp(System.currentTimeMillis());
        // The ext is JSON naming the orderDetail action with an orderNo; a tap on the row should
        // open AgentOrderDetailAct with that number.
        notify.setExt("{\"action\":\"orderDetail\",\"data\":{\"orderNo\":\"LO20261201001\"}}");
        SystemNotifyManager.save(notify);

        SystemMessageAct act = AppHarness.launch(SystemMessageAct.class,
                new Intent().putExtra("notifyId", 3).putExtra("tv_title", "订单消息"));
        assertTrue(shows(act, "订单消息"));
        assertTrue(shows(act, "您的订单已进入签约"));
                // Finds the list holding the content text first, then the row in it.
                View row = AgentOrderTest.row(AgentOrderTest.list(act, "您的订单已进入签约"), "您的订单已进入签约");
        AppHarness.tap(row);
        // If the tap started nothing, this is null and the next line throws.
        Intent next = AppHarness.nextStarted();
        assertEquals(AgentOrderDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals("LO20261201001", next.getStringExtra(AgentOrderDetailAct.KEY_AGENT_ORDER_NO));

        // The long press opens a confirm AlertDialog, and its positive button deletes the row.
        row.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHarness.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idles so the delete and the list refresh run before the checks.
        AppHarness.idle(10);
        // The store holds nothing for id 3, and the empty view shows in place of the list.
        assertEquals(0, SystemNotifyManager.getListByNotifyId(3).size());
        assertEquals(View.VISIBLE, act.findViewById(R.id.empty_view).getVisibility());
    }

    /** A notification whose ext is plain text shows in the list; a tap on it opens nothing. */
    @Test
    public void notificationWithPlainTextExtShowsAndOpensNothing() throws Exception {
        AppHarness.signIn("13800000001");
        SystemNotify notify = new SystemNotify();
        notify.setNotifyId(4);
        notify.setTitle("系统公告");
        notify.setContent("系统将于今晚升级");
        notify.setTimeStamp(System.currentTimeMillis());
        // The ext is plain text, not JSON, so it carries no action to follow.
        notify.setExt("今晚22点升级");
        SystemNotifyManager.save(notify);

        SystemMessageAct act = AppHarness.launch(SystemMessageAct.class,
                new Intent().putExtra("notifyId", 4).putExtra("tv_title", "系统消息"));
        assertTrue(shows(act, "系统将于今晚升级"));
        while (AppHarness.nextStarted() != null) ;
        AppHarness.tap(AgentOrderTest.row(AgentOrderTest.list(act, "系统将于今晚升级"), "系统将于今晚升级"));
        assertNull(AppHarness.nextStarted());
        SystemNotifyManager.deleteByNotifyId(4); // the store outlives the test
    }
}
