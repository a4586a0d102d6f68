/*
 * Shows a paged list of 查档 records with pull-to-refresh and load-more, plus a "管理" mode that shows
 * checkboxes for deleting selected rows. onCreate shows a loading state, builds the views and
 * listener, then requests the first page. getChaDangList fetches a page in the background and, on
 * the UI thread, replaces or extends dataEntity, flags the last page and toggles the empty view.
 * Selection lives in each entry's isCheck flag, which the adapter's checkbox listener, onItemClick
 * and deleteChaDang all read or write. Deletion sends the checked ids to the server, then reloads
 * from page 0.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChaDangInfo;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 查档记录
 */
public class ChaDangRecordActivity extends ABasePtrListActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_msgcenter_list)
    ListView mLvList;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.bt_msgcenter_delete)
    Button mBtDelete;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(R.id.title)
    TextView title;

    /**
     * Zero-based page index for the SmartRefreshLayout path: load-more increments it before
     * requesting, and a failed response for that page decrements it.
     */
    private int pageNo = 0;
    /**
     * Page size sent with every list request; a response shorter than this marks the last page.
     */
    private final int PAGE_SIZE = 10;
    private ChaDangAdapter mAdapter;
    /**
     * Backing list for the adapter; onItemClick and deleteChaDang index it by list position, so it
     * must match what the adapter shows.
     */
    private List<ChaDangInfo.DataEntity> dataEntity;
    /**
     * Once set, load-more requests are skipped until doRefresh clears it.
     */
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading state stays up until the first response, whose handler hides it whatever the
        // result.
        mStatusView.showLoading();//触发加载中页面
        initView();
        registerListener();
        // The first request uses currPage, a field inherited from the base class, rather than
        // pageNo.
        getChaDangList(currPage, false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    public void afterView() {
    }




    /**
     * 初始化界面
     */
    private void initView() {
        title.setText("查档记录");
        toolBarBtnClose.setVisibility(View.VISIBLE);
        abAction.setText("管理");
        abAction.setVisibility(View.VISIBLE);
        dataEntity = new ArrayList<ChaDangInfo.DataEntity>();
        // The adapter starts without data; it receives dataEntity through refresh once the first
        // page arrives.
        mAdapter = new ChaDangAdapter(mAct, null, R.layout.chadang_item, null);
        mLvList.setAdapter(mAdapter);
        mLvList.setOnItemClickListener(this);
    }

    /**
     * 注册监听器
     */
    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pre-increments pageNo, so the request asks for the next page; a page that fails
                // steps pageNo back in the response handler.
                if (!isLastPage) {
                    getChaDangList(++pageNo, false);
                }
            }
        });
    }

    /**
     * 执行刷新
     */
    private void doRefresh() {
        // Resetting pageNo to 0 makes the response handler clear the list instead of appending to
        // it. setLoadmoreFinished(false) turns load-more back on after an earlier short page
        // turned it off.
        pageNo = 0;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        getChaDangList(pageNo, false);
    }

    /**上拉加载*/
    @Override
    public void onLoadMore() {
        // This base-class path passes the number of rows shown as the page argument, e.g. 20 rows
        // gives 20, unlike the pageNo counter used by the SmartRefreshLayout listener.
        currPage = mAdapter.getCount();
        getChaDangList(currPage, false);
    }

    /**下拉刷新*/
    @Override
    public void onRefresh(PtrFrameLayout frame) {
    }

    @Override
    @OnClick({R.id.ab_return, R.id.bt_msgcenter_delete, com.hyphenate.easeui.R.id.ab_action})
    public void onClick(View v) {
        // The base class handles the click first, then this switch acts on the three ids bound by
        // @OnClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ab_return:
                this.finish();
                break;
            case com.hyphenate.easeui.R.id.ab_action:
                // The label text doubles as the mode flag: "管理" means normal mode, and any other
                // text means selection mode is on.
                if (abAction.getText().equals("管理")) {
                    mBtDelete.setVisibility(View.VISIBLE);
                    mAdapter.setIsCheckBox(true);
                    abAction.setText("完成");
                    // Entering selection mode clears every earlier check, so no row starts out
                    // selected.
                    for (int i = 0; i < dataEntity.size(); i++) {
                        dataEntity.get(i).setIsCheck(false);
                    }
                    // Refresh and load-more stay off while rows are being selected, so a reload
                    // can't replace the list mid-selection.
                    enableRefreshLayout(false);
                } else {
                    mBtDelete.setVisibility(View.GONE);
                    mAdapter.setIsCheckBox(false);
                    abAction.setText("管理");
                    enableRefreshLayout(true);
                }
                break;
            case R.id.bt_msgcenter_delete:
                deleteChaDang();
                break;
        }
    }

    /**
     * 设置是否可以刷新
     */
    private void enableRefreshLayout(boolean enable) {
        mSmartRefreshLayout.setEnableRefresh(enable);
        mSmartRefreshLayout.setEnableLoadmore(enable);
    }

    /**
     * 删除所有消息
     */
    public void deleteAllChaDang() {
        // Marks every row and reuses deleteChaDang; on an empty list nothing gets checked, so the
        // user is only told to select something.
        for (int i = 0; i < dataEntity.size(); i++) {
            dataEntity.get(i).setIsCheck(true);
        }
        deleteChaDang();
    }

    /**
     * 获取查档列表
     */
    public void getChaDangList(final int currPage, boolean isLoading) {
        new AsyncTask<Void, Void, ChaDangInfo>() {
            @Override
            protected ChaDangInfo doInBackgroundSafely(Void... params) throws Exception {
                // An intent "type" of 1 asks for the records of the "uid" passed in; any other
                // value, including a missing extra, asks for the default list.
                if (ChaDangRecordActivity.this.getIntent().getIntExtra("type", 0) == 1) {
                    return RequestParameter.ChaDangList(currPage, PAGE_SIZE, ChaDangRecordActivity.this.getIntent().getStringExtra("uid"));
                } else {
                    return RequestParameter.ChaDangList(currPage, PAGE_SIZE);
                }
            }

            @Override
            protected void onPostExecuteSafely(ChaDangInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                // Both indicators are stopped whichever gesture started the request, because the
                // same handler serves refresh and load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadmore();
                mStatusView.hide();
                // Rolls the counter back only when the failed response is for the page pageNo now
                // points at, and only past page 0. Example: load-more moves pageNo from 1 to 2 and
                // the request fails, so pageNo returns to 1 and the next load-more asks for page 2
                // again.
                if ((result == null || !ResultCode.isSuccess(result.code)) && currPage == pageNo && pageNo > 0) {
                    pageNo--;
                }
                if (result != null) {
                    if (ResultCode.isSuccess(result.code)) {
                        // Page 0 replaces the list; any later page is appended.
                        if (pageNo == 0) {
                            dataEntity.clear();
                        }
                        List<ChaDangInfo.DataEntity> datas = result.getData();
                        // A null list also counts as the last page. Example: 7 rows against a page
                        // size of 10 sets isLastPage and turns load-more off.
                        if (datas == null || datas.size() < PAGE_SIZE) {//小于PAGE_SIZE则说明是最后一页
                            isLastPage = true;
                            mSmartRefreshLayout.setLoadmoreFinished(true);

                        }
                        if (datas != null) {
                            dataEntity.addAll(datas);
                        }
                        mAdapter.refresh(dataEntity);
                        // With no rows at all, the manage action and delete button are hidden,
                        // selection mode is left and refresh is enabled again, so the screen can't
                        // stay stuck in management.
                        if (dataEntity.size() == 0) {
                            mDataEmptyView.show("您暂时还没有查档记录哦");
                            abAction.setVisibility(View.GONE);
                            mBtDelete.setVisibility(View.GONE);
                            mAdapter.setIsCheckBox(false);
                            abAction.setText("管理");
                            enableRefreshLayout(true);
                        } else {
                            mDataEmptyView.hide();
                            abAction.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A server-side error only shows its message; the current list is kept.
                        showToast(result.msg);
                    }
                } else {
                    // A null result shows the error state, whose retry button reloads from page 0.
                    mStatusView.showError(new StatusView.Button.OnClickListener() {
                        @Override
                        public void onClick() {
                            doRefresh();
                        }
                    });
                }
            }
        }.execute();
    }

    /**
     * 删除查档
     */
    public void deleteChaDang() {
        // Joins the ids of the checked rows in list order with commas, e.g. checked ids 5 and 9
        // give "5,9".
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataEntity.size(); i++) {
            if (dataEntity.get(i).isCheck()) {
                if (sb.length() <= 0) {
                    sb.append(dataEntity.get(i).getId());
                } else {
                    sb.append("," + dataEntity.get(i).getId());
                }
            }
        }
        // With nothing checked, no request is sent.
        if (sb.length() == 0) {
            showToast("请选择删除数据!");
            return;
        }
        showWaitDialog("正在删除…");
        new AsyncTask<Void, Void, BaseResutInfo>() {
            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... params) throws Exception {
                if (ChaDangRecordActivity.this.getIntent().getIntExtra("type", 0) == 1) {
                    // Uses the same "type"/"uid" choice as the list request, so deletion targets
                    // the same user's records.
                    return RequestParameter.DelChadang(sb.toString(), ChaDangRecordActivity.this.getIntent().getStringExtra("uid"));
                } else {
                    return RequestParameter.DelChadang(sb.toString());
                }
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo result, Exception e) throws Exception {
                super.onPostExecuteSafely(result, e);
                dismissWaitDialog();
                if (result != null && ResultCode.isSuccess(result.code)) {
                    // Checked rows are removed through the iterator, which lets the list change
                    // while it is being walked; the screen updates at once before the server
                    // reload.
                    Iterator<ChaDangInfo.DataEntity> it = dataEntity.iterator();
                    while (it.hasNext()) {
                        ChaDangInfo.DataEntity todoData = it.next();
                        if (todoData.isCheck()) {
                            it.remove();
                        }
                    }
                    mAdapter.refresh(dataEntity);
                    // Reloads from page 0 so the list matches the server after deletion.
                    doRefresh();
                    showToast("删除成功!");
                } else {
                    showToast("删除失败！");
                }
            }
        }.execute();
    }

    /**
     * 列表点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In selection mode a row tap flips the checkbox and the entry's isCheck flag together; in
        // normal mode it opens the record's detail.
        if (mAdapter.getIsCheckBox()) {//管理
            CheckBox ck_chadang_checkbox = (CheckBox) view.findViewById(R.id.ck_chadang_checkbox);
            ChaDangInfo.DataEntity mAllsellhouse = dataEntity.get(position);
            if (ck_chadang_checkbox.isChecked()) {
                ck_chadang_checkbox.setChecked(false);
                mAllsellhouse.setIsCheck(false);
            } else {
                ck_chadang_checkbox.setChecked(true);
                mAllsellhouse.setIsCheck(true);
            }
        } else {
            // The detail screen gets the record id and a fixed "type" of 1.
            Intent intent = new Intent(mAct, FreeQueryDetailActivity.class);
            intent.putExtra("id", dataEntity.get(position).getId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }


    /**
     * Renders each record row and holds the selection-mode flag. It also listens to clicks on
     * every row's checkbox, which carries its entry as a tag.
     */
    class ChaDangAdapter extends CAdapter<ChaDangInfo.DataEntity> implements View.OnClickListener {
        private boolean isCheckBox = false;

        public ChaDangAdapter(Context mContext, List<ChaDangInfo.DataEntity> mData, int layoutId, MultiItemTypeSupport<ChaDangInfo.DataEntity> support) {
            super(mContext, mData, layoutId, support);
        }

        @Override
        public void convert(ViewHolder helper, final ChaDangInfo.DataEntity item, int position) {
            helper.setText(R.id.tv_chadang_time, item.getCreateTimeStr());
            helper.setText(R.id.tv_chadang_status, getStatusString(item.getStatus()));
            helper.setText(R.id.tv_chadang_name, item.getIdentityNo());
            helper.setText(R.id.tv_chadang_estate, item.getEstateNo());
            // The entry is stored as the checkbox's tag so onClick can find which record was
            // toggled.
            helper.setOnClickTag(this, R.id.ck_chadang_checkbox, item);
            // Status 1 is drawn in color_ff643a, and every other status in color_999999.
            if (item.getStatus()==1){
                ((TextView)helper.getView(R.id.tv_chadang_status)).setTextColor(ResourceUtils.getColor(R.color.color_ff643a));
            }else {
                ((TextView)helper.getView(R.id.tv_chadang_status)).setTextColor(ResourceUtils.getColor(R.color.color_999999));
            }
            // 设置不可复用checkbox
            CheckBox checkBox = (CheckBox) helper.getView(R.id.ck_chadang_checkbox);
            // Selection mode shows the checkbox frame and scrolls the row content to -5, 0; normal
            // mode hides the frame and resets the scroll to 0, 0.
            if (isCheckBox) {
                helper.setVisibility(R.id.fl_chadang);
                helper.getView(R.id.ll_chadang_parent).scrollTo(-5, 0);
            } else {
                helper.setVisibilityGone(R.id.fl_chadang);
                helper.getView(R.id.ll_chadang_parent).scrollTo(0, 0);
            }
            // The checked state is reset from the entry on every bind, so a reused row view never
            // shows another record's check.
            if (item.isCheck()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        /**
         * notifyDataSetChanged rebinds the visible rows, so their checkboxes appear or disappear
         * at once.
         */
        public void setIsCheckBox(Boolean isCheckBox) {
            this.isCheckBox = isCheckBox;
            notifyDataSetChanged();
        }

        public boolean getIsCheckBox() {
            return isCheckBox;
        }

        @Override
        public void onClick(View v) {
            // A CheckBox toggles itself before its click listener runs, so isChecked here is
            // already the new state, and it is copied into the entry.
            if (v.getId() == R.id.ck_chadang_checkbox) {
                CheckBox ck_chadang_checkbox = (CheckBox) v;
                ChaDangInfo.DataEntity mAllsellhouse = (ChaDangInfo.DataEntity) v.getTag();
                if (ck_chadang_checkbox.isChecked()) {
                    mAllsellhouse.setIsCheck(true);
                } else {
                    mAllsellhouse.setIsCheck(false);
                }
            }
        }

        /**
         * Maps status codes 0 to 3 to their labels; any other code gives an empty string.
         */
        public String getStatusString(int status) {
            switch (status) {
                case 0:
                    return "未开始";
                case 1:
                    return "查询中";
                case 2:
                    return "查询成功";
                case 3:
                    return "查询失败";
            }
            return "";
        }
    }
}
