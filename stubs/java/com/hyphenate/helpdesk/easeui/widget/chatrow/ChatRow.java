/* Stand-in for the Hyphenate helpdesk UI's ChatRow (the SDK is not served by any registry). */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.easeui.widget.chatrow.ChatRowViews;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;

/**
 * One row of the customer-service chat. A subclass inflates its content into this view in
 * onInflatView; the base wraps it with the views ChatRowViews builds in code: timestamp, avatar,
 * nickname, and for sent messages a progress bar and a failure mark.
 */
public abstract class ChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected Message message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        onInflatView();
        ChatRowViews views = new ChatRowViews(this, message.direct() == Message.Direct.SEND);
        timeStampView = views.timeStampView;
        userAvatarView = views.userAvatarView;
        usernickView = views.usernickView;
        bubbleLayout = views.bubbleLayout;
        progressBar = views.progressBar;
        statusView = views.statusView;
        onFindViewById();
    }

    /** Binds the row to a message; showNick shows the sender's name above received messages. */
    public void setUpView(Message message, int position, boolean showNick) {
        this.message = message;
        this.position = position;
        Object previous = ChatRowViews.itemBefore(adapter, position);
        ChatRowViews.showTime(timeStampView, message.getMsgTime(),
                previous instanceof Message ? ((Message) previous).getMsgTime() : null);
        boolean send = message.direct() == Message.Direct.SEND;
        usernickView.setText(message.getFrom());
        usernickView.setVisibility(showNick && !send ? VISIBLE : GONE);
        userAvatarView.setVisibility(VISIBLE);
        ChatRowViews.showAvatar(userAvatarView, send ? UIProvider.getUserAvatar() : null);
        if (send) {
            progressBar.setVisibility(message.status() == Message.Status.INPROGRESS ? VISIBLE : GONE);
            statusView.setVisibility(message.status() == Message.Status.FAIL ? VISIBLE : GONE);
            message.setMessageStatusCallback(new Callback() {
                @Override
                public void onSuccess() {
                    updateView();
                }

                @Override
                public void onError(int code, String error) {
                    updateView();
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
        onSetUpView();
    }

    protected void updateView() {
        post(new Runnable() {
            @Override
            public void run() {
                onUpdateView();
            }
        });
    }

    /** Inflates or adds the bubble content into this view. */
    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    /** Refreshes after the message changed, e.g. its send status. */
    protected abstract void onUpdateView();

    /** Fills the content views from message. */
    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
