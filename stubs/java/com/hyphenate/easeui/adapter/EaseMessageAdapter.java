/* Stand-in for the EaseUI library's EaseMessageAdapter (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one conversation, oldest first; rows come from the custom provider when it has one
 * for a message, else the default text row.
 */
public class EaseMessageAdapter extends MessageListAdapter<EMMessage> {

    private static final int TYPE_RECEIVE = 0;
    private static final int TYPE_SEND = 1;
    private static final int BUILT_IN_TYPES = 2;

    private final Context context;
    private final String toChatUsername;
    private final int chatType;
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        super(listView);
        this.context = context;
        this.toChatUsername = username;
        this.chatType = chatType;
        reload();
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        this.customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected List<EMMessage> load() {
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP
                ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        List<EMMessage> messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        return messages;
    }

    @Override
    public int getViewTypeCount() {
        // This stub has two built-in types, one for send and one for receive; EaseUI's adapter
        // keeps a send and a receive type for each message kind, ahead of the custom ones.
        return BUILT_IN_TYPES + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (customRowProvider != null) {
            int custom = customRowProvider.getCustomChatRowType(message);
            if (custom > 0) {
                return BUILT_IN_TYPES + custom - 1;
            }
        }
        return message.direct() == EMMessage.Direct.SEND ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : null;
        if (row == null) {
            if (customRowProvider != null) {
                row = customRowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                // Every message without a custom row gets a text row in this stub, whatever its
                // Type; EaseUI's adapter builds image, voice, video, file or location rows by
                // message type.
                row = new EaseChatRowText(context, message, position, this);
            }
        }
        row.setUpView(message, position, itemClickListener);
        return row;
    }
}
