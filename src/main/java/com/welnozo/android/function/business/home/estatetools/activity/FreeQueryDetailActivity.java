/*
 * Shows the progress of one property record query, identified by the "id" extra. A header view
 * above a list of flow entries holds the query's type, number and ID and a re-query button.
 * getFreeQueryDetail loads the record in a background AsyncTask, then on the UI thread fills the
 * header via initData and the list via the adapter. It runs on start, on pull-to-refresh and after
 * any re-query that gets a response. queryAgain asks the server to query the same id again and
 * then reloads the detail.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.litesuits.android.async.AsyncTask;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.adapter.ChaDangDetailAdapter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChaDangDetailInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FreeQueryDetailActivity extends ABasePtrListActivity {

    /**
     * 列表展示数据
     */
    private ChaDangDetailInfo.DataBean mDataBean;
    /**
     * The archive id from the launching intent, sent in both the detail request and the re-query
     * request.
     */
    private String id;
    private ChaDangDetailAdapter mAdapter;
    private View listViewHeaderItem;
    /**
     * Set when the re-query button is pressed and cleared after the next successful detail load.
     */
    private boolean getTo = false;

    TextView mTvDetailType, mTvDetailNumber, mTvDetailId, mTvTime, mTvMsg, mTvTipText;
    CheckedTextView mBtQuery;
    LinearLayout mLlQuery;


    @Bind(R.id.chadang_detail_list)
    ListView mLvList;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("查档详情");
        toolBarBtnClose.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");

        initView();
        registerListener();
        // true shows the "查询中…" wait dialog for the first load; refreshes and reloads after a
        // re-query pass false.
        getFreeQueryDetail(true);

    }

    /**
     * 初始化控件
     */
    public void initView() {

        // Inflated with a null parent, the header is attached only through addHeaderView below.
        listViewHeaderItem = View.inflate(mAct, R.layout.chadang_detail_header, null);

        mTvDetailType = (TextView) listViewHeaderItem.findViewById(R.id.tv_query_detail_type);
        mTvDetailNumber = (TextView) listViewHeaderItem.findViewById(R.id.tv_query_detail_number);
        mTvDetailId = (TextView) listViewHeaderItem.findViewById(R.id.tv_query_detail_id);
        mTvTime = (TextView) listViewHeaderItem.findViewById(R.id.tv_chadang_detail_time);
        mTvMsg = (TextView) listViewHeaderItem.findViewById(R.id.tv_chadang_detail_msg);
        mBtQuery = (CheckedTextView) listViewHeaderItem.findViewById(R.id.bt_query_detail_query);
        mTvTipText = (TextView) listViewHeaderItem.findViewById(R.id.tv_tip_text);

        mLlQuery = (LinearLayout) listViewHeaderItem.findViewById(R.id.ll_chadang_detail_query);

        // The header button's clicks reach this activity's onClick, which matches the button by
        // id.
        mBtQuery.setOnClickListener(this);


        // Starts with no data; getFreeQueryDetail fills it later through mAdapter.refresh.
        mAdapter = new ChaDangDetailAdapter(mAct, null, R.layout.chadang_detail_item, null);

        // addHeaderView comes before setAdapter because ListView before API 19 throws when a
        // header is added after an adapter has been set.
        mLvList.addHeaderView(listViewHeaderItem);
        mLvList.setAdapter(mAdapter);
    }

    private void registerListener() {
        toolBarBtnBack.setOnClickListener(this);
        // Pull-to-refresh reloads without the wait dialog; finishRefresh in getFreeQueryDetail's
        // onPostExecute stops the refresh indicator.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFreeQueryDetail(false);
            }
        });
    }

    @Override
    public void afterView() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.bt_query_detail_query://再查一次
                getTo = true;
                queryAgain();
                break;
            case R.id.tool_bar_btn_back:
                finish();
                break;
        }
    }

    /**
     * 再查一次
     */
    public void queryAgain() {
        // On success this dialog is not dismissed here. getFreeQueryDetail(false) opens no second
        // dialog, and its onPostExecute dismisses this one when the reload finishes.
        showWaitDialog();
        new AsyncTask<Void, Void, BaseResutInfo>() {

            @Override
            protected BaseResutInfo doInBackground(Void... params) {
                // Runs the blocking request off the UI thread; a null result gets the generic
                // R.string.toast_err message below.
                return RequestParameter.AgainQuery(id);
            }

            @Override
            protected void onPostExecute(BaseResutInfo result) {
                super.onPostExecute(result);
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        getFreeQueryDetail(false);
                        // On success msg is shown only when it is present and mentions
                        // the detail page.
                        if(result.msg != null && result.msg.contains("查档详情")){
                            showToast(result.msg);

                        }
                    } else {
                        // A refused re-query still reloads the detail, so the screen is refreshed
                        // either way.
                        dismissWaitDialog();
                        showToast(result.msg);
                        getFreeQueryDetail(false);

                    }
                } else {
                    dismissWaitDialog();
                    showToast(getString(R.string.toast_err));

                }

            }
        }.execute();
    }

    /**
     *获取免费的查档详情
     * */
    public void getFreeQueryDetail(final boolean isShowWait) {

        if (isShowWait) {
            showWaitDialog("查询中…");
        }
        new AsyncTask<Void, Void, ChaDangDetailInfo>() {
            @Override
            protected ChaDangDetailInfo doInBackground(Void... params) {
                // Read on every load from the launching intent. FreeQueryActivity sets no "type"
                // extra, so screens opened from there take the else branch.
                int type = getIntent().getIntExtra("type",-1);
                ChaDangDetailInfo freeQueryDetail ;
                if(type ==1){
                    freeQueryDetail = RequestParameter.FreeQueryDetail(id, "0", "100",id);
                }else {
                    freeQueryDetail = RequestParameter.FreeQueryDetail(id, "0", "100");
                }
                return freeQueryDetail;
            }

            @Override
            protected void onPostExecute(ChaDangDetailInfo result) {
                super.onPostExecute(result);
                // Dismissed and finished before the result is checked, so the wait dialog and
                // refresh indicator end on success, failure and null alike.
                dismissWaitDialog();
                mSmartRefreshLayout.finishRefresh();
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {

                        mDataBean = result.getData();

                        // initData ignores a null bean, so the header keeps its previous values
                        // when the response has no data.
                        initData(mDataBean);

                        if (mDataBean != null) {
                            mAdapter.refresh(mDataBean.getArchiveFlowList());
                        }
                        if(getTo){
                            getTo=false;
                        }
                    } else {
                        showToast(result.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 加载基本数据
     */
    public void initData(ChaDangDetailInfo.DataBean bean) {//为首页面设置数据
        if (bean == null) {
            return;
        }

        // Any type other than 1 is shown as 分栋.
        mTvDetailType.setText(bean.getType() == 1 ? "分户" : "分栋");
        mTvDetailNumber.setText(bean.getEstateNo());
        mTvDetailId.setText(bean.getIdentityNo());

        //是否隐藏查询状态、缴费状态、时间、档案状态，1隐藏
        if (bean.getIsHidden() == 1) {
            mLlQuery.setVisibility(View.GONE);
        }
        //再查一次按钮的可用状态  1可用，0不可用
        if (bean.getIsQuery() == 0) {
            mBtQuery.setEnabled(false);
            mTvTipText.setVisibility(View.VISIBLE);

        } else {
            mBtQuery.setEnabled(true);
            mTvTipText.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_query_detail;
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Left empty because refreshing is handled by mSmartRefreshLayout's listener, set in
     * registerListener.
     */
    @Override
    public void onRefresh(PtrFrameLayout frame) {

    }

}
