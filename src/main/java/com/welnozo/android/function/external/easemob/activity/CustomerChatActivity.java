/*
 * Hosts a customer-service chat screen whose view is built only after the service account is
 * known. onCreate resolves that account from UserAccountManager or, failing that, from a network
 * call. Only then does initView fill the header, embed a ChatFragment for toChatUsername and bind
 * the chat. The action button sends a notify request and, one second later, asks EaseHelper to
 * transfer the visitor to a human agent. A background thread fetches the robot greeting and stores
 * it locally through EaseHelper. chatFragment and toChatUsername stay null until account
 * resolution succeeds.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.easeui.R;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.util.EaseHelper;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CustomerChatActivity extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView btnAction;

    /**
     * Created and attached only in initView, so it stays null if the account lookup fails;
     * onBackPressed checks for that.
     */
    protected ChatFragment chatFragment = null;
    /**
     * The EaseMob user name of the service account, set in initServiceAccount and passed to the
     * fragment arguments, bindChat and contactCustomService.
     */
    protected String toChatUsername = null;
    /**
     * Either read from UserAccountManager or taken from the network response and then saved back
     * there.
     */
    private EaseMobAccount mServiceAccount;

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.ab_action)
    public void clickAction() {
        connectToCustomService();
    }

    /**
     * Launches with no extras; the service number is resolved inside the activity rather than
     * passed in.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, CustomerChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat view is not built here: initServiceAccount calls initView either right away
        // from cache or later from the network callback.
        initServiceAccount();
    }

    @Override
    public void onBackPressed() {
        // Lets the fragment handle back first when it exists, then the default behaviour finishes
        // the activity.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String userName = intent.getStringExtra("extra_service_im_number");
        // The same service number keeps this instance; a different one finishes it and starts the
        // new intent, so a fresh instance runs onCreate again.
        if (toChatUsername.equals(userName)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initView() {
        // The header text comes from app resources and the action button is made visible only
        // here, after the account is known.
        title.setText(getString(com.welnozo.android.R.string.title_activity_customer_chat));
        btnAction.setText("人工客服");
        btnAction.setVisibility(View.VISIBLE);

        // The IntentBuilder is used only to assemble the fragment's extras: service number, title
        // name and show-nick flag go to setArguments below.
        Intent intent = new IntentBuilder(mAct)
            .setTargetClass(CustomerChatActivity.class)
            .setServiceIMNumber(toChatUsername)
            .setTitleName("融小秘")
            .setShowUserNick(true)
            .build();
        chatFragment = new ChatFragment();
        // The activity supplies its own header with title and back, so the fragment's title bar is
        // hidden.
        chatFragment.hideTitleBar();
        //set arguments
        chatFragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().add(com.welnozo.android.R.id.container, chatFragment).commit();

        //监听当前会话的消息
        ChatClient.getInstance().chatManager().bindChat(toChatUsername);

        //非虚拟角色且尚未接入人工客服时，请求机器人菜单
        if (!RoleHelper.isFakeRole() && !EaseHelper.hasCustomService()) {
            // The robot greeting is requested only for non-fake roles and only while no human
            // agent is connected.
            requestRobotMenu();
        }
    }

    /**
     * Ends in one of three ways: an agent is already connected, there is no service number, or a
     * transfer request is sent.
     */
    private void connectToCustomService() {
        showWaitDialog("正在接入…");
        // Disabled while waiting so repeated taps cannot start several transfers; every branch
        // below enables it again.
        btnAction.setEnabled(false);
        //如果是已经接入了客户
        if (EaseHelper.hasCustomService()) {
            dismissWaitDialog();
            btnAction.setEnabled(true);
            showToast("您已接入人工客服，请直接输入咨询内容");
        } else {
            // Without a service number there is nobody to transfer to, so it fails at once with a
            // toast.
            if (TextUtils.isEmpty(toChatUsername)) {
                btnAction.setEnabled(true);
                dismissWaitDialog();
                showToast("转人工客服失败，请稍候再试~");
            } else {
                // Fire-and-forget: subscribe has no subscriber, so the result and any error of
                // this notify call are ignored.
                App.getInstance()
                    .getKuaiGeApi()
                    .notifyCustomService(RequestParameter.notifyCustomService())
                    .compose(App.getInstance().applySchedulers())
                    .subscribe();

                // The Handler is created on the main thread, so after 1000 ms the runnable runs
                // there and can touch views. It runs whatever happened to the notify request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnAction.setEnabled(true);
                        dismissWaitDialog();
                        showToast("正在为你安排客服，请稍候...");
                        //发送转人工指令
                        EaseHelper.contactCustomService(toChatUsername);
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Runs on a new thread because Android forbids network I/O on the main thread.
     */
    private void requestRobotMenu() {
        //请求机器人菜单
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpclient = new DefaultHttpClient();
                HttpGet httpget = new HttpGet("https://kefu.easemob.com/v1/Tenants/YOUR_TENANT_ID/robots/visitor/greetings/app");
                try {
                    HttpResponse response = httpclient.execute(httpget);
                    // Only a 200 response is parsed; any other status is dropped silently.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        String result = EntityUtils.toString(response.getEntity());
                        JSONObject object = new JSONObject(result);
                        // getInt and getString throw when a key is missing, which lands in the
                        // catch below.
                        int greetingTextType = object.getInt("greetingTextType");
                        String greetingText = object.getString("greetingText");
                        // greetingTextType 0为文字，1为图文
                        if (greetingTextType == 0) {
                            EaseHelper.saveKefuWelcomeMessageToLocal(greetingText);
                        } else if (greetingTextType == 1) {
                            // The greeting arrives with escaped quotes, e.g. {&quot;ext&quot;:{}}
                            // becomes {"ext":{}}, and only then can it be parsed as JSON.
                            String replacedValue = greetingText.replaceAll("&quot;", "\"");

                            JSONObject obj = new JSONObject(replacedValue);
                            // Only the ext.msgtype object is kept and saved as its JSON string. A
                            // greetingTextType other than 0 or 1 saves nothing.
                            JSONObject checkedMsg = obj.getJSONObject("ext").getJSONObject("msgtype");

                            EaseHelper.saveKefuWelcomeMessageToLocal(checkedMsg.toString());
                        }
                    }
                } catch (Exception e) {
                    CustomerChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } finally {
                    // Runs on success, on a non-200 status and on any exception alike, releasing
                    // the client's connections.
                    httpclient.getConnectionManager().shutdown();
                }
            }
        }).start();
    }

    private void initServiceAccount() {
        // The cache is consulted only when user data exists; otherwise mServiceAccount stays null
        // and the network branch runs.
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getServiceAccount();
        }
        if (mServiceAccount == null) {
            showWaitDialog();
            // isFunc1Success filters the response before onMyNext, so only items it accepts reach
            // the callback.
            App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                    @Override
                    protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                        dismissWaitDialog();
                        // On a missing body or data only a toast is shown; initView never runs, so
                        // no chat fragment appears.
                        if (easeMobAccountInfo == null || easeMobAccountInfo.getData() == null) {
                            showToast("获取客服信息失败，请稍候重试~");
                        } else {
                            mServiceAccount = easeMobAccountInfo.getData().getServicer();
                            toChatUsername = mServiceAccount.getEaseMobUserName();
                            // The account is saved through UserAccountManager before initView
                            // builds the screen.
                            UserAccountManager.getInstance().saveServiceAccount(mServiceAccount);
                            initView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends like an empty response: dialog closed, toast
                        // shown, no view built.
                        super.onError(e);
                        dismissWaitDialog();
                        showToast("获取客服信息失败，请稍候重试~");
                    }
                });
        } else {
            // The cached path builds the view synchronously within onCreate.
            toChatUsername = mServiceAccount.getEaseMobUserName();
            initView();
        }
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_customer_chat;
    }
}
