package com.welnozo.android.module.relationship.fragment;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.DataEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryConsultFragment extends BasePskFragment {
    private static final String BUNDLE_HIDE_TOOLBAR = "bundle_hide_toolbar";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String TAG = "HistoryConsultFragment";

    // 环信登录回调
    private Callback mEaseLoginCallback = new Callback() {
        @Override
        public void onSuccess() {
            ZPLog.getInstance().info("会话列表-->>环信账号登录成功");

            // 登录环信后请求一次推送 Token
            PushHelper.getToken(App.getInstance().getApplicationContext(), getActivity());
        }

        @Override
        public void onError(int i, String s) {
            StringBuffer feedback = new StringBuffer();
            // The report records the page, the error code and the message, sent under the "环信"
            // category.
            feedback.append("当前页面：").append("会话列表，").append("错误码 : ").append(i).append(",  ")
                    .append("错误信息 : ").append(s);
            FeedbackManager.instance().feedback(feedback.toString(), "环信");
        }

        @Override
        public void onProgress(int i, String s) {

        }
    };
    @Bind(R.id.rv_conversation)
    RecyclerView rvConversation;
    private ZPConversationAdapter mAdapter;
    private List<ZPConversation> mDatas;
    private List<ZPConversation> chatData;
    private List<ZPConversation> sortData;
    private boolean isHideToolbar;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private TextView errorText;
    @Bind(R.id.layout_tip)
    LinearLayout layoutTip;
    @Bind(R.id.fl_error_item)
    FrameLayout errorItemContainer;
    @Bind(R.id.empty_conversation)
    DataEmptyView emptyView;
    @Bind(R.id.fake_status_bar)
    View fakeStatusBar;
    Toolbar tbParentOfConversation;
    @Bind(R.id.ab_conversation_for_channel_manager)
    View channelManagerStatusBar;

    private boolean isFragmentHidden;

    @Override
    @OnClick({R.id.img_close, R.id.text_tip, R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                layoutTip.setVisibility(View.GONE);
                break;
        }
    }

    public static HistoryConsultFragment create() {
        return new HistoryConsultFragment();
    }

    @Nullable
    @Override
    protected View initRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.frg_zp_conversation_list_452, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscribers below run on the main thread and stay registered until onDestroy.
        EventBus.getDefault().register(this);

        // toolbar has no @Bind and is looked up here. This must happen before initView, which
        // hides it.
        tbParentOfConversation = (Toolbar) view.findViewById(R.id.toolbar);

        // initVar must run first. initView attaches mAdapter and registerListener sets its
        // listeners.
        initVar();
        initView();
        registerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume does not fire on show or hide transactions, so onHiddenChanged also refreshes.
        // Both skip the reload while the fragment is hidden.
        if (!isFragmentHidden) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isFragmentHidden = hidden;
        if (!isFragmentHidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initVar() {
        Bundle args = getArguments();
        if (args != null) {
            isHideToolbar = args.getBoolean(BUNDLE_HIDE_TOOLBAR, false);
        }

        mDatas = new ArrayList<>();
        mAdapter = new ZPConversationAdapter(getContext(), mDatas);

        chatData = new ArrayList<>();
        sortData = new ArrayList<>();
    }

    private void initView() {
        // 隐藏标题栏和状态栏
        tbParentOfConversation.setVisibility(View.GONE);
        fakeStatusBar.setVisibility(View.GONE);

        emptyView.setBgColor(R.color.white);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a non-null root, inflate attaches the layout and returns the container, so the
        // lookup below searches inside it.
        View errorView = inflater.inflate(R.layout.em_chat_neterror_item, errorItemContainer);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);

        rvConversation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvConversation.setFocusable(false);
        rvConversation.setNestedScrollingEnabled(false);
        rvConversation.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mAdapter.setOnClickListener(new ZPConversationAdapter.OnClickConversationListener() {
            @Override
            public void onClickService(int position, View view) {

            }

            @Override
            public void onClickMyFriends(int position, View view) {
                MyFriendListAct.startAct(getContext());
            }

            @Override
            public void onClickFavoriteExpert(int position, View view) {
                MyFavoriteExpertListAct.startAct(mAct);
            }

            @Override
            public void onClickNotify(int position, View view) {
                SystemNotify notify = mDatas.get(position).getSystemNotify();
                // The notice is marked read in storage and in the row only when it has unread
                // items. It is opened in either case.
                if (mDatas.get(position).getUnread() > 0) {
                    SystemNotifyManager.setReadWithNotifyId(notify.getNotifyId());
                    mDatas.get(position).setUnread(0);
                    mAdapter.notifyItemChanged(position);
                }
                SystemMessageAct.startAct(getContext(), notify.getNotifyId(), notify.getNotifyTitle());
            }

            @Override
            public void onClickChat(int position, View view) {
                // Group and one-to-one conversations open different screens, both keyed by the
                // conversation id.
                if (mDatas.get(position).getConversation().isGroup()) {
                    GroupChatActivity.startAct(getContext(), mDatas.get(position).getConversation().conversationId());
                } else {
                    ChatActivity.startAct(getContext(), mDatas.get(position).getConversation().conversationId());
                }

            }
        });

        mAdapter.setOnLondClickListener(new ZPConversationAdapter.OnLongClickConversationListener() {
            @Override
            public void onLongClickNotify(int position, View view) {

            }

            @Override
            public void onLongClickChat(int position, View view) {
            }
        });
    }

    private void convertChatData(List<EMConversation> conversationList) {
        chatData.clear();
        // A null list leaves chatData empty, and mergeData then shows the empty view.
        if (conversationList != null) {
            for (EMConversation entry : conversationList) {
                List<String> ingoreList = new ArrayList<>();
                ingoreList.add("admin");
                ingoreList.add("gongxiangwangluo");
                // Matching is on the exact conversation id.
                if (ingoreList.contains(entry.conversationId())) {
                    continue; // 忽略管理员和共享网络通道群
                }

                // Display name fallback order: cached nickname, then the last message's user name,
                // then the conversation id. A cached user with a null nickname leaves the name
                // null.
                String nickname = entry.conversationId();
                String avatar = "";
                UserCacheInfo user = EaseUserCacheManager.get(nickname, null);
                if (user != null) {
                    nickname = user.getNickName();
                    avatar = user.getAvatarUrl();
                } else if (entry.getLastMessage() != null) {
                    nickname = entry.getLastMessage().getUserName();
                }
                ZPConversation conversation = new ZPConversation();
                conversation.setType(ZPConversation.Type.CHAT);
                conversation.setNickName(nickname);
                conversation.setAvatar(avatar);
                conversation.setConversation(entry);
                // Without a last message the timestamp is left at the bean's default, so such
                // entries sort as oldest.
                if (entry.getLastMessage() != null) {
                    conversation.setTimestamp(entry.getLastMessage().getMsgTime());
                }
                conversation.setUnread(entry.getUnreadMsgCount());
                chatData.add(conversation);
            }
        }
        mergeData();
    }

    private void sortConversation() {
        sortData.clear();
        sortData.addAll(chatData);
        // 按最后消息时间倒序
        Collections.sort(sortData, (o1, o2) -> {
            if (o1.getTimestamp() > o2.getTimestamp()) {
                return -1;
            } else if (o1.getTimestamp() < o2.getTimestamp()) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    private void mergeData() {
        sortConversation();
        // mDatas is only ever cleared and refilled here and in search, never reassigned.
        mDatas.clear();
        mDatas.addAll(sortData);
        mAdapter.notifyDataSetChanged();
        if (mDatas.size() <= 0) {
            emptyView.show("暂无记录");
        } else {
            emptyView.hide();
        }
    }

    @SuppressLint("NewApi")
    private boolean isNotifyEnabled() {
        AppOpsManager mAppOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = getContext().getApplicationInfo();
        String pkg = getContext().getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // Both the method and the OP_POST_NOTIFICATION constant are looked up by name, so any
            // change to their names or signatures is only caught at run time by the catch below.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get() is ignored and the op code is read
            // from the class.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // checkOpNoThrow returns the mode for this uid and package; only MODE_ALLOWED counts
            // as enabled, and every other mode returns false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private void refresh() {
        loadConversationList();
        refreshUnreadCount();
        refreshNotifyTip();
        // Loading reads the local conversation cache synchronously, so the pull-to-refresh can
        // finish right away.
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Unlike refresh, this leaves the notification tip and the refresh indicator untouched.
     */
    private void refreshAfterReceiveMessage() {
        loadConversationList();
        refreshUnreadCount();
    }

    private void refreshUnreadCount() {
        // The event carries no count. Receivers are expected to recount.
        EventBus.getDefault().post(new BottomTabMessageCountEvent());
    }

    private void refreshNotifyTip() {
        if (isNotifyEnabled()) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.GONE);
        }
    }

    private void loadConversationList() {
        Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();

        if (map != null) {
            List<EMConversation> conversationList = new ArrayList<>();
            conversationList.addAll(map.values());
            convertChatData(conversationList);
        } else {
            convertChatData(null);
        }
    }

    public void search(String searchText) {
        showWaitDialog();
        List<ZPConversation> searchList = new ArrayList<>();

        // Searches sortData, the full list from the last load, not mDatas. Each search therefore
        // starts from all conversations, and an empty searchText matches every entry with a
        // nickname. searchText must not be null.
        for (ZPConversation entry : sortData) {
            // The match is case-sensitive. Entries with a null nickname are never shown in search
            // results.
            if (entry.getNickName() != null && entry.getNickName().contains(searchText)) {
                searchList.add(entry);
            }
        }

        // The empty view reflects the search result, not the full list.
        if (searchList.isEmpty()) {
            emptyView.show("暂无记录");
        } else {
            emptyView.hide();
        }

        mDatas.clear();
        mDatas.addAll(searchList);
        mAdapter.notifyDataSetChanged();
        dismissWaitDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMMessageReceived(EMMessageReceivedEvent event) {
        refreshAfterReceiveMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMConnected(EMConnectedEvent event) {
        // Events can arrive after the views are unbound, when this field is null.
        if (errorItemContainer != null)
            errorItemContainer.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEMDisconnected(EMDisconnectedEvent event) {
        if (errorItemContainer != null)
            errorItemContainer.setVisibility(View.VISIBLE);
        // Only the cause is logged. No reconnect or login check is started here.
        if (NetUtil.isNetworkActive(getContext())) {
            ZPLog.getInstance().info("会话列表-->>无法连接环信服务器，向APP后台检查登录信息");
        } else {
            ZPLog.getInstance().info("会话列表-->>无法连接环信服务器，网络不可用");
        }

    }
}
