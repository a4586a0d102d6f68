/*
 * Shows the user's match records as a paged, pull-to-refresh list, with a management mode for
 * selecting and deleting records. requestData fetches page start of pageSize items and appends
 * them to the shared data list that the adapter renders, then advances start. refreshData and
 * firstLoad reset start and clear the list before fetching. The ab_action button or a long press
 * switches between the normal and delete states. The delete state hides or shows the delete button
 * and blocks refresh and load-more. Deleting sends the adapter's selected match numbers to the
 * delete endpoint, then returns to the normal state and reloads from page 1.
 */
package com.welnozo.android.function.business.smart.activity;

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
import com.welnozo.android.function.business.smart.adapter.AssetAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.MatchRecord;
import com.welnozo.android.request.bean.MatchRecordInfo;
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

public class CustomerAssetRecordAct extends SwipeBackActivity {

    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(com.welnozo.android.R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(com.welnozo.android.R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(com.welnozo.android.R.id.btn_delete)
    TextView btnDelete;
    @Bind(com.welnozo.android.R.id.mDataEmptyView)
    DataEmptyView mDataEmptyView;
    @Bind(com.welnozo.android.R.id.mStatusView)
    StatusView mStatusView;

    private AssetAdapter adapter;
    /**
     * The adapter is built with this same list, so every clear or addAll here must be followed by
     * notifyDataSetChanged.
     */
    private List<MatchRecord> data;
    private LinearLayoutManager manager;
    private AssetAdapter.OnItemClickListener listener;

    /**
     * A 1-based number for the next page to request; it grows only after a non-empty page arrives.
     */
    private int start = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_customer_asset_record;
    }

    @Override
    @OnClick({com.welnozo.android.R.id.back, com.welnozo.android.R.id.btn_delete, R.id.ab_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.welnozo.android.R.id.back:
                finish();
                break;
            case com.welnozo.android.R.id.btn_delete:
                // With nothing selected, only a toast is shown and no request is sent.
                if (adapter.getMatchNos().size()>0) {
                    StringBuffer stringBuffer=new StringBuffer();
                    // Joins the selected match numbers with commas and no trailing comma, e.g. A,
                    // B, C gives "A,B,C" and a single selection gives "A".
                    for (int i=0;i<adapter.getMatchNos().size();i++){
                        if (i==adapter.getMatchNos().size()-1) {
                            stringBuffer.append(adapter.getMatchNos().get(i).getMatchNo());
                        }else {
                            stringBuffer.append(adapter.getMatchNos().get(i).getMatchNo()).append(",");
                        }
                    }
                    showWaitDialog("正在删除…");
                    App.getInstance().getKuaiGeApi()
                            .deleteMineMatchRecodes(RequestParameter.deleteMineMatchRecodes(stringBuffer.toString()))
                            .compose(App.getInstance().applySchedulers())
                            .filter(new isFunc1Success(CustomerAssetRecordAct.this))
                            .subscribe(new MySubscriber<BaseResutInfo>() {
                                @Override
                                protected void onMyNext(BaseResutInfo o) {
                                    // Leaves delete mode and clears the selection before
                                    // refreshData reloads from page 1, so the deleted rows
                                    // disappear and no stale selection remains.
                                    setNormalState();
                                    adapter.getMatchNos().clear();
                                    refreshData();
                                    dismissWaitDialog();
                                    showToast("删除成功");
                                }
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismissWaitDialog();
                                }
                            });
                } else {
                    showToast("请选择您要删除的数据");
                }
                break;
            case R.id.ab_action:
                // Toggles the mode; the full redraw lets every row show or hide its selection
                // state.
                if (adapter.isDelete()) {
                    setNormalState();
                } else {
                    setDeleteState();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public static void startAct(Context cxt) {
        Intent intent = new Intent(cxt, CustomerAssetRecordAct.class);
        cxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are used right after super.onCreate, so they must be bound by then.
        title.setText(getString(com.welnozo.android.R.string.title_activity_customer_asset_record));

        // initView creates data and adapter first, because initListener's callbacks and firstLoad
        // both use them.
        initView();
        initListener();
        firstLoad();
    }


    private void initView() {
        data = new ArrayList<>();

        listener=new AssetAdapter.OnItemClickListener() {
            @Override
            public void  onItemClickListener(int type, int position) {
               // Only type 0 opens the record's detail screen, keyed by its match number; other
               // types are ignored here.
               if (type==0){//正常点击在详情中展示
                   MatchRecord record= data.get(position);
                   AssetResultAct.startActFromRecord(mAct, record.getMatchNo());
               }
            }

            @Override
            public void onItemLongClickListener() {
                setDeleteState();
                adapter.notifyDataSetChanged();
            }
        };

        manager = new LinearLayoutManager(this);
        adapter = new AssetAdapter(this, data,listener);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }


    private void initListener() {
        // Pull-down restarts from page 1 through refreshData, while load-more fetches page start
        // with the list kept.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestData();
            }
        });
    }



    /**
     * Unlike refreshData, this also shows the loading status and reopens load-more; it runs on
     * creation and from the error view's retry button.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        start = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setLoadmoreFinished(false);
        requestData();
    }

    private void requestData() {
        showWaitDialog();

        App.getInstance().getKuaiGeApi()
                .getMineMatchRecords(RequestParameter.getMineMatchRecords(start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(CustomerAssetRecordAct.this))
                .subscribe(new MySubscriber<MatchRecordInfo>() {
                    @Override
                    protected void onMyNext(MatchRecordInfo o) {
                        // A null or empty page ends paging. Only on page 1 does it also show the
                        // empty notice; on a later page the rows already loaded stay.
                        if (o == null || o.getData() == null || o.getData().size() <= 0) {
                            if (start == 1) {
                                String notice = getString(com.welnozo.android.R.string.base_status_empty_asset_record);
                                String buttonText = getString(com.welnozo.android.R.string.base_status_btn_smart_assess);
                                mDataEmptyView.show(notice);
                            }

                            refreshLayout.setLoadmoreFinished(true);
                        } else {
                            mDataEmptyView.hide();
                            data.addAll(o.getData());
                            adapter.notifyDataSetChanged();
                            refreshLayout.setLoadmoreFinished(false);
                            // A short page still leaves load-more open. With 13 records and
                            // pageSize 10, page 1 gives 10, page 2 gives 3, and page 3 comes back
                            // empty, which marks loading finished.
                            start++;
                        }
                        // These steps run after either branch, so the spinners and dialog close in
                        // both cases.
                        mStatusView.hide();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        dismissWaitDialog();

                        // The error status carries a refresh button that calls firstLoad, which
                        // resets the page and list rather than retrying the failed page.
                        mStatusView.showError(new StatusView.Button(getString(com.welnozo.android.R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    /**
     * The normal state hides the delete button and lets the list refresh and load more pages
     * again.
     */
    private void setNormalState() {
        adapter.setDelete(false);
        btnDelete.setVisibility(View.GONE);
        abAction.setText("管理");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
    }

    /**
     * Refresh and load-more are blocked so the list cannot change while rows are being selected.
     */
    private void setDeleteState() {
        adapter.setDelete(true);
        btnDelete.setVisibility(View.VISIBLE);
        abAction.setText("取消");
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * 下拉刷新，数据置空，start置1
     */
    private void refreshData(){
        // Unlike firstLoad, this does not show the loading status or reopen load-more; a non-empty
        // first page reopens load-more in requestData.
        start=1;
        data.clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

    private void jumpToCustomAsset(){

    }

}
