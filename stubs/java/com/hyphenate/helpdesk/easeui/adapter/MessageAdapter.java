/* Stand-in for the Hyphenate helpdesk UI's MessageAdapter (the SDK is not served by any registry). */
package com.hyphenate.helpdesk.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.adapter.MessageListAdapter;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowNotify;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowText;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one customer-service conversation, oldest first. Received desk notices (agent being
 * assigned, session closed) use ChatRowNotify; other messages use ChatRowText.
 */
public class MessageAdapter extends MessageListAdapter<Message> {

    private static final int TYPE_RECEIVE = 0;
    private static final int TYPE_SEND = 1;
    private static final int TYPE_NOTIFY = 2;
    private static final String[] NOTICE_TEXTS = {"正在为您安排客服，请稍候...", "会话已结束，如果您还需了解更多。"};

    private final Context context;
    private final String toChatUsername;
    private final boolean showUserNick;

    public MessageAdapter(Context context, String toChatUsername, ListView listView, boolean showUserNick) {
        super(listView);
        this.context = context;
        this.toChatUsername = toChatUsername;
        this.showUserNick = showUserNick;
        reload();
    }

    @Override
    protected List<Message> load() {
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(toChatUsername);
        List<Message> messages = conversation == null ? new ArrayList<Message>() : conversation.getAllMessages();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        return messages;
    }

    @Override
    public int getViewTypeCount() {
        // Only three view types exist here, and sent and received messages alike are drawn by
        // ChatRowText; the library adapter has separate rows for images, voice, files and other
        // message kinds.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        if (message.direct() == Message.Direct.SEND) {
            return TYPE_SEND;
        }
        return isNotice(message) ? TYPE_NOTIFY : TYPE_RECEIVE;
    }

    private static boolean isNotice(Message message) {
        EMMessageBody body = message.body();
        if (!(body instanceof EMTextMessageBody) || ((EMTextMessageBody) body).getMessage() == null) {
            return false;
        }
        String text = ((EMTextMessageBody) body).getMessage();
        for (String notice : NOTICE_TEXTS) {
            if (text.contains(notice)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getItem(position);
        ChatRow row;
        if (convertView instanceof ChatRow) {
            row = (ChatRow) convertView;
        } else if (getItemViewType(position) == TYPE_NOTIFY) {
            row = new ChatRowNotify(context, message, position, this);
        } else {
            row = new ChatRowText(context, message, position, this);
        }
        row.setUpView(message, position, showUserNick);
        return row;
    }
}
