/*
 * Shows the team consult feedback trail for one inquiry number, together with the handling agent's
 * card. The inquiry number arrives as an intent extra. Every onResume calls refresh, which shows a
 * wait dialog and fetches the trails. The response goes to bindData, which refills the shared
 * feedbacks list the adapter reads, stores the agent in mAgent, decides whether adding feedback is
 * allowed and fills the agent card. Click handlers read mAgent at tap time, so they act on
 * whatever the latest response held.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.activity.ApplyConsultFeedbackAct;
import com.welnozo.android.function.business.consult.adapter.ManagerConsultFeedbackAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Agent;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.InquiryTrail;
import com.welnozo.android.request.bean.TeamConsultFeedback;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队反馈列表
 */

public class TeamConsultFeedbackListAct extends SwipeBackActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_consult_feedback_list;
    }

    /**
     * Extra key for the inquiry number; startAct writes it and initVar reads it.
     */
    public static final String KEY_INQUIRY_NO = "inquiryNo";
    @Bind(R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.iv_add_feedback)
    ImageView ivAddFeedback;
    @Bind(R.id.rv_consult_feedback)
    RecyclerView rvConsultFeedback;
    @Bind(R.id.civ_agent_avatar)
    CircleImageView civAgentAvatar;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_agent_work_no)
    TextView tvAgentWorkNo;
    @Bind(R.id.btn_call)
    TextView btnCall;
    @Bind(R.id.btn_sms)
    TextView btnSms;
    @Bind(R.id.cl_agent_info)
    ConstraintLayout clAgentInfo;

    /**
     * Null until the first response, and reset to null when a response has no data. The call, SMS
     * and card handlers check for that.
     */
    private String mInquiryNo;
    private Agent mAgent;

    private ManagerConsultFeedbackAdapter feedbackAdapter;
    /**
     * Owned by this activity and handed once to the adapter. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same list.
     */
    private List<InquiryTrail> feedbacks;

    public static void startAct(Context context, String inquiryNo) {
        Intent intent = new Intent(context, TeamConsultFeedbackListAct.class);
        intent.putExtra(KEY_INQUIRY_NO, inquiryNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume also reloads the list after returning from the add-feedback
        // screen.
        refresh();
    }

    protected void initVar() {
        mInquiryNo = getIntent().getStringExtra(KEY_INQUIRY_NO);
        feedbacks = new ArrayList<InquiryTrail>();
        feedbackAdapter = new ManagerConsultFeedbackAdapter(this, feedbacks);
    }

    protected void initView() {
        title.setText("");
        vDivider.setVisibility(View.GONE);
        rvConsultFeedback.setLayoutManager(new LinearLayoutManager(this));
        rvConsultFeedback.setAdapter(feedbackAdapter);
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivAddFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only while ivAddFeedback is visible, and bindData and onFailed control
                // that.
                ApplyConsultFeedbackAct.startByPartner(mAct, mInquiryNo);
            }
        });
        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing agent and an empty mobile number show the same toast, so sms is never
                // called with an empty number.
                if (mAgent==null || TextUtils.isEmpty(mAgent.getMobile())){
                    showToast("手机号码为空~");
                } else {
                    CallSmsHelper.getInstance().sms(mAct, mAgent.getMobile(), "");
                }
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAgent==null || TextUtils.isEmpty(mAgent.getMobile())){
                    showToast("手机号码为空~");
                } else {
                    CallSmsHelper.getInstance().call(mAct, mAgent.getMobile());
                }
            }
        });
        clAgentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike call and SMS, a missing agent is ignored silently, and an agent with an
                // empty mobile is still passed on.
                if (mAgent == null) {
                    return;
                }
                MemberDetailAct.startByMobile(mAct, mAgent.getMobile());
            }
        });
    }

    private void refresh() {
        showWaitDialog();
        requestConsultFeedbackList();
    }

    /**
     * 获取团队咨询反馈
     */
    private void requestConsultFeedbackList() {
        App.getInstance().getKuaiGeApi().getTeamConsultTrails(RequestParameter.getTeamConsultTrails(mInquiryNo))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<TeamConsultFeedback>>() {
                    @Override
                    public void onFailed(BaseResutInfo t) {
                        // On failure the list and agent card keep their previous contents, but the
                        // add icon is hidden.
                        dismissWaitDialog();
                        ivAddFeedback.setVisibility(View.GONE);
                        showToast(t.msg);
                    }

                    @Override
                    public void onSuccess(BaseDataRequestInfo<TeamConsultFeedback> t) {
                        dismissWaitDialog();
                        // A null response is handled like empty data: bindData(null) clears the
                        // agent and the list.
                        if (t==null){
                            bindData(null);
                        } else {
                            bindData(t.getData());
                        }
                    }
                });
    }

    private void bindData(TeamConsultFeedback data) {
        if (data==null){
            // The early return leaves ivAddFeedback and the agent card as they were; only the list
            // and mAgent are reset.
            mAgent = null;
            feedbacks.clear();
            feedbackAdapter.notifyDataSetChanged();
            return;
        }
        mAgent = data.getAgent();
        List<InquiryTrail> feedbackList = data.getTrails();
        feedbacks.clear();
        if (feedbackList != null) {
            feedbacks.addAll(feedbackList);
        }
        feedbackAdapter.notifyDataSetChanged();
        // Worked case: a trail ending on type 3 hides the icon, and one ending on type 1 shows it.
        // An empty trail hides it, and a null last entry shows it.
        if (feedbacks != null && feedbacks.size()!=0) {
            InquiryTrail inquiryTrail = feedbacks.get(feedbacks.size()-1);
            if (inquiryTrail != null) {
                // 最后一条反馈为类型 4、3、2 时不能再添加反馈
                if (inquiryTrail.getType() == 4
                        || inquiryTrail.getType() == 3
                        || inquiryTrail.getType() == 2) {
                    ivAddFeedback.setVisibility(View.GONE);
                } else {
                    ivAddFeedback.setVisibility(View.VISIBLE);
                }
            } else {
                ivAddFeedback.setVisibility(View.VISIBLE);
            }
        } else {
            ivAddFeedback.setVisibility(View.GONE);
        }
        if (mAgent==null){
            // Without an agent, the card shows the grey default avatar, the placeholder name and a
            // blank work number.
            Glide.with(mAct).load(R.mipmap.icon_default_avatar_gray).into(civAgentAvatar);
            tvAgentName.setText("经纪人");
            tvAgentWorkNo.setText("");
        } else {
            // error falls back to the default avatar when the cover cannot be loaded.
            Glide.with(mAct)
                    .load(mAgent.getCover())
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(civAgentAvatar);
            tvAgentName.setText(mAgent.getName());
            // %1$s inserts the work number as text, so A12 becomes '工号 A12'; a null work number
            // prints as 'null'.
            tvAgentWorkNo.setText(String.format("工号 %1$s", mAgent.getWorkNo()));
        }
    }
}
