/*
 * Shows the user's recent contacts, loaded from a network request, and acts on a tapped entry
 * according to the mode it was opened in. startForResult opens mode 1, where a tap returns the
 * chosen account to the caller and finishes. shareProduct opens mode 2 with a product and a
 * region, where a tap shows a confirm dialog; confirming sends the product to that contact and
 * opens the chat. mData is the same list the adapter shows, so bindData refills it in place and
 * notifies the adapter. Every load goes through fistLoad, and a failed load shows a retry that
 * calls fistLoad again.
 */
package com.welnozo.android.function.business.consult.activity;

import android.app.Activity;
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
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.consult.adapter.RecentConsultAgentAdapter;
import com.welnozo.android.function.business.dialog.ConfirmShareProductDialog;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近联系人列表
 * <br/>
 * 该界面可以选择理财人员，也可以是分享产品给理财经理
 */
public class RecentConsultAgentListAct extends SwipeBackActivity {
    /**
     * The result intent carries the chosen EaseMobAccount under this key, and startForResult
     * callers read it back with this key.
     */
    public static final String EXTRA_CONSULT_AGENT = "extra_consult_agent";

    /**
     * 模式，选择专家，单纯联系人选择
     */
    private static final int MODE_SELECT_AGENT = 1;

    /**
     * 模式，勾选产品，选择专家，分享产品
     */
    private static final int MODE_SHARE_PRODUCT = 2;
    private static final String EXTRA_MODE = "extra_mode";
    private static final String EXTRA_PRODUCT_DETAIL = "extra_product_detail";
    private static final String EXTRA_PRODUCT_REGION = "extra_product_region";

    @Bind(2131299371)
    TextView tvTitle;
    @Bind(R.id.rv_of_consult_agent)
    RecyclerView rvOfConsultAgent;
    @Bind(R.id.data_empty_view)
    DataEmptyView dataEmptyView;
    @Bind(R.id.status_view)
    StatusView statusView;

    private RecentConsultAgentAdapter mAdapter;
    private List<EaseMobAccount> mData;
    private ConfirmShareProductDialog mConfirmShareProductDialog;
    private EaseMobAccount mSelectedAgent;
    private ProductDetail mProductDetail;
    private String mProductRegion;
    /**
     * Stays 0 when the intent has no mode extra. In that case the item click matches neither mode
     * and does nothing.
     */
    private int mode;

    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 以模式1打开
     * <br/>
     * 该界面只做联系人选择
     * <br/>
     * 使用{@link #EXTRA_CONSULT_AGENT}获取选择的联系人
     *
     * @param act         Activity
     * @param requestCode requestCode
     */
    public static void startForResult(Activity act, int requestCode) {
        Intent intent = new Intent(act, RecentConsultAgentListAct.class);
        // Mode 1 puts no product extras, so mProductDetail and mProductRegion are null in that
        // mode.
        intent.putExtra(EXTRA_MODE, MODE_SELECT_AGENT);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 以模式2打开
     * <br/>
     * 该界面可以选择联系人并分享产品
     *
     * @param context       context
     * @param productDetail 分享的产品对象
     * @param region        产品地区
     */
    public static void shareProduct(Context context, ProductDetail productDetail, String region) {
        Intent intent = new Intent(context, RecentConsultAgentListAct.class);
        intent.putExtra(EXTRA_MODE, MODE_SHARE_PRODUCT);
        intent.putExtra(EXTRA_PRODUCT_DETAIL, productDetail);
        intent.putExtra(EXTRA_PRODUCT_REGION, region);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        initVar();
        initView();
        initEvent();
        fistLoad();
    }

    private void initVar() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        mode = intent.getIntExtra(EXTRA_MODE, 0);
        mProductDetail = intent.getParcelableExtra(EXTRA_PRODUCT_DETAIL);
        mProductRegion = intent.getStringExtra(EXTRA_PRODUCT_REGION);

        mData = new ArrayList<>();

        // The adapter gets the same list instance, so later changes to mData only need a notify.
        mAdapter = new RecentConsultAgentAdapter(this, mData);
    }

    private void initView() {
        tvTitle.setText(getTitle());
        rvOfConsultAgent.setLayoutManager(new LinearLayoutManager(this));
        rvOfConsultAgent.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // pos indexes mData, which is the list the adapter displays.
                if (mode == MODE_SELECT_AGENT) {
                    setResultBack(mData.get(pos));
                } else if (mode == MODE_SHARE_PRODUCT) {
                    showConfirmDialog(mData.get(pos));
                }
            }
        });
    }

    /**
     * 返回选择的联系人
     *
     * @param selected 选择的联系人
     */
    private void setResultBack(EaseMobAccount selected) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONSULT_AGENT, selected);
        // The caller receives RESULT_OK and the account in onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 分享产品给理财经理的提醒对话框
     */
    private void showConfirmDialog(final EaseMobAccount agent) {
        // the dialog is reused, so the callback reads the latest selected agent
        mSelectedAgent = agent;
        // The dialog and its callback are created once. Because the callback reads mSelectedAgent
        // rather than the agent parameter, later taps reuse it with the new agent.
        if (mConfirmShareProductDialog == null) {
            mConfirmShareProductDialog = new ConfirmShareProductDialog(mAct);
            mConfirmShareProductDialog.setCallback(new ConfirmShareProductDialog.Callback() {
                @Override
                public void onEnsure() {
                    // The product can be null when the screen was not opened through shareProduct.
                    // In that case a toast is shown and the screen stays open.
                    if (mProductDetail != null) {
                        EaseManager.sendProduct(mProductDetail, mProductRegion, mSelectedAgent.getEaseMobUserName());

                        ChatActivity.startAct(mAct, mSelectedAgent.getEaseMobUserName());
                        finish();
                    } else {
                        showToast("产品数据出错，分享失败");
                    }
                }
            });
        }

        // A null agent shows an empty name in the dialog.
        String name = agent != null ? agent.getName() : "";
        mConfirmShareProductDialog.setData(name, mProductDetail);
        mConfirmShareProductDialog.show();
    }

    /**
     * 刷新数据
     */
    private void bindData(List<EaseMobAccount> data) {
        // Clearing and refilling keeps the list instance the adapter holds. Null data leaves the
        // list empty, which shows the empty view.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }

        if (mData.size() > 0) {
            dataEmptyView.hide();
        } else {
            dataEmptyView.show();
        }

        mAdapter.notifyDataSetChanged();
    }

    private void showErrorView() {
        // Retry reruns the whole load, including the loading state.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                fistLoad();
            }
        });
    }

    /**
     * 页面第一次数据加载
     */
    private void fistLoad() {
        statusView.showLoading();
        requestRecentConsultAgent();
    }

    /**
     * 请求最近联系人
     */
    private void requestRecentConsultAgent() {
        // The response replaces the whole list; there is no paging or appending.
        App.getInstance().getKuaiGeApi().getShareFriends(RequestParameter.getShareFriends())
                .compose(App.getInstance().<BaseDataRequestInfo<List<EaseMobAccount>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<EaseMobAccount>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<EaseMobAccount>> result) {
                        dismissWaitDialog();
                        statusView.hide();

                        // A null result is handled as an empty list.
                        if (result == null) {
                            bindData(null);
                        } else {
                            bindData(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo error) {
                        dismissWaitDialog();
                        statusView.hide();

                        showErrorView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs first so the base handling is kept, and then the same
                        // cleanup and error view as onFailed follow.
                        super.onError(throwable);
                        dismissWaitDialog();
                        statusView.hide();

                        showErrorView();
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.consult_activity_recent_consult_agent_list;
    }

}
