/*
 * Lists an agent's consultations so the user can pick one to give feedback on. startAct passes the
 * agent id in the intent. onCreate reads it, creates the adapter with the activity's list,
 * attaches it and requests the consultations, showing loading, error-with-retry or empty states.
 * Tapping a row opens ManagerConsultFeedbackListAct for that consultation's inquiry number and
 * closes this screen.
 */
package com.welnozo.android.function.external.easemob.activity;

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
import com.welnozo.android.adapter.ChooseConsultToFeedbackAdapter;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.consult.activity.ManagerConsultFeedbackListAct;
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
 * 频道经理;选择要反馈的咨询
 */
public class ChooseConsultToFeedbackAct extends SwipeBackActivity {

    /**
     * Extra key written by startAct and read back in initVar.
     */
    private static final String KEY_AGENT_EASEMOB = "agent_easemob";

    /**
     * These fields are filled by the view binder and cleared on unbind. They must be bound before
     * initView uses them.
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

    private String mAgentEasemob;
    private List<ManagerConsult> mConsults;
    private ChooseConsultToFeedbackAdapter mAdapter;

    /**
     * Only the close view routes here.
     */
    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    public static void startAct(Context context, String agentEasemob) {
        Intent intent = new Intent(context, ChooseConsultToFeedbackAct.class);
        intent.putExtra(KEY_AGENT_EASEMOB, agentEasemob);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(false);

        // initVar must come first: it creates the list and adapter that initView attaches and
        // initEvent listens on, and it sets the agent id that firstLoad sends.
        initVar();
        initView();
        initEvent();

        firstLoad();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.chat_activity_choose_consult_to_feedback;
    }

    private void initVar() {
        mAgentEasemob = getIntent().getStringExtra(KEY_AGENT_EASEMOB);
        mConsults = new ArrayList<>();
        // mConsults is passed here once. Later loads only edit it in place and then call
        // notifyDataSetChanged, and it is never reassigned.
        mAdapter = new ChooseConsultToFeedbackAdapter(mAct, mConsults);
    }

    private void initView() {
        tvTitle.setVisibility(View.GONE);
        vDivider.setVisibility(View.GONE);
        rvOfConsult.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfConsult.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The clicked position is used directly as an index into mConsults.
                jumpToFeedback(mConsults.get(position));
            }
        });
    }

    private void jumpToFeedback(ManagerConsult managerConsult) {
        // A null entry shows an error toast and keeps this screen open.
        if (managerConsult == null) {
            showToast("数据出错~");
            return;
        }
        // Only the inquiry number is passed on, and finishing removes this chooser so that going
        // back does not return to it.
        ManagerConsultFeedbackListAct.startAct(mAct, managerConsult.getInquiryNo());
        finish();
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
                .channelManagerGetInquiries(RequestParameter.channelManagerGetInquiries(mAgentEasemob))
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
                        // The base error handling runs before this screen switches to its error
                        // state.
                        super.onError(e);
                        onRequestConsultFailed();
                    }
                });
    }

    private void onRequestConsultSucceeded(List<ManagerConsult> consults) {
        dismissWaitDialog();
        statusView.hide();

        // Contents are replaced, not appended, so a retry never duplicates rows. For example, an
        // empty result hides the status view and shows the empty view.
        mConsults.clear();
        mConsults.addAll(consults);
        if (mConsults.size() > 0) {
            emptyView.hide();
        } else {
            emptyView.show();
        }
        // The adapter is told to redraw because mConsults was edited in place.
        mAdapter.notifyDataSetChanged();
    }

    private void onRequestConsultFailed() {
        dismissWaitDialog();
        // The retry button reruns firstLoad.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }
}
