/*
 * Shows a paged list of inquiry records with pull-to-refresh and load-more. It also offers a
 * multi-select mode that removes checked entries, and opens a detail screen when a row is tapped.
 * getInquiryRecord asks for one page of PAGE_SIZE rows. Its reply handler clears the shared
 * dataEntity list for page 0, appends the rows for later pages, and marks the last page when a
 * short page arrives. Before every page-0 reload (pull-to-refresh, error retry, onResume and
 * refresh()), pageNo, isLastPage and the layout's load-more flag are reset together. The bound
 * views exist only after onViewCreated, where the adapter and listeners are set up.
 */
package com.welnozo.android.function.business.home.estatetools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.home.estatetools.activity.HouseQueryDetailActivity;
import com.welnozo.android.function.business.home.estatetools.adapter.InquirRecordAdapter;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.InquirRecordInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InquiryRecordFragment extends BasePskFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.lv_onelist)
    ListView lvOnelist;
    @Bind(R.id.dataemptyview)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.statusView)
    StatusView mStatusView;
    /**
     * The adapter is always refreshed with dataEntity, and getInquirRecord returns the same list,
     * so callers and the adapter share a single list.
     */
    private InquirRecordAdapter mAdapter;
    private List<InquirRecordInfo.DataEntity> dataEntity;

    /**
     * pageNo is a zero-based page index. Once isLastPage is set, onLoadmore stops sending
     * requests.
     */
    private int pageNo = 0;
    private final int PAGE_SIZE = 10;
    private boolean isLastPage = false;

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_inquiry_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerListener();
    }

    private void initView() {
        dataEntity = new ArrayList<>();
        // The adapter starts without data, so the list stays empty until the first reply comes in.
        mAdapter = new InquirRecordAdapter(mAct, null, R.layout.inquiry_record_item, null);
        lvOnelist.setAdapter(mAdapter);
    }

    private void registerListener() {
        lvOnelist.setOnItemClickListener(this);

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 0 reopens load-more, because the last reply may have closed
                // it.
                pageNo = 0;
                mSmartRefreshLayout.setLoadmoreFinished(false);
                isLastPage = false;
                getInquiryRecord(pageNo);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When this is false the call does nothing. The footer is already closed because
                // the reply handler called setLoadmoreFinished(true).
                if (!isLastPage) {
                    ++pageNo;
                    getInquiryRecord(pageNo);
                }
            }
        });
    }

    /**
     * The parameter hides the field. The handler captures the requested page, so whether the list
     * is cleared depends on this value and not on later changes to the field.
     */
    public void getInquiryRecord(final int pageNo) {
        try {
            JSONObject paramObject = RequestParameter.enquiryList(ParamsUtil.getDeviceId(), pageNo, PAGE_SIZE, ParamsUtil.getUidRsa(), -1);

            App.getInstance().getKuaiGeApi().enquiryList(paramObject)
                    .compose(App.getInstance().<InquirRecordInfo>applySchedulers())
                    .filter(new isFunc1Success<InquirRecordInfo>(this))
                    .subscribe(new MySubscriber<InquirRecordInfo>(this) {
                        @Override
                        protected void onMyNext(InquirRecordInfo inquiryRecord) {

                            // Both spinners are stopped, because this reply may answer either a
                            // refresh or a load-more.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadmore();
                            mStatusView.hide();

                            if (null != inquiryRecord) {

                                if (ResultCode.isSuccess(inquiryRecord.code)) {
                                    // Example: pages of 10, 10 and 4 rows leave 10, then 20, then
                                    // 24 entries. The 4-row page is under 10, so it ends paging.
                                    if (pageNo == 0) {
                                        dataEntity.clear();
                                    }

                                    List<InquirRecordInfo.DataEntity> data = inquiryRecord.getData();
                                    if (data != null) {
                                        // If the last page is exactly full (say 20 rows in all),
                                        // isLastPage stays false. One more load-more then returns
                                        // 0 rows or null, and that reply ends paging.
                                        if (data.size() < PAGE_SIZE) {
                                            isLastPage = true;
                                        }
                                        dataEntity.addAll(data);
                                    } else {
                                        isLastPage = true;
                                    }
                                    mAdapter.refresh(dataEntity);


                                    // The empty view follows the adapter's count after the
                                    // refresh, not the size of the page that just arrived.
                                    if (mAdapter.getCount() > 0) {
                                        mDataEmptyView.hide();
                                    } else {
                                        mDataEmptyView.show("亲，暂时没有评估记录哦~");
                                    }

                                    if (isLastPage) {
                                        mSmartRefreshLayout.setLoadmoreFinished(true);
                                    }
                                } else {
                                    // When the reply code is not a success, the list and paging
                                    // state stay as they were and only the message is shown.
                                    showToast(inquiryRecord.msg);
                                }
                            } else {
                                showErrorView();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed request shows the error view, and its retry button reloads
                            // from page 0.
                            showErrorView();
                        }

                        @Override
                        public void onCompleted() {
                            // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadmore();
                        }
                    });


        } catch (Exception e) {
            // Failures while building or subscribing the request are only logged. No reply arrives
            // in that case, so no callback runs.
            e.printStackTrace();
        }
    }

    private void showErrorView() {
        // Retry resets paging the same way a pull-to-refresh does.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                pageNo = 0;
                mSmartRefreshLayout.setLoadmoreFinished(false);
                isLastPage = false;
                getInquiryRecord(pageNo);
            }
        });
    }

    /**
     * @param isCheckBox 是否展示checkbox
     */
    public void setIsCheckBox(boolean isCheckBox) {
        mAdapter.setIsCheckBox(isCheckBox);

        // Clearing the flags here means a later refresh() will not remove entries that were
        // selected before the checkboxes were hidden.
        if (!isCheckBox) { //隐藏checkbox时重置所有条目的选中状态
            if (null != dataEntity) {
                for (int i = 0; i < dataEntity.size(); i++) {
                    dataEntity.get(i).setIsCheck(false);
                }
            }
        }
    }

    /**
     * 获取数据列表集合
     */
    public List<InquirRecordInfo.DataEntity> getInquirRecord() {
        // This is the live list, so changes made by callers, such as to isCheck flags, are what
        // refresh() later acts on.
        return dataEntity;
    }

    /**
     * 移除选中条目后 刷新列表
     */
    public void refresh() {
        // Removing through the iterator is needed to delete entries while looping over the list.
        Iterator<InquirRecordInfo.DataEntity> iterator = dataEntity.iterator();
        while (iterator.hasNext()) {
            InquirRecordInfo.DataEntity data = iterator.next();
            if (data.isCheck()) {
                iterator.remove();
            }
        }
        // The checked rows disappear at once, then a page-0 reload rebuilds the list from the
        // server.
        mAdapter.refresh(dataEntity);

        pageNo = 0;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        isLastPage = false;
        getInquiryRecord(pageNo);
    }

    public void canRefreshOrLoadMore(boolean canRefreshOrLoadMore) {
        // Refresh and load-more are turned on or off together.
        mSmartRefreshLayout.setEnableRefresh(canRefreshOrLoadMore);
        mSmartRefreshLayout.setEnableLoadmore(canRefreshOrLoadMore);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0, which clears the list and reopens load-more.
        pageNo = 0;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        isLastPage = false;
        getInquiryRecord(pageNo);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multi-select mode, a tap flips both the checkbox view and the entity's flag so they
        // stay in step. refresh() and setIsCheckBox work from the flag.
        if (mAdapter.getIsCheckBox()) { //多选状态下
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.ck_irecord_checkbox);
            // position is used as an index into dataEntity, which relies on the adapter showing
            // that list in the same order.
            InquirRecordInfo.DataEntity dataEntity = this.dataEntity.get(position);
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                dataEntity.setIsCheck(false);
            } else {
                checkBox.setChecked(true);
                dataEntity.setIsCheck(true);
            }
        } else {
            Intent intent = new Intent(mAct, HouseQueryDetailActivity.class);
            // The tapped record's id is passed to the detail screen as "enquiryId", along with the
            // fixed extras "type" and "mark".
            intent.putExtra("enquiryId", dataEntity.get(position).getId());
            intent.putExtra("type", 1);
            intent.putExtra("mark", 2);
            startActivity(intent);
        }
    }
}
