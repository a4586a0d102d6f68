package com.welnozo.android.function.external.easemob.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.EaseConstant;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager;
import com.welnozo.android.function.external.easemob.cache.UserCacheInfo;
import com.welnozo.android.function.external.easemob.fragment.MyChatFragment;
import com.welnozo.android.function.external.easemob.manager.EaseListenerHelper;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * One-to-one chat with another IM user. The title is the user's cached nickname (refreshed from
 * the server when the cache is missing or expired), falling back to the IM user name. While the
 * screen is in front, incoming messages from this user raise no notification.
 */
public class ChatActivity extends SwipeBackActivity {

    /** IM user name of the other party (the same key the chat fragment reads). */
    public static final String EXTRA_USER_ID = EaseConstant.EXTRA_USER_ID;

    private TextView tvTitle;
    private MyChatFragment mChatFragment;
    private String toChatUsername;

    /**
     * Opens the chat with easeMobUserName. Shows a toast and opens nothing for an empty name or
     * the user's own account.
     */
    public static void startAct(Context context, String easeMobUserName) {
        if (TextUtils.isEmpty(easeMobUserName)) {
            Toast.makeText(context, "无效的聊天账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (UserAccountManager.getInstance().getData() != null
                && TextUtils.equals(UserAccountManager.getInstance().getData().getEmAccount(), easeMobUserName)) {
            Toast.makeText(context, "不能跟自己聊天", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, easeMobUserName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra(EXTRA_USER_ID);
        if (TextUtils.isEmpty(toChatUsername)) {
            finish();
            return;
        }
        tvTitle = (TextView) findViewById(R.id.tv_header_title);
        findViewById(R.id.tv_header_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshTitle();

        mChatFragment = (MyChatFragment) getSupportFragmentManager().findFragmentByTag("EaseChatFragment");
        if (mChatFragment != null) {
            return;
        }
        mChatFragment = new MyChatFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, toChatUsername);
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        mChatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_chat_container, mChatFragment, "EaseChatFragment").commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A chat with another user replaces this screen.
        String userName = intent.getStringExtra(EXTRA_USER_ID);
        if (!TextUtils.equals(toChatUsername, userName)) {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaseListenerHelper.getInstance().setCurrentChattingToName(toChatUsername);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EaseListenerHelper.getInstance().setCurrentChattingToName(null);
    }

    /**
     * Title from the user cache; a missing or expired entry is fetched and the title set again
     * when it arrives.
     */
    private void refreshTitle() {
        UserCacheInfo info = EaseUserCacheManager.get(toChatUsername, new EaseUserCacheManager.OnRefreshCallback() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    showTitle(EaseUserCacheManager.getFromCache(toChatUsername));
                }
            }
        });
        showTitle(info);
    }

    private void showTitle(UserCacheInfo info) {
        if (tvTitle == null) {
            return;
        }
        if (info != null && !TextUtils.isEmpty(info.getNickName())) {
            tvTitle.setText(info.getNickName());
        } else {
            tvTitle.setText(toChatUsername);
        }
    }
}
