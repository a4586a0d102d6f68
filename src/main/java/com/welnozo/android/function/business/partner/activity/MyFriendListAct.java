/*
 * Shows the user's friends, fetched from a remote API using the search box's trimmed text and the
 * chosen sort type. A pull, each edit of the search text, a sort choice and a retry all call
 * refresh. Each refresh cancels the request still in flight, then replaces the contents of one
 * shared list in place. In the default sort, the list is sorted by pinyin, section headers are
 * drawn and a side index lets the user jump between groups. The other sorts keep the server's
 * order and hide both. Keyboard events from a bus clear focus when the keyboard closes, and
 * tapping a row opens a chat or dials the friend.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.common.pinyinsort.PinyinComparator;
import com.welnozo.android.function.business.partner.adapter.FriendListAdapter;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Friend;
import com.welnozo.android.request.bean.FriendInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MyFriendListAct extends SwipeBackActivity implements IkeyBoardCallback {
    /**
     * These values are sent as sortType in the request. Only SORT_BY_DEFAULT (-1) triggers local
     * pinyin sorting, section headers and the index bar.
     */
    private final int SORT_BY_DEFAULT = -1, SORT_BY_JOIN = 0, SORT_BY_ORDER = 1, SORT_BY_INVITE = 2;

    private int sortType = SORT_BY_DEFAULT;
    /**
     * Records whether mDecoration is attached to rvFriend, so switching sort modes adds it once
     * and removes it once, never twice.
     */
    private boolean hasAddDecoration = false;
    /**
     * Set by a keyboard-show event. onKeyBoardHidden acts only when this flag shows that a show
     * came first.
     */
    private boolean isKeyboardOpening;
    @Bind(com.hyphenate.easeui.R.id.tv_title)
    TextView textTitle;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView textAction;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDividerOfTitleBar;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_friend)
    RecyclerView rvFriend;
    @Bind(R.id.indexBar)
    OKIndexView mIndexView;
    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;
    @Bind(R.id.data_empty)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    /**
     * The single list read by the adapter, the decoration's group lookup and every click and
     * scroll listener. It is only cleared and refilled, never reassigned, so they all keep seeing
     * the current data.
     */
    private List<Friend> mFriends;
    private FriendListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private SectionDecoration mDecoration;
    private BubblePopupWindow bubbleWindow;
    /**
     * Maps each pinyin key to the position of its first friend in the sorted list. getIndexData
     * rebuilds it on every default-sort update.
     */
    private Map<String, Integer> mIndexMap = new HashMap<>();
    /**
     * The request currently in flight. Each new request replaces it, and onDestroy cancels it.
     */
    private Subscription mSubscription;

    @Override
    @OnClick({com.hyphenate.easeui.R.id.ab_back, com.hyphenate.easeui.R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.hyphenate.easeui.R.id.ab_back:
                finish();
                break;
            case com.hyphenate.easeui.R.id.ab_action:
                showActionPopWindow();
                break;
        }
    }

    public static void startAct(Context context) {
        final Intent intent = new Intent(context, MyFriendListAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_friend_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so both calls happen exactly once per
        // instance.
        KeyBoardEventBus.getDefault().register(this);

        // Order matters here. initView installs the adapter and layout manager that initVar
        // creates, registerListener needs mAdapter and the bound views, and firstLoad must come
        // last so its reply finds everything wired.
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause keeps the registration, so keyboard events still arrive when the screen
        // resumes.
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        if (mSubscription != null) mSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // A hidden event that arrives without an earlier show event does nothing.
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
            getWindow().getDecorView().getRootView().requestFocus(); //触发失去焦点
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initVar() {
        mFriends = new ArrayList<>();
        mAdapter = new FriendListAdapter(this, mFriends);
        mLayoutManager = new LinearLayoutManager(this);
        // Each row's group name is read live from mFriends, so headers follow the list after every
        // refresh and re-sort.
        mDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return mFriends.get(position).getPinyin();
            }
        });
        // Sizes are given in dp and converted to pixels for the current screen density.
        mDecoration.setTextSize(DensityUtils.dp2px(15));
        mDecoration.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mDecoration.setHeight(DensityUtils.dp2px(20));
        mDecoration.setPaddingLeft(DensityUtils.dp2px(16));
    }

    private void initView() {
        textTitle.setText(getString(R.string.title_activity_my_friend_list));
        textAction.setText("排序");
        textAction.setVisibility(View.VISIBLE);
        vDividerOfTitleBar.setVisibility(View.GONE);

        rvFriend.setLayoutManager(mLayoutManager);
        rvFriend.setAdapter(mAdapter);
    }

    private void registerListener() {
        // A pull reloads with the current keyword and sort type.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Every edit starts a new request. Because requestData cancels the previous one, only
            // the reply for the latest text updates the list.
            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new FriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A row tap and the chat button both open a chat addressed by the friend's EaseMob
                // user name.
                final String userName = mFriends.get(position).getEaseMobUserName();
                ChatActivity.startAct(MyFriendListAct.this, userName);
            }

            @Override
            public void onCall(int position, View view) {
                final String mobile = mFriends.get(position).getMobile();
                // TextUtils.isEmpty covers both null and "", so a friend with no number gets a
                // toast instead of a call.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号码为空");
                } else {
                    CallSmsHelper.getInstance().call(MyFriendListAct.this, mobile);
                }
            }

            @Override
            public void onChat(int position, View view) {
                final String userName = mFriends.get(position).getEaseMobUserName();
                ChatActivity.startAct(MyFriendListAct.this, userName);
            }
        });
        mIndexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(final String key, int index, boolean last) {
                // When the index view reports last, the floating hint is hidden. Otherwise the
                // list jumps to the selected group and shows its key as a hint.
                if (last) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // This is the first position of the selected key. For keys A, A, C, selecting
                    // C gives 2, and offset 0 puts that friend at the top of the list.
                    final int position = mIndexMap.get(key);
                    if (position >= 0 && index < mFriends.size())
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    stvHintText.setText(key);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });
        rvFriend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // When the scroll state changes, the index highlights the key of the topmost
                    // visible friend. The bounds check skips -1, which is returned when no item is
                    // visible.
                    int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItem >= 0 && firstVisibleItem < mFriends.size()) {
                        final String key = mFriends.get(firstVisibleItem).getPinyin();
                        mIndexView.setSelectedText(key);
                    }
                }
            }
        });
    }

    private String getKeyword() {
        // Trimming makes whitespace-only input search the same as an empty box.
        return etSearch.getText().toString().trim();
    }

    private void showActionPopWindow() {
        // The popup is built once, on the first tap, and reused. Later taps only show it again.
        if (bubbleWindow == null) {
            FrameLayout popupContent = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.popup_window_my_friend_sort, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = DensityUtils.dp2px(96);
            popupContent.setLayoutParams(layoutParams);
            BubbleLinearLayout bubbleLayout = (BubbleLinearLayout) popupContent.findViewById(R.id.bubble_linear_layout);
            popupContent.findViewById(R.id.item_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleWindow.dismiss();
                    // Each sort item follows the same steps: dismiss the popup, store the new sort
                    // type, show the wait dialog, then autoRefresh(0). That triggers the refresh
                    // listener, and so requestData with the new sortType. The reply handlers
                    // dismiss the dialog.
                    sortType = SORT_BY_DEFAULT;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            popupContent.findViewById(R.id.item_join_time).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleWindow.dismiss();
                    sortType = SORT_BY_JOIN;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            popupContent.findViewById(R.id.item_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleWindow.dismiss();
                    sortType = SORT_BY_ORDER;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            popupContent.findViewById(R.id.item_invite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubbleWindow.dismiss();
                    sortType = SORT_BY_INVITE;
                    showWaitDialog();
                    mSmartRefreshLayout.autoRefresh(0);
                }
            });
            bubbleWindow = new BubblePopupWindow(popupContent, bubbleLayout);
            bubbleWindow.setCancelOnTouch(true);
            bubbleWindow.setCancelOnTouchOutside(true);
            bubbleWindow.setCancelOnLater(0);
        }
        // The arrow points up at the action label, so the bubble opens below it.
        bubbleWindow.showArrowTo(textAction, BubbleStyle.ArrowDirection.Up);
    }

    private void updateUI(List<Friend> list) {
        // Clearing and refilling keeps the adapter's list reference. A null list counts as empty
        // and shows the empty view.
        mFriends.clear();
        if (list != null) mFriends.addAll(list);

        if (mFriends.size() == 0) mDataEmptyView.show();
        else mDataEmptyView.hide();

        // Only the default sort regroups locally. Server-ordered sorts would break groups into
        // scattered runs, so headers and the index are removed for them.
        if (sortType == SORT_BY_DEFAULT) {
            Collections.sort(mFriends, new PinyinComparator());
            if (!hasAddDecoration) {
                hasAddDecoration = true;
                rvFriend.addItemDecoration(mDecoration);
            }
            // The index is built after sorting, so the positions in mIndexMap match the order on
            // screen.
            mIndexView.setTextList(getIndexData(mFriends));
            mIndexView.setVisibility(View.VISIBLE);
        } else {
            if (hasAddDecoration) {
                hasAddDecoration = false;
                rvFriend.removeItemDecoration(mDecoration);
            }
            mIndexView.setVisibility(View.GONE);
        }
        // This runs on every path, so the adapter redraws whether or not the sort mode changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns each distinct key in order of first appearance, skipping repeats. For keys A, A, C
     * it returns [A, C] and fills mIndexMap with A→0 and C→2. The list is expected to be sorted
     * already, so equal keys sit together.
     */
    private List<String> getIndexData(@NonNull List<Friend> list) {
        final List<String> indexList = new ArrayList<>();
        mIndexMap.clear();
        for (int i = 0; i < list.size(); i++) {
            final String key = list.get(i).getPinyin();
            if (!mIndexMap.containsKey(key)) {
                indexList.add(key);
                mIndexMap.put(key, i);
            }
        }
        return indexList;
    }

    private void firstLoad() {
        // The full-screen loading state appears only on the first load and on a retry. Pulls,
        // edits and sort changes rely on the refresh header or the wait dialog.
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        String keyword = getKeyword();
        requestData(keyword);
    }

    private void requestData(String keyword) {
        // Keyword and sort type are read at call time, so the request always reflects the latest
        // search text and menu choice.
        JSONObject params = RequestParameter.listMineFriends(keyword, sortType);
        // Cancelling the previous subscription stops a slower, older reply from overwriting a
        // newer one.
        if (mSubscription != null) mSubscription.unsubscribe();
        // Replies that fail isFunc1Success are filtered out and never reach onMyNext.
        mSubscription = App.getInstance().getKuaiGeApi().listMineFriends(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<FriendInfo>() {
                    @Override
                    protected void onMyNext(FriendInfo info) {
                        // Success hides every loading indicator first. Then a null body shows the
                        // retry view, and anything else replaces the list.
                        dismissWaitDialog();
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        if (info == null) showErrorView();
                        else updateUI(info.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showErrorView();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
                });
    }

    private void showErrorView() {
        // Retry runs firstLoad again, so the loading view reappears and the request repeats with
        // the current keyword and sort.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }
}
