/*
 * Shows the user's own appointments as a paged, pull-to-refresh list and opens a detail screen for
 * a tapped item. onCreate builds the adapter over the appoints list, sets up the list, shows a
 * loading state and requests page 1. Pull-to-refresh restarts from page 1, and load-more asks for
 * the next page. Every request goes through requestMyAppoint, and its result lands in
 * onRequestSuccess or onRequestFailed, which stop the refresh indicators and update the list, the
 * empty view or the status view. The start field is the page cursor shared by these methods.
 */
package com.welnozo.android.function.business.appoint.activity;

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
import com.welnozo.android.function.business.appoint.adapter.MyAppointAdapter;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */
public class MyAppointAct extends SwipeBackActivity {
    /*
     * View
     */
    @Bind(R.id.title)
    TextView title;    // 标题
    @Bind(R.id.rv_my_appoint)
    RecyclerView rvMyAppoint;
    @Bind(R.id.srl_my_appoint)
    SmartRefreshLayout srlMyAppoint;
    @Bind(R.id.empty_my_appoint)
    DataEmptyView emptyMyAppoint;
    @Bind(R.id.status_my_appoint)
    StatusView statusMyAppoint;

    /*
     * Adapter
     */
    private MyAppointAdapter appointAdapter;

    /*
     * Var
     */
    private List<Appoint> appoints;
    /**
     * Holds the 1-based number of the next page to request; it grows by one after each non-empty
     * page and refresh resets it to 1.
     */
    private int start = 1;
    /**
     * Sets how many items are asked for per page; it is passed with start to
     * RequestParameter.getAppoints.
     */
    private int pageSize = 10;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, MyAppointAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.appoint_act_my_appoint;
    }

    private void initVar() {
        appoints = new ArrayList<>();
        // appoints must exist before this line because it is handed to the adapter here and later
        // cleared and filled in place.
        appointAdapter = new MyAppointAdapter(mAct, appoints);
    }

    private void initView() {
        title.setText(R.string.label_appoint_my_appoint);
        rvMyAppoint.setLayoutManager(new LinearLayoutManager(this));
        rvMyAppoint.setAdapter(appointAdapter);
        statusMyAppoint.showLoading();
        refresh();
    }

    private void initEvent() {
        appointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position is used directly as an index into appoints, so it must match the list
                // order.
                AgentAppointDetailAct.startAct(mAct, appoints.get(position).getAppointNo());
            }
        });
        srlMyAppoint.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        srlMyAppoint.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves start unchanged, so it fetches the page after the last
                // non-empty one received.
                requestMyAppoint();
            }
        });
    }

    @OnClick({R.id.ab_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Turns load-more back on, since an empty later page switches it off, before asking for
        // page 1 again.
        srlMyAppoint.setLoadmoreFinished(false);
        start = 1;
        requestMyAppoint();
    }

    /**
     * 请求我的预约
     */
    private void requestMyAppoint() {
        App.getInstance().getKuaiGeApi().getAppoint(RequestParameter.getAppoints(start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<Appoint>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<Appoint>> t) {
                        onRequestSuccess(t);
                    }

                    @Override
                    public void onFailed(BaseResutInfo e) {
                        onRequestFailed(e);
                    }
                });
    }

    /* request */

    private void onRequestSuccess(BaseDataRequestInfo<List<Appoint>> t) {
        statusMyAppoint.hide();
        srlMyAppoint.finishRefresh();
        srlMyAppoint.finishLoadmore();
        // A null or empty data list counts as no results.
        if (t.getData() != null && t.getData().size() > 0) {
            emptyMyAppoint.setVisibility(View.GONE);
            // A start of 1 means this is a refresh, so the old items are replaced rather than
            // appended.
            if (start == 1) {
                appoints.clear();
                appoints.addAll(t.getData());
                appointAdapter.notifyDataSetChanged();
            } else {
                appoints.addAll(t.getData());
                appointAdapter.notifyDataSetChanged();
            }
            // For example, after page 1 returns ten items, start becomes 2 and the next load-more
            // requests page 2.
            start++;
        } else {
            // An empty first page clears the list and shows the empty message; an empty later page
            // only marks load-more as finished, so no further pages are requested.
            if (start == 1) {
                appoints.clear();
                appointAdapter.notifyDataSetChanged();
                emptyMyAppoint.show("暂无预约");
            } else {
                srlMyAppoint.setLoadmoreFinished(true);
            }
        }
    }

    private void onRequestFailed(BaseResutInfo e) {
        // start is left unchanged on failure, so a later load-more asks for the same page again.
        emptyMyAppoint.hide();
        srlMyAppoint.finishRefresh();
        srlMyAppoint.finishLoadmore();
        // 出错状态显示
        statusMyAppoint.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {

            }
        });
    }
}
