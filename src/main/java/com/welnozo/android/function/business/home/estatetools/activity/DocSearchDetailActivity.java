/*
 * Shows the result of a document search as a list header with the number, serial and item, above a
 * list filled from the entity's doc list. The data comes from the "Data" extra passed in by the
 * search screen. When that extra is missing, it comes from a request keyed by the "id" extra, and
 * pull-to-refresh repeats that request. The header's query button re-runs the search by the
 * entity's own id. RefreshView handles the result of both requests: it rewrites the header, stores
 * the entity, sets the button state and refreshes the adapter.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.adapter.DocSearchDetailAdapter;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.DocSearchAddInfo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Class Note:
 * 办文查询详情
 */
public class DocSearchDetailActivity extends ABasePtrListActivity {


    @Bind(R.id.doc_detail_list)
    ListView mLvList;

    /**
     * initView registers this activity as the frame's handler, so pull gestures reach onRefresh.
     */
    @Bind(R.id.doc_detail_ptr)
    PtrClassicFrameLayout mFramePtr;
    private DocSearchDetailAdapter mAdapter;
    // 表头内容
    private View                     ListHeaderView;
    private TextView                 mTvDocNo;
    private TextView                 mTvSerial;
    private TextView                 mTvMatter;
    private Button                   mBtQuery;
    /**
     * Holds the current entity. It stays null until the extra or a successful response supplies
     * it, and ReDocSearch returns early while it is null.
     */
    private DocSearchAddInfo.DataEntity dataEntity;
    /**
     * Set only from the "id" extra and never changed by RefreshView, so DocSearch and every
     * refresh query the id the screen was opened with.
     */
    private String                   id;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doc_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("详情");

        InitView();

    }

    @Override
    public void afterView() {

    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // DocSearch stops the refresh indicator once its response arrives.
        DocSearch();
    }

    @Override
    public void onLoadMore() {
    }

    public void InitView() {
        // The adapter starts empty, and rows arrive through refresh from the extra or from a
        // response.
        mAdapter = new DocSearchDetailAdapter(mAct, null, R.layout.doc_detail_item, null);
        LinearLayout loadingView = (LinearLayout) View.inflate(mAct, R.layout.header_loading_view, null);
        // 加载表头
        ListHeaderView = View.inflate(mAct, R.layout.doc_detail_header, null);
        // 添加表头
        mLvList.addHeaderView(ListHeaderView);

        mLvList.setAdapter(mAdapter);
        mFramePtr.setHeaderView(loadingView);
        mFramePtr.setPtrHandler(this);

        // 初始化表头
        mTvDocNo = (TextView) ListHeaderView.findViewById(R.id.tv_doc_detail_docno);
        mTvSerial = (TextView) ListHeaderView.findViewById(R.id.tv_doc_detail_serial);
        mTvMatter = (TextView) ListHeaderView.findViewById(R.id.tv_doc_detail_matter);
        mBtQuery = (Button) ListHeaderView.findViewById(R.id.bt_doc_detail_query);
        // Clicks on the button go to this activity's onClick.
        mBtQuery.setOnClickListener(this);

        dataEntity = (DocSearchAddInfo.DataEntity) getIntent().getSerializableExtra("Data");

        id = getIntent().getStringExtra("id");
        // Without the "Data" extra, the header stays blank until the request by id returns. With
        // the extra, no request is made at startup.
        if (dataEntity == null) {
            DocSearch();
        } else {
            mTvDocNo.setText(dataEntity.getDocNo());
            mTvSerial.setText(dataEntity.getSerialNo());
            mTvMatter.setText(dataEntity.getDocItem());

            // The button is blue and enabled only when the entity allows a new search. Otherwise
            // it is grey and disabled, so ReDocSearch cannot be started from it.
            if (dataEntity.isIsSearch()) {
                mBtQuery.setBackgroundResource(R.drawable.round_blue_bt);
                mBtQuery.setEnabled(true);
            } else {
                mBtQuery.setBackgroundResource(R.drawable.round_gray_bg);
                mBtQuery.setEnabled(false);
            }
            mAdapter.refresh(dataEntity.getDoclist());
        }
    }

    // 点击重新查询
    @Override
    public void onClick(View v) {
        // The superclass handler runs first for every click, and then only the query button is
        // handled here.
        super.onClick(v);
        if (v.getId() == R.id.bt_doc_detail_query) {
            ReDocSearch();
        }
    }

    // 重新获取查询办文进度
    public void ReDocSearch() {
        if (dataEntity == null) {
            return;
        }
        // Uses the entity's own id rather than the launch id, so an entity with id 42 is
        // re-queried as "42". The id is held in a final local so the task can capture it.
        final String id = "" + dataEntity.getId();
        new AsyncTask<Void, Void, DocSearchAddInfo>() {
            @Override
            protected DocSearchAddInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.ReDocSearch(id);
            }

            @Override
            protected void onPostExecuteSafely(DocSearchAddInfo doc, Exception e) throws Exception {
                super.onPostExecuteSafely(doc, e);
                // A null result shows the generic error toast. A non-success code shows the
                // server's message and leaves the screen as it was.
                if (doc != null) {
                    if (ResultCode.isSuccess(doc.code)) {
                        RefreshView(doc.getData());
                    } else {
                        showToast(doc.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    // 办文查询，用于获取清单
    public void DocSearch() {

        new AsyncTask<Void, Void, DocSearchAddInfo>() {
            @Override
            protected DocSearchAddInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.MyDocSearch(id);
            }

            @Override
            protected void onPostExecuteSafely(DocSearchAddInfo doc, Exception e) throws Exception {
                super.onPostExecuteSafely(doc, e);
                // The refresh indicator is stopped before the result is checked, so it ends on
                // success, on an error code and on a null result alike.
                mFramePtr.refreshComplete();
                if (doc != null) {
                    if (ResultCode.isSuccess(doc.code)) {
                        RefreshView(doc.getData());
                    } else {
                        showToast(doc.msg);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    // 刷新视图
    public void RefreshView(DocSearchAddInfo.DataEntity DataEntity) {
        // The argument must not be null. The header texts, stored entity, button state and list
        // are all replaced together, using the same button rule as at startup.
        mTvDocNo.setText(DataEntity.getDocNo());
        mTvSerial.setText(DataEntity.getSerialNo());
        mTvMatter.setText(DataEntity.getDocItem());
        // Storing the entity here means later re-queries use its id.
        dataEntity = DataEntity;
        if (DataEntity.isIsSearch()) {
            mBtQuery.setBackgroundResource(R.drawable.round_blue_bt);
            mBtQuery.setEnabled(true);
        } else {
            mBtQuery.setBackgroundResource(R.drawable.round_gray_bg);
            mBtQuery.setEnabled(false);
        }
        mAdapter.refresh(DataEntity.getDoclist());

    }
}
