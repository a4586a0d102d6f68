/* Stand-in for the Hyphenate helpdesk UI's ChatRow (the SDK is not served by any registry). */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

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
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.util.DateUtils;

import java.util.Date;

/**
 * One row of the customer-service chat. A subclass inflates its content into this view in
 * onInflatView; the base wraps it with the views it builds in code: timestamp, avatar, nickname,
 * and for sent messages a progress bar and a failure mark.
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
        if (message.direct() == Message.Direct.SEND) {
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

    /** Binds the row to a message; showNick shows the sender's name above received messages. */
    public void setUpView(Message message, int position, boolean showNick) {
        this.message = message;
        this.position = position;
        Object previous = position > 0 && position - 1 < adapter.getCount() ? adapter.getItem(position - 1) : null;
        if (previous instanceof Message
                && DateUtils.isCloseEnough(message.getMsgTime(), ((Message) previous).getMsgTime())) {
            timeStampView.setVisibility(GONE);
        } else {
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(VISIBLE);
        }
        boolean send = message.direct() == Message.Direct.SEND;
        usernickView.setText(message.getFrom());
        usernickView.setVisibility(showNick && !send ? VISIBLE : GONE);
        String avatar = send ? UIProvider.getUserAvatar() : null;
        userAvatarView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(avatar)) {
            userAvatarView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        } else {
            Glide.with(context).load(avatar).placeholder(new ColorDrawable(Color.LTGRAY)).into(userAvatarView);
        }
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

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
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
