/*
 * Shows one team pretrial order, fetched by the number handed over in startAct, and keeps a live
 * elapsed-time display while it is pending. onCreate reads the number and prepares the title bar
 * and earnings list, then firstLoad shows the loading state and requestData asks the API; a good
 * response is stored in mData and setupView picks the header card from expiry, status and reply
 * before filling the manager, agent and pretrial sections. In the pending state startTimer ticks
 * once a second on a Timer thread, the task posts MSG_REFRESH_TIME to mHandler, and on the main
 * thread whichever refresh method matches isWorkTime redraws the elapsed time. Both refresh
 * methods share offsetTimeMillis, and onDestroy cancels the timer.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.order.adapter.ExpectEarningAdapter;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Agent;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.bean.ExpectEarning;
import com.welnozo.android.request.bean.Pretrial;
import com.welnozo.android.request.bean.PretrialDetailInfo;
import com.welnozo.android.request.bean.PretrialReply;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.JDateUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKMeterView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TeamPretrialDetailAct extends SwipeBackActivity {

    /**
     * Literal numeric id, the same one the view binder looks up for this field.
     */
    @Bind(2131299371)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.v_divider)
    View dividerOfTitleBar;

    @Bind(R.id.ll_layout_pretrial_expired_on_top)
    LinearLayout llLayoutPretrialExpiredOnTop;

    @Bind(R.id.text_pretrial_off_work_tip)
    SuperTextView textPretrialOffWorkTip;
    @Bind(R.id.text_pretrial_off_work_hour)
    TextView textPretrialOffWorkHour;
    @Bind(R.id.text_pretrial_off_work_hour_unit)
    TextView textPretrialOffWorkHourUnit;
    @Bind(R.id.text_pretrial_off_work_minute)
    TextView textPretrialOffWorkMinute;
    @Bind(R.id.text_pretrial_off_work_second)
    TextView textPretrialOffWorkSecond;
    @Bind(R.id.ll_layout_pretrial_pending_off_work_time)
    LinearLayout llLayoutPretrialPendingOffWorkTime;

    @Bind(R.id.ok_meter_view)
    OKMeterView mOkMeterView;
    @Bind(R.id.text_pretrial_on_work_minus_sign)
    TextView textPretrialOnWorkMinusSign;
    @Bind(R.id.text_pretrial_on_work_hour)
    TextView textPretrialOnWorkHour;
    @Bind(R.id.text_pretrial_on_work_hour_unit)
    TextView textPretrialOnWorkHourUnit;
    @Bind(R.id.text_pretrial_on_work_minute)
    TextView textPretrialOnWorkMinute;
    @Bind(R.id.text_pretrial_on_work_second)
    TextView textPretrialOnWorkSecond;
    @Bind(R.id.layout_pretrial_on_work_time)
    LinearLayout llLayoutPretrialOnWorkTime;
    @Bind(R.id.text_pretrial_on_work_time_status)
    TextView textPretrialOnWorkTimeStatus;
    @Bind(R.id.cl_layout_pretrial_on_work)
    ConstraintLayout clLayoutPretrialOnWork;

    @Bind(R.id.tv_status_pending_pretrial_no)
    TextView tvStatusPendingPretrialNo;
    @Bind(R.id.ctv_status_pending_01)
    CheckedTextView ctvStatusPending01;
    @Bind(R.id.ctv_status_pending_02)
    CheckedTextView ctvStatusPending02;
    @Bind(R.id.ctv_status_pending_03)
    CheckedTextView ctvStatusPending03;
    @Bind(R.id.tv_status_pending_tip)
    TextView tvStatusPendingTip;
    @Bind(R.id.ll_layout_pretrial_pending)
    LinearLayout llLayoutPretrialPending;

    @Bind(R.id.text_pretrial_reply_no)
    TextView textPretrialReplyNo;
    @Bind(R.id.prompt_pretrial_reply_time)
    TextView promptPretrialReplyTime;
    @Bind(R.id.text_pretrial_reply_time)
    TextView textPretrialReplyTime;
    @Bind(R.id.prompt_pretrial_reply_loan_amount)
    TextView promptPretrialReplyLoanAmount;
    @Bind(R.id.text_pretrial_reply_loan_amount)
    TextView textPretrialReplyLoanAmount;
    @Bind(R.id.prompt_pretrial_reply_opinion)
    TextView promptPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion)
    TextView textPretrialReplyOpinion;
    @Bind(R.id.text_pretrial_reply_opinion_desc)
    TextView textPretrialReplyOpinionDesc;
    @Bind(R.id.prompt_pretrial_reply_pretrial_no)
    TextView promptPretrialReplyPretrialNo;
    @Bind(R.id.text_pretrial_reply_pretrial_no)
    TextView textPretrialReplyPretrialNo;
    @Bind(R.id.img_pretrial_reply_status)
    ImageView imgPretrialReplyStatus;
    @Bind(R.id.cl_layout_pretrial_reply)
    ConstraintLayout clLayoutPretrialReply;

    @Bind(R.id.text_pretrial_expired_subtitle)
    TextView textPretrialExpiredSubtitle;
    @Bind(R.id.text_pretrial_expired_pretrial_no)
    TextView textPretrialExpiredPretrialNo;
    @Bind(R.id.text_pretrial_expired_long_tips)
    TextView textPretrialExpiredLongTips;
    @Bind(R.id.cl_layout_pretrial_expired)
    ConstraintLayout clLayoutPretrialExpired;
    @Bind(R.id.fl_layout_pretrial_repeal)
    FrameLayout flLayoutPretrialRepeal;

    @Bind(R.id.img_pretrial_cm_avatar)
    CircleImageView imgPretrialCmAvatar;
    @Bind(R.id.text_pretrial_cm_name)
    TextView textPretrialCmName;
    @Bind(R.id.text_pretrial_cm_intro)
    TextView textPretrialCmIntro;


    @Bind(R.id.img_product)
    ImageView imgProduct;
    @Bind(R.id.text_product_name)
    TextView textProductName;
    @Bind(R.id.prompt_pretrial_customer_name)
    TextView promptPretrialCustomerName;
    @Bind(R.id.text_pretrial_customer_name)
    TextView textPretrialCustomerName;
    @Bind(R.id.prompt_pretrial_amount)
    TextView promptPretrialAmount;
    @Bind(R.id.text_pretrial_amount)
    TextView textPretrialAmount;
    @Bind(R.id.prompt_pretrial_period)
    TextView promptPretrialPeriod;
    @Bind(R.id.text_pretrial_period)
    TextView textPretrialPeriod;
    @Bind(R.id.prompt_pretrial_time)
    TextView promptPretrialTime;
    @Bind(R.id.text_pretrial_time)
    TextView textPretrialTime;

    @Bind(R.id.prompt_house_name)
    TextView promptHouseName;
    @Bind(R.id.text_house_name)
    TextView textHouseName;
    @Bind(R.id.prompt_house_area)
    TextView promptHouseArea;
    @Bind(R.id.text_house_area)
    TextView textHouseArea;
    @Bind(R.id.ll_pledge)
    LinearLayout llPledge;
    @Bind(R.id.ll_pretrial)
    LinearLayout llPretrial;

    @Bind(R.id.tv_order_detail_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_order_detail_agent_mobile)
    TextView tvAgentMobile;
    @Bind(R.id.tv_order_detail_agent_work_no)
    TextView tvAgentWorkNo;
    @Bind(R.id.tv_order_detail_agent_invite)
    TextView tvAgentInviteByWho;
    @Bind(R.id.ll_team_order_detail_agent)
    LinearLayout llAgentInformation;
    @Bind(R.id.civ_agent_avatar)
    CircleImageView civAgentAvatar;
    @Bind(R.id.tv_agent_name_in_float)
    TextView tvAgentNameInFloat;
    @Bind(R.id.btn_chat_agent)
    TextView btnChatAgent;
    @Bind(R.id.btn_call_agent)
    TextView btnCallAgent;
    @Bind(R.id.ll_layout_agent_info_float)
    LinearLayout llBottomContact;

    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    @Bind(R.id.iv_agent_level)
    ImageView ivAgentLevel;
    @Bind(R.id.rv_team_order_expect_earning)
    RecyclerView rvTeamOrderExpectEarning;
    @Bind(R.id.tv_order_detail_agent_level_label)
    TextView tvOrderDetailAgentLevelLabel;
    @Bind(R.id.tv_order_detail_agent_level)
    TextView tvOrderDetailAgentLevel;
    @Bind(R.id.tv_order_detail_agent_directly)
    TextView tvOrderDetailAgentDirectly;
    @Bind(R.id.fl_agent_level)
    FrameLayout flAgentLevel;
    @Bind(R.id.ll_team_order_detail_earning)
    LinearLayout llOrderDetailEarn;

    /**
     * Starts as the empty list handed to the adapter in initVar; showPretrialInformation replaces
     * the reference with the response's list and passes that to setNewData.
     */
    private List<ExpectEarning> expectEarnings;
    private ExpectEarningAdapter earningAdapter;

    /**
     * Customer-service account; null until getEaseMobAccount returns one, and jumpToService starts
     * that fetch while it is still null.
     */
    private EaseMobAccount mCustomer;

    /**
     * Created lazily by startTimer and cancelled in onDestroy.
     */
    private Timer mTimer;
    /**
     * Runs on the Timer's own thread, so it only posts a message and leaves all view work to
     * mHandler. java.util.Timer rejects a task that has already been scheduled, so this single
     * instance lets startTimer schedule it once per activity.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MSG_REFRESH_TIME);
        }
    };

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * tied to the main thread's looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    // Both refreshes run on each tick; each returns early unless isWorkTime
                    // matches its own panel, so only the visible panel changes.
                    refreshPendingTimeOffWork();
                    refreshPendingTimeOnWork();
                    break;
            }
        }
    };

    /**
     * 是否第一个设置进度圈
     */
    private boolean isFirstTimeToSetupOkMeterView = true;
    /**
     * Milliseconds added to the phone clock when the pretrial's create time lies ahead of it;
     * shared by both refresh methods, computed at most once while it is still 0 and then kept for
     * the activity's life.
     */
    private long offsetTimeMillis = 0;
    /**
     * 消息码
     */
    private static final int MSG_REFRESH_TIME = 1;

    /**
     * Last successfully parsed response data; null before the first load and after a response that
     * carries no data.
     */
    private PretrialDetailInfo.Data mData;

    /**
     * 审批单号
     */
    private static String EXTRA_PRETRIAL_NO = "extra_pretrial_no";
    /**
     * Order number from the start intent, sent with every detail request; null if the activity was
     * started without the extra.
     */
    private String pretrialNo;

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_pretrial_detail;
    }

    /**
     * Entry point: puts the order number under EXTRA_PRETRIAL_NO, the key initVar reads back.
     */
    public static void startAct(Context context, String pretrialNo) {
        Intent intent = new Intent(context, TeamPretrialDetailAct.class);
        intent.putExtra(EXTRA_PRETRIAL_NO, pretrialNo);
        context.startActivity(intent);
    }

    /**
     * Order matters: initVar creates earningAdapter before initView attaches it, and firstLoad
     * needs the pretrialNo that initVar reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    /**
     * Cancels the ticking timer so no further refresh messages are posted after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    private void initVar() {
        Intent intent = getIntent();
        pretrialNo = intent.getStringExtra(EXTRA_PRETRIAL_NO);
        expectEarnings = new ArrayList<>();
        // The adapter shares the empty expectEarnings list until data arrives.
        earningAdapter = new ExpectEarningAdapter(this, expectEarnings, R.layout.item_expect_earning);
    }

    private void initView() {
        // Title first, then the action view gets a customer-service icon on its right and is made
        // visible; tapping it calls jumpToService.
        tvTitle.setText("订单详情");

        Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_common_customer_service_black);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        tvAction.setVisibility(View.VISIBLE);

        // LinearLayoutManager gives a vertical list; without a layout manager the RecyclerView
        // would lay out no items.
        rvTeamOrderExpectEarning.setLayoutManager(new LinearLayoutManager(this));
        rvTeamOrderExpectEarning.setAdapter(earningAdapter);
    }

    private void initEvent() {

    }

    /**
     * 设置界面
     */
    private void setupView() {
        // Without data, the error view with its retry button replaces the content and nothing
        // below runs.
        if (mData == null) {
            showErrorView();
            return;
        } else {
            mStatusView.hide();
        }
        // A missing pretrial counts as not expired, so the valid header decides what to show.
        boolean isExpired = false;
        if (mData.getPretrial() != null) {
            isExpired = mData.getPretrial().isExpire();
        }
        if (isExpired) {
            showPretrialHeaderExpire();
        } else {
            showPretrialHeaderValid();
        }
        // These three sections are filled whichever header was chosen.
        showManagerInformation();
        showAgentInformation();
        showPretrialInformation();
    }

    /**
     * Expired header: hides all four cards, shows the top banner, then shows either the expired
     * card when there is no reply or the reply card when there is one.
     */
    private void showPretrialHeaderExpire() {
        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);
        llLayoutPretrialExpiredOnTop.setVisibility(View.VISIBLE);

        PretrialReply reply = mData.getReply();
        if (reply == null) {
            clLayoutPretrialExpired.setVisibility(View.VISIBLE);
            // The empty string keeps the formatted number line valid when the pretrial object is
            // missing.
            String pretrialNo = "";
            if (mData.getPretrial() != null) {
                pretrialNo = mData.getPretrial().getPretrialNo();
            }
            textPretrialExpiredPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrialNo));
        } else {
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            // Same reply rendering as in showPretrialHeaderValid; a change here needs the same
            // change there.
            int status = reply.getStatus();
            if (status == AppConstant.Pretrial.REPLY_REFUSE) {
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);

                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);

                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                // Reason fallback: the reason title when it is non-null; otherwise "无" if the
                // reason message is empty, or "其他理由" if a message exists, and that message then
                // appears in the description below.
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() :
                        (TextUtils.isEmpty(reply.getReasonMsg()) ? "无" : "其他理由"));
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                //失败
                imgPretrialReplyStatus.setImageLevel(1);
            } else {
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);

                textPretrialReplyOpinionDesc.setVisibility(View.GONE);

                // The loan amount is passed straight into the pretrial_agent_reply_predict format
                // string.
                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));

                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                // The opinion falls back to "无" when empty.
                textPretrialReplyOpinion.setText(!TextUtils.isEmpty(reply.getOpinion()) ? reply.getOpinion() : "无");
                //成功
                imgPretrialReplyStatus.setImageLevel(2);
                //如果已经放款成功
                Pretrial pretrial = mData.getPretrial();
                // Status 3 raises the image level from 2 to 3; only the non-refusal branch checks
                // it.
                if (pretrial != null && pretrial.getStatus() == 3) {
                    //已成功放款
                    imgPretrialReplyStatus.setImageLevel(3);
                }
            }
            // The reply number uses the same pretrial number format string as the other cards.
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());

            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        }
    }

    /**
     * Valid header: hides every card and the expired banner, then picks one case in priority
     * order: pending status, then repealed status, then an existing reply, and if none applies the
     * error view.
     */
    private void showPretrialHeaderValid() {
        clLayoutPretrialExpired.setVisibility(View.GONE);
        llLayoutPretrialPending.setVisibility(View.GONE);
        clLayoutPretrialReply.setVisibility(View.GONE);
        flLayoutPretrialRepeal.setVisibility(View.GONE);
        llLayoutPretrialExpiredOnTop.setVisibility(View.GONE);

        Pretrial pretrial = mData.getPretrial();
        PretrialReply reply = mData.getReply();

        if (pretrial != null && pretrial.getStatus() == AppConstant.Pretrial.STATUS_PENDING) {
            //审批中
            llLayoutPretrialPending.setVisibility(View.VISIBLE);

            // isWorkTime picks which elapsed panel is visible; the refresh methods test the same
            // flag, so each updates only its own panel.
            if (pretrial.isWorkTime()) {
                //工作时间
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.GONE);
                clLayoutPretrialOnWork.setVisibility(View.VISIBLE);
            } else {
                //非工作时间
                llLayoutPretrialPendingOffWorkTime.setVisibility(View.VISIBLE);
                clLayoutPretrialOnWork.setVisibility(View.GONE);

                // The server hint fills the off-work tip, "无" when it is null.
                textPretrialOffWorkTip.setText(mData.getHint() != null ? mData.getHint() : "无");
            }
            tvStatusPendingPretrialNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), pretrial.getPretrialNo()));
            // auditStatus drives the three-step progress: 1 checks steps one and two, 2 checks all
            // three, any other value only step one. Values 1 and 2 share the reading tip, all
            // others show the unread tip.
            int auditStatus = pretrial.getAuditStatus();
            if (auditStatus == 1) {
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(false);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else if (auditStatus == 2) {
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(true);
                ctvStatusPending03.setChecked(true);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_reading));
            } else {
                //未读
                ctvStatusPending01.setChecked(true);
                ctvStatusPending02.setChecked(false);
                ctvStatusPending03.setChecked(false);
                tvStatusPendingTip.setText(getString(R.string.pretrial_detail_cm_status_unread));
            }

            // Starts the per-second refresh; this pending case is the only place the timer is
            // started.
            startTimer();
        } else if (pretrial != null && AppConstant.Pretrial.STATUS_REPEAL == pretrial.getStatus()) {
            //已撤销
            flLayoutPretrialRepeal.setVisibility(View.VISIBLE);
        } else if (reply != null) {
            //有回复
            clLayoutPretrialReply.setVisibility(View.VISIBLE);
            // Reply card logic identical to the one in showPretrialHeaderExpire; keep both in
            // step.
            int status = reply.getStatus();
            if (status == AppConstant.Pretrial.REPLY_REFUSE) {
                promptPretrialReplyLoanAmount.setVisibility(View.GONE);
                textPretrialReplyLoanAmount.setVisibility(View.GONE);

                textPretrialReplyOpinionDesc.setVisibility(View.VISIBLE);

                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_reason));
                textPretrialReplyOpinion.setText(reply.getReasonTitle() != null ? reply.getReasonTitle() :
                        (TextUtils.isEmpty(reply.getReasonMsg()) ? "无" : "其他理由"));
                textPretrialReplyOpinionDesc.setText(reply.getReasonMsg());
                //失败
                imgPretrialReplyStatus.setImageLevel(1);
            } else {
                promptPretrialReplyLoanAmount.setVisibility(View.VISIBLE);
                textPretrialReplyLoanAmount.setVisibility(View.VISIBLE);

                textPretrialReplyOpinionDesc.setVisibility(View.GONE);

                textPretrialReplyLoanAmount.setText(String.format(getString(R.string.pretrial_agent_reply_predict), reply.getLoanAmount()));

                promptPretrialReplyOpinion.setText(getString(R.string.pretrial_detail_reply_opinion));
                textPretrialReplyOpinion.setText(!TextUtils.isEmpty(reply.getOpinion()) ? reply.getOpinion() : "无");
                //成功
                imgPretrialReplyStatus.setImageLevel(2);
                //如果已经放款成功
                if (pretrial != null && pretrial.getStatus() == 3) {
                    //已成功放款
                    imgPretrialReplyStatus.setImageLevel(3);
                }
            }
            textPretrialReplyNo.setText(String.format(getString(R.string.pretrial_detail_pretrial_no), reply.getReplyNo()));
            textPretrialReplyTime.setText(reply.getReplyTimeStr());

            textPretrialReplyPretrialNo.setText(reply.getPretrialNo());
        } else {
            //未知数据
            showErrorView();
        }
    }

    /**
     * Channel manager card: name and service content, or "无" for both when the response has no
     * channel.
     */
    private void showManagerInformation() {
        ChannelManager channel = mData.getChannel();
        if (channel == null) {
            textPretrialCmName.setText("无");
            textPretrialCmIntro.setText("无");
        } else {
            textPretrialCmName.setText(channel.getName());
            textPretrialCmIntro.setText(channel.getServiceContent());
        }
    }

    /**
     * Agent card: gone without an agent; otherwise name, mobile, work number and inviter each fall
     * back to "无" when empty, and the partner and direct flags decide the level block and the
     * contact bar.
     */
    private void showAgentInformation() {
        Agent agent = mData.getAgent();
        if (agent == null) {
            llAgentInformation.setVisibility(View.GONE);
        } else {
            llAgentInformation.setVisibility(View.VISIBLE);
            String name = TextUtils.isEmpty(agent.getName()) ? "无" : agent.getName();
            if (!TextUtils.isEmpty(agent.getLevelName()) && !TextUtils.isDigitsOnly(agent.getLevelName())) {
                agent.getLevelName();
            }
            agent.getLevelNo();
            String mobile = TextUtils.isEmpty(agent.getMobile()) ? "无" : agent.getMobile();
            String workNo = TextUtils.isEmpty(agent.getWorkNo()) ? "无" : agent.getWorkNo();
            String inviter = !TextUtils.isEmpty(agent.getInviter()) ? agent.getInviter() : "无";
            // The error drawable set below replaces the avatar whenever Glide cannot load this
            // value.
            String avatar = agent.getCover();

            tvAgentName.setText(name);
            // The floating bar repeats the same name.
            tvAgentNameInFloat.setText(name);
            tvAgentWorkNo.setText(workNo);
            tvAgentInviteByWho.setText(inviter);
            Glide.with(this)
                    .load(avatar)
                    .dontAnimate()
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(civAgentAvatar);

            // Partners show flAgentLevel with the grade text; ivAgentLevel stays hidden in both
            // branches, its level only set for partners.
            if (agent.isPartner()) { //合伙人
                flAgentLevel.setVisibility(View.VISIBLE);
                tvOrderDetailAgentLevelLabel.setText("合伙人等级");
                tvOrderDetailAgentLevel.setText(getUnNullString(agent.getBizGrade()));
                ivAgentLevel.setVisibility(View.GONE);
                ivAgentLevel.setImageLevel(1);
            } else {
                flAgentLevel.setVisibility(View.GONE);
                ivAgentLevel.setVisibility(View.GONE);
            }

            // Direct members get the contact bar and the full mobile; others get no bar and a
            // masked mobile, and a "无" fallback is passed through maskMobile as well.
            if (agent.isDirectly()) { //直属成员
                llBottomContact.setVisibility(View.VISIBLE);
                tvOrderDetailAgentDirectly.setText("直属");
                tvAgentMobile.setText(mobile);
            } else {
                llBottomContact.setVisibility(View.GONE);
                tvOrderDetailAgentDirectly.setText("非直属");
                String hideMobile = StringUtil.maskMobile(mobile);
                tvAgentMobile.setText(hideMobile);
            }
        }
    }

    /**
     * 展示预审批申请基本信息等
     */
    private void showPretrialInformation() {
        // Pretrial section: hidden without a pretrial; otherwise fills product, amount, period,
        // time, collateral, customer name and expected earnings.
        Pretrial pretrial = mData.getPretrial();
        if (pretrial == null) {
            llPretrial.setVisibility(View.GONE);
        } else {
            llPretrial.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(pretrial.getLoanAgencyIcon())
                    .dontAnimate()
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(imgProduct);

            // String concatenation turns a null agency or product name into the text "null", so a
            // missing agency name shows as "null-" followed by the product name.
            textProductName.setText(pretrial.getLoanAgencyName() + "-" + pretrial.getProductName());

            //申请贷款金额：万为单位
            String loanAmount = String.format("%.2f万", pretrial.getLoanAmount());
            // The amount gets two decimals and a 万 suffix with no conversion, so 150.5 shows as
            // "150.50万"; String.format uses the default locale, so the decimal separator follows
            // the device.
            textPretrialAmount.setText(loanAmount);

            //借款期限
            String loanPeriod = pretrial.getLoanPeriod();
            textPretrialPeriod.setText(loanPeriod);

            //申请时间
            String time = pretrial.getCreateTimeStr();
            textPretrialTime.setText(time);

            //抵押物信息
            String houseName = pretrial.getHouseName();
            // A null or empty house name hides the whole collateral row; otherwise the area value
            // is shown followed by ㎡.
            if (TextUtils.isEmpty(houseName)) {
                //抵押物为空
                llPledge.setVisibility(View.GONE);
            } else {
                llPledge.setVisibility(View.VISIBLE);
                textHouseName.setText(pretrial.getHouseName());
                textHouseArea.setText(pretrial.getHouseArea() + "㎡");
            }

            // The customer name comes from the identity object, "无" without one.
            if (mData.getIdentity() != null) {
                textPretrialCustomerName.setText(mData.getIdentity().getName()); //姓名
            } else {
                textPretrialCustomerName.setText("无"); //姓名
            }

            // The field now points at the response's list; a non-empty list shows the earnings
            // section and goes to the adapter, a null or empty one hides the section.
            expectEarnings = mData.getExpectEarnings();
            if (expectEarnings != null && expectEarnings.size() > 0) {
                llOrderDetailEarn.setVisibility(View.VISIBLE);
                rvTeamOrderExpectEarning.setVisibility(View.VISIBLE);
                earningAdapter.setNewData(expectEarnings);
            } else {
                llOrderDetailEarn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Error state whose retry button reruns firstLoad, which shows the loading state and sends a
     * new request.
     */
    private void showErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * Shared click handler for the bindings; dispatches on the view id to customer service, chat
     * or call.
     */
    @Override
    @OnClick({R.id.ab_action, R.id.btn_call_agent, R.id.btn_chat_agent, R.id.ab_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_action:
                jumpToService();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_chat_agent:
                jumpToChat();
                break;
            case R.id.btn_call_agent:
                jumpToCall();
                break;
        }
    }

    /**
     * 跳转到客服页面
     */
    private void jumpToService() {
        // A first tap without an account only starts the fetch and asks the user to try again; a
        // later tap opens the chat once mCustomer is set. If the fetch yields nothing, mCustomer
        // stays null and each tap fetches again.
        if (mCustomer == null) {
            getEaseMobAccount();
            showToast("正在获取客服信息，请稍候再联系客服...");
        } else {
            // Opens the customer chat only when the chat client reports an earlier login;
            // otherwise a toast asks the user to log in.
            boolean isLoggedIn = ChatClient.getInstance().isLoggedInBefore();
            if (isLoggedIn) {
                // Targets CustomerChatActivity with the service account's IM user name and shows
                // user nicknames.
                startActivity(new IntentBuilder(this)
                        .setTargetClass(CustomerChatActivity.class)
                        .setServiceIMNumber(mCustomer.getEaseMobUserName())
                        .setTitleName("融小蜜")
                        .setShowUserNick(true)
                        .build());
            } else {
                showToast("当前尚未登录环形账号，\n请先登录~");
            }
        }
    }

    /**
     * 跳转到聊天
     */
    private void jumpToChat() {
        // Chat needs a non-empty IM user name on the agent; a missing agent and a missing name
        // give the same toast.
        Agent agent = mData.getAgent();
        if (agent == null) {
            showToast("没有对方的聊天账号~");
        } else {
            String easeMobUserName = agent.getEaseMobUserName();
            if (TextUtils.isEmpty(easeMobUserName)) {
                showToast("没有对方的聊天账号~");
            } else {
                ChatActivity.startAct(TeamPretrialDetailAct.this, easeMobUserName);
            }
        }
    }

    /**
     * 拨打代理人电话
     */
    private void jumpToCall() {
        // Dials the agent's raw mobile, not the masked text shown for non-direct agents; a missing
        // agent or number gives a toast.
        Agent agent = mData.getAgent();
        if (agent == null) {
            showToast("没有对方的手机号~");
        } else {
            String mobile = agent.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                showToast("没有对方的手机号~");
            } else {
                CallSmsHelper.getInstance().call(this, mobile);
            }
        }
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        // The first tick runs at once (delay 0), then every 1000 ms with fixed delay; each tick
        // recomputes from the clock, so late ticks do not accumulate error in the display.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        // Timer.cancel drops future executions; a message already posted to mHandler can still run
        // once.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 下班时间运行计时器
     */
    private void refreshPendingTimeOffWork() {
        // Off-work elapsed display: needs data, a pretrial and off-work time, otherwise returns
        // without touching views.
        if (mData == null) {
            return;
        }
        Pretrial pretrial = mData.getPretrial();
        if (pretrial == null) {
            return;
        }
        if (pretrial.isWorkTime()) {
            //是工作时间
            return;
        }
        // Elapsed time counts from the pretrial's create timestamp.
        long finalTimestamp = pretrial.getCreateTimeStamp();
        long currentTimestamp = System.currentTimeMillis(); //当前时间（手机）
        //计算两个时间的差值（修复下班时间和手机时间不一致）
        if (finalTimestamp > currentTimestamp && offsetTimeMillis == 0) {
            // If the create time is ahead of the phone clock, the gap is stored so the display
            // starts at zero and advances instead of sitting at zero. Example: create 12:00:05 and
            // phone 12:00:00 give an offset of 5000 ms, so this tick shows 0 and the next about 1
            // second.
            offsetTimeMillis = finalTimestamp - currentTimestamp;
        }
        // Any stored offset, including one set by the on-work method, shifts the phone time
        // forward.
        if (offsetTimeMillis != 0) {
            //修复
            currentTimestamp += offsetTimeMillis;
        }

        // Clamped at 0 as a guard for a phone clock that is still behind the create time.
        long diffTimestamp = currentTimestamp - finalTimestamp;//正值
        if (diffTimestamp < 0) {
            diffTimestamp = 0;
        }
        // The three array entries are read as hours, minutes and seconds.
        int[] times = JDateUtils.howManyHoursMinutesSeconds(diffTimestamp);
        int hour = times[0];
        int min = times[1];
        int sec = times[2];
        // Hour unpadded, minute and second padded to two digits: hour 1, minute 5, second 9 show
        // as "1", "05", "09".
        textPretrialOffWorkHour.setText(String.format("%1$d", hour));
        textPretrialOffWorkMinute.setText(String.format("%02d", min));
        textPretrialOffWorkSecond.setText(String.format("%02d", sec));
        // With a nonzero hour all three numbers use 22sp and the hour pair is visible; under an
        // hour the pair is hidden and minutes and seconds grow to 29sp.
        if (hour > 0) {
            textPretrialOffWorkHour.setVisibility(View.VISIBLE);
            textPretrialOffWorkHourUnit.setVisibility(View.VISIBLE);

            float textSize = 22;
            textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        } else {
            textPretrialOffWorkHour.setVisibility(View.GONE);
            textPretrialOffWorkHourUnit.setVisibility(View.GONE);

            float textSize = 29;
            textPretrialOffWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOffWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOffWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * 工作时间运行计时器
     */
    private void refreshPendingTimeOnWork() {
        // On-work elapsed display measured against a 30-minute limit; same guards and offset
        // handling as the off-work method, but it requires work time.
        if (mData == null) {
            return;
        }
        Pretrial pretrial = mData.getPretrial();
        if (pretrial == null) {
            return;
        }
        if (!pretrial.isWorkTime()) {
            //非工作时间
            return;
        }

        long finalTimestamp = pretrial.getCreateTimeStamp(); //创建时间戳
        long currentTimestamp = System.currentTimeMillis(); //当前时间（手机）
        //计算两个时间的差值（修复下班时间和手机时间不一致）
        if (finalTimestamp > currentTimestamp && offsetTimeMillis == 0) {
            offsetTimeMillis = finalTimestamp - currentTimestamp;
        }
        if (offsetTimeMillis != 0) {
            //修复
            currentTimestamp += offsetTimeMillis;
        }
        long diffTimestamp = currentTimestamp - finalTimestamp;//正值
        if (diffTimestamp < 0) {
            diffTimestamp = 0;
        }
        int[] times;
        // 30 minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
        long SECOND30M = 30 * 60 * 1000;
        // At or past the limit, only the excess is shown, with a red minus sign and the timeout
        // status. Example: 40 min 15 s elapsed leaves 10 min 15 s, shown as "-" "10" "15" with the
        // hour hidden.
        if (diffTimestamp >= SECOND30M) {
            //超过30分钟，显示超出的时间
            long diffTimestampNow = diffTimestamp - SECOND30M;
            times = JDateUtils.howManyHoursMinutesSeconds(diffTimestampNow);

            textPretrialOnWorkMinusSign.setVisibility(View.VISIBLE);

            int red = ContextCompat.getColor(this, R.color.color_e93b28);
            textPretrialOnWorkMinusSign.setTextColor(red);
            textPretrialOnWorkHour.setTextColor(red);
            textPretrialOnWorkMinute.setTextColor(red);
            textPretrialOnWorkSecond.setTextColor(red);
            textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_timeout));

            // If the first tick already lands past the limit, the meter gets its range, is set
            // full and animated once; later ticks in this branch leave it alone.
            if (isFirstTimeToSetupOkMeterView) {
                mOkMeterView.setNumberScope(0, SECOND30M);
                mOkMeterView.notifyProgressChange(SECOND30M);
                mOkMeterView.startAnim();
                isFirstTimeToSetupOkMeterView = false;
            }
        } else {
            // Under the limit the elapsed time is shown in black with the pending status. Example:
            // 12 min 3 s is 723,000 ms, shown as "12" "03", and the meter receives 723,000 of
            // 1,800,000.
            times = JDateUtils.howManyHoursMinutesSeconds(diffTimestamp);

            textPretrialOnWorkMinusSign.setVisibility(View.GONE);

            int black = ContextCompat.getColor(this, R.color.color_333333);
            textPretrialOnWorkMinusSign.setTextColor(black);
            textPretrialOnWorkHour.setTextColor(black);
            textPretrialOnWorkMinute.setTextColor(black);
            textPretrialOnWorkSecond.setTextColor(black);
            textPretrialOnWorkTimeStatus.setText(getString(R.string.pretrial_detail_status_pending));

            // The first tick sets the meter range and starts its animation; later ticks only push
            // the new elapsed value.
            if (isFirstTimeToSetupOkMeterView) {
                mOkMeterView.setNumberScope(0, SECOND30M);
                mOkMeterView.notifyProgressChange(diffTimestamp);
                mOkMeterView.startAnim();
                isFirstTimeToSetupOkMeterView = false;
            } else {
                mOkMeterView.notifyProgressChange(diffTimestamp);
            }
        }

        int hour = 0;
        int min = 0;
        int sec = 0;
        // Zero defaults keep the display valid if the helper returns fewer than three entries.
        if (times.length >= 3) {
            hour = times[0];
            min = times[1];
            sec = times[2];
        }
        textPretrialOnWorkHour.setText(String.format("%1$d", hour));
        textPretrialOnWorkMinute.setText(String.format("%02d", min));
        textPretrialOnWorkSecond.setText(String.format("%02d", sec));
        // Same size rule as the off-work panel, applied to the minus sign too so it matches the
        // digits.
        if (hour > 0) {
            textPretrialOnWorkHour.setVisibility(View.VISIBLE);
            textPretrialOnWorkHourUnit.setVisibility(View.VISIBLE);

            float textSize = 22;
            textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        } else {
            textPretrialOnWorkHour.setVisibility(View.GONE);
            textPretrialOnWorkHourUnit.setVisibility(View.GONE);

            float textSize = 29;
            textPretrialOnWorkMinusSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOnWorkHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOnWorkMinute.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textPretrialOnWorkSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * 第一次获取网络数据，不用加载弹窗
     */
    private void firstLoad() {
        // Used on create and on retry: shows the loading state in place of a dialog.
        mStatusView.showLoading();
        refresh(false);
    }

    /**
     * 刷新数据
     *
     * @param showDialog 是否显示加载信息
     */
    private void refresh(boolean showDialog) {
        // The wait dialog is optional; the only caller here passes false.
        if (showDialog)
            showWaitDialog();
        requestData();
    }


    /**
     * 请求订单数据
     */
    private void requestData() {
        // The request body is built from pretrialNo; the callbacks below handle the outcome.
        JSONObject content = RequestParameter.getMineTeamPretrialDetail(pretrialNo);

        App.getInstance()
                .getKuaiGeApi()
                .getMineTeamPretrialDetail(content)
                .compose(App.getInstance().<PretrialDetailInfo>applySchedulers())
                .subscribe(new BaseSubscriber<PretrialDetailInfo>() {
                    // Every success first hides the wait dialog, empty view and status view; a
                    // response without data resets mData to null and shows the error with retry,
                    // otherwise the data is stored and setupView redraws the screen.
                    @Override
                    public void onSuccess(PretrialDetailInfo info) {
                        dismissWaitDialog();
                        mDataEmptyView.hide();
                        mStatusView.hide();
                        if (info == null || info.getData() == null) {
                            //数据有异常
                            mData = null;
                            showErrorView();
                        } else {
                            //获取数据成功
                            mData = info.getData();
                            //刷新数据
                            setupView();
                        }
                    }


                    // Server-side failure: the server's message goes into the empty view, and
                    // mData keeps any earlier value.
                    @Override
                    public void onFailed(BaseResutInfo info) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        mDataEmptyView.hide();
                        mDataEmptyView.show(info.msg);
                    }

                    // Transport or parsing error: shows the error view, whose retry reruns
                    // firstLoad.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        mDataEmptyView.hide();
                        showErrorView();
                    }
                });
    }

    /**
     * 获取环信帐号
     */
    private void getEaseMobAccount() {
        // Fetches the support account for jumpToService; only responses that pass isFunc1Success
        // reach onMyNext, and a response without data leaves mCustomer unchanged.
        App.getInstance()
                .getKuaiGeApi()
                .getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                .compose(App.getInstance().<EaseMobAccountInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                    @Override
                    protected void onMyNext(EaseMobAccountInfo info) {
                        if (info != null && info.getData() != null) {
                            // The servicer may itself be null, in which case the next tap on the
                            // action button fetches again.
                            mCustomer = info.getData().getServicer();
                        }
                    }

                    // Errors go only to the base subscriber's handling; mCustomer is left as it
                    // was.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
