/*
 * Shows a broker's appointments for one status and search keyword as a paged, pull-to-refresh
 * list. createFrg stores the status and keyword as arguments. initVar reads them and creates the
 * list, adapter and layout manager, initView attaches these and starts the first load, and
 * initEvent wires item clicks to the detail screen and the pull and load-more gestures to refresh
 * and requestConsultList. A request counter makes replies to superseded requests be ignored.
 */
package com.welnozo.android.function.business.appoint.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointDetailAct;
import com.welnozo.android.function.business.appoint.adapter.ManagerAppointAdapter;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerAppoint;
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
 * 经纪人 -- 相应适配状态的预约列表
 */
public class ManagerAppointListFrg extends BaseLazyFragment {

    public static final String EXTRA_APPOINT_TYPE = "appoint_type";
    public static final String EXTRA_KEY_WORD = "keyword";

    @Bind(R.id.rv_unify_order)
    RecyclerView rvUnifyOrder;
    @Bind(R.id.empty_unify_order_list)
    DataEmptyView emptyUnifyOrderList;
    @Bind(R.id.srl_unify_list)
    SmartRefreshLayout srlUnifyList;
    @Bind(R.id.status_unify_order_list)
    StatusView statusUnifyOrderList;

    /**
     * Stays 0 without arguments, and becomes -1 when arguments exist but lack the key.
     */
    private int mAppointType = 0;//预约状态
    /**
     * Page number of the next request, starting at 1; refresh resets it to 1, and it advances only
     * after a non-empty page arrives.
     */
    private int start = 1;
    private int pageSize = 10;
    private String mKeyWord = "";//搜索关键字
    /**
     * Incremented by each refresh. A reply is handled only if the value captured when its request
     * was sent still matches.
     */
    private int mRequestSeq = 0;

    /**
     * Shared by reference with mAdapter; every change made here is followed by
     * notifyDataSetChanged.
     */
    private List<ManagerAppoint> mAppoints;
    private ManagerAppointAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    public static ManagerAppointListFrg createFrg(int appointType, String keyWord) {
        ManagerAppointListFrg frg = new ManagerAppointListFrg();
        Bundle args = new Bundle();
        args.putInt(EXTRA_APPOINT_TYPE, appointType);
        args.putString(EXTRA_KEY_WORD, keyWord);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            mAppointType = getArguments().getInt(EXTRA_APPOINT_TYPE, -1);
            // Becomes null if the key is absent, and search then treats any keyword as new.
            mKeyWord = getArguments().getString(EXTRA_KEY_WORD);
        }

        mAppoints = new ArrayList<>();
        mAdapter = new ManagerAppointAdapter(mAct, mAppoints);
        mLayoutManager = new LinearLayoutManager(mAct);
    }

    @Override
    protected void initView() {
        rvUnifyOrder.setLayoutManager(mLayoutManager);
        rvUnifyOrder.setAdapter(mAdapter);

        statusUnifyOrderList.showLoading();
        refresh();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ManagerAppointDetailAct.startAct(mAct, mAppoints.get(position).getAppointNo());
            }
        });

        srlUnifyList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        srlUnifyList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestConsultList();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    private void refresh() {
        // Bumping the counter first cancels the effect of any load-more still pending. For
        // example, with the counter at 1 and a page-2 request pending, a pull-to-refresh sets it
        // to 2 and start to 1. The late page-2 reply then sees 1 != 2, so it neither appends to
        // the new list nor advances start.
        mRequestSeq++;
        start = 1;
        // Re-enables load-more, which an earlier empty page may have turned off.
        srlUnifyList.setLoadmoreFinished(false);
        requestConsultList();
    }

    /**
     * 获取预约列表
     */
    private void requestConsultList() {
        final int seq = mRequestSeq;
        App.getInstance().getKuaiGeApi()
                .getManagerAppointList(RequestParameter.getManagerAppointList(mAppointType, start, pageSize, mKeyWord))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<ManagerAppoint>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<ManagerAppoint>> entity) {
                        if (seq != mRequestSeq) return;
                        onConsultListRequestSucceeded(entity);
                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        if (seq != mRequestSeq) return;
                        onConsultListRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs even for stale replies; only this
                        // fragment's own UI update is skipped.
                        super.onError(e);
                        if (seq != mRequestSeq) return;
                        onConsultListRequestFailed();
                    }
                });
    }

    private void onConsultListRequestSucceeded(BaseDataRequestInfo<List<ManagerAppoint>> entity) {
        // Both finish calls run whichever gesture started the request, so neither spinner is left
        // running.
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        statusUnifyOrderList.hide();
        if (entity.getData() != null && entity.getData().size() > 0) {
            emptyUnifyOrderList.hide();

            // Page 1 replaces the list and later pages append to it. After two pages of 10 items
            // each, the list holds 20 and start is 3.
            if (start == 1) {
                mAppoints.clear();
            }
            mAppoints.addAll(entity.getData());
            mAdapter.notifyDataSetChanged();
            start++;
        } else {
            // An empty first page shows the empty view and clears old rows. An empty later page
            // only marks that no more pages exist and leaves start unchanged.
            if (start == 1) {
                emptyUnifyOrderList.show("暂无预约哦");
                mAppoints.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                srlUnifyList.setLoadmoreFinished(true);
            }
        }
    }

    private void onConsultListRequestFailed() {
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        // The error view's button restarts from page 1 rather than retrying the page that failed.
        statusUnifyOrderList.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                refresh();
            }
        });
    }

    /**
     * 刷新列表，搜索
     *
     * @param keyWord 搜索关键字
     */
    public void search(String keyWord) {
        // An unchanged keyword skips the reload, so repeating the same search keeps the current
        // list.
        if (keyWord.equals(mKeyWord))
            return;

        mKeyWord = keyWord;
        refresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_unify_order;
    }
}
