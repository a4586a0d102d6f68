/*
 * Shows a paged list of appointment records, optionally filtered to one agent account passed in
 * the launching intent. onCreate reads that account, builds an adapter over a list that the
 * activity keeps filling, wires pull-to-refresh, load-more and item clicks, then starts the first
 * load. Each request sends the current page number. processData clears the list on page 1 and
 * appends on later pages. A page shorter than the page size ends paging. Responses whose page no
 * longer matches the field pageNo are dropped, so a late page cannot land after a refresh.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.appoint.activity.ExpertAppointDetailAct;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.adapter.SomebodyLoanBookRecordAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SomebodyLoanBookRecordAct extends SwipeBackActivity {
    /**
     * Key under which startAct stores the account and initVar reads it back.
     */
    private static final String EXTRA_AGENT_ACCOUNT = "extra_agent_account";

    @Bind(com.welnozo.android.R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.rv_of_record)
    RecyclerView rvOfRecord;
    @Bind(com.welnozo.android.R.id.empty_view)
    DataEmptyView emptyView;
    @Bind(com.welnozo.android.R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @Bind(com.welnozo.android.R.id.sv_status_view)
    StatusView statusView;

    /**
     * Null when the screen is opened without an account; the title is then generic and the request
     * sends an empty user name.
     */
    private EaseMobAccount mAgentAccount;

    /**
     * This same list instance is handed to the adapter and indexed by the item click listener, so
     * it is changed in place and never reassigned.
     */
    private List<Appoint> mAppoints;
    private SomebodyLoanBookRecordAdapter mAdapter;

    /**
     * One-based page being requested; refresh sets it to 1, loadMore increments it, onSuccess
     * compares against it, and processData reads it.
     */
    private int pageNo;
    private final int PAGE_SIZE = 10;
    /**
     * Set once a page comes back null or shorter than PAGE_SIZE; it stops onLoadmore from
     * requesting further pages until refresh clears it.
     */
    private boolean isLastPage;

    public SomebodyLoanBookRecordAct() {
    }

    @Override
    @OnClick({com.welnozo.android.R.id.iv_left, R.id.ab_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.welnozo.android.R.id.iv_left: {
                finish();
                break;
            }
            case R.id.ab_action: {
                jumpToAppoint();
                break;
            }
        }
    }

    /**
     * agentAccount may be null, which gives the unfiltered title and an empty user name in
     * requests.
     */
    public static void startAct(Context act, EaseMobAccount agentAccount) {
        Intent intent = new Intent(act, SomebodyLoanBookRecordAct.class);
        intent.putExtra(EXTRA_AGENT_ACCOUNT, agentAccount);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView reads mAgentAccount and mAdapter, and initEvent registers on mAdapter, so
        // initVar must run first; firstLoad comes last because its callbacks touch the bound
        // views.
        initVar();
        initView();
        initEvent();

        firstLoad();
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.order_somebody_loan_book_record_act;
    }

    /**
     * Any result, whatever its request or result code, reloads the list from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        firstLoad();
    }

    private void initVar() {
        mAgentAccount = getIntent().getParcelableExtra(EXTRA_AGENT_ACCOUNT);

        mAppoints = new ArrayList<>();
        mAdapter = new SomebodyLoanBookRecordAdapter(mAct, mAppoints);
    }

    private void initView() {
        if (mAgentAccount == null) {
            tvTitle.setText("预约记录");
        } else {
            // For an account named X the title reads "'X'的预约记录".
            tvTitle.setText(String.format("'%1$s'的预约记录", mAgentAccount.getName()));
        }

        abAction.setText("新增");
        abAction.setVisibility(View.VISIBLE);

        rvOfRecord.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfRecord.setAdapter(mAdapter);
    }

    private void initEvent() {
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Extra guard beside setLoadmoreFinished(true): no request is made once the last
                // page has arrived.
                if (!isLastPage) {
                    loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes mAppoints directly because the adapter was built on this
                // same list.
                Appoint appoint = mAppoints.get(position);
                ExpertAppointDetailAct.startAct(mAct, appoint.getAppointNo());
            }
        });
    }

    private void jumpToAppoint() {
        LoanBookAct.startAct(mAct, null);
    }

    /**
     * The full loading state appears only here, on first load, on retry after an error and after
     * an activity result; pull-to-refresh uses the refresh header instead.
     */
    private void firstLoad() {
        statusView.showLoading();
        refresh();
    }

    /**
     * Paging state is reset before the request, and load-more is re-enabled because processData
     * may have disabled it on an earlier last page.
     */
    private void refresh() {
        pageNo = 1;
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData(pageNo);
    }

    private void loadMore() {
        pageNo++;
        requestData(pageNo);
    }

    /**
     * The parameter shadows the field. For example, if page 2 is in flight when the user
     * refreshes, its response carries 2 while the field is now 1, so onSuccess drops it.
     */
    private void requestData(final int pageNo) {
        String easeMobUserName = "";
        if (mAgentAccount != null)
            easeMobUserName = mAgentAccount.getEaseMobUserName();
        
        App.getInstance().getKuaiGeApi()

                .expertGetAppoints(RequestParameter.expertGetAppoints(easeMobUserName, pageNo, PAGE_SIZE))
                .compose(App.getInstance().<BaseDataRequestInfo<List<Appoint>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<Appoint>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<Appoint>> appointList) {
                        // A response for a page other than the current one is outdated.
                        if (pageNo != SomebodyLoanBookRecordAct.this.pageNo)
                            return;
                        // Both finish calls run because the request may have come from either
                        // gesture; the zero argument ends the animation without delay.
                        srlLayout.finishRefresh(0);
                        srlLayout.finishLoadmore(0);
                        statusView.hide();
                        // A null response is handed on as a null list, which processData treats as
                        // an empty last page.
                        if (appointList == null) {
                            processData(null);
                        } else {
                            processData(appointList.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        // Failures skip the page check and replace the list with an error state
                        // whose button restarts from page 1.
                        srlLayout.finishRefresh(0);
                        srlLayout.finishLoadmore(0);
                        statusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        });
                    }
                });
    }

    /**
     * With PAGE_SIZE 10: page 1 returning 10 items leaves isLastPage false; page 2 returning 3
     * sets it, disables load-more and leaves 13 items in the list.
     */
    private void processData(List<Appoint> appointList) {
        if (pageNo == 1)
            mAppoints.clear();

        if (appointList == null) {
            isLastPage = true;
        } else {
            if (appointList.size() < PAGE_SIZE)
                isLastPage = true;

            mAppoints.addAll(appointList);
        }

        if (isLastPage)
            srlLayout.setLoadmoreFinished(true);

        // The empty view depends on the combined list, not on the size of the latest page.
        if (mAppoints.size() > 0)
            emptyView.hide();
        else
            emptyView.show();
        
        mAdapter.notifyDataSetChanged();
    }
}
