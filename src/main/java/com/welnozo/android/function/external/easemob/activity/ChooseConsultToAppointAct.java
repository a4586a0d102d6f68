/*
 * Lets the user pick one of an agent's consultations before booking an appointment, or book
 * without one. startAct passes the agent id through the intent, and onCreate reads it, wires the
 * list to its adapter and requests the consultations. Loading, error-with-retry and empty states
 * are shown around the list. The adapter's check-change callback keeps the direct-booking button
 * enabled only while nothing is checked. Both booking buttons open LoanBookAct, with or without
 * the checked consultation, and then close this screen.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.adapter.ChooseConsultToAppointAdapter;
import com.welnozo.android.function.business.order.activity.LoanBookAct;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道经理;选择要预约的咨询
 */
public class ChooseConsultToAppointAct extends SwipeBackActivity {

    /**
     * Extra key shared by startAct, which writes the agent id, and initVar, which reads it back.
     */
    private static final String KEY_AGENT_EASEMOB = "agent_easemob";

    /**
     * The view fields are filled by the view binder and cleared on unbind. initView uses them, so
     * they must be bound before it runs.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.rv_of_consult)
    RecyclerView rvOfConsult;
    @Bind(R.id.empty_view)
    DataEmptyView emptyView;
    @Bind(R.id.status_view)
    StatusView statusView;
    @Bind(R.id.ctv_appoint_direct)
    CheckedTextView ctvAppointDirect;

    /**
     * Agent id sent with every consultation request, including retries.
     */
    private String mAgentEaseMob;
    private List<ManagerConsult> mConsults;
    private ChooseConsultToAppointAdapter mAdapter;

    /**
     * One handler for three views, split by id.
     */
    @OnClick({R.id.iv_close, R.id.ctv_appoint_direct, R.id.ctv_appoint_with_consult})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ctv_appoint_direct:
                jumpToAppointDirect();
                break;
            case R.id.ctv_appoint_with_consult:
                jumpToAppointWithConsult();
                break;
        }
    }

    public static void startAct(Context context, String agentEasemob) {
        Intent intent = new Intent(context, ChooseConsultToAppointAct.class);
        intent.putExtra(KEY_AGENT_EASEMOB, agentEasemob);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(false);

        // Order matters: initVar creates the adapter that initView attaches and initEvent
        // registers on, and it also sets the agent id that firstLoad sends.
        initVar();
        initView();
        initEvent();

        firstLoad();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.chat_activity_choose_consult_to_appoint;
    }

    private void initVar() {
        mAgentEaseMob = getIntent().getStringExtra(KEY_AGENT_EASEMOB);
        mConsults = new ArrayList<>();
        mAdapter = new ChooseConsultToAppointAdapter(mAct);
    }

    private void initView() {
        tvTitle.setVisibility(View.GONE);
        vDivider.setVisibility(View.GONE);
        rvOfConsult.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfConsult.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setCallback(new ChooseConsultToAppointAdapter.OnItemCheckChangeCallback() {
            @Override
            public void onChange() {
                // For example, after the user checks a consultation the direct button is disabled,
                // and unchecking it enables the button again.
                if (mAdapter.getCheckedItem() == null) {
                    ctvAppointDirect.setEnabled(true);
                } else {
                    ctvAppointDirect.setEnabled(false);
                }
            }
        });
    }

    /**
     * Also serves as the retry action from the error view, so each retry shows loading again and
     * resends the request.
     */
    private void firstLoad() {
        statusView.showLoading();
        requestConsults();
    }

    //请求频道经理的咨询列表
    private void requestConsults() {
        App.getInstance().getKuaiGeApi()
                .channelManagerGetInquiries(RequestParameter.channelManagerGetInquiries(mAgentEaseMob))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<ManagerConsult>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<ManagerConsult>> data) {
                        // A null response takes the same path as a server failure or a thrown
                        // error.
                        if (data == null) {
                            onRequestConsultFailed();
                        } else {
                            onRequestConsultSucceeded(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo data) {
                        onRequestConsultFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onRequestConsultFailed();
                    }
                });
    }

    private void onRequestConsultSucceeded(List<ManagerConsult> consults) {
        dismissWaitDialog();
        statusView.hide();

        // Contents are replaced rather than appended, so a retry never duplicates rows.
        mConsults.clear();
        mConsults.addAll(consults);
        // For example, zero consultations show the empty view with the status view hidden, while
        // three consultations hide the empty view and are listed.
        if (mConsults.size() > 0) {
            emptyView.hide();
        } else {
            emptyView.show();
        }
        mAdapter.setData(mConsults);
    }

    private void onRequestConsultFailed() {
        dismissWaitDialog();
        // The error view's retry button reruns firstLoad.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * 直接预约,跳转到预约页面
     */
    private void jumpToAppointDirect() {
        // Passing null attaches no consultation to the booking. Finishing drops this chooser so
        // that going back does not return to it.
        LoanBookAct.startAct(mAct, null);
        finish();
    }

    /**
     * 选择咨询,跳转页面
     */
    private void jumpToAppointWithConsult() {
        ManagerConsult managerConsult = mAdapter.getCheckedItem();
        // With no checked item the screen stays open and prompts the user to pick one.
        if (managerConsult == null) {
            showToast("请选择需要进行预约的咨询~");
            return;
        }

        LoanBookAct.startAct(mAct, managerConsult);
        finish();
    }
}
