/*
 * Shows a paged list of the user's successful invites with pull-to-refresh and load-more. refresh
 * restarts at page 1 and empties mInvites, loadMore asks for the next page unless isLastPage is
 * set, and each accepted reply goes through updateUI. updateUI appends the rows to mInvites,
 * decides whether more pages remain and switches the empty view on or off. Each of onMyNext,
 * onError and onCompleted ends the refresh layout's loading indicators.
 */
package com.welnozo.android.function.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.personal.adapter.InviteAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.Invite;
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

public class InviteListAct extends SwipeBackActivity {
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.rv_invite_list)
    RecyclerView rvInviteList;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    @Bind(R.id.fl_invite_list_head)
    FrameLayout flInviteHeader;
    private InviteAdapter mAdapter;
    private List<Invite> mInvites;
    /**
     * Page numbers start at 1; refresh resets this counter and loadMore increments it before
     * requesting.
     */
    private int pageNo = 1;
    private int PAGE_SIZE = 10;
    /**
     * Set when a reply is null or shorter than PAGE_SIZE, and it blocks loadMore until the next
     * refresh clears it.
     */
    private boolean isLastPage = false;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public static void startAct(Context activity) {
        Intent intent = new Intent(activity, InviteListAct.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        setupListener();
        firstLoad();
    }

    private void initVar() {
        mInvites = new ArrayList<>();
        // mInvites must exist before the adapter is built, and the adapter must exist before
        // initView attaches it to the list.
        mAdapter = new InviteAdapter(this, mInvites);
    }

    private void initView() {
        tvTitle.setText(getString(R.string.title_activity_invite_list));
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        rvInviteList.setAdapter(mAdapter);
        rvInviteList.setNestedScrollingEnabled(false);
    }

    private void setupListener() {
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * The full loading state is shown only here, not on pull-to-refresh; this is also the retry
     * action after an error.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    /**
     * Resets paging before the request so the reply is added to an empty list.
     * setLoadmoreFinished(false) turns load-more back on after an earlier last page turned it off.
     */
    private void refresh() {
        pageNo = 1;
        mInvites.clear();
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData(pageNo);
    }

    /**
     * From page 1, the next call requests page 2.
     */
    private void loadMore() {
        if (isLastPage) return;
        requestData(++pageNo);
    }

    /**
     * Builds the parameters for page pn with PAGE_SIZE and passes each reply through
     * isFunc1Success before the subscriber sees it.
     */
    private void requestData(int pn) {
        App.getInstance().getKuaiGeApi().getInviteList(RequestParameter.getInviteList(pn, PAGE_SIZE))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<Invite>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<Invite>> listBaseDataRequestInfo) {
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        mStatusView.hide();
                        // A null reply is handled like an empty last page.
                        if (listBaseDataRequestInfo == null) {
                            updateUI(null);
                        } else {
                            updateUI(listBaseDataRequestInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        flInviteHeader.setVisibility(View.VISIBLE);
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                    }
                });
    }

    /**
     * With PAGE_SIZE 10, a reply of 10 items leaves more pages possible, while 7 items or a null
     * list marks the last page and turns off load-more. The empty message shows only when mInvites
     * has no items after merging, so an empty later page keeps the earlier rows on screen.
     */
    private void updateUI(List<Invite> inv) {
        if (inv == null) {
            isLastPage = true;
        } else {
            if (inv.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mInvites.addAll(inv);
            // The whole list gathered so far is handed to the adapter, not only the newly loaded
            // page.
            mAdapter.addAllData(mInvites);
            flInviteHeader.setVisibility(View.VISIBLE);
        }

        if (isLastPage) {
            srlLayout.setLoadmoreFinished(true);
        }
        if (mInvites.size() > 0) {
            mDataEmptyView.hide();
        } else {
            flInviteHeader.setVisibility(View.VISIBLE);
            mDataEmptyView.show("暂时没有邀请成功的好友哦~");
        }
    }

    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
