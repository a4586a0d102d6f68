/*
 * Loads and shows the policy releases for the one product whose id was passed to startAct.
 * onCreate builds the data list and adapter, shows only the close button in the toolbar, registers
 * pull-to-refresh, and then starts the first load behind a loading status view. Every load goes
 * through requestData, which keeps its subscription so onDestroy can cancel it. A successful
 * response replaces the whole list through updateUI, while an error or a filtered response shows
 * an error view whose retry repeats the first load.
 */
package com.welnozo.android.function.business.product.activity;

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

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.adapter.PolicyReleaseAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.PolicyRelease;
import com.welnozo.android.request.bean.PolicyReleaseInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 产品政策发布列表界面
 */
public class ProductPolicyReleasesAct extends SwipeBackActivity {

    private final static String EXTRA_PRODUCT_ID = "extra_product_id";

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout btnBack;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout btnClose;
    @Bind(R.id.tool_bar_tv_title)
    TextView textTitle;
    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_releases)
    RecyclerView rvRelease;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private PolicyReleaseAdapter mAdapter;
    private List<PolicyRelease> mData;
    /**
     * Defaults to 0 when the extra is missing, and a request is still sent with that id.
     */
    private long productId;//产品ID
    /**
     * Holds the most recent request so onDestroy can cancel it.
     */
    private Subscription mSubscription;

    /**
     * Uses plain startActivity, so this screen returns no result.
     */
    public static void startAct(Context context, long productId){
        Intent intent = new Intent(context,ProductPolicyReleasesAct.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    @OnClick(R.id.tool_bar_btn_close)
    public void onClick(View v){
        if(v.getId() == R.id.tool_bar_btn_close){
            finish();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_policy_releases;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before the activity is torn down stops a late response from updating the
        // views of a destroyed activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initVar() {
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, 0);
        mData = new ArrayList<>();
        // The adapter shares mData, so the in-place changes in updateUI followed by
        // notifyDataSetChanged are enough to redraw the list.
        mAdapter = new PolicyReleaseAdapter(this, mData);
    }

    private void initView() {
        // The back button, title and divider are hidden, leaving the close button as the only
        // toolbar control.
        btnBack.setVisibility(View.GONE);
        textTitle.setVisibility(View.GONE);
        btnClose.setVisibility(View.VISIBLE);
        dividerBelowTitleBar.setVisibility(View.GONE);

        rvRelease.setLayoutManager(new LinearLayoutManager(this));
        rvRelease.setFocusable(false);
        rvRelease.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Replaces the list instead of appending to it. For example, a refresh that returns 3 items
     * after 5 leaves 3 rows, and a null list is treated as empty, which shows the empty view.
     */
    private void updateUI(List<PolicyRelease> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mData.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.setBgColor(R.color.white);
            mDataEmptyView.show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 首次加载（进入界面的加载）
     */
    private void firstLoad() {
        // The loading overlay appears only on entry and on retry. A pull-to-refresh uses the
        // refresh header instead, and onMyNext hides the status view in both cases.
        mStatusView.showLoading();
        requestData();
    }

    private void refresh() {
        requestData();
    }

    private void requestData() {
        JSONObject json = RequestParameter.getProductPolicyReleases(productId);
        // defaultIfEmpty(null) is what turns a response dropped by isFunc1Success into a null
        // onNext. Without it the stream would complete with no onNext, and nothing in this
        // subscriber would end the refresh or hide the loading view.
        mSubscription = App.getInstance().getKuaiGeApi().getProductPolicyReleases(json)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .defaultIfEmpty(null)
                .subscribe(new MySubscriber<PolicyReleaseInfo>() {
                    @Override
                    public void onNext(PolicyReleaseInfo data) {
                        // A response the filter dropped arrives as null and goes straight to
                        // onMyNext, which shows the retry view.
                        if (data == null) {
                            onMyNext(null);
                        } else {
                            super.onNext(data);
                        }
                    }

                    @Override
                    protected void onMyNext(PolicyReleaseInfo data) {
                        // The refresh indicators stop and the status view hides before the null
                        // check, so the error path also leaves no spinner.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        mStatusView.hide();
                        if (data == null) {
                            showNetworkErrorView();
                            return;
                        }

                        // getData() may return null, and updateUI handles that as an empty list.
                        updateUI(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onMyNext, this does not call mStatusView.hide(), because
                        // showNetworkErrorView shows the status view in its error state right
                        // after.
                        super.onError(e);
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        showNetworkErrorView();
                    }
                });
    }

    /**
     * 显示网络错误视图
     */
    private void showNetworkErrorView() {
        // Retry calls firstLoad rather than refresh, so the loading view appears again while the
        // request runs.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

}
