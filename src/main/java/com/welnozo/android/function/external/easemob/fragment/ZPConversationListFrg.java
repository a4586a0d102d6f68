/*
 * Shows one list that merges system notification rows with chat conversations from the chat SDK.
 * The list is rebuilt on resume, when the fragment is unhidden, on pull-to-refresh, after a
 * delete, and when a message-received event arrives. Each reload rebuilds notifyData or chatData
 * from its store, and every convert step ends in mergeData. mergeData sorts the chat rows newest
 * first, puts the notification rows ahead of them in mDatas and redraws the shared adapter. Click
 * handlers read mDatas by adapter position. EventBus events also toggle the network-error row and
 * the tab badge.
 */
package com.welnozo.android.function.external.easemob.fragment;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.helpdesk.callback.Callback;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BottomTabMessageCountEvent;
import com.welnozo.android.eventbus.EMConnectedEvent;
import com.welnozo.android.eventbus.EMDisconnectedEvent;
import com.welnozo.android.eventbus.EMMessageReceivedEvent;
import com.welnozo.android.function.addition.FeedbackManager;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.group.GroupChatActivity;
import com.welnozo.android.function.business.notification.activity.SystemMessageAct;
import com.welnozo.android.function.business.partner.activity.MyFriendListAct;
import com.welnozo.android.function.business.personal.MyFavoriteExpertListAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.adapter.ZPConversationAdapter;
import com.welnozo.android.function.external.easemob.bean.ZPConversation;
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager;
import com.welnozo.android.function.external.easemob.cache.UserCacheInfo;
import com.welnozo.android.function.external.easemob.cache.manager.SystemNotifyManager;
import com.welnozo.android.function.external.push.PushHelper;
import com.welnozo.android.net.NetUtil;
import com.welnozo.android.request.bean.SystemNotify;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.DataEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZPConversationListFrg extends BasePskFragment {

    private static final String TAG = "ZPConversationListFrg";
    /**
     * Argument key read in initVar; only createFrgWithoutToolbar sets it.
     */
    private static final String BUNDLE_HIDE_TOOLBAR = "bundle_hide_toolbar";// 是否隐藏toolbar
    private static final String BUNDLE_IS_CHANNEL_MANAGER = "is_channel_manager";// 是否渠道管理界面

    @Bind(R.id.ab_conversation_for_channel_manager)
    View channelManagerStatusBar;
    /**
     * Not bound by annotation; onViewCreated looks it up by id, and it stays null when the layout
     * has no such view, which initView checks.
     */
    Toolbar tbParentOfConversation;
    @Bind(R.id.fake_status_bar)
    View fakeStatusBar;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_conversation)
    RecyclerView rvConversation;
    @Bind(R.id.layout_tip)
    LinearLayout layoutTip;
    @Bind(R.id.empty_conversation)
    DataEmptyView emptyView;
    @Bind(R.id.fl_error_item)
    FrameLayout errorItemContainer;
    /**
     * Message view inside the network-error row that initView inflates into errorItemContainer.
     */
    private TextView errorText;

    private ZPConversationAdapter mAdapter;
    /**
     * Mirrors the last onHiddenChanged value so that onResume and the delete-conversation dialog
     * skip reloading while the fragment is hidden.
     */
    private boolean isFragmentHidden;
    private boolean isHideToolbar;//隐藏toolbar
    /**
     * Backing list passed to the adapter; mergeData clears and refills it in place and never
     * replaces it, so the adapter and the click handlers see the same rows.
     */
    private List<ZPConversation> mDatas;
    /**
     * Notification rows from the last convertNotifyData; after any notification load it holds at
     * least one entry.
     */
    private List<ZPConversation> notifyData;
    /**
     * Chat rows in map order from the last convertChatData; sortData receives a copy of them
     * sorted by time.
     */
    private List<ZPConversation> chatData;
    private List<ZPConversation> sortData;

    /**
     * Receives clicks from the three views the binder wires up. The ab_action branch does nothing.
     * img_close hides the notification tip only until the next full refresh re-evaluates it, and
     * text_tip opens system settings.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    @OnClick({R.id.img_close, R.id.text_tip, com.hyphenate.easeui.R.id.ab_action})
    public void onClick(View view) {
        if (view.getId() == com.hyphenate.easeui.R.id.ab_action) {
        } else if (view.getId() == R.id.img_close) {
            layoutTip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.text_tip) {
            jumpToAllowNotify();
        }
    }

    public static ZPConversationListFrg createFrg() {
        return new ZPConversationListFrg();
    }

    /**
     * The flag travels in the arguments, so it survives fragment recreation; initView then hides
     * the toolbar and the fake status bar.
     */
    public static ZPConversationListFrg createFrgWithoutToolbar() {
        ZPConversationListFrg frg = new ZPConversationListFrg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_HIDE_TOOLBAR, true);
        frg.setArguments(bundle);
        return frg;
    }

    public static ZPConversationListFrg createFrgForChannelManager() {
        ZPConversationListFrg frg = new ZPConversationListFrg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_IS_CHANNEL_MANAGER, true);
        frg.setArguments(bundle);
        return frg;
    }


    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup group) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.frg_zp_conversation_list_452, group, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws on a second register of the same subscriber. Unregistering happens only
        // in onDestroy, so a recreated view on the same instance reaches this line while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tbParentOfConversation = (Toolbar) view.findViewById(R.id.toolbar);

        // Order matters: initVar creates the lists and adapter that initView attaches to the
        // RecyclerView and that registerListener hooks into.
        initVar();
        initView();
        registerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden; onHiddenChanged reloads once the fragment is shown again.
        if (!isFragmentHidden) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentHidden = hidden;
        if (!isFragmentHidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering waits until onDestroy, events can arrive after the view is gone;
        // the connection handlers and mergeData null-check view fields before touching them.
        EventBus.getDefault().unregister(this);
    }

    private void initVar() {
        Bundle bundle = getArguments();
        // With no arguments, as from createFrg, the toolbar stays visible.
        if (bundle != null) {
            isHideToolbar = bundle.getBoolean(BUNDLE_HIDE_TOOLBAR, false);
        }

        mDatas = new ArrayList<>();
        // mDatas must exist before the adapter is built, since the adapter is created with that
        // list.
        mAdapter = new ZPConversationAdapter(getContext(), mDatas);
        notifyData = new ArrayList<>();
        chatData = new ArrayList<>();
        sortData = new ArrayList<>();
    }

    private void initView() {
        // If the layout has no toolbar view, the fake status bar is left visible as well.
        if (isHideToolbar && tbParentOfConversation != null) {
            tbParentOfConversation.setVisibility(View.GONE);
            fakeStatusBar.setVisibility(View.GONE);
        }
        emptyView.setBgColor(R.color.white);

        // Inflating with errorItemContainer as root attaches the error row to it and returns the
        // container, so findViewById searches inside that row.
        errorText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.em_chat_neterror_item, errorItemContainer).findViewById(R.id.tv_connect_errormsg);

        rvConversation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvConversation.setFocusable(false);
        // The list neither takes focus nor takes part in nested scrolling.
        rvConversation.setNestedScrollingEnabled(false);
        rvConversation.setAdapter(mAdapter);
    }

    private void registerListener() {
        // Pull-to-refresh runs the full refresh, which ends with finishRefresh to stop the
        // spinner.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mAdapter.setOnClickListener(new ZPConversationAdapter.OnClickConversationListener() {
            @Override
            public void onClickMyFriends(int position, View view) {
                MyFriendListAct.startAct(getContext());
            }

            @Override
            public void onClickNotify(int position, View view) {
                // position indexes mDatas, the same list the adapter renders.
                SystemNotify systemNotify = mDatas.get(position).getSystemNotify();

                // A non-zero unread count is cleared both in the store and on the row, and only
                // that row is redrawn.
                if (mDatas.get(position).getUnread() > 0) {
                    SystemNotifyManager.setReadWithNotifyId(systemNotify.getNotifyId());
                    mDatas.get(position).setUnread(0);
                    mAdapter.notifyItemChanged(position);
                }
                // A NOTIFY row without a SystemNotify opens the message screen with id 0 and a
                // default title; convertNotifyData builds such a row when the store is empty.
                if (systemNotify == null) {
                    SystemMessageAct.startAct(getContext(), 0, ResourceUtils.getString(R.string.prompt_conversation_list_system_message));
                } else {
                    SystemMessageAct.startAct(getContext(), systemNotify.getNotifyId(), systemNotify.getNotifyTitle());
                }
            }

            @Override
            public void onClickService(int position, View view) {
            }

            @Override
            public void onClickChat(int position, View view) {
                // Group conversations open the group screen and others the one-to-one chat, both
                // keyed by the conversation id.
                if (mDatas.get(position).getConversation().isGroup()) {
                    GroupChatActivity.startAct(getContext(), mDatas.get(position).getConversation().conversationId());
                } else {
                    ChatActivity.startAct(getContext(), mDatas.get(position).getConversation().conversationId());
                }
            }

            @Override
            public void onClickFavoriteExpert(int position, View view) {
                MyFavoriteExpertListAct.startAct(mAct);
            }
        });
        mAdapter.setOnLondClickListener(new ZPConversationAdapter.OnLongClickConversationListener() {
            @Override
            public void onLongClickNotify(final int position, View view) {
                final SystemNotify systemNotify = mDatas.get(position).getSystemNotify();
                // Confirming deletes the notification by id and reloads only the notification
                // rows; mergeData then rebuilds mDatas around the unchanged chat rows.
                new AlertDialog.Builder(getContext()).setMessage("是否删除" + systemNotify.getTitle() + "系统通知？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SystemNotifyManager.deleteByNotifyId(systemNotify.getNotifyId());
                        loadNotifyList();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

            }

            @Override
            public void onLongClickChat(int position, View view) {
                final EMConversation conversation = mDatas.get(position).getConversation();
                if (conversation == null) {
                    return;
                }
                // The prompt names the contact when the user cache knows the conversation id and
                // uses a generic wording otherwise.
                EaseUser from = EaseUserCacheManager.getEaseUser(conversation.conversationId());
                String str = "";
                if (from != null) {
                    str = "是否删除与" + from.getNickname() + "的会话以及清空该会话的聊天记录";
                } else {
                    str = "是否删除与该联系人的会话以及清空该会话的聊天记录";
                }
                new AlertDialog.Builder(getContext()).setTitle("删除会话").setMessage(str).setNegativeButton("取消", null).
                        setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The true flag also removes that conversation's stored messages,
                                // as the prompt says. The list is then rebuilt unless the fragment
                                // is hidden.
                                EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                                if (!isFragmentHidden) {
                                    refresh();
                                }
                            }
                        }).show();
            }
        });

    }

    private void jumpToAllowNotify() {
        // Opens this app's details page in system settings, where notification permission can be
        // changed.
        Uri uri = Uri.parse("package:" + getContext().getPackageName());
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
    }

    /**
     * Each stored notification becomes one NOTIFY row carrying its time, unread count and source
     * object. A null or empty input yields a single NOTIFY row with no SystemNotify, so a
     * notification entry is always shown. Example: three stored notifications give three rows,
     * while none give one placeholder.
     */
    private void convertNotifyData(List<SystemNotify> systemNotifies) {
        notifyData.clear();

        if (systemNotifies != null && systemNotifies.size() > 0) {
            for (SystemNotify systemNotify : systemNotifies) {
                ZPConversation conversation = new ZPConversation();
                conversation.setType(ZPConversation.Type.NOTIFY);
                conversation.setTimestamp(systemNotify.getTimeStamp());
                conversation.setUnread(systemNotify.getUnreadCount());
                conversation.setSystemNotify(systemNotify);
                notifyData.add(conversation);
            }
        } else {
            ZPConversation conversation = new ZPConversation();
            conversation.setType(ZPConversation.Type.NOTIFY);
            notifyData.add(conversation);
        }

        // Merging here means every notification reload also re-sorts and redraws the current chat
        // rows.
        mergeData();
    }

    private void convertChatData(List<EMConversation> conversations) {
        chatData.clear();

        if (conversations != null) {
            for (EMConversation conversation : conversations) {
                // Conversations whose id is one of these two fixed ids are left out of the list.
                List<String> ignoreList = new ArrayList<>();
                ignoreList.add("admin");
                ignoreList.add("gongxiangwangluo");
                if (ignoreList.contains(conversation.conversationId())) {
                    continue;
                }

                // The name falls back in order: cached nickname, then the last message's user
                // name, then the conversation id. The avatar stays empty unless the cache has one.
                String nickName = conversation.conversationId();
                String avatar = "";

                UserCacheInfo userCacheInfo = EaseUserCacheManager.get(nickName, null);

                if (userCacheInfo != null) {
                    nickName = userCacheInfo.getNickName();
                    avatar = userCacheInfo.getAvatarUrl();
                } else if (conversation.getLastMessage() != null) {
                    nickName = conversation.getLastMessage().getUserName();
                }
                ZPConversation chatConversation = new ZPConversation();
                chatConversation.setType(ZPConversation.Type.CHAT);
                chatConversation.setNickName(nickName);
                chatConversation.setAvatar(avatar);
                chatConversation.setConversation(conversation);
                // Without a last message no timestamp is set here.
                if (conversation.getLastMessage() != null) {
                    chatConversation.setTimestamp(conversation.getLastMessage().getMsgTime());
                }
                chatConversation.setUnread(conversation.getUnreadMsgCount());
                chatData.add(chatConversation);
            }
        }

        mergeData();
    }

    /**
     * Sorts a copy of chatData by timestamp, largest first. Collections.sort is stable, so equal
     * times keep their map order. Example: times 5, 9, 7 come out as 9, 7, 5.
     */
    private void sortConversation() {
        sortData.clear();
        sortData.addAll(chatData);
        Collections.sort(sortData, new Comparator<ZPConversation>() {
            @Override
            public int compare(ZPConversation o1, ZPConversation o2) {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return -1;
                } else if (o1.getTimestamp() < o2.getTimestamp()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Notification rows always come first, in store order and unsorted, followed by the sorted
     * chat rows. The empty view is shown only when both parts are empty.
     */
    private void mergeData() {
        sortConversation();
        mDatas.clear();
        mDatas.addAll(notifyData);
        mDatas.addAll(sortData);
        mAdapter.notifyDataSetChanged();

        // Returns here when emptyView is null; by then the list and adapter are already updated.
        if (emptyView == null) {
            return;
        }
        if (mDatas.size() <= 0) {
            emptyView.show("暂无消息");
        } else {
            emptyView.hide();
        }
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow through reflection, using the OP_POST_NOTIFICATION
     * constant, for this app's uid and package. A result of 0 (MODE_ALLOWED) means notifications
     * are allowed. Any reflection or invocation failure returns false, which makes
     * refreshNotifyTip show the tip.
     */
    @SuppressLint("NewApi")
    private boolean isNotifyEnabled() {
        AppOpsManager appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        String pkg = getContext().getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;

        // Query the notification app op through reflection
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW,
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == 0);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Full reload: each list rebuild merges and redraws, the tab badge is signalled, the
     * notification tip is re-evaluated and the pull-to-refresh spinner is stopped.
     */
    private void refresh() {
        loadNotifyList();
        loadConversationList();
        refreshUnreadCount();
        refreshNotifyTip();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Same reloads as refresh, but without the tip check and finishRefresh.
     */
    private void refreshAfterReceiveMessage() {
        loadNotifyList();
        loadConversationList();
        refreshUnreadCount();
    }

    private void refreshUnreadCount() {
        // The posted event carries no count; it only signals that counts may have changed.
        EventBus.getDefault().post(new BottomTabMessageCountEvent());
    }

    private void refreshNotifyTip() {
        if (isNotifyEnabled()) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.VISIBLE);
        }
    }

    private void loadNotifyList() {
        // Unread counts are looked up per notification id and written onto each object before
        // conversion, so the rows carry current counts.
        List<SystemNotify> systemNotifies = SystemNotifyManager.getSystemNotifyList();
        if (systemNotifies != null) {
            for (SystemNotify systemNotify : systemNotifies) {
                systemNotify.setUnreadCount(SystemNotifyManager.getUnreadCountByNotifyId(systemNotify.getNotifyId()));
            }
        }
        convertNotifyData(systemNotifies);

    }

    private void loadConversationList() {
        // The map's values are copied in iteration order, and sortConversation orders them later.
        // A null map still goes through convertChatData, so chatData is cleared and the list
        // re-merged.
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        if (conversationMap != null) {
            List<EMConversation> conversations = new ArrayList<>();
            conversations.addAll(conversationMap.values());
            convertChatData(conversations);
        } else {
            convertChatData(null);
        }
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMMessageRecived(EMMessageReceivedEvent event) {
        refreshAfterReceiveMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMConnected(EMConnectedEvent event) {
        if (errorItemContainer != null) {
            errorItemContainer.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMDisconnected(EMDisconnectedEvent event) {
        if (errorItemContainer != null) {
            errorItemContainer.setVisibility(View.VISIBLE);
        }
        // Only the log text differs, depending on whether a network is active when the disconnect
        // event arrives.
        if (NetUtil.isNetworkActive(getContext())) {
            ZPLog.getInstance().info("会话列表-->>无法连接环信服务器，向APP后台检查登录信息");
        } else {
            ZPLog.getInstance().info("会话列表-->>无法连接环信服务器，网络不可用");
        }
    }

    /**
     * Names looked up by reflection in isNotifyEnabled.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * Login callback for the chat service: success logs the login and requests a push token, and
     * failure sends the error code and message to FeedbackManager under the chat service tag.
     */
    private Callback mEaseLoginCallback = new Callback() {
        @Override
        public void onSuccess() {
            ZPLog.getInstance().info("会话列表-->>环信账号登录成功");
            PushHelper.getToken(App.getInstance().getApplicationContext(), getActivity());
        }

        @Override
        public void onError(int i, String s) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("当前页面：会话列表，");
            stringBuffer.append("错误码 : ").append(i).append(",  错误信息 : ").append(s);
            FeedbackManager.instance().feedback(stringBuffer.toString(), "环信");
        }

        @Override
        public void onProgress(int i, String s) {

        }
    };
}
