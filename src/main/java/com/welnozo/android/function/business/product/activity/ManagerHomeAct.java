/*
 * Shows a customer manager's page in the full-screen web screen and, when a ChannelManager is
 * passed in, a contact bar with phone and WeChat buttons. onCreate sets each button's checked
 * state to record whether the matching contact value is non-empty. The click handlers read that
 * state and then either act or show a toast. A call goes through CallSmsHelper, while the WeChat
 * button copies the id to the clipboard and offers to open WeChat in a dialog.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.function.business.web.FullScreenWebActivity;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.utils.os.WeChatHelper;
import com.welnozo.android.widget.dialog.AskDialog;

/**
 * 客户经理主页，可联系客户经理
 */

public class ManagerHomeAct extends FullScreenWebActivity {
    private static final String EXTRA_WEB_URL = "extra_web_url";
    public static final String KEY_CHANNEL_MANAGER = "channel_manager";

    @Bind(R.id.ctv_send_we_chat)
    CheckedTextView ctvSendWeChat;
    @Bind(R.id.ctv_phone_call)
    CheckedTextView ctvPhoneCall;
    @Bind(R.id.ll_contact_manager)
    ConstraintLayout llContactManager;

    private ChannelManager channelManager;

    public static void startAct(Context context, ChannelManager manager, String url) {
        Intent i = new Intent(context, ManagerHomeAct.class);
        i.putExtra(KEY_CHANNEL_MANAGER, manager);
        i.putExtra(EXTRA_WEB_URL, url);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.manager_act_manager_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null manager hides the whole bar, so the click handlers that dereference
        // channelManager can be reached only when it is set.
        channelManager = getIntent().getParcelableExtra(KEY_CHANNEL_MANAGER);

        if (channelManager == null) {
            llContactManager.setVisibility(View.GONE);
        } else {
            llContactManager.setVisibility(View.VISIBLE);
            // Example: a manager with a mobile number and an empty weiChat gets the call button
            // checked and the WeChat button unchecked, so tapping WeChat only shows the toast.
            if (TextUtils.isEmpty(channelManager.getWeiChat())) {
                ctvSendWeChat.setChecked(false);
            } else {
                ctvSendWeChat.setChecked(true);
            }

            if (TextUtils.isEmpty(channelManager.getMobile())) {
                ctvPhoneCall.setChecked(false);
            } else {
                ctvPhoneCall.setChecked(true);
            }
        }

        ctvPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state, not the field, decides the branch, so it must stay in step
                // with the values read in onCreate.
                if (ctvPhoneCall.isChecked()) {
                    CallSmsHelper.getInstance().call(mAct, channelManager.getMobile());
                } else {
                    showToast("暂无该客户经理的手机号");
                }
            }
        });

        ctvSendWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ctvSendWeChat.isChecked()) {
                    copyWeChatNo(channelManager.getWeiChat());
                } else {
                    showToast("暂无该客户经理的微信号");
                }
            }
        });
    }

    private void copyWeChatNo(String weChatNo) {
        // The id is copied before the dialog is shown, so it stays on the clipboard whichever
        // button the user picks.
        ClipboardUtils.copyText(mAct, weChatNo);

        // The tip string resource is formatted with the copied id, and only the ensure button
        // opens WeChat.
        new AskDialog.Builder(mAct).title("")
                .tip(String.format(ResourceUtils.getString(R.string.manager_copy_we_chat_tip), weChatNo))
                .tipColor(ResourceUtils.getColor(R.color.color_333333))
                .ensureColor(ResourceUtils.getColor(R.color.color_ff643a))
                .ensureText("打开微信")
                .cancelText("暂不打开")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        WeChatHelper.getInstance().callWeChatHome(mAct);
                    }
                }).show();
    }
}
