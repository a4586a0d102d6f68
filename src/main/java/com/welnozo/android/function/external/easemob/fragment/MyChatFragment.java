package com.welnozo.android.function.external.easemob.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowOrderReplenish;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowProduct;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowServiceRequest;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.group.GroupChatActivity;
import com.welnozo.android.function.business.group.GroupDetailActivity;
import com.welnozo.android.function.external.actionext.constant.ExtKey;
import com.welnozo.android.function.external.actionext.constant.MessageAction;
import com.welnozo.android.function.external.actionext.data.ExtRowOrderChangeTip;
import com.welnozo.android.function.external.actionext.util.ExtParser;
import com.welnozo.android.function.external.easemob.manager.EaseManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The app's chat screen body, on top of the EaseUI chat fragment. Arguments: "userId" (the other
 * user's IM name, or the group id) and "chatType" (1 one-to-one, 2 group). It adds the app's
 * message cards (product, service request, order replenish) as custom chat rows, marks sent
 * messages for forced push, and handles the agree / refuse buttons of service request cards.
 * The fragment's own title bar is hidden: the host screens have theirs.
 */
public class MyChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /** Custom row types; each has a receive and a send variant. */
    private static final int ROW_PRODUCT_RECEIVE = 1;
    private static final int ROW_PRODUCT_SEND = 2;
    private static final int ROW_SERVICE_REQUEST_RECEIVE = 3;
    private static final int ROW_SERVICE_REQUEST_SEND = 4;
    private static final int ROW_ORDER_REPLENISH_RECEIVE = 5;
    private static final int ROW_ORDER_REPLENISH_SEND = 6;
    private static final int ROW_TYPE_COUNT = 6;

    /** numberStatus of a service request card (0 is waiting for an answer). */
    private static final int SERVICE_REQUEST_AGREED = 1;
    private static final int SERVICE_REQUEST_REFUSED = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both host screens (ChatActivity, GroupChatActivity) show their own title bar.
        hideTitleBar();
    }

    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        super.setUpView();
        if (isGroupChat() && EMClient.getInstance().groupManager().getGroup(toChatUsername) == null
                && getActivity() instanceof GroupChatActivity) {
            ((GroupChatActivity) getActivity()).showTipInFragmentCenter(true, "该群不存在或已解散");
        }
    }

    private boolean isGroupChat() {
        return chatType == EaseConstant.CHATTYPE_GROUP;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Same flag EaseManager.sendTextMessage puts on text messages: push even when muted.
        message.setAttribute("em_force_notification", true);
    }

    @Override
    public void onEnterToChatDetails() {
        if (isGroupChat() && getActivity() != null) {
            GroupDetailActivity.startAct(getActivity(), toChatUsername);
        }
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // false: EaseUI handles the click as usual (image preview, voice play, ...).
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    /**
     * Agree / refuse buttons of a received service request card: the card shows the answer and
     * the requester is told with an orderChangeTip message carrying the card's message id.
     */
    @Override
    protected void onChildrenViewClick(EMMessage message, View view) {
        if (message == null || view == null
                || !TextUtils.equals(MessageAction.ROW_SERVICE_REQUEST, actionOf(message))) {
            return;
        }
        int status;
        String content;
        if (view.getId() == com.hyphenate.easeui.R.id.btn_receive_agree) {
            status = SERVICE_REQUEST_AGREED;
            content = "我已同意您的服务邀请";
        } else if (view.getId() == com.hyphenate.easeui.R.id.btn_receive_refuse) {
            status = SERVICE_REQUEST_REFUSED;
            content = "我已拒绝您的服务邀请";
        } else {
            return;
        }
        setServiceRequestStatus(message, status);
        EaseManager.sendServiceRequestChangeTip(message.getFrom(), content, message.getMsgId(), status);
        messageList.refresh();
    }

    /**
     * An orderChangeTip from the other side answers one of our service requests: the request
     * card takes the new status and the tip itself is not shown.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (!TextUtils.equals(MessageAction.ROW_ORDER_CHANGE_TIP, actionOf(message))) {
                continue;
            }
            ExtRowOrderChangeTip tip = null;
            try {
                tip = ExtParser.getData(message, ExtRowOrderChangeTip.class);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            EMConversation conv = EMClient.getInstance().chatManager().getConversation(message.conversationId());
            if (conv == null) {
                continue;
            }
            if (tip != null && !TextUtils.isEmpty(tip.getMessageId())) {
                EMMessage request = conv.getMessage(tip.getMessageId());
                if (request != null) {
                    setServiceRequestStatus(request, tip.getNumberStatus());
                }
            }
            conv.removeMessage(message.getMsgId());
        }
        super.onMessageReceived(messages);
        if (messageList != null) {
            messageList.refresh();
        }
    }

    /** Writes numberStatus into the card's ext data (em_apns_ext = {action, data}). */
    private static void setServiceRequestStatus(EMMessage message, int status) {
        String ext = message.getStringAttribute(ExtKey.KEY_EM_APNS_EXT, "");
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        try {
            JSONObject extJson = new JSONObject(ext);
            JSONObject data = extJson.optJSONObject(ExtKey.KEY_DATA);
            if (data == null) {
                String dataStr = extJson.optString(ExtKey.KEY_DATA, "");
                data = TextUtils.isEmpty(dataStr) ? new JSONObject() : new JSONObject(dataStr);
            }
            data.put("numberStatus", status);
            extJson.put(ExtKey.KEY_DATA, data);
            message.setAttribute(ExtKey.KEY_EM_APNS_EXT, extJson);
            EMClient.getInstance().chatManager().updateMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    /** "138****5678" for the logged-in user's mobile, shown in the service request card. */
    private static String maskedMobile() {
        String mobile = UserAccountManager.getInstance().getMobile();
        if (mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static String actionOf(EMMessage message) {
        try {
            return ExtParser.getAction(message);
        } catch (RuntimeException e) {
            // A malformed ext is shown as an ordinary message.
            return "";
        }
    }

    /**
     * Picks the app's card rows by the message's ext action.
     */
    private class CustomChatRowProvider implements EaseCustomChatRowProvider {

        @Override
        public int getCustomChatRowTypeCount() {
            return ROW_TYPE_COUNT;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() != EMMessage.Type.TXT) {
                return 0;
            }
            boolean receive = message.direct() == EMMessage.Direct.RECEIVE;
            String action = actionOf(message);
            if (TextUtils.equals(MessageAction.ROW_SHARE_PRODUCT, action)) {
                return receive ? ROW_PRODUCT_RECEIVE : ROW_PRODUCT_SEND;
            }
            if (TextUtils.equals(MessageAction.ROW_SERVICE_REQUEST, action)) {
                return receive ? ROW_SERVICE_REQUEST_RECEIVE : ROW_SERVICE_REQUEST_SEND;
            }
            if (TextUtils.equals(MessageAction.ROW_ORDER_REPLENISH, action)) {
                return receive ? ROW_ORDER_REPLENISH_RECEIVE : ROW_ORDER_REPLENISH_SEND;
            }
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() != EMMessage.Type.TXT) {
                return null;
            }
            String action = actionOf(message);
            if (TextUtils.equals(MessageAction.ROW_SHARE_PRODUCT, action)) {
                return new EaseChatRowProduct(getActivity(), message, position, adapter);
            }
            if (TextUtils.equals(MessageAction.ROW_SERVICE_REQUEST, action)) {
                return new EaseChatRowServiceRequest(getActivity(), message, position, adapter, maskedMobile());
            }
            if (TextUtils.equals(MessageAction.ROW_ORDER_REPLENISH, action)) {
                return new EaseChatRowOrderReplenish(getActivity(), message, position, adapter);
            }
            return null;
        }
    }
}
