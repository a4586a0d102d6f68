/*
 * Lists the user's withdrawal records page by page, with pull to refresh, load more and a status
 * view for loading and errors. refresh sets start back to 1 and calls requestWithdrawRecord, and
 * load more calls it with the current start. The reply goes to the success handler, which replaces
 * or appends rows, or to the failure handler, which clears the rows and offers a retry.
 * mWithdrawRecords is shared with the adapter and is changed in place before each
 * notifyDataSetChanged.
 */
package com.welnozo.android.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.earning.adapter.MineWithdrawRecordAdapter;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.WithdrawRecord500;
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
 * 提现记录界面
 */
public class MineWithdrawRecordAct extends SwipeBackActivity {

    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout srlWithdrawRecord;
    @Bind(R.id.empty_view)
    DataEmptyView emptyRecord;
    @Bind(R.id.rv_record)
    RecyclerView rvRecord;
    @Bind(R.id.status_record)
    StatusView statusRecord;

    private MineWithdrawRecordAdapter mAdapter;
    private List<WithdrawRecord500> mWithdrawRecords;
    /**
     * The page number for the next request. It goes up only when a page brings records, and
     * refresh sets it back to 1.
     */
    private int start = 1;
    private int pageSize = 10;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, MineWithdrawRecordAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first, because it creates the list and adapter that initView attaches
        // and initEvent adds listeners to.
        initVar();
        initView();
        initEvent();
        // The loading state stays visible until the first reply, and the success handler hides it.
        statusRecord.showLoading();
        refresh();

    }

    @OnClick({R.id.btn_back, R.id.btn_contact})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_contact:
                // The contact button opens the customer chat screen.
                CustomerChatActivity.startAct(mAct);
                break;
        }
    }

    protected void initVar() {
        mWithdrawRecords = new ArrayList<>();
        mAdapter = new MineWithdrawRecordAdapter(this, mWithdrawRecords);
    }

    protected void initView() {
        title.setText(R.string.label_earning_withdraw_record);
        toolBarBtnClose.setVisibility(View.VISIBLE);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(mAdapter);
    }

    protected void initEvent() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }
        });
        srlWithdrawRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        srlWithdrawRecord.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestWithdrawRecord();
            }
        });
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // The old rows are not cleared here. They stay visible until a successful page 1 replaces
        // them.
        srlWithdrawRecord.setLoadmoreFinished(false);
        start = 1;
        requestWithdrawRecord();
    }

    /**
     * Both the failed-reply path and the error path go to the same failure handler.
     */
    private void requestWithdrawRecord() {
        App.getInstance().getKuaiGeApi().getMineWithdrawRecords(RequestParameter
                .getMineWithdrawRecords(start, pageSize))
                .compose(App.getInstance().<BaseDataRequestInfo<List<WithdrawRecord500>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<WithdrawRecord500>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<WithdrawRecord500>>
                                                  data) {
                        onWithdrawRecordRequestSucceeded(data);
                    }

                    @Override
                    public void onFailed(BaseResutInfo data) {
                        onWithdrawRecordRequestFailed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        onWithdrawRecordRequestFailed();
                    }
                });
    }

    private void onWithdrawRecordRequestSucceeded(BaseDataRequestInfo<List<WithdrawRecord500>> data) {
        // Both indicators are closed, because either a refresh or a load more may have started
        // this request.
        srlWithdrawRecord.finishRefresh();
        srlWithdrawRecord.finishLoadmore();
        statusRecord.hide();
        if (data.getData() != null && data.getData().size() > 0) {
            emptyRecord.hide();
            // A page 1 reply replaces the rows that refresh left in place, and later pages are
            // appended.
            if (start == 1) {
                mWithdrawRecords.clear();
            }
            mWithdrawRecords.addAll(data.getData());
            mAdapter.notifyDataSetChanged();
            // Goes up only after a page with records. For example, after pages 1 and 2 it is 3,
            // and an empty page 3 leaves it at 3.
            start++;
        } else {
            // An empty page 1 clears the list and shows the no-records message. An empty later
            // page keeps the rows and closes load more.
            if (start == 1) {
                mWithdrawRecords.clear();
                mAdapter.notifyDataSetChanged();
                emptyRecord.show("暂无提现记录");
            } else {
                emptyRecord.hide();
                srlWithdrawRecord.setLoadmoreFinished(true);
            }
        }
    }

    private void onWithdrawRecordRequestFailed() {
        srlWithdrawRecord.finishRefresh();
        srlWithdrawRecord.finishLoadmore();
        // The retry button calls requestWithdrawRecord with the unchanged start, so it asks again
        // for the page that failed.
        statusRecord.showError(new StatusView.Button.OnClickListener() {
                    @Override
                    public void onClick() {
                        statusRecord.showLoading();
                        requestWithdrawRecord();
                    }
                });
        emptyRecord.hide();
        // The rows are cleared on every failure, so the error view is shown over an empty list.
        mWithdrawRecords.clear();
        mAdapter.notifyDataSetChanged();
    }
}
