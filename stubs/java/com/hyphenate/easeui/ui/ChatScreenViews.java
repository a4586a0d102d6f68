/* Written for the stand-ins, not a class of either SDK: the screen that EaseChatFragment and the
 * helpdesk ChatFragment build alike, and their send button and keyboard handling. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A chat screen built in code: title bar, the given message list and a text input with a send button.
 */
public final class ChatScreenViews {

    /** What the send button does with the typed text. */
    public interface Sender {
        void send(String text);
    }

    public final LinearLayout root;
    public final TextView titleView;
    public final EditText inputView;
    public final Button sendButton;

    public ChatScreenViews(Context context, View messageList, boolean titleBarHidden) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad * 2, pad, pad * 2);
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setVisibility(titleBarHidden ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(pad, pad, pad, pad);
        inputBar.setBackgroundColor(Color.WHITE);
        inputView = new EditText(context);
        inputView.setMaxLines(4);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A click on sendButton hands the input's text to sender unless it is blank, then clears the input. */
    public static void onSend(Button sendButton, final EditText inputView, final Sender sender) {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    sender.send(text);
                    inputView.setText("");
                }
            }
        });
    }

    /** Hides the soft keyboard shown for inputView. */
    public static void hideKeyboard(Activity activity, View inputView) {
        if (activity != null && inputView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
            }
        }
    }
}
