/* Stand-in for the EaseUI library's EaseChatRow (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.util.DateUtils;

import java.util.Date;

/**
 * One message row of the chat list. A subclass inflates its content into this view in
 * onInflateView; the base then wraps that content (the bubble) with the views it builds in code:
 * timestamp, avatar, nickname, and for sent messages a progress bar and a failure mark.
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
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            bubble.addView(child);
        }
        bubbleLayout = bubble;

        int pad = dp(6);
        timeStampView = new TextView(context);
        timeStampView.setGravity(Gravity.CENTER);
        timeStampView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeStampView.setTextColor(Color.GRAY);
        timeStampView.setPadding(0, pad, 0, pad);
        timeStampView.setVisibility(GONE);

        userAvatarView = new ImageView(context);
        userAvatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        usernickView = new TextView(context);
        usernickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        usernickView.setVisibility(GONE);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        statusView = new ImageView(context);
        statusView.setImageResource(android.R.drawable.stat_notify_error);
        statusView.setVisibility(GONE);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.addView(usernickView);
        column.addView(bubble);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));
        LayoutParams columnParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        if (message.direct() == EMMessage.Direct.SEND) {
            row.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            column.setGravity(Gravity.END);
            row.addView(progressBar);
            row.addView(statusView);
            row.addView(column, columnParams);
            avatarParams.leftMargin = pad;
            row.addView(userAvatarView, avatarParams);
        } else {
            avatarParams.rightMargin = pad;
            row.addView(userAvatarView, avatarParams);
            row.addView(column, columnParams);
        }
        addView(timeStampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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
        Object previous = position > 0 && position - 1 < adapter.getCount() ? adapter.getItem(position - 1) : null;
        if (previous instanceof EMMessage
                && DateUtils.isCloseEnough(message.getMsgTime(), ((EMMessage) previous).getMsgTime())) {
            timeStampView.setVisibility(GONE);
        } else {
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(VISIBLE);
        }
        EaseUser user = EaseUI.getInstance().getUser(message.getFrom());
        usernickView.setText(user != null ? user.getNickname() : message.getFrom());
        usernickView.setVisibility(message.getChatType() == EMMessage.ChatType.Chat
                || message.direct() == EMMessage.Direct.SEND ? GONE : VISIBLE);
        String avatar = user != null ? user.getAvatar() : null;
        if (TextUtils.isEmpty(avatar)) {
            userAvatarView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        } else {
            Glide.with(context).load(avatar).placeholder(new ColorDrawable(Color.LTGRAY)).into(userAvatarView);
        }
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

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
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
