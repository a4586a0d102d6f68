/*
 * Shows a product's questions as a paged, pull-to-refresh list and lets the user add a new one.
 * The start field is the next page number to ask for. The first load, pull-to-refresh and a
 * successful return from AddIssueActivity all reset it to 1, while load-more reuses it, and each
 * non-empty reply appends to mBeanList and advances it. An empty reply shows the empty view on
 * page 1 or marks load-more finished on later pages, and a failed request shows the status view's
 * error state with a retry that reloads from page 1.
 */
package com.welnozo.android.function.business.common.issue.activity;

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
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.common.issue.adapter.IssueAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.IssueInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IssueListActivity extends SwipeBackActivity {

    private static final String EXTRA_AGENCY_NAME = "extra_agency_name";
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    /**
     * Matched in onActivityResult to tell the add-question result apart from any other result.
     */
    private static final int REQUEST_CODE_ADD_ISSUE = 1;

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @Bind(R.id.srl_issue_list)
    SmartRefreshLayout mSmartRefresh;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    private static final int PAGE_SIZE = 10;
    /**
     * A 1-based page index for the next request. It is raised only after a non-empty page, so
     * after two full pages of 10 it is 3.
     */
    private int start = 1;
    private IssueAdapter mIssueAdapter;
    /**
     * The same instance is handed to IssueAdapter, so it is cleared and appended to in place
     * rather than replaced.
     */
    private List<IssueInfo.DataBean> mBeanList;
    private long productId;
    private String agencyName;

    public static void startAct(Context context, String agencyName, long productId) {
        Intent intent = new Intent(context, IssueListActivity.class);
        intent.putExtra(EXTRA_AGENCY_NAME, agencyName);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // productId falls back to -1 and agencyName to null when the intent lacks them, and both
        // are passed on to AddIssueActivity.
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, -1);
        agencyName = getIntent().getStringExtra(EXTRA_AGENCY_NAME);

        initWidget();
        initListener();

        // Runs after initWidget, because the reply handler uses mBeanList and mIssueAdapter.
        firstLoad();
    }

    private void initWidget() {
        tvHeaderTitle.setText("常见问题");


        mBeanList = new ArrayList<>();
        mIssueAdapter = new IssueAdapter(mBeanList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mIssueAdapter);
    }

    private void initListener() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and turns load-more back on, since an earlier empty
                // page may have switched it off.
                start = 1;
                mSmartRefresh.setLoadmoreFinished(false);
                getIssueList();
            }
        });
        mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps start as it is, so it asks for the page after the last non-empty
                // one.
                getIssueList();
            }
        });
    }

    @OnClick({R.id.tv_header_back, R.id.iv_add_issue})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_header_back:
                finish();
                break;
            case R.id.iv_add_issue:
                AddIssueActivity.startActForResult(IssueListActivity.this, REQUEST_CODE_ADD_ISSUE, agencyName, productId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AddIssueActivity sets RESULT_OK only after its server reply is SUCCESS, and in that case
        // the list reloads from page 1.
        if (requestCode == REQUEST_CODE_ADD_ISSUE && resultCode == RESULT_OK) {
            start = 1;
            mSmartRefresh.setLoadmoreFinished(false);
            getIssueList();

            // This check reads mBeanList before the reload's reply arrives, since getIssueList
            // only starts the request.
            if (mBeanList != null && mBeanList.size() > 0) {
                //加载一页后才滚动到最顶部
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Also serves as the error view's retry action, so a retry shows the loading state and starts
     * over at page 1.
     */
    private void firstLoad() {
        start = 1;
        mStatusView.showLoading();
        getIssueList();
    }

    private void getIssueList() {

        JSONObject jsonObject = RequestParameter.getAgentLoanProductNewIssueList(productId, start, PAGE_SIZE);

        App.getInstance().getKuaiGeApi()
                .getAgentLoanProductNewIssueList(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<IssueInfo>() {
                    @Override
                    protected void onMyNext(IssueInfo issueInfo) {
                        // Both indicators are finished whichever gesture started the request,
                        // because one handler serves both refresh and load-more.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadmore();

                        mStatusView.hide();

                        if (issueInfo.getData() != null && issueInfo.getData().size() > 0) {
                            mDataEmptyView.hide();

                            // If start is still 1, this reply answers a reset load, so the earlier
                            // items are dropped. For example, refreshing after three pages clears
                            // the list, adds the new page and leaves start at 2.
                            if (start == 1) {
                                mBeanList.clear();
                            }
                            mBeanList.addAll(issueInfo.getData());
                            mIssueAdapter.notifyDataSetChanged();
                            start++;
                        } else {
                            // An empty page 1 empties the list and shows the empty view; an empty
                            // later page leaves the list and start unchanged.
                            if (start == 1) {
                                mBeanList.clear();
                                mIssueAdapter.notifyDataSetChanged();

                                mDataEmptyView.show("暂无问题提出~");
                            } else {
                                //加载更多，无数据
                                mSmartRefresh.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadmore();

                        // mBeanList is left as it was, and the retry calls firstLoad, which resets
                        // start to 1 and shows the loading state.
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
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadmore();
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_issue_list;
    }
}
