/*
 * Shows a paged list of one customer's past orders, fetched by profile id, with pull to refresh,
 * load more and tap to open an order's detail. onCreate reads the extras, builds the adapter over
 * mOrders, sets the title and recycler, hooks listeners and starts the first load. refresh resets
 * to page 1 and loadMore advances the page, and both go through requestData. Every successful
 * response passes through processData, which clears or appends to mOrders, decides whether paging
 * has ended, toggles the empty view and redraws the adapter. A failed request shows an error view
 * whose retry restarts from firstLoad.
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

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.adapter.CustomerHistoryOrderAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.CustomerHistoryOrder;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerHistoryOrderAct extends SwipeBackActivity {

    /**
     * Sent with each request; a returned page shorter than this is treated as the last one.
     */
    private final int PAGE_SIZE = 10;

    private static final String EXTRA_PROFILE_ID = "extra_profile_id";
    private static final String EXTRA_CUSTOMER_NAME = "extra_customer_name";
    private static final String EXTRA_AGENT_NAME = "extra_agent_name";
    private long mProfileID;
    private String mCustomerName;
    private String mAgentName;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_of_order)
    RecyclerView rvOfOrder;
    @Bind(R.id.empty_view)
    DataEmptyView emptyView;
    @Bind(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.status_view)
    StatusView statusView;

    /**
     * The same list instance is handed to the adapter, and processData mutates it in place before
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<CustomerHistoryOrder> mOrders;
    private CustomerHistoryOrderAdapter mAdapter;

    /**
     * 1-based page of the most recent request; refresh resets it to 1 and loadMore increments it.
     */
    private int pageNo;
    private boolean isLastPage;

    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public static void startAct(Context context, long profileID, String customerName, String agentName) {
        Intent intent = new Intent(context, CustomerHistoryOrderAct.class);
        intent.putExtra(EXTRA_PROFILE_ID, profileID);
        intent.putExtra(EXTRA_CUSTOMER_NAME, customerName);
        intent.putExtra(EXTRA_AGENT_NAME, agentName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    private void initVar() {
        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing.
        mProfileID = intent.getLongExtra(EXTRA_PROFILE_ID, -1);
        mCustomerName = intent.getStringExtra(EXTRA_CUSTOMER_NAME);
        mAgentName = intent.getStringExtra(EXTRA_AGENT_NAME);

        mOrders = new ArrayList<>();

        mAdapter = new CustomerHistoryOrderAdapter(mAct, mOrders);
    }

    private void initView() {
        // The customer name comes first and the agent name follows in parentheses, so names X and
        // Y give '"X(Y)"的订单' wrapped in single quotes.
        tvTitle.setText(String.format("'%1$s(%2$s)'的订单", mCustomerName, mAgentName));

        rvOfOrder.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfOrder.setAdapter(mAdapter);
    }

    private void initEvent() {
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The guard keeps load more from requesting pages past the last one.
                if (!isLastPage) {
                    loadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes mOrders, the same list the adapter renders.
                CustomerHistoryOrder data = mOrders.get(position);
                ExpertOrderDetailAct.startAct(mAct, data.getOrderNo());
            }
        });
    }

    private void firstLoad() {
        // Only the first load and the error retry show the full loading state; pull to refresh
        // relies on the layout's own indicator.
        statusView.showLoading();
        refresh();
    }

    private void refresh() {
        // Paging state is reset before the request, so a refresh after reaching the end can load
        // more again.
        pageNo = 1;
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData(pageNo);
    }

    private void loadMore() {
        // After a refresh, pageNo is 1, so the first loadMore requests page 2.
        pageNo++;
        requestData(pageNo);
    }

    /**
     * The parameter shadows the field; the request uses the argument, while processData reads the
     * field. The two are equal when the call is made.
     */
    private void requestData(final int pageNo) {
        App.getInstance().getKuaiGeApi()
                .getCustomerOrders(RequestParameter.getCustomerOrders(mProfileID, pageNo, PAGE_SIZE))
                .compose(App.getInstance().<BaseDataRequestInfo<List<CustomerHistoryOrder>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<CustomerHistoryOrder>>>(){
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<CustomerHistoryOrder>> result) {
                        // Both indicators are closed with no delay, because either refresh or load
                        // more may have started this request.
                        srlLayout.finishRefresh(0);
                        srlLayout.finishLoadmore(0);
                        dismissWaitDialog();
                        statusView.hide();

                        // A null result goes through processData as null data, which empties page
                        // 1 and ends paging.
                        if(result == null) {
                            processData(null);
                            return;
                        }
                        processData(result.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        srlLayout.finishRefresh(0);
                        srlLayout.finishLoadmore(0);
                        dismissWaitDialog();

                        statusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                CustomerHistoryOrderAct.this.firstLoad();
                            }
                        });
                    }
                });
    }

    private void processData(List<CustomerHistoryOrder> data) {
        // Page 1 replaces the list; later pages append to it.
        if(pageNo == 1) {
            mOrders.clear();
        }

        if(data == null) {
            isLastPage = true;
        }
        else {
            // With PAGE_SIZE 10, a page of 7 ends paging. A full page of 10 allows another
            // request, and an empty page after that ends paging.
            if(data.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mOrders.addAll(data);
        }

        // The empty view reflects the whole list, not just the latest page.
        if(mOrders.size() > 0) {
            emptyView.hide();
        }
        else {
            emptyView.show();
        }

        if(isLastPage) {
            // Tells the refresh layout that there is nothing more to load, until refresh clears
            // this flag.
            srlLayout.setLoadmoreFinished(true);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_customer_history_order_act;
    }
}
