/*
 * Connects a PretrialDetailCMActivity to the views of its layout: bind looks up each id through
 * the ButterKnife Finder, casts the view to the target field's type and stores it, and attaches
 * debounced click listeners that all forward to the single target.onClick(View). Every lookup is a
 * required one, so a layout lacking any listed id makes bind throw at that lookup, with the fields
 * assigned before it set and the rest left unset. unbind is the counterpart that nulls every field
 * bind assigned and leaves the listeners in place. bind has to run before the activity reads any
 * of these fields.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * Generic over the activity type, so subclasses of PretrialDetailCMActivity can use the same
 * binder. The direct field writes need the activity's fields to be reachable from this package,
 * which is why they are declared without an access modifier.
 */
public class PretrialDetailCMActivity$$ViewBinder<T extends PretrialDetailCMActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order and stops at the first view that is missing or of the
     * wrong type. The description string passed with each id is only used to build that error
     * message, naming the field or method that needed the view. source is what the Finder resolves
     * views from. target receives the fields and is held by every listener created here.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Looked up by a literal id number rather than an R constant. castView casts to the
        // field's type, TextView, and throws with the description if the view found has another
        // type.
        target.title =
                finder.castView(
                        ((View) finder.findRequiredView(source, 2131299371, "field 'title'")),
                        2131299371,
                        "field 'title'");
        // The pattern for a plain field. findRequiredView throws if the id is absent, the (View)
        // cast changes nothing, and castView does the checked cast to RelativeLayout.
        target.rlToolBarBtnClose =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'")),
                        R.id.tool_bar_btn_close,
                        "field 'rlToolBarBtnClose'");
        // When one id serves both a field and a click handler, the view is fetched once into the
        // local view. The same instance is then stored and given the listener, and the description
        // names both uses for the error message.
        View view =
                finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, so a fast double tap reaches onClick once.
        // onClick gets the clicked view and tells the sources apart by its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The field's type is View itself, so a plain cast replaces castView; no narrower type is
        // checked.
        target.vDivider = (View) finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
        // Agent avatar, name and mobile are bound like the other plain fields; only the R
        // constant, target field and description differ.
        target.civAgentAvatar =
                finder.castView(
                        ((View)
                                finder.findRequiredView(source, R.id.civ_ag_avatar, "field 'civAgentAvatar'")),
                        R.id.civ_ag_avatar,
                        "field 'civAgentAvatar'");
        target.tvAgentName =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.tv_ag_name, "field 'tvAgentName'")),
                        R.id.tv_ag_name,
                        "field 'tvAgentName'");
        target.tvAgentMobile =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.tv_ag_mobile, "field 'tvAgentMobile'")),
                        R.id.tv_ag_mobile,
                        "field 'tvAgentMobile'");
        target.imgProduct =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'")),
                        R.id.img_product,
                        "field 'imgProduct'");
        target.textProductName =
                finder.castView(
                        ((View)
                                finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'")),
                        R.id.text_product_name,
                        "field 'textProductName'");
        // Cast to SuperTextView, the activity's field type, which lets the activity set both a
        // text colour and a stroke colour per status.
        target.textPretrialStatus =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source, R.id.text_pretrial_status, "field 'textPretrialStatus'")),
                        R.id.text_pretrial_status,
                        "field 'textPretrialStatus'");
        target.textPretrialNo =
                finder.castView(
                        ((View)
                                finder.findRequiredView(source, R.id.text_pretrial_no, "field 'textPretrialNo'")),
                        R.id.text_pretrial_no,
                        "field 'textPretrialNo'");
        target.textPretrialAmount =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source, R.id.text_pretrial_amount, "field 'textPretrialAmount'")),
                        R.id.text_pretrial_amount,
                        "field 'textPretrialAmount'");
        target.textPretrialPeriod =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source, R.id.text_pretrial_period, "field 'textPretrialPeriod'")),
                        R.id.text_pretrial_period,
                        "field 'textPretrialPeriod'");
        target.textPretrialTime =
                finder.castView(
                        ((View)
                                finder.findRequiredView(source, R.id.text_pretrial_time, "field 'textPretrialTime'")),
                        R.id.text_pretrial_time,
                        "field 'textPretrialTime'");
        // Last plain text field of the identity section; the card number and both card images
        // after it also get click listeners.
        target.textUserName =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'")),
                        R.id.text_user_name,
                        "field 'textUserName'");
        // view is reused for the next id that has both a field and a handler. The earlier view
        // already carries its listener, so overwriting the local loses nothing.
        view = finder.findRequiredView(source, R.id.text_id_card_no, "field 'textIdCardNo' and method 'onClick'");
        target.textIdCardNo =
                finder.castView(view, R.id.text_id_card_no, "field 'textIdCardNo'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Front and back card images each get a field and a listener; onClick tells them apart by
        // id and opens the preview at a different start page.
        view = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
        target.ivCardFront =
                finder.castView(view, R.id.iv_card_front, "field 'ivCardFront'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
        target.ivCardBack =
                finder.castView(view, R.id.iv_card_back, "field 'ivCardBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Only the container is bound; the activity removes and re-inflates its child rows on each
        // load.
        target.llText =
                finder.castView(((View) finder.findRequiredView(source, R.id.ll_text, "field 'llText'")), R.id.ll_text, "field 'llText'");
        // llPretrial and llInfo are section containers that the activity hides when the pretrial
        // or identity part of the response is null.
        target.llPretrial =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.ll_pretrial, "field 'llPretrial'")),
                        R.id.ll_pretrial,
                        "field 'llPretrial'");
        target.llInfo =
                finder.castView(((View) finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'")), R.id.ll_info, "field 'llInfo'");
        // rvVision has to be assigned before the activity's initVar runs, because initVar sets its
        // layout manager and adapter.
        target.rvVision =
                finder.castView(((View) finder.findRequiredView(source, R.id.rv_vision, "field 'rvVision'")), R.id.rv_vision, "field 'rvVision'");
        target.llPledge =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.ll_pledge, "field 'llPledge'")),
                        R.id.ll_pledge,
                        "field 'llPledge'");
        // House name and area sit inside llPledge, which the activity hides when the house name is
        // empty.
        target.textHouseName =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'")),
                        R.id.text_house_name,
                        "field 'textHouseName'");
        target.textHouseArea =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'")),
                        R.id.text_house_area,
                        "field 'textHouseArea'");
        // mStatusView and mDataEmptyView are also found by literal id numbers; castView checks
        // them against the StatusView and DataEmptyView field types.
        target.mStatusView =
                finder.castView(((View) finder.findRequiredView(source, 2131298398, "field 'mStatusView'")), 2131298398, "field 'mStatusView'");
        target.mDataEmptyView =
                finder.castView(((View) finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'")), 2131296906, "field 'mDataEmptyView'");
        // The waiting layout and the hour and minute views after it are bound whatever the
        // pretrial's status; the activity sets their visibility and text later, once per second
        // while a pretrial is pending.
        target.layoutPretrialWaitingReply =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.layout_pretrial_waiting_reply, "field 'layoutPretrialWaitingReply'")),
                        R.id.layout_pretrial_waiting_reply,
                        "field 'layoutPretrialWaitingReply'");
        target.textPretrialDetailCmWaitingTimeHour =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_detail_cm_waiting_time_hour,
                                        "field 'textPretrialDetailCmWaitingTimeHour'")),
                        R.id.text_pretrial_detail_cm_waiting_time_hour,
                        "field 'textPretrialDetailCmWaitingTimeHour'");
        target.textPretrialDetailCmWaitingTimeHourUnit =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_detail_cm_waiting_time_hour_unit,
                                        "field 'textPretrialDetailCmWaitingTimeHourUnit'")),
                        R.id.text_pretrial_detail_cm_waiting_time_hour_unit,
                        "field 'textPretrialDetailCmWaitingTimeHourUnit'");
        target.textPretrialDetailCmWaitingTimeMinute =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_detail_cm_waiting_time_minute,
                                        "field 'textPretrialDetailCmWaitingTimeMinute'")),
                        R.id.text_pretrial_detail_cm_waiting_time_minute,
                        "field 'textPretrialDetailCmWaitingTimeMinute'");
        target.textPretrialDetailCmWaitingTimeMinuteUnit =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_detail_cm_waiting_time_minute_unit,
                                        "field 'textPretrialDetailCmWaitingTimeMinuteUnit'")),
                        R.id.text_pretrial_detail_cm_waiting_time_minute_unit,
                        "field 'textPretrialDetailCmWaitingTimeMinuteUnit'");
        // Expired and repeal layouts are bound unconditionally as well; the activity switches
        // which of them is visible.
        target.layoutPretrialExpired =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.layout_pretrial_expired, "field 'layoutPretrialExpired'")),
                        R.id.layout_pretrial_expired,
                        "field 'layoutPretrialExpired'");
        target.layoutPretrialRepeal =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.layout_pretrial_repeal, "field 'layoutPretrialRepeal'")),
                        R.id.layout_pretrial_repeal,
                        "field 'layoutPretrialRepeal'");
        // The activity declares this field as a FrameLayout, so castView fails if the layout uses
        // another class for this id.
        target.layoutPretrialReply =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.layout_pretrial_reply, "field 'layoutPretrialReply'")),
                        R.id.layout_pretrial_reply,
                        "field 'layoutPretrialReply'");
        // Reply number, time, amount and opinion views below are filled from the reply object
        // whenever the response contains one.
        target.textPretrialReplyNo =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'")),
                        R.id.text_pretrial_reply_no,
                        "field 'textPretrialReplyNo'");
        target.textPretrialReplyTime =
                finder.castView(
                        ((View) finder.findRequiredView(source, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'")),
                        R.id.text_pretrial_reply_time,
                        "field 'textPretrialReplyTime'");
        target.layoutPretrialReplyLoanAmount =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source, R.id.layout_pretrial_reply_loan_amount, "field 'layoutPretrialReplyLoanAmount'")),
                        R.id.layout_pretrial_reply_loan_amount,
                        "field 'layoutPretrialReplyLoanAmount'");
        target.promptPretrialReplyLoanAmount =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.prompt_pretrial_reply_loan_amount,
                                        "field 'promptPretrialReplyLoanAmount'")),
                        R.id.prompt_pretrial_reply_loan_amount,
                        "field 'promptPretrialReplyLoanAmount'");
        target.textPretrialReplyLoanAmount =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_reply_loan_amount,
                                        "field 'textPretrialReplyLoanAmount'")),
                        R.id.text_pretrial_reply_loan_amount,
                        "field 'textPretrialReplyLoanAmount'");
        // The opinion prompt is a separate view because the activity changes its text between a
        // refusal reason and an approval opinion.
        target.promptPretrialReplyOpinion =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.prompt_pretrial_reply_opinion,
                                        "field 'promptPretrialReplyOpinion'")),
                        R.id.prompt_pretrial_reply_opinion,
                        "field 'promptPretrialReplyOpinion'");
        target.textPretrialReplyOpinion =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_reply_opinion,
                                        "field 'textPretrialReplyOpinion'")),
                        R.id.text_pretrial_reply_opinion,
                        "field 'textPretrialReplyOpinion'");
        // The description line is shown only for refused replies.
        target.textPretrialReplyOpinionDesc =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_reply_opinion_desc,
                                        "field 'textPretrialReplyOpinionDesc'")),
                        R.id.text_pretrial_reply_opinion_desc,
                        "field 'textPretrialReplyOpinionDesc'");
        target.textPretrialReplyPretrialNo =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.text_pretrial_reply_pretrial_no,
                                        "field 'textPretrialReplyPretrialNo'")),
                        R.id.text_pretrial_reply_pretrial_no,
                        "field 'textPretrialReplyPretrialNo'");
        // The activity sets this image's level to 1, 2 or 3 depending on the reply status and the
        // pretrial status.
        target.imgPretrialReplyStatus =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'")),
                        R.id.img_pretrial_reply_status,
                        "field 'imgPretrialReplyStatus'");
        // The bottom action button. Its click opens the reply screen or the appointment
        // confirmation, depending on the pretrial status.
        view = finder.findRequiredView(source, R.id.btn_pretrial_reply, "field 'btnPretrialReply' and method 'onClick'");
        target.btnPretrialReply =
                finder.castView(view, R.id.btn_pretrial_reply, "field 'btnPretrialReply'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Last field binding. The lookups after it only attach listeners, so those views must
        // still exist in the layout but are not kept on the target.
        target.llLayoutPretrialSmartMatchInformation =
                finder.castView(
                        ((View)
                                finder.findRequiredView(
                                        source,
                                        R.id.ll_layout_pretrial_smart_match_information,
                                        "field 'llLayoutPretrialSmartMatchInformation'")),
                        R.id.ll_layout_pretrial_smart_match_information,
                        "field 'llLayoutPretrialSmartMatchInformation'");
                ((View) finder.findRequiredView(source, 2131298680, "method 'onClick'")).setOnClickListener(
                        new DebouncingOnClickListener() {
                            // This view was found by a literal id and has no field, so onClick can
                            // recognise it only through its id.
                            public void doClick(View p0) {
                                target.onClick(p0);
                            }
                        });
        // Fetched into view only to set the listener; no field receives it.
        view = finder.findRequiredView(source, R.id.btn_pretrial_smart_match_information, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
                ((View) finder.findRequiredView(source, R.id.tv_ag_chat, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Chat entry. onClick checks that data and its agent exist before reading the
                    // chat account name.
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
                ((View) finder.findRequiredView(source, R.id.tv_ag_call, "method 'onClick'")).setOnClickListener(
                        new DebouncingOnClickListener() {
                            // Call entry. onClick passes the agent's mobile to the call helper
                            // only when the number is non-empty.
                            public void doClick(View p0) {
                                target.onClick(p0);
                            }
                        });
                ((View) finder.findRequiredView(source, R.id.btn_copy_id_card_no, "method 'onClick'")).setOnClickListener(
                        new DebouncingOnClickListener() {
                            // Copy button. onClick copies the activity's idCardNo as it is at
                            // click time.
                            public void doClick(View p0) {
                                target.onClick(p0);
                            }
                        });
    }

    /**
     * Nulls each field in the same order bind set them, so the activity keeps no view references
     * afterwards. Listeners stay on their views. On a target that was never bound, these are plain
     * null writes.
     */
    public void unbind(T target) {
        target.title = null;
        target.rlToolBarBtnClose = null;
        target.abAction = null;
        target.vDivider = null;
        target.civAgentAvatar = null;
        target.tvAgentName = null;
        target.tvAgentMobile = null;
        target.imgProduct = null;
        target.textProductName = null;
        target.textPretrialStatus = null;
        target.textPretrialNo = null;
        target.textPretrialAmount = null;
        target.textPretrialPeriod = null;
        target.textPretrialTime = null;
        target.textUserName = null;
        target.textIdCardNo = null;
        target.ivCardFront = null;
        target.ivCardBack = null;
        target.llText = null;
        target.llPretrial = null;
        target.llInfo = null;
        target.rvVision = null;
        target.llPledge = null;
        target.textHouseName = null;
        target.textHouseArea = null;
        target.mStatusView = null;
        target.mDataEmptyView = null;
        target.layoutPretrialWaitingReply = null;
        target.textPretrialDetailCmWaitingTimeHour = null;
        target.textPretrialDetailCmWaitingTimeHourUnit = null;
        target.textPretrialDetailCmWaitingTimeMinute = null;
        target.textPretrialDetailCmWaitingTimeMinuteUnit = null;
        target.layoutPretrialExpired = null;
        target.layoutPretrialRepeal = null;
        target.layoutPretrialReply = null;
        target.textPretrialReplyNo = null;
        target.textPretrialReplyTime = null;
        target.layoutPretrialReplyLoanAmount = null;
        target.promptPretrialReplyLoanAmount = null;
        target.textPretrialReplyLoanAmount = null;
        target.promptPretrialReplyOpinion = null;
        target.textPretrialReplyOpinion = null;
        target.textPretrialReplyOpinionDesc = null;
        target.textPretrialReplyPretrialNo = null;
        target.imgPretrialReplyStatus = null;
        target.btnPretrialReply = null;
        target.llLayoutPretrialSmartMatchInformation = null;
    }
}
