/*
 * Connects the appointment detail layout to its activity. bind looks up each required view in the
 * source by id, casts it to the field's declared type and stores it on the target. It also
 * attaches a click listener to eight clickable views, and every one of them forwards to the
 * target's single onClick. unbind clears the same field references. bind needs the layout to be
 * present already, because findRequiredView fails for any id it cannot find. unbind clears only
 * fields and leaves the listeners on the views.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

/**
 * T is bounded by the activity type, so the binder can write the activity's package-visible view
 * fields directly and call its onClick without a cast.
 */
public class ManagerAppointDetailAct$$ViewBinder<T extends ManagerAppointDetailAct> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The trailing string only names the field or method in the error raised when the id is
    // missing from the layout. It has no effect on a successful lookup.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
    // One lookup serves both the field and the click listener. That is why the description names
    // both, so a missing id points at each use.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // doClick passes the tapped view to target.onClick, which dispatches by view id. The
    // debouncing base class ignores a tap that arrives while clicks are still disabled from the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so the found view is stored as is, with no castView
    // step.
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, com.welnozo.android.R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_no, "field 'tvAppointNo'");
    target.tvAppointNo = finder.castView(view, com.welnozo.android.R.id.tv_appoint_no, "field 'tvAppointNo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_apply_product, "field 'tvApplyProduct'");
    target.tvApplyProduct = finder.castView(view, com.welnozo.android.R.id.tv_apply_product, "field 'tvApplyProduct'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_apply_time, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, com.welnozo.android.R.id.tv_apply_time, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
    target.tvApplicant = finder.castView(view, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = finder.castView(view, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, com.welnozo.android.R.id.tv_contact, "field 'tvContact'");
    // tv_mobile and tv_call get separate listeners but reach the same branch in onClick, so
    // tapping either one dials the stored mobile number.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_mobile, "field 'tvMobile' and method 'onClick'");
    target.tvMobile = finder.castView(view, com.welnozo.android.R.id.tv_mobile, "field 'tvMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = finder.castView(view, com.welnozo.android.R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_address, "field 'tvAppointAddress'");
    target.tvAppointAddress = finder.castView(view, com.welnozo.android.R.id.tv_appoint_address, "field 'tvAppointAddress'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_remark, "field 'tvAppointRemark'");
    target.tvAppointRemark = finder.castView(view, com.welnozo.android.R.id.tv_appoint_remark, "field 'tvAppointRemark'");
    // castView into the custom DataEmptyView and StatusView types fails at bind time if the layout
    // holds a different view class under these ids.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_appoint_detail, "field 'emptyAppointDetail'");
    target.emptyAppointDetail = finder.castView(view, com.welnozo.android.R.id.empty_appoint_detail, "field 'emptyAppointDetail'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.status_appoint_detail, "field 'statusAppointDetail'");
    target.statusAppointDetail = finder.castView(view, com.welnozo.android.R.id.status_appoint_detail, "field 'statusAppointDetail'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_operation, "field 'llOperation'");
    target.llOperation = finder.castView(view, com.welnozo.android.R.id.ll_operation, "field 'llOperation'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_consult_record, "field 'llConsultRecord' and method 'onClick'");
    target.llConsultRecord = finder.castView(view, com.welnozo.android.R.id.ll_consult_record, "field 'llConsultRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The cancelled badge is bound here; setAppointDetail later toggles its visibility from the
    // appointment status.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_status_cancel, "field 'ivStatusCancel'");
    target.ivStatusCancel = finder.castView(view, com.welnozo.android.R.id.iv_status_cancel, "field 'ivStatusCancel'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_show_id_card, "field 'ctvShowIdCardNo' and method 'onClick'");
    target.ctvShowIdCardNo = finder.castView(view, com.welnozo.android.R.id.ctv_show_id_card, "field 'ctvShowIdCardNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the next two ids are bound for clicks only. The activity keeps no field
    // for them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_back_actionbar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_cancel_appoint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_loan_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.vDivider = null;
    target.tvAppointTime = null;
    target.tvAppointNo = null;
    target.tvApplyProduct = null;
    target.tvApplyTime = null;
    target.tvApplicant = null;
    target.tvIdCardNo = null;
    target.tvContact = null;
    target.tvMobile = null;
    target.tvCall = null;
    target.tvAppointAddress = null;
    target.tvAppointRemark = null;
    target.emptyAppointDetail = null;
    target.statusAppointDetail = null;
    target.llOperation = null;
    target.llConsultRecord = null;
    target.ivStatusCancel = null;
    target.ctvShowIdCardNo = null;
  }
}
