/*
 * Screen where a user picks a reason to cancel one order and submits it. onCreate reads the order
 * number from the launching intent, builds an empty reason list for the adapter, wires the reason
 * click and the free-text counter, then loads reasons from the server. updateUI always appends an
 * "other reason" entry at the end of that list. On confirm, checkParam requires a chosen reason
 * and, for the "other" entry, non-blank text; only then is the repeal request posted. A success
 * code returns RESULT_OK to the caller and closes the screen.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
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

/**
 * 经纪人，顾问bu撤销订单Activity
 */

public class AgentOrderRepealActivity extends BasePskActivity {
    /**
     * Intent key shared by startActForResult and onCreate. Both must use it, or mOrderNo is never
     * set.
     */
    private static final String EXTRA_ORDER_NO = "extra_order_no";

    @Bind(R.id.rv_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.cl_layout_other_reason)
    ConstraintLayout clLayoutOtherReason;
    @Bind(R.id.et_other_reason)
    EditText etOtherReason;
    @Bind(R.id.tv_count_of_other_reason)
    TextView tvCountOfOtherReason;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private OrderRepealReasonAdapter mAdapter;
    /**
     * This is the same list instance handed to the adapter in initView. updateUI changes it in
     * place and never reassigns it, so the adapter always shows the current data.
     */
    private List<RefuseReason> mRefuseReasonList;
    /**
     * -1 means no reason has been chosen yet. checkParam blocks submission while the field holds
     * that value.
     */
    private int mReasonId = -1;
    private String mOrderNo;
    /**
     * checkParam fills this from the text box, but only when the "other" entry is selected. The
     * value is sent with the repeal request.
     */
    private String mOpinion;

    /**
     * 打开该页面入口
     *
     * @param fragment 发起页面的Fragment
     */
    public static void startActForResult(Fragment fragment, @NonNull String orderNo, int requestCode) {
        // The result comes back to the fragment's onActivityResult under requestCode. It carries
        // RESULT_OK only after a successful repeal.
        Intent intent = new Intent(fragment.getContext(), AgentOrderRepealActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        fragment.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.iv_close, R.id.stv_btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.stv_btn_confirm:
                requestRepealOrder();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before anything else, so the order number is ready whenever confirm is
        // tapped. getStringExtra gives null if the caller did not put the extra.
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // The order of these calls matters. registerListener uses the adapter that initView
        // creates, and requestData fills the list that adapter shows.
        initView();
        registerListener();
        requestData();
    }

    private void initView() {
        mRefuseReasonList = new ArrayList<>();
        mAdapter = new OrderRepealReasonAdapter(this, mRefuseReasonList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes mRefuseReasonList, the same list the adapter displays, so the
                // id matches the tapped row.
                mReasonId = mRefuseReasonList.get(position).getReasonId();

                // -11 为"其他原因"
                if (mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID) {
                    clLayoutOtherReason.setVisibility(View.VISIBLE);

                } else {
                    clLayoutOtherReason.setVisibility(View.GONE);
                    // Clearing the text also resets the counter through the TextWatcher below, so
                    // switching back to "other" later starts from an empty box.
                    etOtherReason.setText("");
                }
            }
        });

        // 监听输入框变化
        etOtherReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // The 50-character filter above and the 50 in the counter must stay equal. The counter
        // counts trimmed text, so leading and trailing spaces can be typed but are not counted;
        // for example, "  ab " displays 2/50.
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = etOtherReason.getText().toString().trim();
                final int textLength = TextUtils.isEmpty(text) ? 0 : text.length();

                tvCountOfOtherReason.setText(String.format("%1$d/%2$d", textLength, 50));
            }
        });
    }

    /**
     * 在撤销页面拉取数据
     */
    private void requestData() {
        // The loading state covers the list until a response or an error replaces it. Both retry
        // buttons call this method again, so it must be safe to repeat.
        mStatusView.showLoading();

        final JSONObject param = RequestParameter.getSystemPretrialReplyReasons(3);
        App.getInstance().getKuaiGeApi().getSystemPretrialReplyReasons(param)
                .compose(App.getInstance().<RefuseReasonInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<RefuseReasonInfo>() {
                    @Override
                    protected void onMyNext(RefuseReasonInfo refuseReasonInfo) {
                        mStatusView.hide();

                        // A null body is treated like a failure: the error view with its retry
                        // button is shown instead of an empty list.
                        if (refuseReasonInfo == null) {
                            mStatusView.showError(new StatusView.Button.OnClickListener() {
                                @Override
                                public void onClick() {
                                    requestData();
                                }
                            });

                        } else {
                            updateUI(refuseReasonInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mStatusView.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestData();
                            }
                        });
                    }
                });
    }

    /**
     * The list is cleared before adding, so a retry does not duplicate reasons. A null server list
     * leaves only the "other" entry, so the page always offers at least one choice.
     */
    private void updateUI(List<RefuseReason> refuseReasonList) {
        mRefuseReasonList.clear();

        if (refuseReasonList != null) {
            mRefuseReasonList.addAll(refuseReasonList);
        }

        // 添加"其他原因"
        final RefuseReason otherReason = new RefuseReason();
        otherReason.setReasonId(OrderRepealReasonAdapter.OTHER_REASON_ID);
        otherReason.setTitle("其他原因");
        otherReason.setMsg("");
        // The "other" entry is appended after the server reasons, so its row always sits at the
        // bottom.
        mRefuseReasonList.add(otherReason);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 撤销订单
     */
    private void requestRepealOrder() {
        // Validation comes first, so no wait dialog appears for an incomplete form.
        if (!checkParam()) {
            return;
        }

        showWaitDialog("正在撤销…");
        // mOpinion is read here after checkParam has set it for the "other" case.
        final JSONObject param = RequestParameter.repealOrder(mOrderNo, mReasonId, mOpinion);
        App.getInstance().getKuaiGeApi().repealOrder(param)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        // The dialog is dismissed before the code is checked. A non-success code
                        // leaves the page open, so the user can try again.
                        dismissWaitDialog();

                        if (ResultCode.isSuccess(baseResutInfo.code)) {
                            setResult(RESULT_OK);
                            showToast("撤销订单成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before delegating to the base onError, so it
                        // does not stay on screen after a failure.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns false and shows a toast at the first rule that fails. For example, choosing "other"
     * and typing only spaces trims to an empty string and is rejected.
     */
    private boolean checkParam() {
        if (mReasonId == -1) {
            showToast("请选择撤销理由");
            return false;
        }

        if (mReasonId == OrderRepealReasonAdapter.OTHER_REASON_ID) {
            mOpinion = etOtherReason.getText().toString().trim();

            if (TextUtils.isEmpty(mOpinion)) {
                showToast("请输入撤销理由");
                return false;
            }
        }

        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agent_order_repeal;
    }
}
