/*
 * Lets the user pick why an order failed, from a list the server returns plus a fixed "other
 * reason" row, and submits that choice for the order. onCreate reads the order number and fail
 * type, sets the label from the type, builds the adapter over mRefuseReasonList, and then loads
 * the reasons; a failed load shows a retry view that calls requestData again. Tapping a row stores
 * its reasonId and shows the free-text box only for the other row. Confirm validates through
 * checkParam, posts the request, and on success posts OrderStateChangeEvent and returns RESULT_OK.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.adapter.OrderRepealReasonAdapter;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.RefuseReason;
import com.welnozo.android.request.bean.RefuseReasonInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.StatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelFailOrderProgressActivity extends BasePskActivity {

    @Bind(R.id.cl_layout_other_reason) ConstraintLayout clLayoutOtherReason;
    @Bind(R.id.et_other_reason) EditText etOtherReason;
    @Bind(R.id.tv_count_of_other_reason) TextView tvCountOfOtherReason;
    @Bind(R.id.rv_list) RecyclerView mRecyclerView;
    @Bind(R.id.sv_status) StatusView mStatusView;
    @Bind(R.id.tv_label_reason) TextView tvLabelReason;

    /**
     * Fail types arrive as EXTRA_FAIL_TYPE; they choose the label text and are sent when fetching
     * the reasons.
     */
    public static final int TYPE_FAIL_SIGN = 1;
    public static final int TYPE_FAIL_LEND = 2;
    //其他
    public static final int TYPE_FAIL_OTHER = 2;

    private int mType;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<RefuseReason> mRefuseReasonList;
    private OrderRepealReasonAdapter mAdapter;

    private String mOrderNo;
    /**
     * -1 means nothing is chosen yet; checkParam refuses to submit until a row has been tapped.
     */
    private int mReasonId = -1;
    /**
     * Text sent as the opinion: checkParam sets it to the trimmed box text for the other row and
     * to null for any listed reason.
     */
    private String mOpinion;

    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_FAIL_TYPE = "extra_fail_type";

    public static void startActForResult(Activity activity, @NonNull String orderNo, @NonNull int failType, @NonNull int requestCode) {
        Intent intent = new Intent(activity, ChannelFailOrderProgressActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        intent.putExtra(EXTRA_FAIL_TYPE, failType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_fail_order_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type becomes -1, which falls to the generic label and is still sent to
        // getSystemPretrialReplyReasons.
        mType = getIntent().getIntExtra(EXTRA_FAIL_TYPE, -1);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        initView();
        registerListener();
        requestData();//拉取失败原因
    }

    private void initView() {
        // Types 1 and 2 pick string resources; any other value, including the -1 default, shows a
        // fixed "failure reason" label.
        if (mType == TYPE_FAIL_SIGN) {
            tvLabelReason.setText(getString(R.string.channel_order_fail_reason_title_of_sign));
        } else if (mType == TYPE_FAIL_LEND) {
            tvLabelReason.setText(getString(R.string.channel_order_fail_reason_title_of_lend));
        } else {
            tvLabelReason.setText("失败原因");
        }

        // The list and adapter are created here, so initView must run before registerListener,
        // which attaches the item listener to mAdapter.
        mRefuseReasonList = new ArrayList<>();
        mAdapter = new OrderRepealReasonAdapter(this, mRefuseReasonList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes mRefuseReasonList, which holds the same rows the adapter
                // shows, with the other row last.
                mReasonId = mRefuseReasonList.get(position).getReasonId();
                if (mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID) {
                    clLayoutOtherReason.setVisibility(View.VISIBLE);
                } else {
                    clLayoutOtherReason.setVisibility(View.GONE);
                    // Picking a listed reason discards text typed earlier, and checkParam ignores
                    // the box for listed reasons in any case.
                    etOtherReason.setText("");
                }
            }
        });
        etOtherReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String otherReason = etOtherReason.getText().toString().trim();
                int currentCount = TextUtils.isEmpty(otherReason) ? 0 : otherReason.length();
                // Shows the trimmed length against the 50 cap set above; for example " late "
                // shows 4/50.
                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", currentCount, 50));
            }
        });
    }

    @Override
    @OnClick({R.id.iv_close, R.id.stv_btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.stv_btn_confirm:
                requestFailOrderProgress();
                break;
        }
    }

    private void requestData() {
        // The loading view covers the list until a response or an error arrives.
        mStatusView.showLoading();
        JSONObject parameter = RequestParameter.getSystemPretrialReplyReasons(mType);
        App.getInstance().getKuaiGeApi().getSystemPretrialReplyReasons(parameter)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<RefuseReasonInfo>() {
                    @Override
                    protected void onMyNext(RefuseReasonInfo info) {
                        mStatusView.hide();
                        // A null body is handled like a network failure and offers a retry.
                        if (info == null) {
                            showNetworkErrorView();
                        } else {
                            updateUI(info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNetworkErrorView();
                        super.onError(e);
                    }
                });
    }

    private void showNetworkErrorView() {
        // Retry calls requestData again, which shows the loading view and resends the request with
        // the same type.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestData();
            }
        });
    }

    private void updateUI(List<RefuseReason> list) {
        // Clearing first keeps a retry from duplicating rows; a null list still yields the single
        // other row.
        mRefuseReasonList.clear();
        if (list != null) {
            mRefuseReasonList.addAll(list);
        }
        // The other row is built here rather than coming from the server; its id, OTHER_REASON_ID,
        // is what the item listener and checkParam compare against.
        RefuseReason otherRefuseReason = new RefuseReason();
        otherRefuseReason.setReasonId(OrderRepealReasonAdapter.OTHER_REASON_ID);
        otherRefuseReason.setTitle("其他原因");
        otherRefuseReason.setMsg("");
        mRefuseReasonList.add(otherRefuseReason);
        mAdapter.notifyDataSetChanged();
    }

    private void requestFailOrderProgress() {
        // Validation runs before the wait dialog, so a refused submit shows only a toast; it also
        // sets mOpinion, which the request then uses.
        if (!checkParam()) {
            return;
        }
        showWaitDialog("操作中…");
        JSONObject parameter = RequestParameter.failExpertOrderProgress(mOrderNo, mOpinion, mReasonId);
        App.getInstance().getKuaiGeApi().failManagerOrderProgress(parameter)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo info) {
                        dismissWaitDialog();
                        if (ResultCode.isSuccess(info.code)) {
                            showToast("操作成功");
                            // Posting the event lets subscribers to OrderStateChangeEvent learn of
                            // the change, while the caller learns through RESULT_OK.
                            EventBus.getDefault().post(new OrderStateChangeEvent());
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    private boolean checkParam() {
        if (mReasonId == -1) {
            showToast("请选择失败原因");
            return false;
        }
        // For the other row, typed text is required; a box holding only spaces trims to empty and
        // is refused.
        if (mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID) {
            mOpinion = etOtherReason.getText().toString().trim();
            if (TextUtils.isEmpty(mOpinion)) {
                showToast("请输入失败原因");
                return false;
            }
        } else {
            mOpinion = null;
        }
        return true;
    }
}
