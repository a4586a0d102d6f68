package com.welnozo.android.function.external.easemob;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.helpdesk.callback.Callback;
import com.welnozo.android.AppHarness;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.newbean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen, so that every list row is laid out
public class ChatJobsTest {

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Messages kept in the IM stand-in's conversation with that user (it lives as long as the JVM). */
    private static int count(String user) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(user);
        return conversation == null ? 0 : conversation.getAllMsgCount();
    }

    /** Signs in to the app and to IM as the login screens do. */
    private static User signInWithIm() throws Exception {
        User user = AppHarness.signIn("13800000001");
        boolean[] done = new boolean[1];
        ChatClient.getInstance().login(user.getEmAccount(), user.getEmPassWord(), new Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        AppHarness.waitFor(() -> done[0], 5000);
        return user;
    }

    @Test
    public void aMessageSentInAChatShowsInTheMessageTab() throws Exception {
        signInWithIm();
        ChatActivity.startAct(RuntimeEnvironment.getApplication(), "manager1002");
        Intent intent = AppHarness.nextStarted();
        ChatActivity chat = AppHarness.launch(ChatActivity.class, intent);
        // the title comes from the stand-in's IM user list (getUserEms)
        AppHarness.waitFor(() -> AppHarness.shows(chat, "李经理"), 10000);

        View root = chat.getSupportFragmentManager().findFragmentByTag("EaseChatFragment").getView();
        int before = count("manager1002");
        find(root, EditText.class).setText("明天下午三点面谈");
        find(root, Button.class).performClick();
        AppHarness.waitFor(() -> count("manager1002") == before + 1, 5000);

        MainActivity main = AppHarness.launch(MainActivity.class, new Intent());
        main.onSelected(2); // the bottom bar's 消息 tab
        AppHarness.waitFor(() -> AppHarness.shows(main, "明天下午三点面谈"), 10000);
    }

    @Test
    public void aChatWithNobodyOrWithOneselfDoesNotOpen() throws Exception {
        User user = signInWithIm();
        ChatActivity.startAct(RuntimeEnvironment.getApplication(), "");
        assertEquals("无效的聊天账号", ShadowToast.getTextOfLatestToast());
        ChatActivity.startAct(RuntimeEnvironment.getApplication(), user.getEmAccount());
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(AppHarness.nextStarted());
    }
}
