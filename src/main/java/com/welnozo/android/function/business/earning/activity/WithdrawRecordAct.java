/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more, and
 * offers a button that opens a customer-service chat. The fields start, isLastPage and data are
 * shared by refresh, loadMore and updateUI. refresh resets to page 1, loadMore advances the page,
 * and updateUI clears the list on page 1 and marks the last page when a page comes back short or
 * null. The contact button uses a cached service account, fetching and saving one first if none is
 * cached. The chat opens only if ChatClient reports an earlier login.
 */
package com.welnozo.android.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.earning.adapter.WithdrawRecordAdapter;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.bean.WithdrawRecord;
import com.welnozo.android.request.bean.WithdrawRecordInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecordAct extends SwipeBackActivity {

    @Bind(R.id.title_text)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.rv_record)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    DataEmptyView emptyView;
    @Bind(R.id.loading_status_view)
    StatusView mStatusView;

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same data list instance is handed to the adapter, so updateUI changes it in place and
     * then notifies; replacing the list would detach it from the adapter.
     */
    private WithdrawRecordAdapter adapter;
    private LinearLayoutManager manager;
    private WithdrawRecordAdapter.OnItemClickListener listener;
    private List<WithdrawRecord> data;

    /**
     * One-based page number sent with each request; pageSize is the number of records asked for
     * per page.
     */
    private int start = 1;
    private int pageSize = 10;
    /**
     * Becomes true when a page returns null or fewer than pageSize records; refresh resets it to
     * false.
     */
    private boolean isLastPage;
    /**
     * Cached customer-service account, filled either from UserAccountManager or by the fetch in
     * getServiceAccount.
     */
    private EaseMobAccount mServiceAccount;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    @OnClick({R.id.back_btn, R.id.btn_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_contact:
                getServiceAccount();
                break;
            default:
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, WithdrawRecordAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText(getString(R.string.title_activity_withdraw_record));
        vDivider.setVisibility(View.VISIBLE);
        initView();
        firstLoad();
    }


    private void initView() {
        data = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        // Item clicks are accepted but do nothing.
        listener = new WithdrawRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
            }
        };

        adapter = new WithdrawRecordAdapter(this, data, listener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests a new page only while more pages may exist.
                if (!isLastPage) {
                    loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * The retry button runs firstLoad, which shows the loading view again and reloads from page 1.
     */
    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * first load data : showLoading + refresh
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    /**
     * setLoadmoreFinished(false) turns load-more back on after an earlier last page.
     */
    private void refresh() {
        start = 1;
        isLastPage = false;
        refreshLayout.setLoadmoreFinished(false);
        requestData();
    }

    /**
     * The page is advanced before the request, so updateUI sees a page number above 1 and appends
     * instead of clearing.
     */
    private void loadMore() {
        start++;
        requestData();
    }

    private void requestData() {
        JSONObject params = RequestParameter.getWithdrawRecords(start, pageSize);
        App.getInstance().getKuaiGeApi()
                .getWithdrawRecords(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<WithdrawRecordInfo>() {
                    @Override
                    protected void onMyNext(WithdrawRecordInfo WithdrawRecordinfo) {
                        dismissWaitDialog();
                        // Both finish calls run because either a refresh or a load-more may be in
                        // progress, and the 0 delay ends it at once.
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                        mStatusView.hide();
                        // A null reply is treated as an empty page, which marks the last page.
                        if (WithdrawRecordinfo == null) {
                            updateUI(null);
                        } else {
                            updateUI(WithdrawRecordinfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        dismissWaitDialog();
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                        // Any failure, including a load-more failure, replaces the screen with the
                        // error view.
                        showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        refreshLayout.finishRefresh(0);
                        refreshLayout.finishLoadmore(0);
                    }
                });

    }

    /**
     * Example: page 1 returns 10 records, so the list holds 10 and load-more stays on. Page 2 then
     * returns 3, so the list holds 13, isLastPage becomes true and load-more is switched off. If
     * page 1 returns no records, the empty view is shown.
     */
    private void updateUI(List<WithdrawRecord> data) {
        if (start == 1) {
            this.data.clear();
        }

        if (data == null) {
            isLastPage = true;
        } else {
            if (data.size() < pageSize) {
                isLastPage = true;
            }
            this.data.addAll(data);
        }

        if (isLastPage) {
            refreshLayout.setLoadmoreFinished(true);
        }

        if (this.data.size() > 0) {
            emptyView.hide();
        } else {
            emptyView.show();
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * The cached account is read only when UserAccountManager has user data; otherwise the field
     * keeps any account fetched earlier.
     */
    private void getServiceAccount() {
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getServiceAccount();
        }

        if (mServiceAccount == null) {
            showWaitDialog();
            App.getInstance().getKuaiGeApi()
                    .getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(WithdrawRecordAct.this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {

                        @Override
                        protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                            dismissWaitDialog();
                            // Saves the fetched account so later taps skip the request, then opens
                            // the chat.
                            if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null) {
                                mServiceAccount = easeMobAccountInfo.getData().getServicer();
                                UserAccountManager.getInstance().saveServiceAccount(mServiceAccount);
                                jumpToCustomService();
                            } else {
                                showToast("获取客服信息失败，请稍候重试~");
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            dismissWaitDialog();
                            showToast("获取客服信息失败，请稍候重试~");
                        }
                    });

        } else {
            jumpToCustomService();
        }
    }

    /**
     * Opens the chat with mServiceAccount's EaseMob user name; without an earlier ChatClient
     * login, only a toast is shown.
     */
    private void jumpToCustomService() {
        if (ChatClient.getInstance().isLoggedInBefore()) {// 已登录过
            startActivity(new IntentBuilder(this)
                    .setTargetClass(CustomerChatActivity.class)
                    .setServiceIMNumber(mServiceAccount.getEaseMobUserName())
                    .setTitleName("融小蜜")
                    .setShowUserNick(true)
                    .build());
        } else {
            showToast("当前尚未登录环形账号，\n请先登录~");
        }
    }
}
