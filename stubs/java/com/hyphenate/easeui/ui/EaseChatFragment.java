/* Stand-in for the EaseUI library's EaseChatFragment (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

/**
 * One-to-one or group chat: title bar, message list and a text input, built in code
 * (ChatScreenViews). Arguments: EaseConstant.EXTRA_USER_ID (other user or group id) and
 * EaseConstant.EXTRA_CHAT_TYPE. A subclass customizes it through EaseChatFragmentHelper
 * (message attributes, custom rows, clicks).
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    /** Hooks of the chat screen; set with setChatFragmentHelper before setUpView runs. */
    public interface EaseChatFragmentHelper {
        /** Adds ext attributes to each message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title was tapped (group chat details). */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when handled; otherwise the row handles the click. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /**
         * Nothing in this stub calls this, since it has no extend menu; EaseUI's fragment calls it
         * when an extend-menu item is tapped.
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Rows for the app's own message kinds, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatFragmentHelper chatFragmentHelper;

    protected View titleBar;
    protected TextView titleView;
    protected EaseChatMessageList messageList;
    protected ListView listView;
    protected EditText inputView;
    protected Button sendButton;
    protected boolean titleBarHidden;

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Hides the fragment's own title bar; may be called before the view exists. */
    public void hideTitleBar() {
        titleBarHidden = true;
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This stub builds the screen in code with only a text input; EaseUI's fragment inflates a
        // layout whose input menu also holds voice, expressions and extend items.
        messageList = new EaseChatMessageList(inflater.getContext());
        listView = messageList.getListView();
        ChatScreenViews views = new ChatScreenViews(inflater.getContext(), messageList, titleBarHidden);
        titleView = views.titleView;
        titleBar = titleView;
        inputView = views.inputView;
        sendButton = views.sendButton;
        return views.root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        initView();
        setUpView();
    }

    /** Wires the send button. */
    protected void initView() {
        ChatScreenViews.onSend(sendButton, inputView, new ChatScreenViews.Sender() {
            @Override
            public void send(String text) {
                sendTextMessage(text);
            }
        });
    }

    /** Sets the title, opens the conversation and fills the message list. */
    protected void setUpView() {
        String title = toChatUsername;
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group != null && group.getGroupName() != null) {
                title = group.getGroupName();
            }
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onEnterToChatDetails();
                    }
                }
            });
        }
        titleView.setText(title);
        // This stub opens a chat room like any other conversation; for CHATTYPE_CHATROOM, EaseUI's
        // fragment first joins the chat room and then loads its messages.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        onMessageListInit();
    }

    protected void onMessageListInit() {
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public void onResendClick(EMMessage message) {
                resendMessage(message);
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }

            @Override
            public void onChildrenViewClick(EMMessage message, View view) {
                EaseChatFragment.this.onChildrenViewClick(message, view);
            }
        });
    }

    /** A click on a view inside a custom row; subclasses override to act on it. */
    protected void onChildrenViewClick(EMMessage message, View view) {
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** Sets the chat type and the helper's attributes, sends, and scrolls to the message. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    protected void resendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /** Called by the host on back; hides the soft keyboard. */
    public void onBackPressed() {
        // This stub only hides the keyboard; EaseUI's fragment also finishes the host activity
        // when its input menu has nothing left to close.
        ChatScreenViews.hideKeyboard(getActivity(), inputView);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                messageList.refreshSelectLast();
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        messageList.refresh();
    }
}
