package com.welnozo.android.function.external.easemob.util;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.actionext.constant.MessageAction;
import com.welnozo.android.function.external.actionext.util.ExtParser;
import com.welnozo.android.function.external.easemob.cache.manager.SystemNotifyManager;
import com.welnozo.android.request.bean.EaseMobAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Static helpers around the chat SDK: unread counts, message classification, and the customer
 * service (kefu) session state.
 */
public final class EaseHelper {

    /**
     * Conversations that are never listed nor counted (the admin account and the shared network
     * channel group), the same ids ZPConversationListFrg skips.
     */
    private static final List<String> IGNORED_CONVERSATIONS = Arrays.asList("admin", "gongxiangwangluo");

    /** Ext attribute the customer-service system puts on its messages. */
    private static final String ATTR_WEICHAT = "weichat";
    /** Inside "weichat": the human agent who wrote the message. */
    private static final String KEY_AGENT = "agent";
    /** Inside "weichat": a control command. */
    private static final String KEY_CTRL_TYPE = "ctrlType";
    /** Control command asking the service to hand the visitor to a human agent. */
    private static final String CTRL_TRANSFER_TO_KEFU = "TransferToKf";
    /** Control command sent when an agent session ends (the satisfaction enquiry). */
    private static final String CTRL_ENQUIRY = "enquiry";

    /** True while a human agent serves the user. */
    private static volatile boolean sHasCustomService;

    private EaseHelper() {
    }

    /**
     * Unread count of the message tab: unread chat messages (ignored conversations excluded)
     * plus unread system notifications.
     */
    public static int getUnreadMessageCount() {
        int count = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        if (conversations != null) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation == null || IGNORED_CONVERSATIONS.contains(conversation.conversationId())) {
                    continue;
                }
                count += conversation.getUnreadMsgCount();
            }
        }
        count += SystemNotifyManager.getUnreadCount();
        return count;
    }

    public static boolean isGroupChat(EMMessage message) {
        return message != null && message.getChatType() == EMMessage.ChatType.GroupChat;
    }

    /** A "message status changed" tip (action orderChangeTip). */
    public static boolean isOrderChangeTipMessage(EMMessage message) {
        return TextUtils.equals(MessageAction.ROW_ORDER_CHANGE_TIP, getAction(message));
    }

    /** A chat tip / system line inside a chat (action imChatTip). */
    public static boolean isImChatTipMessage(EMMessage message) {
        return TextUtils.equals(MessageAction.ROW_IM_CHAT_TIP, getAction(message));
    }

    /**
     * A message of the customer-service account: it comes from the cached service account, or
     * carries the service system's "weichat" attribute.
     */
    public static boolean isCustomMessage(EMMessage message) {
        if (message == null) {
            return false;
        }
        String serviceName = getServiceUserName();
        if (!TextUtils.isEmpty(serviceName) && TextUtils.equals(serviceName, message.getFrom())) {
            return true;
        }
        return !TextUtils.isEmpty(message.getStringAttribute(ATTR_WEICHAT, ""));
    }

    /**
     * Updates the "human agent connected" state from a customer-service message: a message
     * written by an agent sets it, the end-of-session enquiry clears it.
     */
    public static void updateCustomServiceFlag(EMMessage message) {
        JSONObject weichat = getWeichat(message);
        if (weichat == null) {
            return;
        }
        if (TextUtils.equals(CTRL_ENQUIRY, weichat.optString(KEY_CTRL_TYPE))) {
            sHasCustomService = false;
        } else if (weichat.optJSONObject(KEY_AGENT) != null) {
            sHasCustomService = true;
        }
    }

    /** True while a human agent serves the user. */
    public static boolean hasCustomService() {
        return sHasCustomService;
    }

    /**
     * Sends the "transfer to a human agent" command to the customer-service account.
     */
    public static void contactCustomService(String toChatUsername) {
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage("转人工客服", toChatUsername);
        try {
            JSONObject weichat = new JSONObject();
            weichat.put(KEY_CTRL_TYPE, CTRL_TRANSFER_TO_KEFU);
            message.setAttribute(ATTR_WEICHAT, weichat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Stores the robot's greeting as a message received from the customer-service account, so
     * the chat opens with it. Does nothing without a known service account.
     */
    public static void saveKefuWelcomeMessageToLocal(String content) {
        String serviceName = getServiceUserName();
        if (TextUtils.isEmpty(serviceName) || TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(serviceName);
        message.setTo(EMClient.getInstance().getCurrentUser());
        message.setBody(new EMTextMessageBody(content));
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(EMMessage.Status.SUCCESS);
        // A greeting is not an unread message.
        message.setUnread(false);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    private static String getServiceUserName() {
        EaseMobAccount account = UserAccountManager.getInstance().getServiceAccount();
        return account == null ? null : account.getEaseMobUserName();
    }

    /** The ext action of a message, "" when it has none or the ext is not JSON. */
    private static String getAction(EMMessage message) {
        try {
            return ExtParser.getAction(message);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static JSONObject getWeichat(EMMessage message) {
        if (message == null) {
            return null;
        }
        String weichat = message.getStringAttribute(ATTR_WEICHAT, "");
        if (TextUtils.isEmpty(weichat)) {
            return null;
        }
        try {
            return new JSONObject(weichat);
        } catch (JSONException e) {
            return null;
        }
    }
}
