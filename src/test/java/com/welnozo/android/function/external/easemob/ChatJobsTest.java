/*
 * Exercises the chat features built on the Hyphenate IM and help-desk SDKs under Robolectric, on a
 * tall screen so that every list row is laid out and can be found by its text. Helpers sign in to
 * the app and to IM and switch the IM session between accounts, so that one account sends messages
 * which another then receives; system notices are sent the same way as messages carrying an
 * em_apns_ext payload. Tests open the chat, message-tab, notice-list and customer-service screens
 * and check what they show, what the IM client keeps and which records the backend got. Message
 * counts are compared with a value taken before the action, since conversations build up across
 * tests.
 */
package com.welnozo.android.function.external.easemob;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.function.business.partner.Views;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.function.external.easemob.activity.SystemNotificationActivity;
import com.welnozo.android.function.external.easemob.cache.manager.SystemNotifyManager;
import com.welnozo.android.function.external.easemob.manager.EaseListenerHelper;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.newbean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen, so that every list row is laid out
public class ChatJobsTest {

    /**
     * Depth-first search that checks the view itself before its children in index order and
     * returns the first view of the given type, or null when none matches; it reaches the chat
     * fragment's input box and send button without their ids.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Messages kept in the IM stand-in's conversation with that user (it lives as long as the JVM). */
    private static int count(String user) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(user);
        // A user never chatted with has no conversation, which counts as zero messages.
        return conversation == null ? 0 : conversation.getAllMsgCount();
    }

    /** Signs in to the app and to IM as the login screens do. */
    private static User signInWithIm() throws Exception {
        User user = AppHarness.signIn("13800000001");
        // The IM account name comes from the signed-in user's profile.
        imAs(user.getEmAccount());
        return user;
    }

    /** Ends the IM session and opens one as that user (messages sent to the user meanwhile arrive). */
    private static void imAs(String user) {
        // Logs out first so the login below opens a fresh session whichever account held the
        // previous one.
        ChatClient.getInstance().logout(false, null);
        // A one-element array lets the anonymous callback, which may only use effectively final
        // locals, report success.
        boolean[] done = new boolean[1];
        ChatClient.getInstance().login(user, "im-" + user, new Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        AppHarness.waitFor(() -> done[0], 5000);
        // A short settle after login gives the messages sent to this account meanwhile time to
        // arrive.
        AppHarness.settle(200);
    }

    /** A system notice as the server sends it: a message from admin carrying em_apns_ext. */
    private static void notice(int notifyId, String title, String content) {
        // Builds the JSON by concatenation, so titles and contents must hold no quotes or
        // backslashes; title.substring(0, 2) takes the first two characters as the short title, so
        // 订单通知 gives 订单 and a title shorter than two characters throws.
        String ext = "{\"notifyId\":" + notifyId + ",\"notifyTitle\":\"" + title + "\",\"title\":\"" + title.substring(0, 2)
                + "\",\"content\":\"" + content + "\",\"timeStamp\":" + System.currentTimeMillis() + "}";
        // Sent from the current IM session to agent1001, so callers switch to admin first for the
        // message to come from admin.
        EaseManager.sendExtMessage("agent1001", content, ext, null);
        AppHarness.settle(10); // the next notice gets a later time
    }

    /** The list row showing that text. */
    private static View row(RecyclerView list, String text) {
        // Looks only at children currently laid out, which is why the class uses a tall screen; a
        // row's texts are joined with | before matching, and a miss fails with every text in the
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", AppHarness.texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + AppHarness.texts(list));
    }

    /**
     * Taps the positive button of the latest dialog whether it is the support or the framework
     * AlertDialog; any other dialog type fails with a ClassCastException.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            AppHarness.tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            AppHarness.tap(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    @Test
    public void aMessageSentInAChatShowsInTheMessageTab() throws Exception {
        signInWithIm();
        // startAct only asks for the activity; the test takes the started intent and launches it
        // itself.
        ChatActivity.startAct(RuntimeEnvironment.getApplication(), "manager1002");
        Intent intent = AppHarness.nextStarted();
        ChatActivity chat = AppHarness.launch(ChatActivity.class, intent);
        // the title comes from the stand-in's IM user list (getUserEms)
        AppHarness.waitFor(() -> AppHarness.shows(chat, "李经理"), 10000);

        // The chat's messages live in a fragment tagged EaseChatFragment, and its input and send
        // button are found inside that fragment's view by type.
        View root = chat.getSupportFragmentManager().findFragmentByTag("EaseChatFragment").getView();
        // Taken before typing so the wait checks that exactly one message was added.
        int before = count("manager1002");
        AppHarness.type(find(root, EditText.class), "明天下午三点面谈");
        AppHarness.tap(find(root, Button.class));
        AppHarness.waitFor(() -> count("manager1002") == before + 1, 5000);

        // The message tab lists conversations, so the text just sent is expected to show there as
        // this chat's latest message.
        MainActivity main = AppHarness.launch(MainActivity.class, new Intent());
        main.onSelected(2); // the bottom bar's 消息 tab
        AppHarness.waitFor(() -> AppHarness.shows(main, "明天下午三点面谈"), 10000);
    }

    /** The chat turned (recreated): it shows one chat, not a second one over the restored one. */
    @Test
    public void aTurnedChatShowsOneChat() throws Exception {
        signInWithIm();
        ChatActivity.startAct(RuntimeEnvironment.getApplication(), "manager1002");
        // setup() followed by recreate() runs the destroy-and-restore cycle a rotation causes.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, AppHarness.nextStarted()).setup().recreate().get();
        AppHarness.waitFor(() -> AppHarness.shows(chat, "李经理"), 10000);
        // A second chat added over the restored one would make the container hold two children.
        assertEquals(1, ((ViewGroup) chat.findViewById(R.id.fl_chat_container)).getChildCount());
    }

    @Test
    public void theMessageTabDeletesANoticeAndAChatAndOffersToTurnNotificationsOn() throws Exception {
        AppHarness.signIn("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // Sets the notification op to ignored for the app's uid, so the app finds notifications
        // turned off and the message tab shows its notification tip.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OP_POST_NOTIFICATION,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        EaseListenerHelper.getInstance().addListener(); // as MainActivity does
        // Each imAs switches the sender: admin posts a notice, manager1002 a chat message, and the
        // session ends as agent1001, the receiver of both.
        imAs("admin");
        notice(7101, "订单通知", "您的订单已放款");
        imAs("manager1002");
        EaseManager.sendTextMessage("agent1001", "资料已收到");
        imAs("agent1001");
        MainActivity main = AppHarness.launch(MainActivity.class, new Intent());
        main.onSelected(2);
        AppHarness.waitFor(() -> AppHarness.shows(main, "您的订单已放款") && AppHarness.shows(main, "资料已收到"), 10000);
        RecyclerView list = main.findViewById(R.id.rv_conversation);

        // A long press asks for confirmation, and confirm taps its positive button before the row
        // is expected to leave the list.
        row(list, "订单通知").performLongClick();
        confirm();
        AppHarness.waitFor(() -> !AppHarness.shows(main, "订单通知"), 5000);
        row(list, "资料已收到").performLongClick();
        confirm();
        AppHarness.waitFor(() -> !AppHarness.shows(main, "资料已收到"), 5000);
        // Deleting the chat row deletes the IM conversation itself, not just the row.
        assertNull(EMClient.getInstance().chatManager().getConversation("manager1002"));

        while (AppHarness.nextStarted() != null) ;
        // The loop above drained every start queued so far, so the wait below can only see the
        // start the tip's tap causes.
        Views.clicksOn();
        AppHarness.tap(main.findViewById(R.id.text_tip));
        Intent settings = AppHarness.waitForStart(5000);
        // The tip opens the app-details settings page for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void systemNoticesListByTypeWithUnreadCountsAndAreReadAndDeleted() throws Exception {
        AppHarness.signIn("13800000001");
        EaseListenerHelper.getInstance().addListener(); // as MainActivity does
        imAs("admin");
        // Both notices share one notifyId, so they form one type with two unread.
        notice(7201, "活动通知", "春季房贷节开始了");
        notice(7201, "活动通知", "利率优惠延长一周");
        imAs("agent1001");
        // SystemNotifyManager keeps unread counts by notifyId; the count reaches 2 only once both
        // notices have arrived for agent1001.
        AppHarness.waitFor(() -> SystemNotifyManager.getUnreadCountByNotifyId(7201) == 2, 5000);

        SystemNotificationActivity notices = AppHarness.launch(SystemNotificationActivity.class, new Intent());
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // One row per notifyId; it shows the latest notice of the type, which relies on notice()
        // spacing the sends in time.
        View row = row(list, "活动通知");
        assertTrue(AppHarness.texts(row).contains("利率优惠延长一周")); // the latest of the type
        // The unread count shows as its own text in the row.
        assertTrue(AppHarness.texts(row).contains("2"));
        while (AppHarness.nextStarted() != null) ;
        // Opening a type passes its notifyId in the started intent and marks its notices read, so
        // its unread count drops to 0.
        AppHarness.tap(row);
        Intent opened = AppHarness.waitForStart(5000);
        assertEquals(7201, opened.getIntExtra("notifyId", 0));
        assertEquals(0, SystemNotifyManager.getUnreadCountByNotifyId(7201));

        row(list, "活动通知").performLongClick();
        confirm();
        // With its only type deleted, the list shows its empty tip.
        AppHarness.waitFor(() -> notices.findViewById(R.id.empty_tip).getVisibility() == View.VISIBLE, 5000);
    }

    @Test
    public void aManagersCardsShowInTheChatAndTheAgentAgreesToTheServiceRequest() throws Exception {
        AppHarness.signIn("13800000001");
        imAs("manager1002");
        // These fields are what the product card renders: a rate of 0.45 shows as 0.45%, and
        // amounts 10 and 100 as the range 10~100万.
        LoanProduct product = new LoanProduct();
        product.setProductName("安居贷");
        product.setLoanAgencyName("建设银行");
        product.setRategt(0.45);
        product.setAmountgt(10);
        product.setAmountlt(100);
        // Sent as manager1002 to agent1001, followed by a service request and an order-replenish
        // card.
        EaseManager.sendProduct(product, "440100", "agent1001");
        EaseManager.sendServiceRequest("agent1001");
        // an order-replenish card comes from the server's side; its payload as the row reads it
        EaseManager.sendExtMessage("agent1001", "[补充资料]", "{\"action\":\"orderReplenish\",\"data\":{\"tv_title\":\"请补充郑十的收入证明\"}}", null);
        imAs("agent1001");

        ChatActivity.startAct(RuntimeEnvironment.getApplication(), "manager1002");
        ChatActivity chat = AppHarness.launch(ChatActivity.class, AppHarness.nextStarted());
        AppHarness.waitFor(() -> AppHarness.shows(chat, "建设银行-安居贷"), 10000);
        assertTrue(AppHarness.shows(chat, "0.45%"));
        assertTrue(AppHarness.shows(chat, "10~100万"));
        assertTrue(AppHarness.shows(chat, "请补充郑十的收入证明"));
        // The request card shows the signed-in user's phone number with its middle four digits
        // masked.
        assertTrue(AppHarness.shows(chat, "系统会把您的手机号138****0001展示给我"));
        // The service request has not been agreed yet, so its agreed label is absent.
        assertTrue(!AppHarness.shows(chat, "已同意"));

        // Agreeing replaces the card's buttons with the agreed label, so the refuse text must be
        // gone.
        AppHarness.tap(chat.findViewById(R.id.btn_receive_agree));
        AppHarness.waitFor(() -> AppHarness.shows(chat, "已同意"), 5000);
        assertTrue(!AppHarness.shows(chat, "拒绝"));
    }

    @Test
    public void aServiceDeskNoticeShowsAsAShortNoticeRowInTheServiceChat() throws Exception {
        signInWithIm();
        // the desk's end-of-session notice, stored as the desk's messages arrive
        Message notice = Message.createReceiveMessage(Message.Type.TXT);
        notice.setFrom("kefu001");
        notice.setBody(new EMTextMessageBody("会话已结束，如果您还需了解更多。欢迎再次咨询"));
        // Saved straight into the help-desk chat manager as a received message from kefu001, so
        // the service chat finds it on load without any sending.
        ChatClient.getInstance().chatManager().saveMessage(notice);

        CustomerChatActivity service = AppHarness.launch(CustomerChatActivity.class, new Intent());
        // Only the notice's opening shows as a short row; its closing sentence must not show.
        AppHarness.waitFor(() -> AppHarness.shows(service, "会话已结束"), 10000);
        assertTrue(!AppHarness.shows(service, "欢迎再次咨询"));
    }

    /** 人工客服 in the service chat tells the server the user asks for a person, then sends the transfer. */
    @Test
    public void askingForAPersonInTheServiceChatNotifiesTheService() throws Exception {
        User user = signInWithIm();
        CustomerChatActivity service = AppHarness.launch(CustomerChatActivity.class, new Intent());
        // the button shows from the start; the chat (its title) is built once the desk's account has come
        AppHarness.waitFor(() -> AppHarness.shows(service, "在线客服"), 10000);
        // ab_action is the ask-for-a-person button; the tap posts a serviceNotify record to the
        // backend and shows a waiting toast.
        AppHarness.tap(service.findViewById(R.id.ab_action));
        AppHarness.waitFor(() -> "正在为你安排客服，请稍候...".equals(ShadowToast.getTextOfLatestToast()), 10000);
        List<Map<String, Object>> sent = AppHarness.backend().records("serviceNotify");
        // Exactly one record must be sent, carrying the signed-in user's uid.
        assertEquals(1, sent.size());
        assertEquals(user.getUid(), sent.get(0).get("uid"));
    }

    @Test
    public void aChatWithNobodyOrWithOneselfDoesNotOpen() throws Exception {
        User user = signInWithIm();
        // startAct checks the account itself: an empty one and the user's own account each raise a
        // toast and start nothing, so the start queue stays empty.
        ChatActivity.startAct(RuntimeEnvironment.getApplication(), "");
        assertEquals("无效的聊天账号", ShadowToast.getTextOfLatestToast());
        ChatActivity.startAct(RuntimeEnvironment.getApplication(), user.getEmAccount());
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(AppHarness.nextStarted());
    }
}
