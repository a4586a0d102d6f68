/*
 * Binds the expert appointment detail screen's views into the matching fields of
 * ExpertAppointDetailAct and clears them again. bind looks up each view by its resource id and
 * casts it to the field's declared type. unbind sets the same twenty fields back to null. The id,
 * field name and description string on each pair of lines must agree with the layout and with the
 * target class, or binding fails for that field.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Parameterised on the activity type so that subclasses of ExpertAppointDetailAct can reuse the
 * same field assignments.
 */
public class ExpertAppointDetailAct$$ViewBinder<T extends ExpertAppointDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views, so the same code works for whatever root
   * the finder is given.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is needed only long enough to
    // cast and store it.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field
    // description is what its error message names, so a missing view points straight at
    // toolBarBtnBack.
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    // castView checks the found view against the field's type, so changing a widget's type in the
    // layout without changing the field breaks here at bind time, not at first use.
    target.toolBarBtnBack = finder.castView(view, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, R.id.civ_agent_cover, "field 'civAgentCover'");
    target.civAgentCover = finder.castView(view, R.id.civ_agent_cover, "field 'civAgentCover'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_agent_mobile, "field 'tvAgentMobile'");
    target.tvAgentMobile = finder.castView(view, R.id.tv_agent_mobile, "field 'tvAgentMobile'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view = finder.findRequiredView(source, R.id.tv_appoint_no, "field 'tvAppointNo'");
    target.tvAppointNo = finder.castView(view, R.id.tv_appoint_no, "field 'tvAppointNo'");
    view = finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = finder.castView(view, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_address, "field 'tvAppointAddress'");
    target.tvAppointAddress = finder.castView(view, R.id.tv_appoint_address, "field 'tvAppointAddress'");
    view = finder.findRequiredView(source, R.id.tv_appoint_remark, "field 'tvAppointRemark'");
    target.tvAppointRemark = finder.castView(view, R.id.tv_appoint_remark, "field 'tvAppointRemark'");
    view = finder.findRequiredView(source, R.id.empty_appoint_detail, "field 'emptyAppointDetail'");
    target.emptyAppointDetail = finder.castView(view, R.id.empty_appoint_detail, "field 'emptyAppointDetail'");
    view = finder.findRequiredView(source, R.id.status_appoint_detail, "field 'statusAppointDetail'");
    target.statusAppointDetail = finder.castView(view, R.id.status_appoint_detail, "field 'statusAppointDetail'");
    // vDivider is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    // Each lookup is independent, so the order of these pairs has no effect on the result.
    view = finder.findRequiredView(source, R.id.tv_applicant, "field 'tvApplicant'");
    target.tvApplicant = finder.castView(view, R.id.tv_applicant, "field 'tvApplicant'");
  }

  @Override
  public void unbind(T target) {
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
    target.tvMobile = null;
    target.tvAppointTime = null;
    target.tvAppointAddress = null;
    target.tvAppointRemark = null;
    target.emptyAppointDetail = null;
    target.statusAppointDetail = null;
    target.vDivider = null;
    target.tvApplicant = null;
  }
}
