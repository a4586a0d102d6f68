/*
 * Shows a paged, pull-to-refresh list of transfer price and tax lookup records and opens the
 * detail screen for a tapped row. onCreate builds the adapter, wires the views and listeners, then
 * requests page 1. Every fetch goes through getTransferPriceList, which sends the current page
 * number start with the fixed pagesize. A non-empty page is appended to infos and advances start,
 * so pull-to-refresh resets start to 1 and load-more just requests the next page. onItemClick
 * indexes infos by row position, so infos must hold the rows last passed to mAdapter.refresh, in
 * the same order.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.TransferPriceDetailInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.utils.StringUtil;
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
 * Description：过户价/税费历史查询
 */

public class TransferPriceHisActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_chadang)
    ListView mLvList;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * for 数据为空
     */
    @Bind(R.id.dataEmptyView)
    DataEmptyView dataEmptyView;
    /**
     * for 状态视图
     */
    @Bind(R.id.statusView)
    StatusView mStatusView;
    @Bind(R.id.toolBarBtnBack)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolbarBtnClose;
    @Bind(R.id.title)
    TextView title;

    /**
     * One-based number of the next page to request; when it is 1, the next non-empty response
     * replaces the list instead of extending it.
     */
    private int start = 1;
    private int pagesize = 10;


    private TransferPriceAdapter mAdapter;
    private List<TransferPriceDetailInfo> infos = new ArrayList<>();

    /**
     * Fills one record row, with getStatus choosing the price area: 0 shows the price, 1 shows a
     * failure message in the price field, and 2 shows price plus tax. For any other status value
     * the price and tax views are left untouched.
     */
    class TransferPriceAdapter extends CAdapter<TransferPriceDetailInfo> {

        public TransferPriceAdapter(Context context, List<TransferPriceDetailInfo> data, int layoutResId, MultiItemTypeSupport<TransferPriceDetailInfo> multiType) {
            super(context, data, layoutResId, multiType);
        }

        @Override
        public void convert(ViewHolder holder, TransferPriceDetailInfo item, int position) {
            holder.setText(R.id.tv_transfer_name, item.getObligee());
            // Only an obligee exactly equal to "单位" shows the unit name; every other obligee,
            // including null, shows the ID number.
            if (TextUtils.equals(item.getObligee(), "单位"))
                holder.setText(R.id.tv_transfer_unitname, "单位名称：" + item.getUnitName());
            else
                holder.setText(R.id.tv_transfer_unitname, "身份证号：" + item.getIdentityNo());
            holder.setText(R.id.tv_transfer_estate, item.getEstateNo());
            holder.setText(R.id.tv_transfer_time, item.getCreateTimeStr());
            if (item.getStatus() == 0) {
                holder.setText(R.id.tv_transfer_price, StringUtil.DecimalToCommaString(item.getTransferPrice()) + "元");
                // The tax views are hidden explicitly in statuses 0 and 1 because status 2 makes
                // them visible, and a reused row could still show them.
                holder.setVisibilityGone(R.id.tv_transfer_tax);
                holder.setVisibilityGone(R.id.tv_transfer_tax_des);
            }
            else if (item.getStatus() == 1) {
                holder.setText(R.id.tv_transfer_price, "查询失败");
                holder.setVisibilityGone(R.id.tv_transfer_tax);
                holder.setVisibilityGone(R.id.tv_transfer_tax_des);
            }
            else if (item.getStatus() == 2) {
                holder.setVisibility(R.id.tv_transfer_tax);
                holder.setVisibility(R.id.tv_transfer_tax_des);
                holder.setText(R.id.tv_transfer_price, StringUtil.DecimalToCommaString(item.getTransferPrice())+"元");
                // Only the part of the tax string before the first "~" is shown, so "1200~1500"
                // displays as "1200元"; a string without "~" is shown whole.
                int index = item.getTax().indexOf("~");
                String substring;
                if (index != -1) {
                    substring = item.getTax().substring(0, index);
                } else {
                    substring = item.getTax();
                }
                holder.setText(R.id.tv_transfer_tax, substring + "元");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, which hands mAdapter to the ListView; in the reverse
        // order setAdapter would receive null.
        initData();
        initView();
        initEvent();
        // The first page loads at once, with start already set to 1 by initData.
        getTransferPriceList();
    }




    protected void initView() {
        title.setText("过户价/税费记录");
        toolbarBtnClose.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadmore(true);
        mLvList.setAdapter(mAdapter);
    }

    protected void initData() {
        infos = new ArrayList<>();
        mAdapter = new TransferPriceAdapter(mAct, infos, R.layout.transfer_price_item, null);
        start = 1;
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goToHomeCurrentPage(mAct);
            }
        });
        mLvList.setOnItemClickListener(this);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears any earlier end-of-data flag so load-more works again after a refresh,
                // then restarts from page 1.
                smartRefreshLayout.setLoadmoreFinished(false);
                start = 1;
                getTransferPriceList();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // start already points at the next unloaded page, because only a successful
                // non-empty page advances it.
                getTransferPriceList();
            }
        });
    }


    private void getTransferPriceList() {
        App.getInstance()

                .getKuaiGeApi()
                .queryTransferPriceRecord(RequestParameter.TransferPrice(start, pagesize))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<TransferPriceDetailInfo>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<TransferPriceDetailInfo>> info) {

                        // Both spinners are stopped on every response, whichever gesture started
                        // the request, so neither keeps spinning after a null or rejected result.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        mStatusView.hide();
                        if (info == null){
                            return;
                        }
                        if (!"SUCCESS".equals(info.code)) {
                            showToast(info.msg);
                            return;
                        }
                        if (info.getData() != null && info.getData().size()>0){
                            // Page 1 starts a new list, which drops the old rows after a refresh
                            // and hides any empty view shown earlier.
                            if (1 == start){
                                dataEmptyView.hide();
                                infos = new ArrayList<>();
                            }
                            infos.addAll(info.getData());
                            mAdapter.refresh(infos);
                            // start does not advance after an empty, rejected or failed response,
                            // so the next load-more asks for the same page again.
                            start = start+1;
                        }else {
                            // An empty first page clears the list and shows the empty view. An
                            // empty later page marks loading as finished, and that flag stays
                            // until the next refresh clears it.
                            if (start == 1){
                                infos = new ArrayList<>();
                                mAdapter.refresh(infos);
                                dataEmptyView.show();
                            }else {
                                smartRefreshLayout.setLoadmoreFinished(true);
                                showToast("没有更多了");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // The retry button reloads from page 1 rather than retrying the page that
                        // failed.
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                start = 1;
                                getTransferPriceList();
                            }
                        });
                    }
                });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_normal_refresh_list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mAct, TransferPriceDetailActivity.class);
        // The record id is passed to the detail screen as a String extra under "transferPriceId",
        // built by string concatenation.
        intent.putExtra("transferPriceId", "" + infos.get(position).getId());
        startActivity(intent);
    }
}
