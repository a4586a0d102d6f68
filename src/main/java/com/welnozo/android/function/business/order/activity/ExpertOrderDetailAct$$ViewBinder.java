/*
 * Connects the order detail screen's view fields to views in a layout source, and later clears
 * them. bind looks up each resource ID through the Finder, casts the view to the field's declared
 * type, and stores it on the target. unbind sets the same fields back to null. bind must run after
 * the layout exists and before the screen touches any of these fields. After unbind, every field
 * listed here is null, so any later handler that reads one would throw a NullPointerException.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

/**
 * The type bound lets this binder serve ExpertOrderDetailAct or any subclass. It writes the
 * package-visible fields declared in that activity directly, so it must stay in the activity's
 * package and match its field names and types.
 */
public class ExpertOrderDetailAct$$ViewBinder<T extends ExpertOrderDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps: find the view, then castView it to the field's type. If the
        // activity changes a field's declared type, the view class in the layout must still fit
        // that type, or the cast fails with the quoted field description.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = finder.castView(view, com.welnozo.android.R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
        // ab_action and v_divider resolve through the com.hyphenate.easeui R class imported above,
        // matching the activity's @Bind annotations for the same fields. Every other ID is written
        // against com.welnozo.android.R. Both sets of IDs must exist in the layout that is being
        // bound.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        // vDivider is declared as a plain View, so the found view is assigned without a cast.
        target.vDivider = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'");
        target.civAgentCover = finder.castView(view, com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
        target.tvAgentName = finder.castView(view, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'");
        target.tvAgentMobile = finder.castView(view, com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_phone, "field 'ivPhone'");
        target.ivPhone = finder.castView(view, com.welnozo.android.R.id.iv_phone, "field 'ivPhone'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_chat, "field 'ivChat'");
        target.ivChat = finder.castView(view, com.welnozo.android.R.id.iv_chat, "field 'ivChat'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
        target.ivAgencyLogo = finder.castView(view, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
        target.tvAgencyProductName = finder.castView(view, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_region_name, "field 'tvRegionName'");
        target.tvRegionName = finder.castView(view, com.welnozo.android.R.id.tv_region_name, "field 'tvRegionName'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo'");
        target.tvCopyOrderNo = finder.castView(view, com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, com.welnozo.android.R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_period, "field 'tvPeriod'");
        target.tvPeriod = finder.castView(view, com.welnozo.android.R.id.tv_period, "field 'tvPeriod'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
        target.tvLoanTime = finder.castView(view, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
        target.tvApplicant = finder.castView(view, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
        target.tvIdCardNo = finder.castView(view, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_copy_id_card_no, "field 'tvCopyIdCardNo'");
        target.tvCopyIdCardNo = finder.castView(view, com.welnozo.android.R.id.tv_copy_id_card_no, "field 'tvCopyIdCardNo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_id_card_front, "field 'ivIdCardFront'");
        target.ivIdCardFront = finder.castView(view, com.welnozo.android.R.id.iv_id_card_front, "field 'ivIdCardFront'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
        target.ivIdCardReverse = finder.castView(view, com.welnozo.android.R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_service_charge_rate, "field 'tvServiceChargeRate'");
        target.tvServiceChargeRate = finder.castView(view, com.welnozo.android.R.id.tv_service_charge_rate, "field 'tvServiceChargeRate'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_charge_low, "field 'tvChargeLow'");
        target.tvChargeLow = finder.castView(view, com.welnozo.android.R.id.tv_charge_low, "field 'tvChargeLow'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_service_charge, "field 'tvServiceCharge'");
        target.tvServiceCharge = finder.castView(view, com.welnozo.android.R.id.tv_service_charge, "field 'tvServiceCharge'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_service_charge, "field 'llServiceCharge'");
        target.llServiceCharge = finder.castView(view, com.welnozo.android.R.id.ll_service_charge, "field 'llServiceCharge'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.divider_between_record, "field 'dividerBetweenRecord'");
        // dividerBetweenRecord is also a plain View and needs no cast. The activity only toggles
        // its visibility.
        target.dividerBetweenRecord = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_consult_record, "field 'tvConsultRecord'");
        target.tvConsultRecord = finder.castView(view, com.welnozo.android.R.id.tv_consult_record, "field 'tvConsultRecord'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_record, "field 'tvAppointRecord'");
        target.tvAppointRecord = finder.castView(view, com.welnozo.android.R.id.tv_appoint_record, "field 'tvAppointRecord'");
        // emptyOrderDetail and statusOrderDetail are custom widget types. The cast only succeeds
        // if the layout declares those exact classes or subclasses of them at these IDs.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'");
        target.emptyOrderDetail = finder.castView(view, com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'");
        target.statusOrderDetail = finder.castView(view, com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
        target.ctvOperateFailed = finder.castView(view, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
        target.ctvOperateSuccess = finder.castView(view, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
        // ctvShowIdCardNo and the two operate buttons are CheckedTextView fields. The layout must
        // supply that class, or a subclass of it, for the cast to pass.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_show_id_card_no, "field 'ctvShowIdCardNo'");
        target.ctvShowIdCardNo = finder.castView(view, com.welnozo.android.R.id.ctv_show_id_card_no, "field 'ctvShowIdCardNo'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
        target.tvProgressCheckTip = finder.castView(view, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
        // llIdCard is the last field bound. Its ID is spelled ll_idcard, which differs from the
        // field name, so the ID and the field name cannot be derived from one another.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_idcard, "field 'llIdCard'");
        target.llIdCard = finder.castView(view, com.welnozo.android.R.id.ll_idcard, "field 'llIdCard'");
    }

    @Override
    public void unbind(T target) {
        target.toolBarBtnBack = null;
        target.title = null;
        target.abAction = null;
        target.vDivider = null;
        target.tvOrderStatus = null;
        target.civAgentCover = null;
        target.tvAgentName = null;
        target.tvAgentMobile = null;
        target.ivPhone = null;
        target.ivChat = null;
        target.ivAgencyLogo = null;
        target.tvAgencyProductName = null;
        target.tvRegionName = null;
        target.tvOrderNo = null;
        target.tvCopyOrderNo = null;
        target.tvAmount = null;
        target.tvPeriod = null;
        target.tvLoanTime = null;
        target.tvApplicant = null;
        target.tvIdCardNo = null;
        target.tvCopyIdCardNo = null;
        target.ivIdCardFront = null;
        target.ivIdCardReverse = null;
        target.tvServiceChargeRate = null;
        target.tvChargeLow = null;
        target.tvServiceCharge = null;
        target.llServiceCharge = null;
        target.dividerBetweenRecord = null;
        target.tvConsultRecord = null;
        target.tvAppointRecord = null;
        target.emptyOrderDetail = null;
        target.statusOrderDetail = null;
        target.ctvOperateFailed = null;
        target.ctvOperateSuccess = null;
        target.ctvShowIdCardNo = null;
        target.tvProgressCheckTip = null;
        target.llIdCard = null;
    }
}
