/*
 * Shows a paged, pull-to-refresh list of consult records filtered by a type and keyword taken from
 * the fragment arguments. refresh resets paging and calls requestConsultList, which fetches one
 * page through the app API. The success and failure handlers then update the list, the
 * loading/error status view and the empty view. Pull-down calls refresh, pull-up loads the next
 * page, and search replaces the keyword and refreshes. A request sequence number lets only
 * responses belonging to the latest refresh touch the UI.
 */
package com.welnozo.android.function.business.consult.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.consult.activity.ManagerConsultDetailAct;
import com.welnozo.android.function.business.consult.adapter.ManagerConsultAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询经理 - 咨询单列表
 */

public class ManagerConsultListFrg extends BaseLazyFragment {

    public static final String EXTRA_CONSULT_TYPE = "consult_type";
    public static final String EXTRA_KEY_WORD = "keyword";

    @Bind(R.id.rv_unify_order) RecyclerView rvUnifyOrder;
    @Bind(R.id.empty_unify_order_list) DataEmptyView emptyUnifyOrderList;
    @Bind(R.id.srl_unify_list) SmartRefreshLayout srlUnifyList;
    @Bind(R.id.status_unify_order_list) StatusView statusUnifyOrderList;

    private List<ManagerConsult> mConsults;

    private LinearLayoutManager mLayoutManager;
    private ManagerConsultAdapter mAdapter;

    /**
     * Stays 0 when the fragment has no arguments; with arguments that lack the type, initVar sets
     * it to -1.
     */
    private int mConsultType = 0;
    /**
     * Number of the next page to request, starting at 1; it advances only after a page that
     * returned at least one record.
     */
    private int start = 1;
    private int pageSize = 10;
    private String mKeyWord = "";
    /**
     * Bumped by every refresh; each request captures it, and a response whose captured value no
     * longer matches is ignored, so a late answer for an older keyword cannot overwrite the new
     * list.
     */
    private int mRequestSeq = 0;

    public static ManagerConsultListFrg createFrg(int consultType, String keyWord) {
        ManagerConsultListFrg frg = new ManagerConsultListFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CONSULT_TYPE, consultType);
        bundle.putString(EXTRA_KEY_WORD, keyWord);
        frg.setArguments(bundle);
        return frg;
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_unify_order;
    }

    @Override protected void initVar() {
        if(getArguments() != null){
            mConsultType = getArguments().getInt(EXTRA_CONSULT_TYPE, -1);
            // Becomes null if the arguments lack the keyword; search then treats any keyword as a
            // change.
            mKeyWord = getArguments().getString(EXTRA_KEY_WORD);
        }

        mConsults = new ArrayList<>();
        mAdapter = new ManagerConsultAdapter(mAct, mConsults);
        mLayoutManager = new LinearLayoutManager(mAct);
    }

    @Override protected void initView() {
        rvUnifyOrder.setLayoutManager(mLayoutManager);
        rvUnifyOrder.setAdapter(mAdapter);
        // The first page load starts here because lazyLoad is left empty.
        statusUnifyOrderList.showLoading();
        refresh();
    }

    @Override protected void lazyLoad() {

    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Positions come from the adapter and index mConsults, so the adapter must show
                // that list in the same order.
                ManagerConsultDetailAct.startAct(mAct, mConsults.get(position).getInquiryNo());
            }
        });

        srlUnifyList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        srlUnifyList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current sequence number and start, so it continues the page
                // series of the latest refresh.
                requestConsultList();
            }
        });
    }

    private void refresh(){
        // Incrementing first makes any request still in flight, including a pending load-more,
        // stale.
        mRequestSeq++;
        start = 1;
        // Re-enables load-more, which an earlier empty page may have switched off.
        srlUnifyList.setLoadmoreFinished(false);
        requestConsultList();
    }

    private void requestConsultList() {
        final int seq = mRequestSeq;
        App.getInstance().getKuaiGeApi().getLoanInquiries(RequestParameter.getLoanInquiries(mConsultType, start, pageSize, mKeyWord))
                .compose(App.getInstance().<BaseDataRequestInfo<List<ManagerConsult>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<ManagerConsult>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<ManagerConsult>> info) {
                        if (seq != mRequestSeq) return;
                        onConsultListRequestSucceeded(info);
                    }
                    @Override
                    public void onFailed(BaseResutInfo info) {
                        if (seq != mRequestSeq) return;
                        onConsultListRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (seq != mRequestSeq) return;
                        onConsultListRequestFailed();
                    }
                });
    }

    private void onConsultListRequestSucceeded(BaseDataRequestInfo<List<ManagerConsult>> info) {
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        statusUnifyOrderList.hide();

        if (info.getData() != null && info.getData().size() > 0) {
            emptyUnifyOrderList.hide();
            // Page 1 replaces the list and later pages append. With a page size of 10, a refresh
            // returning 10 records leaves 10 rows and start 2; a following load-more returning 3
            // records gives 13 rows and start 3.
            if (start == 1) {
                mConsults.clear();
            }

            mConsults.addAll(info.getData());
            mAdapter.notifyDataSetChanged();
            start++;

        } else {
            // A null or empty page on page 1 clears the list and shows the empty view; on a later
            // page it marks the end so no further load-more is offered.
            if(start == 1) {
                emptyUnifyOrderList.show("暂无询单哦");
                mConsults.clear();
                mAdapter.notifyDataSetChanged();
            }else{
                srlUnifyList.setLoadmoreFinished(true);
            }
        }
    }

    private void onConsultListRequestFailed() {
        // Rows already shown stay in place; the error view's retry goes through refresh and
        // restarts from page 1.
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        statusUnifyOrderList.showError(new StatusView.Button.OnClickListener() {
            @Override public void onClick() {
                refresh();
            }
        });
    }

    /**
     * 按关键字重新加载列表，关键字未变时不刷新
     */
    public void search(String keyWord){
        // keyWord must not be null because equals is called on it; an unchanged keyword skips the
        // reload.
        if(keyWord.equals(mKeyWord))
            return;

        mKeyWord = keyWord;
        refresh();
    }
}
