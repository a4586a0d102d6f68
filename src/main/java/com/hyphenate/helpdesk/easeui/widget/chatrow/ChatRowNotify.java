/*
 * Shows a text message as a notice row in a chat list. It inflates the notice layout, keeps its
 * text view, and writes either a short notice or the full message text with the user avatar
 * hidden. On update it asks its adapter to redraw.
 */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;

public class ChatRowNotify extends ChatRow {
    private TextView contentView;

    public ChatRowNotify(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.hd_row_notify, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onUpdateView() {
        if(adapter instanceof MessageAdapter) {
            ((MessageAdapter)adapter).refresh();
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSetUpView() {
        // The cast assumes a text body, so a message with any other body type throws
        // ClassCastException here.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.body();
        // The checks run in order, so text containing both notices shows the waiting notice. A
        // match replaces the whole text with the short phrase and drops anything around it.
        if(txtBody.getMessage().contains("正在为您安排客服，请稍候...")){
            contentView.setText("正在为您安排客服，请稍候...");
        }else if(txtBody.getMessage().contains("会话已结束，如果您还需了解更多。")){
            contentView.setText("会话已结束");
        }else {
            contentView.setText(txtBody.getMessage());
        }
        userAvatarView.setVisibility(View.GONE);
    }

    @Override
    protected void onBubbleClick() {

    }
}
