/*
 * Shows a paged list of 办文查询 records using the base class's list and load-more handling.
 * getDocSearch fetches rows in the background, asking for the "userUid" records when the intent
 * "type" is 1. The response replaces the list for offset 0 and appends to it otherwise. onLoadMore
 * passes the current row count as the offset. A tap opens the record's detail by id.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.DocSearchInfo;
import com.welnozo.android.widget.BaseContentLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DocRecordActivity extends ABasePtrListActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_chadang)
    ListView mLvList;
    @Bind(R.id.layout_chadang_content)
    BaseContentLayout mLayoutBase;
    private DocSearchAdapter mAdapter;
    /**
     * Starts empty, then is replaced by the server's list object when offset 0 returns.
     */
    private List<DocSearchInfo.DataEntity> dataEntity = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("办文查询记录");
        mAdapter = new DocSearchAdapter(mAct, null, R.layout.doc_search_item, null);
        mLvList.setOnItemClickListener(this);
        // The first load shows the wait dialog; later load-more calls pass false and run without
        // it.
        getDocSearch(0, true);
        initListView(null, mLvList, mAdapter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chadang;
    }

    @Override
    public void afterView() {

    }

    /**
     * 获取办文查询记录
     */
    public void getDocSearch(final int currPage, boolean display) {
        if (display){
            showWaitDialog();
        }
        new AsyncTask<Void, Void, DocSearchInfo>() {
            @Override
            protected DocSearchInfo doInBackgroundSafely(Void... voids) throws Exception {
                // The default here is -1, so a missing extra takes the plain request.
                if (getIntent().getIntExtra("type", -1) == 1) {
                    return RequestParameter.DocSearch(currPage, 10, getIntent().getStringExtra("userUid"));
                } else {
                    return RequestParameter.DocSearch(currPage, 10);
                }
            }

            @Override
            protected void onPostExecuteSafely(DocSearchInfo doc, Exception e) throws Exception {
                super.onPostExecuteSafely(doc, e);
                dismissWaitDialog();
                // The base class's completion hook runs for every outcome, success or failure.
                onLoadComplete();
                if (doc != null) {
                    if (ResultCode.isSuccess(doc.code)) {
                        // An offset of 0 makes dataEntity the returned list itself; any larger
                        // offset appends the new rows to it.
                        if (currPage > 0) {
                            dataEntity.addAll(doc.getData());
                        } else {
                            dataEntity = doc.getData();
                        }
                        mAdapter.refresh(dataEntity);
                        // Zero rows after a successful load shows the empty message in the content
                        // layout.
                        if (dataEntity.size() == 0) {
                            mLayoutBase.showEmpty("您暂时还没有办文查询记录哦");
                        }
                    } else {
                        showToast(doc.msg);
                    }
                } else {
                    // A null response gets a generic error toast, and the list is left unchanged.
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The offset is the number of rows already shown, e.g. 10 rows means the next request
        // starts at 10.
        getDocSearch(mAdapter.getCount(), false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(PtrFrameLayout frame) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mAct, DocSearchDetailActivity.class);
        // The id is passed as a String by concatenating it onto an empty string.
        intent.putExtra("id", "" + dataEntity.get(position).getId());
        startActivity(intent);
    }

    /**
     * Fills each row with the record's document number and its status text as the server returned
     * it.
     */
    class DocSearchAdapter extends CAdapter<DocSearchInfo.DataEntity> {

        public DocSearchAdapter(Context mContext, List<DocSearchInfo.DataEntity> mData, int layoutId, MultiItemTypeSupport<DocSearchInfo.DataEntity> support) {
            super(mContext, mData, layoutId, support);
        }

        @Override
        public void convert(ViewHolder helper, final DocSearchInfo.DataEntity item, int position) {
            helper.setText(R.id.tv_docsearch_doc, item.getDocNo());
            helper.setText(R.id.tv_docsearch_status, item.getStatus());
        }
    }
}
