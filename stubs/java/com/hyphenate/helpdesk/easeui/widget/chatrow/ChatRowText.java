/* Stand-in for the Hyphenate helpdesk UI's ChatRowText (the SDK is not served by any registry). */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.widget.chatrow.ChatRowViews;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;

/**
 * Default row: the message text in a rounded bubble, built in code (ChatRowViews.addTextBubble).
 */
public class ChatRowText extends ChatRow {

    protected TextView contentView;

    public ChatRowText(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        contentView = ChatRowViews.addTextBubble(this, message.direct() == Message.Direct.SEND);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        EMMessageBody body = message.body();
        contentView.setText(body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "");
    }

    @Override
    protected void onUpdateView() {
        if (adapter instanceof MessageAdapter) {
            ((MessageAdapter) adapter).refresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onBubbleClick() {
    }
}
