/*
 * Drives the group chat and group detail screens under Robolectric against the test backend. The
 * tests check the chat title, the member load with its error strip and retry, and the mute switch.
 * Before each test the app and the IM client are signed in, and one text message of group g2001 is
 * saved on the device, so both screens have a group to show. The failure cases point the app at a
 * loopback port where nothing listens, so requests fail with a refused connection instead of a
 * server answer. serverGone does this after a screen has loaded, and the error-strip test does the
 * same steps inline before launching.
 */
package com.welnozo.android.function.business.group;

import android.content.Intent;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.utils.AppUtil;
import com.welnozo.android.function.external.easemob.util.SilenceGroupHelper;
import com.welnozo.android.widget.SwitchButton;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.welnozo.android.AppHarness.shows;
import static com.welnozo.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class GroupTest {

    /**
     * Harness backend whose answered list records each path it served; tests wait on that list to
     * know a request has been answered.
     */
    private Backend backend;

    /** Signed in to the app and to IM, with a message of group g2001 on this device. */
    @Before
    public void inAGroup() throws Exception {
        AppHarness.signIn("13800000001");
        backend = AppHarness.backend();
        // The IM login runs beside the app sign-in; the short idle lets queued work from it run
        // before the message is saved.
        ChatClient.getInstance().login("agent1001", "im1001", null);
        AppHarness.idle(10);
        // The chat type is set before saving so the stored message belongs to the g2001 group
        // conversation the chat screen opens.
        EMMessage message = EMMessage.createTxtSendMessage("下午三点开会", "g2001");
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    /** The group chat opens with its title; the header icon opens the group's detail. */
    @Test
    public void groupChatOpensWithItsTitle() throws Exception {
        GroupChatActivity chat = AppHarness.launch(GroupChatActivity.class, new Intent()
                .putExtra(GroupChatActivity.EXTRA_TITLE_NAME, "业务群").putExtra("extra_service_im_number", "g2001"));
        assertTrue(shows(chat, "业务群"));
        assertTrue(chat.getSupportFragmentManager().findFragmentByTag("EaseChatFragment") != null);
        // the members came: no error strip over the chat
        waitFor(() -> backend.answered.contains("fin/broker/channel/im/v/getFriends"), 10000);
        // The path in answered only proves the backend replied; the settle gives the reply time to
        // reach the screen before the strip's absence is checked.
        AppHarness.settle(300);
        assertFalse(shows(chat, "加载失败"));
        // The header action starts the detail screen; nextStarted returns that intent, whose
        // group_id must carry the chat's IM number g2001.
        AppHarness.tap(chat.findViewById(R.id.ab_action));
        Intent next = AppHarness.nextStarted();
        assertEquals(GroupDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2001", next.getStringExtra("group_id"));
    }

    /** When the members can't be loaded (no server there), the error strip shows. */
    @Test
    public void groupChatShowsTheErrorWhenMembersFail() throws Exception {
        int closed;
        // Binding port 0 lets the system pick a free loopback port; closing the socket at the end
        // of the try leaves that port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        AppUtil.setEnvironment(1000, backend.url().replaceFirst(":\\d+/", ":" + closed + "/"));
        GroupChatActivity chat = AppHarness.launch(GroupChatActivity.class, new Intent()
                .putExtra(GroupChatActivity.EXTRA_TITLE_NAME, "业务群").putExtra("extra_service_im_number", "g2001"));
        waitFor(() -> shows(chat, "加载失败"), 10000);
    }

    /** Once the server is back, the error strip's retry asks for the members again. */
    @Test
    public void groupChatRetryAsksForTheMembersAgain() throws Exception {
        serverGone();
        GroupChatActivity chat = AppHarness.launch(GroupChatActivity.class, new Intent()
                .putExtra(GroupChatActivity.EXTRA_TITLE_NAME, "业务群").putExtra("extra_service_im_number", "g2001"));
        waitFor(() -> shows(chat, "加载失败"), 10000);
        // The real address is restored before the tap, so the retry reaches the backend.
        AppUtil.setEnvironment(1000, backend.url());
        // Baseline count of member requests; only a rise above it shows that the retry made a new
        // request.
        int asked = Collections.frequency(backend.answered, "fin/broker/channel/im/v/getFriends");
        AppHarness.tap(chat.findViewById(R.id.tv_error_btn));
        waitFor(() -> Collections.frequency(backend.answered, "fin/broker/channel/im/v/getFriends") > asked, 10000);
        AppHarness.settle(300);
        assertFalse(shows(chat, "加载失败"));
    }

    /** The members show; muting and unmuting go through the same call. */
    @Test
    public void groupMembersShowAndMuteToggles() throws Exception {
        GroupDetailActivity detail = AppHarness.launch(GroupDetailActivity.class, new Intent().putExtra("group_id", "g2001"));
        // The member name showing means the detail has loaded before the switch is used.
        waitFor(() -> shows(detail, "钱经纪"), 10000);
        SwitchButton mute = detail.findViewById(R.id.switch_block_group_msg);
        // Each tap should move g2001 into or out of SilenceGroupHelper's silenced ids, so the test
        // waits on that set and not on the switch's look.
        AppHarness.tap(mute);
        waitFor(() -> SilenceGroupHelper.getAllSilenceGroupIds().contains("g2001"), 10000);
        AppHarness.tap(mute);
        waitFor(() -> !SilenceGroupHelper.getAllSilenceGroupIds().contains("g2001"), 10000);
    }

    /** When muting can't reach the server, the switch goes back off. */
    @Test
    public void muteSwitchGoesBackOffWhenTheRequestFails() throws Exception {
        GroupDetailActivity detail = AppHarness.launch(GroupDetailActivity.class, new Intent().putExtra("group_id", "g2001"));
        waitFor(() -> shows(detail, "钱经纪"), 10000);
        // The server goes away only after the members loaded, so only the mute request fails.
        serverGone();
        SwitchButton mute = detail.findViewById(R.id.switch_block_group_msg);
        AppHarness.tap(mute);
        waitFor(() -> "操作失败~".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After the failure toast the switch must read unchecked again.
        assertFalse(mute.isChecked());
    }

    /** Points the app at a port where no server listens. */
    private void serverGone() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        AppUtil.setEnvironment(1000, backend.url().replaceFirst(":\\d+/", ":" + closed + "/"));
    }
}
