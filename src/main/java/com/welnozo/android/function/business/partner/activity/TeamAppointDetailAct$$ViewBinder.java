/*
 * Connects each view field of the appointment detail screen to its view in the layout, and later
 * releases those fields. bind runs the same lookup for every field. findRequiredView fetches the
 * view by id from source and fails with the quoted field description if the id is absent. castView
 * then converts the view to the field's declared type and reports that description on a type
 * mismatch. unbind sets every field that bind filled back to null, so the two lists must stay in
 * step: a field added to one needs its matching line in the other.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * T is bounded by the activity, so the binder can write the activity's package-private view fields
 * directly; this only works because both classes share a package.
 */
public class TeamAppointDetailAct$$ViewBinder<T extends TeamAppointDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // source is the object the views are searched in; if any lookup throws, binding stops
        // there and the fields below it stay unset.
        target.toolBarBtnBack = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'"), R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.abAction = finder.castView((View) finder.findRequiredView(source, R.id.ab_action, "field 'abAction'"), R.id.ab_action, "field 'abAction'");
        target.civAgentCover = finder.castView((View) finder.findRequiredView(source, R.id.civ_agent_cover, "field 'civAgentCover'"), R.id.civ_agent_cover, "field 'civAgentCover'");
        target.tvAgentName = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'"), R.id.tv_agent_name, "field 'tvAgentName'");
        target.tvAgentMobile = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_mobile, "field 'tvAgentMobile'"), R.id.tv_agent_mobile, "field 'tvAgentMobile'");
        target.ivPhone = finder.castView((View) finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'"), R.id.iv_phone, "field 'ivPhone'");
        target.ivChat = finder.castView((View) finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'"), R.id.iv_chat, "field 'ivChat'");
        target.tvAppointNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_appoint_no, "field 'tvAppointNo'"), R.id.tv_appoint_no, "field 'tvAppointNo'");
        target.tvIdCardNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'"), R.id.tv_id_card_no, "field 'tvIdCardNo'");
        target.tvLoanAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'"), R.id.tv_loan_amount, "field 'tvLoanAmount'");
        target.tvContact = finder.castView((View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
        target.tvAppointTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'"), R.id.tv_appoint_time, "field 'tvAppointTime'");
        target.tvAppointAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_appoint_address, "field 'tvAppointAddress'"), R.id.tv_appoint_address, "field 'tvAppointAddress'");
        target.tvAppointRemark = finder.castView((View) finder.findRequiredView(source, R.id.tv_appoint_remark, "field 'tvAppointRemark'"), R.id.tv_appoint_remark, "field 'tvAppointRemark'");
        target.emptyAppointDetail = finder.castView((View) finder.findRequiredView(source, R.id.empty_appoint_detail, "field 'emptyAppointDetail'"), R.id.empty_appoint_detail, "field 'emptyAppointDetail'");
        target.statusAppointDetail = finder.castView((View) finder.findRequiredView(source, R.id.status_appoint_detail, "field 'statusAppointDetail'"), R.id.status_appoint_detail, "field 'statusAppointDetail'");
        // vDivider is declared as a plain View, so the lookup result is assigned as is, with no
        // castView step.
        target.vDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.llLayoutOrder = finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_order, "field 'llLayoutOrder'"), R.id.ll_layout_order, "field 'llLayoutOrder'");
        target.rvOfOrder = finder.castView((View) finder.findRequiredView(source, R.id.rv_of_order, "field 'rvOfOrder'"), R.id.rv_of_order, "field 'rvOfOrder'");
        target.btnAppointTrack = finder.castView((View) finder.findRequiredView(source, R.id.btn_appoint_track, "field 'btnAppointTrack'"), R.id.btn_appoint_track, "field 'btnAppointTrack'");
        target.tvApplicant = finder.castView((View) finder.findRequiredView(source, R.id.tv_applicant, "field 'tvApplicant'"), R.id.tv_applicant, "field 'tvApplicant'");
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are dropped; the views themselves and any listeners set
        // on them are not touched.
        target.toolBarBtnBack = null;
        target.title = null;
        target.abAction = null;
        target.civAgentCover = null;
        target.tvAgentName = null;
        target.tvAgentMobile = null;
        target.ivPhone = null;
        target.ivChat = null;
        target.tvAppointNo = null;
        target.tvIdCardNo = null;
        target.tvLoanAmount = null;
        target.tvContact = null;
        target.tvAppointTime = null;
        target.tvAppointAddress = null;
        target.tvAppointRemark = null;
        target.emptyAppointDetail = null;
        target.statusAppointDetail = null;
        target.vDivider = null;
        target.llLayoutOrder = null;
        target.rvOfOrder = null;
        target.btnAppointTrack = null;
        target.tvApplicant = null;
    }
}
