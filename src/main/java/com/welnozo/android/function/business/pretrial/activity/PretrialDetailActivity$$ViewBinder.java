/*
 * Attaches the views of a PretrialDetailActivity's inflated layout to the activity's fields, and
 * routes their clicks back to it, through ButterKnife's ViewBinder contract. bind looks up each
 * view by resource id in source using the Finder, casts it to the type of the field it is assigned
 * to, and stores it on target. Fifteen of those views also get a DebouncingOnClickListener that
 * forwards to the single target.onClick(View). unbind later sets each stored field back to null.
 * The expected order is bind once the layout exists in source, then unbind when the views are torn
 * down; between the two, every field is non-null because every lookup is required.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKMeterView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * The type parameter T extends PretrialDetailActivity, so the same binder also accepts subclasses
 * of the activity. Every field written here must be non-private and reachable from this package,
 * because the binder assigns target's fields directly instead of through setters.
 */
public class PretrialDetailActivity$$ViewBinder<T extends PretrialDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Finder hides where the lookup happens, and source is the object it searches. Each
     * findRequiredView throws when its id is absent, using the description string in the message.
     * So a layout missing any id stops bind at that lookup, and the fields assigned before it stay
     * set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView repeats the id and description only for its error message. If the found view
        // cannot be cast to tvEarning's type, the exception names "field 'tvEarning'" instead of a
        // bare ClassCastException. The target type is inferred from the assignment through
        // castView's generic return.
        target.tvEarning = finder.castView(finder.findRequiredView(source, R.id.tv_earning, "field 'tvEarning'"), R.id.tv_earning, "field 'tvEarning'");
        target.rvTeamOrderExpectEarning = finder.castView(finder.findRequiredView(source, R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'"), R.id.rv_team_order_expect_earning, "field 'rvTeamOrderExpectEarning'");
        // The field name and the id wording differ here (llEarning vs
        // ll_team_order_detail_earning). Error messages quote the field name, so search by that
        // name when a failure points at this line.
        target.llEarning = finder.castView(finder.findRequiredView(source, R.id.ll_team_order_detail_earning, "field 'llEarning'"), R.id.ll_team_order_detail_earning, "field 'llEarning'");
        // This lookup passes a literal int rather than an R constant, so it does not follow the R
        // class when ids change. The number must still equal the id of the intended view in the
        // inflated layout, or this line throws at bind time.
        target.title = finder.castView(finder.findRequiredView(source, 2131299371, "field 'title'"), 2131299371, "field 'title'");
        target.rlToolBarBtnClose = finder.castView(finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'"), R.id.tool_bar_btn_close, "field 'rlToolBarBtnClose'");
        // The view is held in a local so the same instance receives both the cast field and the
        // listener. The description mentions both the field and onClick, because a missing view
        // breaks both. The id comes from the easeui library's R class, so the layout must contain
        // a view carrying that library's id.
        View view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread frame. A rapid double tap, or taps on two bound
        // buttons in the same frame, therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so this view keeps a reference to the
                // activity for as long as the listener stays set. All bound clicks end in this one
                // onClick, which must tell the views apart by v's id.
                target.onClick(v);
            }
        });
        // No castView here because the field accepts a plain View. The found view is assigned as
        // is, and a missing id still throws through findRequiredView.
        target.vDivider = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
        // From here down to llText, the product, customer and identity views are stored one by
        // one. Each lookup is independent, so reordering these lines changes only which missing id
        // gets reported first.
        target.imgProduct = finder.castView(finder.findRequiredView(source, R.id.img_product, "field 'imgProduct'"), R.id.img_product, "field 'imgProduct'");
        target.textProductName = finder.castView(finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'"), R.id.text_product_name, "field 'textProductName'");
        target.textPretrialCustomerName = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_customer_name, "field 'textPretrialCustomerName'"), R.id.text_pretrial_customer_name, "field 'textPretrialCustomerName'");
        target.textPretrialAmount = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_amount, "field 'textPretrialAmount'"), R.id.text_pretrial_amount, "field 'textPretrialAmount'");
        target.textPretrialPeriod = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_period, "field 'textPretrialPeriod'"), R.id.text_pretrial_period, "field 'textPretrialPeriod'");
        target.textPretrialTime = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_time, "field 'textPretrialTime'"), R.id.text_pretrial_time, "field 'textPretrialTime'");
        target.textUserName = finder.castView(finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'"), R.id.text_user_name, "field 'textUserName'");
        // textIdCardNo is both stored and clickable. The separate btn_copy_id_card_no view near
        // the end also forwards to onClick without getting a field.
        View view0 = finder.findRequiredView(source, R.id.text_id_card_no, "field 'textIdCardNo' and method 'onClick'");
        target.textIdCardNo = finder.castView(view0, R.id.text_id_card_no, "field 'textIdCardNo'");
        // The ID-number text is clickable, and its clicks enter the same onClick as every other
        // bound view, told apart only by id.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The front and back card images are bound the same way: the field gets the cast view and
        // the listener goes on the same instance. This lets onClick compare v against ivCardFront
        // or ivCardBack as well as against ids.
        View view1 = finder.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
        target.ivCardFront = finder.castView(view1, R.id.iv_card_front, "field 'ivCardFront'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the front image; only the id and the field differ.
        View view2 = finder.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
        target.ivCardBack = finder.castView(view2, R.id.iv_card_back, "field 'ivCardBack'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The status and empty-state widgets that follow use the app's own view classes; castView
        // checks that the inflated views really are of those types.
        target.llText = finder.castView(finder.findRequiredView(source, R.id.ll_text, "field 'llText'"), R.id.ll_text, "field 'llText'");
        // Both this lookup and the next use literal ints like the title lookup, so they depend on
        // those numbers matching views in the layout.
        target.mStatusView = finder.castView(finder.findRequiredView(source, 2131298398, "field 'mStatusView'"), 2131298398, "field 'mStatusView'");
        target.mDataEmptyView = finder.castView(finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'"), 2131296906, "field 'mDataEmptyView'");
        target.llPretrial = finder.castView(finder.findRequiredView(source, R.id.ll_pretrial, "field 'llPretrial'"), R.id.ll_pretrial, "field 'llPretrial'");
        target.llInfo = finder.castView(finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'"), R.id.ll_info, "field 'llInfo'");
        // rvVision and the pledge and house fields below are plain required lookups with no
        // listeners.
        target.rvVision = finder.castView(finder.findRequiredView(source, R.id.rv_vision, "field 'rvVision'"), R.id.rv_vision, "field 'rvVision'");
        target.llPledge = finder.castView(finder.findRequiredView(source, R.id.ll_pledge, "field 'llPledge'"), R.id.ll_pledge, "field 'llPledge'");
        target.textHouseName = finder.castView(finder.findRequiredView(source, R.id.text_house_name, "field 'textHouseName'"), R.id.text_house_name, "field 'textHouseName'");
        target.textHouseArea = finder.castView(finder.findRequiredView(source, R.id.text_house_area, "field 'textHouseArea'"), R.id.text_house_area, "field 'textHouseArea'");
        // The pending-state group starts here: a container, a number text, three step views and a
        // tip. This binder only stores them and never changes visibility or checked state.
        target.llLayoutPretrialPending = finder.castView(finder.findRequiredView(source, R.id.ll_layout_pretrial_pending, "field 'llLayoutPretrialPending'"), R.id.ll_layout_pretrial_pending, "field 'llLayoutPretrialPending'");
        target.tvStatusPendingPretrialNo = finder.castView(finder.findRequiredView(source, R.id.tv_status_pending_pretrial_no, "field 'tvStatusPendingPretrialNo'"), R.id.tv_status_pending_pretrial_no, "field 'tvStatusPendingPretrialNo'");
        // The three ctvStatusPending views are looked up separately, and nothing here links them,
        // so their checked state is only whatever the layout and the activity set.
        target.ctvStatusPending01 = finder.castView(finder.findRequiredView(source, R.id.ctv_status_pending_01, "field 'ctvStatusPending01'"), R.id.ctv_status_pending_01, "field 'ctvStatusPending01'");
        target.ctvStatusPending02 = finder.castView(finder.findRequiredView(source, R.id.ctv_status_pending_02, "field 'ctvStatusPending02'"), R.id.ctv_status_pending_02, "field 'ctvStatusPending02'");
        target.ctvStatusPending03 = finder.castView(finder.findRequiredView(source, R.id.ctv_status_pending_03, "field 'ctvStatusPending03'"), R.id.ctv_status_pending_03, "field 'ctvStatusPending03'");
        target.tvStatusPendingTip = finder.castView(finder.findRequiredView(source, R.id.tv_status_pending_tip, "field 'tvStatusPendingTip'"), R.id.tv_status_pending_tip, "field 'tvStatusPendingTip'");
        // The two pending-state buttons that follow each get a field plus a click listener, so
        // onClick receives them with their own ids.
        View view3 = finder.findRequiredView(source, R.id.ctv_btn_in_pending_repeal_pretrial, "field 'ctvBtnInPendingRepealPretrial' and method 'onClick'");
        target.ctvBtnInPendingRepealPretrial = finder.castView(view3, R.id.ctv_btn_in_pending_repeal_pretrial, "field 'ctvBtnInPendingRepealPretrial'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like the repeal button above, a quick second tap within the same frame is dropped by the
        // shared debounce flag.
        View view4 = finder.findRequiredView(source, R.id.ctv_btn_in_pending_urge, "field 'ctvBtnInPendingUrge' and method 'onClick'");
        target.ctvBtnInPendingUrge = finder.castView(view4, R.id.ctv_btn_in_pending_urge, "field 'ctvBtnInPendingUrge'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The off-work countdown is split into separate views for the tip, hour, hour unit, minute
        // and second. Each is bound on its own, so each must exist in the layout even when the
        // activity leaves it hidden.
        target.llLayoutPretrialPendingOffWorkTime = finder.castView(finder.findRequiredView(source, R.id.ll_layout_pretrial_pending_off_work_time, "field 'llLayoutPretrialPendingOffWorkTime'"), R.id.ll_layout_pretrial_pending_off_work_time, "field 'llLayoutPretrialPendingOffWorkTime'");
        target.textPretrialOffWorkTip = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_off_work_tip, "field 'textPretrialOffWorkTip'"), R.id.text_pretrial_off_work_tip, "field 'textPretrialOffWorkTip'");
        target.textPretrialOffWorkHour = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_off_work_hour, "field 'textPretrialOffWorkHour'"), R.id.text_pretrial_off_work_hour, "field 'textPretrialOffWorkHour'");
        target.textPretrialOffWorkHourUnit = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_off_work_hour_unit, "field 'textPretrialOffWorkHourUnit'"), R.id.text_pretrial_off_work_hour_unit, "field 'textPretrialOffWorkHourUnit'");
        target.textPretrialOffWorkMinute = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_off_work_minute, "field 'textPretrialOffWorkMinute'"), R.id.text_pretrial_off_work_minute, "field 'textPretrialOffWorkMinute'");
        target.textPretrialOffWorkSecond = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_off_work_second, "field 'textPretrialOffWorkSecond'"), R.id.text_pretrial_off_work_second, "field 'textPretrialOffWorkSecond'");
        // The on-work block below mirrors the off-work one and adds a minus-sign view and a
        // time-status view. The field says PendingOnWork while the id says on_work, and messages
        // quote the field name.
        target.clLayoutPretrialPendingOnWork = finder.castView(finder.findRequiredView(source, R.id.cl_layout_pretrial_on_work, "field 'clLayoutPretrialPendingOnWork'"), R.id.cl_layout_pretrial_on_work, "field 'clLayoutPretrialPendingOnWork'");
        target.textPretrialOnWorkMinusSign = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_on_work_minus_sign, "field 'textPretrialOnWorkMinusSign'"), R.id.text_pretrial_on_work_minus_sign, "field 'textPretrialOnWorkMinusSign'");
        target.textPretrialOnWorkHour = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_on_work_hour, "field 'textPretrialOnWorkHour'"), R.id.text_pretrial_on_work_hour, "field 'textPretrialOnWorkHour'");
        target.textPretrialOnWorkHourUnit = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_on_work_hour_unit, "field 'textPretrialOnWorkHourUnit'"), R.id.text_pretrial_on_work_hour_unit, "field 'textPretrialOnWorkHourUnit'");
        target.textPretrialOnWorkMinute = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_on_work_minute, "field 'textPretrialOnWorkMinute'"), R.id.text_pretrial_on_work_minute, "field 'textPretrialOnWorkMinute'");
        target.textPretrialOnWorkSecond = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_on_work_second, "field 'textPretrialOnWorkSecond'"), R.id.text_pretrial_on_work_second, "field 'textPretrialOnWorkSecond'");
        target.textPretrialOnWorkTimeStatus = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_on_work_time_status, "field 'textPretrialOnWorkTimeStatus'"), R.id.text_pretrial_on_work_time_status, "field 'textPretrialOnWorkTimeStatus'");
        // mOKMeterView is cast to the app's meter widget type. A layout that declares a different
        // view class under ok_meter_view fails here.
        target.mOKMeterView = finder.castView(finder.findRequiredView(source, R.id.ok_meter_view, "field 'mOKMeterView'"), R.id.ok_meter_view, "field 'mOKMeterView'");
        // The reply-state group runs down to llLayoutOfReplyOptionButton. The prompt and text
        // views are bound as separate pairs, so the label and the value for the loan amount and
        // the opinion can be set apart.
        target.clLayoutPretrialReply = finder.castView(finder.findRequiredView(source, R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'"), R.id.cl_layout_pretrial_reply, "field 'clLayoutPretrialReply'");
        target.textPretrialReplyNo = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'"), R.id.text_pretrial_reply_no, "field 'textPretrialReplyNo'");
        target.textPretrialReplyTime = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'"), R.id.text_pretrial_reply_time, "field 'textPretrialReplyTime'");
        target.promptPretrialReplyLoanAmount = finder.castView(finder.findRequiredView(source, R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'"), R.id.prompt_pretrial_reply_loan_amount, "field 'promptPretrialReplyLoanAmount'");
        target.textPretrialReplyLoanAmount = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'"), R.id.text_pretrial_reply_loan_amount, "field 'textPretrialReplyLoanAmount'");
        target.promptPretrialReplyOpinion = finder.castView(finder.findRequiredView(source, R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'"), R.id.prompt_pretrial_reply_opinion, "field 'promptPretrialReplyOpinion'");
        target.textPretrialReplyOpinion = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'"), R.id.text_pretrial_reply_opinion, "field 'textPretrialReplyOpinion'");
        target.textPretrialReplyOpinionDesc = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'"), R.id.text_pretrial_reply_opinion_desc, "field 'textPretrialReplyOpinionDesc'");
        target.textPretrialReplyPretrialNo = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'"), R.id.text_pretrial_reply_pretrial_no, "field 'textPretrialReplyPretrialNo'");
        target.imgPretrialReplyStatus = finder.castView(finder.findRequiredView(source, R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'"), R.id.img_pretrial_reply_status, "field 'imgPretrialReplyStatus'");
        target.llLayoutOfReplyOptionButton = finder.castView(finder.findRequiredView(source, R.id.ll_layout_of_reply_option_button, "field 'llLayoutOfReplyOptionButton'"), R.id.ll_layout_of_reply_option_button, "field 'llLayoutOfReplyOptionButton'");
        // Five reply-option buttons follow, each stored and each forwarding to onClick. They sit
        // inside llLayoutOfReplyOptionButton only if the layout nests them there; this binder does
        // not rely on that.
        View view5 = finder.findRequiredView(source, R.id.ctv_btn_in_reply_repeal_pretrial, "field 'ctvBtnInReplyRepealPretrial' and method 'onClick'");
        target.ctvBtnInReplyRepealPretrial = finder.castView(view5, R.id.ctv_btn_in_reply_repeal_pretrial, "field 'ctvBtnInReplyRepealPretrial'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The affirm button is bound the same way, so onClick must handle its id next to the
        // repeal id above.
        View view6 = finder.findRequiredView(source, R.id.ctv_btn_in_reply_affirm, "field 'ctvBtnInReplyAffirm' and method 'onClick'");
        target.ctvBtnInReplyAffirm = finder.castView(view6, R.id.ctv_btn_in_reply_affirm, "field 'ctvBtnInReplyAffirm'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The re-submit button follows the same field-plus-listener pattern.
        View view7 = finder.findRequiredView(source, R.id.ctv_btn_in_reply_again_pretrial, "field 'ctvBtnInReplyAgainPretrial' and method 'onClick'");
        target.ctvBtnInReplyAgainPretrial = finder.castView(view7, R.id.ctv_btn_in_reply_again_pretrial, "field 'ctvBtnInReplyAgainPretrial'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The service-help button forwards to onClick like the other reply buttons.
        View view8 = finder.findRequiredView(source, R.id.ctv_btn_in_reply_service_help, "field 'ctvBtnInReplyServiceHelp' and method 'onClick'");
        target.ctvBtnInReplyServiceHelp = finder.castView(view8, R.id.ctv_btn_in_reply_service_help, "field 'ctvBtnInReplyServiceHelp'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The check-order button is the last of the reply-option buttons.
        View view9 = finder.findRequiredView(source, R.id.ctv_btn_in_reply_check_order, "field 'ctvBtnInReplyCheckOrder' and method 'onClick'");
        target.ctvBtnInReplyCheckOrder = finder.castView(view9, R.id.ctv_btn_in_reply_check_order, "field 'ctvBtnInReplyCheckOrder'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The expired and repeal containers and the account-manager card views are plain required
        // lookups.
        target.clLayoutPretrialExpired = finder.castView(finder.findRequiredView(source, R.id.cl_layout_pretrial_expired, "field 'clLayoutPretrialExpired'"), R.id.cl_layout_pretrial_expired, "field 'clLayoutPretrialExpired'");
        target.textPretrialExpiredPretrialNo = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_expired_pretrial_no, "field 'textPretrialExpiredPretrialNo'"), R.id.text_pretrial_expired_pretrial_no, "field 'textPretrialExpiredPretrialNo'");
        target.llLayoutPretrialExpiredOnTop = finder.castView(finder.findRequiredView(source, R.id.ll_layout_pretrial_expired_on_top, "field 'llLayoutPretrialExpiredOnTop'"), R.id.ll_layout_pretrial_expired_on_top, "field 'llLayoutPretrialExpiredOnTop'");
        target.flLayoutPretrialRepeal = finder.castView(finder.findRequiredView(source, R.id.fl_layout_pretrial_repeal, "field 'flLayoutPretrialRepeal'"), R.id.fl_layout_pretrial_repeal, "field 'flLayoutPretrialRepeal'");
        target.imgPretrialCmAvatar = finder.castView(finder.findRequiredView(source, R.id.img_pretrial_cm_avatar, "field 'imgPretrialCmAvatar'"), R.id.img_pretrial_cm_avatar, "field 'imgPretrialCmAvatar'");
        target.textPretrialCmName = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_cm_name, "field 'textPretrialCmName'"), R.id.text_pretrial_cm_name, "field 'textPretrialCmName'");
        target.textPretrialCmIntro = finder.castView(finder.findRequiredView(source, R.id.text_pretrial_cm_intro, "field 'textPretrialCmIntro'"), R.id.text_pretrial_cm_intro, "field 'textPretrialCmIntro'");
        // The chat and call buttons below are stored and clickable. Their ids both say
        // custom_manager, although the second field says ChannelManager.
        View view10 = finder.findRequiredView(source, R.id.btn_chat_to_custom_manager, "field 'btnChatToCustomManager' and method 'onClick'");
        target.btnChatToCustomManager = finder.castView(view10, R.id.btn_chat_to_custom_manager, "field 'btnChatToCustomManager'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Error messages for this view quote btnCallToChannelManager, not the id's wording, so
        // search by the field name when one points here.
        View view11 = finder.findRequiredView(source, R.id.btn_call_to_custom_manager, "field 'btnCallToChannelManager' and method 'onClick'");
        target.btnCallToChannelManager = finder.castView(view11, R.id.btn_call_to_custom_manager, "field 'btnCallToChannelManager'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is bound only for its click, with no field to receive it. unbind therefore has
        // nothing to clear for it, and its listener stays on the view. The id is a literal int
        // like the other numeric lookups.
        View view12 = finder.findRequiredView(source, 2131298680, "method 'onClick'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Also bound only for its click. Its listener and textIdCardNo's both reach onClick, which
        // separates them by id.
        View view13 = finder.findRequiredView(source, R.id.btn_copy_id_card_no, "method 'onClick'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the fields bind assigned, in the same order, so the activity no longer holds its
     * views. It does not remove the listeners set in bind and does not touch the views themselves.
     * Calling it without a prior bind just writes nulls.
     */
    @Override
    public void unbind(T target) {
        target.tvEarning = null;
        target.rvTeamOrderExpectEarning = null;
        target.llEarning = null;
        target.title = null;
        target.rlToolBarBtnClose = null;
        // Clearing abAction drops only the field; the view's listener still holds target until the
        // view is released.
        target.abAction = null;
        // vDivider is cleared like the cast fields, even though bind assigned it without a cast.
        target.vDivider = null;
        target.imgProduct = null;
        target.textProductName = null;
        target.textPretrialCustomerName = null;
        target.textPretrialAmount = null;
        target.textPretrialPeriod = null;
        target.textPretrialTime = null;
        target.textUserName = null;
        target.textIdCardNo = null;
        target.ivCardFront = null;
        target.ivCardBack = null;
        target.llText = null;
        // The status and empty-state widgets are cleared here too, so code that touches them after
        // unbind meets null.
        target.mStatusView = null;
        target.mDataEmptyView = null;
        target.llPretrial = null;
        target.llInfo = null;
        target.rvVision = null;
        target.llPledge = null;
        target.textHouseName = null;
        target.textHouseArea = null;
        // The pending, countdown, reply and expired groups are cleared field by field in the order
        // bind set them.
        target.llLayoutPretrialPending = null;
        target.tvStatusPendingPretrialNo = null;
        target.ctvStatusPending01 = null;
        target.ctvStatusPending02 = null;
        target.ctvStatusPending03 = null;
        target.tvStatusPendingTip = null;
        target.ctvBtnInPendingRepealPretrial = null;
        target.ctvBtnInPendingUrge = null;
        target.llLayoutPretrialPendingOffWorkTime = null;
        target.textPretrialOffWorkTip = null;
        target.textPretrialOffWorkHour = null;
        target.textPretrialOffWorkHourUnit = null;
        target.textPretrialOffWorkMinute = null;
        target.textPretrialOffWorkSecond = null;
        target.clLayoutPretrialPendingOnWork = null;
        target.textPretrialOnWorkMinusSign = null;
        target.textPretrialOnWorkHour = null;
        target.textPretrialOnWorkHourUnit = null;
        target.textPretrialOnWorkMinute = null;
        target.textPretrialOnWorkSecond = null;
        target.textPretrialOnWorkTimeStatus = null;
        target.mOKMeterView = null;
        target.clLayoutPretrialReply = null;
        target.textPretrialReplyNo = null;
        target.textPretrialReplyTime = null;
        target.promptPretrialReplyLoanAmount = null;
        target.textPretrialReplyLoanAmount = null;
        target.promptPretrialReplyOpinion = null;
        target.textPretrialReplyOpinion = null;
        target.textPretrialReplyOpinionDesc = null;
        target.textPretrialReplyPretrialNo = null;
        target.imgPretrialReplyStatus = null;
        target.llLayoutOfReplyOptionButton = null;
        target.ctvBtnInReplyRepealPretrial = null;
        target.ctvBtnInReplyAffirm = null;
        target.ctvBtnInReplyAgainPretrial = null;
        target.ctvBtnInReplyServiceHelp = null;
        target.ctvBtnInReplyCheckOrder = null;
        target.clLayoutPretrialExpired = null;
        target.textPretrialExpiredPretrialNo = null;
        target.llLayoutPretrialExpiredOnTop = null;
        target.flLayoutPretrialRepeal = null;
        target.imgPretrialCmAvatar = null;
        target.textPretrialCmName = null;
        target.textPretrialCmIntro = null;
        target.btnChatToCustomManager = null;
        // This is the last field cleared. The two click-only views have no field, so there is no
        // matching null for them.
        target.btnCallToChannelManager = null;
    }
}
