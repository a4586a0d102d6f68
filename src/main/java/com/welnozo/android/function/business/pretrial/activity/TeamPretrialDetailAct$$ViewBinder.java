/*
 * Connects each view field and click handler of TeamPretrialDetailAct to the views of its inflated
 * layout, and releases those field references again. bind walks the ids in one fixed sequence:
 * findRequiredView looks each id up through source and throws if it is absent, then castView hands
 * the view back typed for its field, so a missing or mistyped view stops binding at that id and
 * leaves every later field unset. Four views get a DebouncingOnClickListener that forwards to the
 * activity's single onClick, which dispatches on the view id. unbind nulls the fields in the same
 * order bind filled them.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * Typed on T extends TeamPretrialDetailAct so the same binder can fill a subclass as well; the
 * fields it writes are package-private in the activity, which is why this class has to sit in the
 * activity's own package.
 */
public class TeamPretrialDetailAct$$ViewBinder<T extends TeamPretrialDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per target after the layout exists; source is the object the finder searches, and
   * every lookup below goes through it, so all ids must belong to that one view hierarchy.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view just long enough to store it in its field or
    // attach a listener to it.
    View view;
    // Looked up by a literal numeric id instead of an R.id constant; it must equal the id of the
    // title view in the inflated layout, otherwise findRequiredView throws right here. initView
    // later sets the screen title on this view.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    // castView checks the found view against the field's TextView type; a view of another class
    // makes binding fail, and the description string ends up in the error message.
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    // The description names both the field and the method because this one lookup serves the
    // tvAction field and the click binding below; the id comes from the com.hyphenate.easeui R
    // class, so the layout view must carry that library's id.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'tvAction'");
    // The listener goes onto the same view object that was just stored in tvAction; a tap reaches
    // onClick, whose ab_action case opens customer service through jumpToService.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores further taps until it re-enables itself through a
      // runnable posted to the view, so a fast double tap calls doClick only once.
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onClick switches on its id, which is why every click binding in
        // this file can share one method.
        target.onClick(p0);
      }
    });
    // The field is a plain View, so no cast is needed and the looked-up view is stored as is.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'dividerOfTitleBar'");
    target.dividerOfTitleBar = view;
    // Banner that showPretrialHeaderExpire makes visible and showPretrialHeaderValid hides.
    view = finder.findRequiredView(source, R.id.ll_layout_pretrial_expired_on_top, "field 'llLayoutPretrialExpiredOnTop'");
    target.llLayoutPretrialExpiredOnTop = finder.castView(view, R.id.ll_layout_pretrial_expired_on_top, "field 'llLayoutPretrialExpiredOnTop'");
    // Tip text set from the response hint in showPretrialHeaderValid, or "无" when the hint is
    // null; the hour, minute and second views after it are rewritten on every timer tick by
    // refreshPendingTimeOffWork, which hides the hour pair while the hour is zero.
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_tip, "field 'textPretrialOffWorkTip'");
    target.textPretrialOffWorkTip = finder.castView(view, R.id.text_pretrial_off_work_tip, "field 'textPretrialOffWorkTip'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_hour, "field 'textPretrialOffWorkHour'");
    target.textPretrialOffWorkHour = finder.castView(view, R.id.text_pretrial_off_work_hour, "field 'textPretrialOffWorkHour'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_hour_unit, "field 'textPretrialOffWorkHourUnit'");
    target.textPretrialOffWorkHourUnit = finder.castView(view, R.id.text_pretrial_off_work_hour_unit, "field 'textPretrialOffWorkHourUnit'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_minute, "field 'textPretrialOffWorkMinute'");
    target.textPretrialOffWorkMinute = finder.castView(view, R.id.text_pretrial_off_work_minute, "field 'textPretrialOffWorkMinute'");
    view = finder.findRequiredView(source, R.id.text_pretrial_off_work_second, "field 'textPretrialOffWorkSecond'");
    target.textPretrialOffWorkSecond = finder.castView(view, R.id.text_pretrial_off_work_second, "field 'textPretrialOffWorkSecond'");
    // Container of the off-work display; showPretrialHeaderValid shows it only when the pending
    // pretrial is outside work time.
    view = finder.findRequiredView(source, R.id.ll_layout_pretrial_pending_off_work_time, "field 'llLayoutPretrialPendingOffWorkTime'");
    target.llLayoutPretrialPendingOffWorkTime = finder.castView(view, R.id.ll_layout_pretrial_pending_off_work_time, "field 'llLayoutPretrialPendingOffWorkTime'");
    // Progress meter whose range refreshPendingTimeOnWork sets to 0 through 30 minutes in
    // milliseconds on the first tick and then feeds the elapsed time.
    view = finder.findRequiredView(source, R.id.ok_meter_view, "field 'mOkMeterView'");
    target.mOkMeterView = finder.castView(view, R.id.ok_meter_view, "field 'mOkMeterView'");
    // Minus sign, hour, minute and second views of the on-work display: refreshPendingTimeOnWork
    // shows the sign and turns all four red once 30 minutes have passed, and switches their text
    // size between 22sp and 29sp depending on whether the hour is shown.
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_minus_sign, "field 'textPretrialOnWorkMinusSign'");
    target.textPretrialOnWorkMinusSign = finder.castView(view, R.id.text_pretrial_on_work_minus_sign, "field 'textPretrialOnWorkMinusSign'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_hour, "field 'textPretrialOnWorkHour'");
    target.textPretrialOnWorkHour = finder.castView(view, R.id.text_pretrial_on_work_hour, "field 'textPretrialOnWorkHour'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_hour_unit, "field 'textPretrialOnWorkHourUnit'");
    target.textPretrialOnWorkHourUnit = finder.castView(view, R.id.text_pretrial_on_work_hour_unit, "field 'textPretrialOnWorkHourUnit'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_minute, "field 'textPretrialOnWorkMinute'");
    target.textPretrialOnWorkMinute = finder.castView(view, R.id.text_pretrial_on_work_minute, "field 'textPretrialOnWorkMinute'");
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_second, "field 'textPretrialOnWorkSecond'");
    target.textPretrialOnWorkSecond = finder.castView(view, R.id.text_pretrial_on_work_second, "field 'textPretrialOnWorkSecond'");
    view = finder.findRequiredView(source, R.id.layout_pretrial_on_work_time, "field 'llLayoutPretrialOnWorkTime'");
    target.llLayoutPretrialOnWorkTime = finder.castView(view, R.id.layout_pretrial_on_work_time, "field 'llLayoutPretrialOnWorkTime'");
    // Status line switched between the pending and the timeout string by refreshPendingTimeOnWork
    // on each tick.
    view = finder.findRequiredView(source, R.id.text_pretrial_on_work_time_status, "field 'textPretrialOnWorkTimeStatus'");
    target.textPretrialOnWorkTimeStatus = finder.castView(view, R.id.text_pretrial_on_work_time_status, "field 'textPretrialOnWorkTimeStatus'");
    // Shown instead of the off-work container when the pending pretrial is in work time.
    view = finder.findRequiredView(source, R.id.cl_layout_pretrial_on_work, "field 'clLayoutPretrialOnWork'");
    target.clLayoutPretrialOnWork = finder.castView(view, R.id.cl_layout_pretrial_on_work, "field 'clLayoutPretrialOnWork'");
    // Pending card: the number line and the three checked steps below are set from auditStatus in
    // showPretrialHeaderValid, where 1 checks two steps, 2 checks all three and any other value
    // only the first.
    view = finder.findRequiredView(source, R.id.tv_status_pending_pretrial_no, "field 'tvStatusPendingPretrialNo'");
    target.tvStatusPendingPretrialNo = finder.castView(view, R.id.tv_status_pending_pretrial_no, "field 'tvStatusPendingPretrialNo'");
    view = finder.findRequiredView(source, R.id.ctv_status_pending_01, "field 'ctvStatusPending01'");
    target.ctvStatusPending01 = finder.castView(view, R.id.ctv_status_pending_01, "field 'ctvStatusPending01'");
    view = finder.findRequiredView(source, R.id.ctv_status_pending_02, "field 'ctvStatusPending02'");
    target.ctvStatusPending02 = finder.castView(view, R.id.ctv_status_pending_02, "field 'ctvStatusPending02'");
    view = finder.findRequiredView(source, R.id.ctv_status_pending_03, "field 'ctvStatusPending03'");
    target.ctvStatusPending03 = finder.castView(view, R.id.ctv_status_pending_03, "field 'ctvStatusPending03'");
    // Tip showing the reading or the unread string, chosen by the same auditStatus test.
    view = finder.findRequiredView(source, R.id.tv_status_pending_tip, "field 'tvStatusPendingTip'");
    target.tvStatusPendingTip = finder.castView(view, R.id.tv_status_pending_tip, "field 'tvStatusPendingTip'");
    // Pending card container, visible only while the pretrial status equals the pending constant.
    view = finder.findRequiredView(source, R.id.ll_layout_pretrial_pending, "field 'llLayoutPretrialPending'");
    target.llLayoutPretrialPending = finder.castView(view, R.id.ll_layout_pretrial_pending, "field 'llLayoutPretrialPending'");
    // Reply card views, written by the same block in both header methods: on a refusal the loan
    // amount pair is hidden and the reason with its description is shown, otherwise the predicted
    // amount and the opinion are shown.
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    target.textPretrialReplyNo = finder.castView(view, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_time, "field 'promptPretrialReplyTime'");
    target.promptPretrialReplyTime = finder.castView(view, R.id.prompt_pretrial_reply_time, "field 'promptPretrialReplyTime'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    target.textPretrialReplyTime = finder.castView(view, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    target.promptPretrialReplyLoanAmount = finder.castView(view, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    target.textPretrialReplyLoanAmount = finder.castView(view, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    target.promptPretrialReplyOpinion = finder.castView(view, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    target.textPretrialReplyOpinion = finder.castView(view, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    target.textPretrialReplyOpinionDesc = finder.castView(view, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_reply_pretrial_no, "field 'promptPretrialReplyPretrialNo'");
    target.promptPretrialReplyPretrialNo = finder.castView(view, R.id.prompt_pretrial_reply_pretrial_no, "field 'promptPretrialReplyPretrialNo'");
    view = finder.findRequiredView(source, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    target.textPretrialReplyPretrialNo = finder.castView(view, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
    // Status image whose drawable level is set to 1 for a refusal, 2 for any other reply, and 3
    // when the pretrial status is 3.
    view = finder.findRequiredView(source, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    target.imgPretrialReplyStatus = finder.castView(view, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
    view = finder.findRequiredView(source, R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'");
    target.clLayoutPretrialReply = finder.castView(view, R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'");
    // Expired card, shown by showPretrialHeaderExpire only when there is no reply; its pretrial
    // number falls back to an empty string when the pretrial object is missing.
    view = finder.findRequiredView(source, R.id.text_pretrial_expired_subtitle, "field 'textPretrialExpiredSubtitle'");
    target.textPretrialExpiredSubtitle = finder.castView(view, R.id.text_pretrial_expired_subtitle, "field 'textPretrialExpiredSubtitle'");
    view = finder.findRequiredView(source, R.id.text_pretrial_expired_pretrial_no, "field 'textPretrialExpiredPretrialNo'");
    target.textPretrialExpiredPretrialNo = finder.castView(view, R.id.text_pretrial_expired_pretrial_no, "field 'textPretrialExpiredPretrialNo'");
    view = finder.findRequiredView(source, R.id.text_pretrial_expired_long_tips, "field 'textPretrialExpiredLongTips'");
    target.textPretrialExpiredLongTips = finder.castView(view, R.id.text_pretrial_expired_long_tips, "field 'textPretrialExpiredLongTips'");
    view = finder.findRequiredView(source, R.id.cl_layout_pretrial_expired, "field 'clLayoutPretrialExpired'");
    target.clLayoutPretrialExpired = finder.castView(view, R.id.cl_layout_pretrial_expired, "field 'clLayoutPretrialExpired'");
    // Shown on its own in the valid header when the pretrial status equals the repealed constant.
    view = finder.findRequiredView(source, R.id.fl_layout_pretrial_repeal, "field 'flLayoutPretrialRepeal'");
    target.flLayoutPretrialRepeal = finder.castView(view, R.id.fl_layout_pretrial_repeal, "field 'flLayoutPretrialRepeal'");
    view = finder.findRequiredView(source, R.id.img_pretrial_cm_avatar, "field 'imgPretrialCmAvatar'");
    target.imgPretrialCmAvatar = finder.castView(view, R.id.img_pretrial_cm_avatar, "field 'imgPretrialCmAvatar'");
    // Channel manager name and intro; showManagerInformation writes "无" into both when the
    // response has no channel.
    view = finder.findRequiredView(source, R.id.text_pretrial_cm_name, "field 'textPretrialCmName'");
    target.textPretrialCmName = finder.castView(view, R.id.text_pretrial_cm_name, "field 'textPretrialCmName'");
    view = finder.findRequiredView(source, R.id.text_pretrial_cm_intro, "field 'textPretrialCmIntro'");
    target.textPretrialCmIntro = finder.castView(view, R.id.text_pretrial_cm_intro, "field 'textPretrialCmIntro'");
    // Product image and name plus the prompt and value pairs below are filled by
    // showPretrialInformation; the whole block hides with llPretrial when the response has no
    // pretrial.
    view = finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'");
    target.imgProduct = finder.castView(view, R.id.img_product, "field 'imgProduct'");
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'");
    target.textProductName = finder.castView(view, R.id.text_product_name, "field 'textProductName'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_customer_name, "field 'promptPretrialCustomerName'");
    target.promptPretrialCustomerName = finder.castView(view, R.id.prompt_pretrial_customer_name, "field 'promptPretrialCustomerName'");
    view = finder.findRequiredView(source, R.id.text_pretrial_customer_name, "field 'textPretrialCustomerName'");
    target.textPretrialCustomerName = finder.castView(view, R.id.text_pretrial_customer_name, "field 'textPretrialCustomerName'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_amount, "field 'promptPretrialAmount'");
    target.promptPretrialAmount = finder.castView(view, R.id.prompt_pretrial_amount, "field 'promptPretrialAmount'");
    view = finder.findRequiredView(source, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    target.textPretrialAmount = finder.castView(view, R.id.text_pretrial_amount, "field 'textPretrialAmount'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_period, "field 'promptPretrialPeriod'");
    target.promptPretrialPeriod = finder.castView(view, R.id.prompt_pretrial_period, "field 'promptPretrialPeriod'");
    view = finder.findRequiredView(source, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    target.textPretrialPeriod = finder.castView(view, R.id.text_pretrial_period, "field 'textPretrialPeriod'");
    view = finder.findRequiredView(source, R.id.prompt_pretrial_time, "field 'promptPretrialTime'");
    target.promptPretrialTime = finder.castView(view, R.id.prompt_pretrial_time, "field 'promptPretrialTime'");
    view = finder.findRequiredView(source, R.id.text_pretrial_time, "field 'textPretrialTime'");
    target.textPretrialTime = finder.castView(view, R.id.text_pretrial_time, "field 'textPretrialTime'");
    view = finder.findRequiredView(source, R.id.prompt_house_name, "field 'promptHouseName'");
    target.promptHouseName = finder.castView(view, R.id.prompt_house_name, "field 'promptHouseName'");
    view = finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'");
    target.textHouseName = finder.castView(view, R.id.text_house_name, "field 'textHouseName'");
    view = finder.findRequiredView(source, R.id.prompt_house_area, "field 'promptHouseArea'");
    target.promptHouseArea = finder.castView(view, R.id.prompt_house_area, "field 'promptHouseArea'");
    view = finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'");
    target.textHouseArea = finder.castView(view, R.id.text_house_area, "field 'textHouseArea'");
    // Collateral row, hidden when the house name is empty.
    view = finder.findRequiredView(source, R.id.ll_pledge, "field 'llPledge'");
    target.llPledge = finder.castView(view, R.id.ll_pledge, "field 'llPledge'");
    view = finder.findRequiredView(source, R.id.ll_pretrial, "field 'llPretrial'");
    target.llPretrial = finder.castView(view, R.id.ll_pretrial, "field 'llPretrial'");
    // Agent card fields from showAgentInformation; the mobile view gets the full number only for a
    // direct member, otherwise the output of StringUtil.maskMobile.
    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_order_detail_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_mobile, "field 'tvAgentMobile'");
    target.tvAgentMobile = finder.castView(view, R.id.tv_order_detail_agent_mobile, "field 'tvAgentMobile'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_work_no, "field 'tvAgentWorkNo'");
    target.tvAgentWorkNo = finder.castView(view, R.id.tv_order_detail_agent_work_no, "field 'tvAgentWorkNo'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_invite, "field 'tvAgentInviteByWho'");
    target.tvAgentInviteByWho = finder.castView(view, R.id.tv_order_detail_agent_invite, "field 'tvAgentInviteByWho'");
    // Agent card container, gone when the response has no agent.
    view = finder.findRequiredView(source, R.id.ll_team_order_detail_agent, "field 'llAgentInformation'");
    target.llAgentInformation = finder.castView(view, R.id.ll_team_order_detail_agent, "field 'llAgentInformation'");
    // Avatar loaded with Glide, with a default image whenever the load fails; the name view after
    // it repeats the agent name in the floating bar.
    view = finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = finder.castView(view, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_agent_name_in_float, "field 'tvAgentNameInFloat'");
    target.tvAgentNameInFloat = finder.castView(view, R.id.tv_agent_name_in_float, "field 'tvAgentNameInFloat'");
    // Chat button: a tap goes through onClick to jumpToChat, which needs the agent's IM user name.
    view = finder.findRequiredView(source, R.id.btn_chat_agent, "field 'btnChatAgent' and method 'onClick'");
    target.btnChatAgent = finder.castView(view, R.id.btn_chat_agent, "field 'btnChatAgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Call button: a tap goes to jumpToCall, which dials the agent's unmasked mobile.
    view = finder.findRequiredView(source, R.id.btn_call_agent, "field 'btnCallAgent' and method 'onClick'");
    target.btnCallAgent = finder.castView(view, R.id.btn_call_agent, "field 'btnCallAgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Status and empty views, both found by literal numeric ids; requestData and showErrorView
    // switch between the loading, error-with-retry and message states using them.
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
    view = finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, 2131296906, "field 'mDataEmptyView'");
    // Level image; showAgentInformation keeps it hidden in both the partner and the non-partner
    // branch.
    view = finder.findRequiredView(source, R.id.iv_agent_level, "field 'ivAgentLevel'");
    target.ivAgentLevel = finder.castView(view, R.id.iv_agent_level, "field 'ivAgentLevel'");
    // Expected earnings list; initView gives it a LinearLayoutManager and the adapter, and
    // showPretrialInformation fills it.
    view = finder.findRequiredView(source, R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'");
    target.rvTeamOrderExpectEarning = finder.castView(view, R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'");
    // Partner grade label and value inside flAgentLevel, shown only for partner agents; the
    // directness text after them is set in both branches.
    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_level_label, "field 'tvOrderDetailAgentLevelLabel'");
    target.tvOrderDetailAgentLevelLabel = finder.castView(view, R.id.tv_order_detail_agent_level_label, "field 'tvOrderDetailAgentLevelLabel'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_level, "field 'tvOrderDetailAgentLevel'");
    target.tvOrderDetailAgentLevel = finder.castView(view, R.id.tv_order_detail_agent_level, "field 'tvOrderDetailAgentLevel'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_agent_directly, "field 'tvOrderDetailAgentDirectly'");
    target.tvOrderDetailAgentDirectly = finder.castView(view, R.id.tv_order_detail_agent_directly, "field 'tvOrderDetailAgentDirectly'");
    // The field name differs from its id: this is the floating agent bar, shown only when the
    // agent is a direct member.
    view = finder.findRequiredView(source, R.id.ll_layout_agent_info_float, "field 'llBottomContact'");
    target.llBottomContact = finder.castView(view, R.id.ll_layout_agent_info_float, "field 'llBottomContact'");
    view = finder.findRequiredView(source, R.id.fl_agent_level, "field 'flAgentLevel'");
    target.flAgentLevel = finder.castView(view, R.id.fl_agent_level, "field 'flAgentLevel'");
    // Earnings section, hidden when the response carries no expected earnings.
    view = finder.findRequiredView(source, R.id.ll_team_order_detail_earning, "field 'llOrderDetailEarn'");
    target.llOrderDetailEarn = finder.castView(view, R.id.ll_team_order_detail_earning, "field 'llOrderDetailEarn'");
    // Bound only for its click, with no field; the view is used just to attach the listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind set, in the same order, so the activity stops referencing its
   * views; the click listeners attached in bind are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.dividerOfTitleBar = null;
    target.llLayoutPretrialExpiredOnTop = null;
    target.textPretrialOffWorkTip = null;
    target.textPretrialOffWorkHour = null;
    target.textPretrialOffWorkHourUnit = null;
    target.textPretrialOffWorkMinute = null;
    target.textPretrialOffWorkSecond = null;
    target.llLayoutPretrialPendingOffWorkTime = null;
    target.mOkMeterView = null;
    target.textPretrialOnWorkMinusSign = null;
    target.textPretrialOnWorkHour = null;
    target.textPretrialOnWorkHourUnit = null;
    target.textPretrialOnWorkMinute = null;
    target.textPretrialOnWorkSecond = null;
    target.llLayoutPretrialOnWorkTime = null;
    target.textPretrialOnWorkTimeStatus = null;
    target.clLayoutPretrialOnWork = null;
    target.tvStatusPendingPretrialNo = null;
    target.ctvStatusPending01 = null;
    target.ctvStatusPending02 = null;
    target.ctvStatusPending03 = null;
    target.tvStatusPendingTip = null;
    target.llLayoutPretrialPending = null;
    target.textPretrialReplyNo = null;
    target.promptPretrialReplyTime = null;
    target.textPretrialReplyTime = null;
    target.promptPretrialReplyLoanAmount = null;
    target.textPretrialReplyLoanAmount = null;
    target.promptPretrialReplyOpinion = null;
    target.textPretrialReplyOpinion = null;
    target.textPretrialReplyOpinionDesc = null;
    target.promptPretrialReplyPretrialNo = null;
    target.textPretrialReplyPretrialNo = null;
    target.imgPretrialReplyStatus = null;
    target.clLayoutPretrialReply = null;
    target.textPretrialExpiredSubtitle = null;
    target.textPretrialExpiredPretrialNo = null;
    target.textPretrialExpiredLongTips = null;
    target.clLayoutPretrialExpired = null;
    target.flLayoutPretrialRepeal = null;
    target.imgPretrialCmAvatar = null;
    target.textPretrialCmName = null;
    target.textPretrialCmIntro = null;
    target.imgProduct = null;
    target.textProductName = null;
    target.promptPretrialCustomerName = null;
    target.textPretrialCustomerName = null;
    target.promptPretrialAmount = null;
    target.textPretrialAmount = null;
    target.promptPretrialPeriod = null;
    target.textPretrialPeriod = null;
    target.promptPretrialTime = null;
    target.textPretrialTime = null;
    target.promptHouseName = null;
    target.textHouseName = null;
    target.promptHouseArea = null;
    target.textHouseArea = null;
    target.llPledge = null;
    target.llPretrial = null;
    target.tvAgentName = null;
    target.tvAgentMobile = null;
    target.tvAgentWorkNo = null;
    target.tvAgentInviteByWho = null;
    target.llAgentInformation = null;
    target.civAgentAvatar = null;
    target.tvAgentNameInFloat = null;
    target.btnChatAgent = null;
    target.btnCallAgent = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.ivAgentLevel = null;
    target.rvTeamOrderExpectEarning = null;
    target.tvOrderDetailAgentLevelLabel = null;
    target.tvOrderDetailAgentLevel = null;
    target.tvOrderDetailAgentDirectly = null;
    target.llBottomContact = null;
    target.flAgentLevel = null;
    target.llOrderDetailEarn = null;
  }
}
