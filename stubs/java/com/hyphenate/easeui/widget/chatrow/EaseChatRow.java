/* Stand-in for the EaseUI library's EaseChatRow (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseChatMessageList;

/**
 * One message row of the chat list. A subclass inflates its content into this view in
 * onInflateView; the base then wraps that content (the bubble) with the views ChatRowViews
 * builds in code: timestamp, avatar, nickname, and for sent messages a progress bar and a
 * failure mark.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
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
        onInflateView();
        ChatRowViews views = new ChatRowViews(this, message.direct() == EMMessage.Direct.SEND);
        timeStampView = views.timeStampView;
        userAvatarView = views.userAvatarView;
        usernickView = views.usernickView;
        bubbleLayout = views.bubbleLayout;
        progressBar = views.progressBar;
        statusView = views.statusView;
        onFindViewById();
    }

    /** Binds the row to a message; called by the list adapter for each shown position. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        Object previous = ChatRowViews.itemBefore(adapter, position);
        ChatRowViews.showTime(timeStampView, message.getMsgTime(),
                previous instanceof EMMessage ? ((EMMessage) previous).getMsgTime() : null);
        EaseUser user = EaseUI.getInstance().getUser(message.getFrom());
        usernickView.setText(user != null ? user.getNickname() : message.getFrom());
        usernickView.setVisibility(message.getChatType() == EMMessage.ChatType.Chat
                || message.direct() == EMMessage.Direct.SEND ? GONE : VISIBLE);
        ChatRowViews.showAvatar(userAvatarView, user != null ? user.getAvatar() : null);
    }

    private void setClickListener() {
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                    onBubbleClick();
                }
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            }
        });
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onResendClick(message);
                }
            }
        });
        userAvatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(message.getFrom());
                }
            }
        });
        userAvatarView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarLongClick(message.getFrom());
                }
                return true;
            }
        });
    }

    /** Refreshes the row (onUpdateView, on the main thread) when the send result arrives. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new EMCallBack() {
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

    protected void updateView() {
        post(new Runnable() {
            @Override
            public void run() {
                onUpdateView();
            }
        });
    }

    /** Inflates or adds the bubble content into this view. */
    protected abstract void onInflateView();

    /** Looks up the content views. */
    protected abstract void onFindViewById();

    /** Refreshes after the message changed, e.g. its send status. */
    protected abstract void onUpdateView();

    /** Fills the content views from message. */
    protected abstract void onSetUpView();

    /** Click on the bubble not consumed by the item click listener. */
    protected abstract void onBubbleClick();
}
