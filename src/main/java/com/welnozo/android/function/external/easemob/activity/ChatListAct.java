package com.welnozo.android.function.external.easemob.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.external.easemob.fragment.ZPConversationListFrg;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * The user's chats (the experts and agents talked with, plus system notices) as a screen of its
 * own, opened from the message button of a product page. Rows open the chat with that person.
 */
public class ChatListAct extends SwipeBackActivity {

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ChatListAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_header_title)).setText("消息");
        findViewById(R.id.tv_header_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            // The screen has its own header, so the list's toolbar is hidden.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_chat_container, ZPConversationListFrg.createFrgWithoutToolbar())
                    .commit();
        }
    }
}
