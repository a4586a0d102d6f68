/* Stand-in for the Hyphenate helpdesk UI's ChatFragment (the SDK is not served by any registry). */
package com.hyphenate.helpdesk.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.ui.ChatScreenViews;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.List;

/**
 * Customer-service chat: title bar, message list and a text input, built in code
 * (ChatScreenViews). Arguments are the extras of an IntentBuilder intent (service IM number,
 * title, show-nick flag).
 */
public class ChatFragment extends Fragment implements ChatManager.MessageListener {

    protected String toChatUsername;
    protected String titleName;
    protected boolean showUserNick;
    protected boolean titleBarHidden;

    protected View titleBar;
    protected TextView titleView;
    protected ListView listView;
    protected MessageAdapter messageAdapter;
    protected EditText inputView;
    protected Button sendButton;

    /** Hides the fragment's own title bar (the host shows one); may be called before the view exists. */
    public void hideTitleBar() {
        titleBarHidden = true;
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
            titleName = args.getString(IntentBuilder.EXTRA_TITLE_NAME);
            showUserNick = args.getBoolean(IntentBuilder.EXTRA_SHOW_NICK, false);
        }
        Context context = inflater.getContext();
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // This stub builds its screen in code with a plain text field and a send button, so only
        // text can be sent. The library fragment inflates a layout whose input menu also sends
        // images, voice and other attachments.
        ChatScreenViews views = new ChatScreenViews(context, listView, titleBarHidden);
        titleView = views.titleView;
        titleView.setText(TextUtils.isEmpty(titleName) ? toChatUsername : titleName);
        titleBar = titleView;
        inputView = views.inputView;
        sendButton = views.sendButton;
        ChatScreenViews.onSend(sendButton, inputView, new ChatScreenViews.Sender() {
            @Override
            public void send(String text) {
                sendTextMessage(text);
            }
        });

        messageAdapter = new MessageAdapter(context, toChatUsername, listView, showUserNick);
        listView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
        return views.root;
    }

    /** Sends text to the service account; without a chat session only a toast is shown. */
    protected void sendTextMessage(String content) {
        if (!ChatClient.getInstance().isLoggedInBefore() || TextUtils.isEmpty(toChatUsername)) {
            Toast.makeText(getActivity(), "当前尚未登录客服账号", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(Message.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendMessage(Message message) {
        ChatClient.getInstance().chatManager().sendMessage(message);
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatClient.getInstance().chatManager().addMessageListener(this);
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatClient.getInstance().chatManager().unbindChat();
    }

    /** Called by the host on back; hides the soft keyboard. */
    public void onBackPressed() {
        ChatScreenViews.hideKeyboard(getActivity(), inputView);
    }

    @Override
    public void onMessage(List<Message> messages) {
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }

    @Override
    public void onCmdMessage(List<Message> messages) {
    }

    @Override
    public void onMessageStatusUpdate() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    @Override
    public void onMessageSent() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }
}
