/*
 * Puts the views of the loan application screen into the activity's fields and routes their
 * clicks. bind looks up each required view by its ID in the source and casts it into the matching
 * target field. For views that take clicks it installs a listener that passes the clicked View to
 * target.onClick, where the activity switches on the view ID. unbind sets the same fields back to
 * null so the activity stops holding the views; the click listeners stay on the views themselves.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * T is bounded by LoanApplyAct, so every field assigned below must exist on the activity and be
 * reachable from this package; each is declared package-private there.
 */
public class LoanApplyAct$$ViewBinder<T extends LoanApplyAct> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is not in the inflated
    // layout, so every ID here must exist in the layout. castView then converts the view to the
    // field's declared type, for example TextView for tvTitle.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
    // The description names both the field and onClick because this one view fills tvRefundWay and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_refund_way, "field 'tvRefundWay' and method 'onClick'");
    target.tvRefundWay = finder.castView(view, R.id.tv_refund_way, "field 'tvRefundWay'");
    // DebouncingOnClickListener is the binding library's listener that drops rapid repeat clicks.
    // doClick passes the view on, so onClick can tell tv_refund_way apart from the other click
    // sources by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loan_period, "field 'tvLoanPeriod' and method 'onClick'");
    target.tvLoanPeriod = finder.castView(view, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
    view = finder.findRequiredView(source, R.id.et_customer_id_card, "field 'etCustomerIdCard'");
    target.etCustomerIdCard = finder.castView(view, R.id.et_customer_id_card, "field 'etCustomerIdCard'");
    view = finder.findRequiredView(source, R.id.et_customer_from_who, "field 'etCustomerFromWho'");
    target.etCustomerFromWho = finder.castView(view, R.id.et_customer_from_who, "field 'etCustomerFromWho'");
    view = finder.findRequiredView(source, R.id.rl_layout_appoint_no, "field 'rlLayoutAppointNo'");
    target.rlLayoutAppointNo = finder.castView(view, R.id.rl_layout_appoint_no, "field 'rlLayoutAppointNo'");
    view = finder.findRequiredView(source, R.id.label_appoint_or_inquiry_no, "field 'labelAppointOrInquiryNo'");
    target.labelAppointOrInquiryNo = finder.castView(view, R.id.label_appoint_or_inquiry_no, "field 'labelAppointOrInquiryNo'");
    view = finder.findRequiredView(source, R.id.tv_appoint_or_inquiry_no, "field 'tvAppointOrInquiryNo'");
    target.tvAppointOrInquiryNo = finder.castView(view, R.id.tv_appoint_or_inquiry_no, "field 'tvAppointOrInquiryNo'");
    view = finder.findRequiredView(source, R.id.tv_label_service_charge, "field 'tvLabelServiceCharge'");
    target.tvLabelServiceCharge = finder.castView(view, R.id.tv_label_service_charge, "field 'tvLabelServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_label_service_charge_hint, "field 'tvLabelServiceChargeHint'");
    target.tvLabelServiceChargeHint = finder.castView(view, R.id.tv_label_service_charge_hint, "field 'tvLabelServiceChargeHint'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'tvServiceCharge'");
    target.tvServiceCharge = finder.castView(view, R.id.tv_service_charge, "field 'tvServiceCharge'");
    // ctv_agree_protocol is both a field and a click source. The activity flips its checked state
    // in onClick.
    view = finder.findRequiredView(source, R.id.ctv_agree_protocol, "field 'ctvAgreeProtocol' and method 'onClick'");
    target.ctvAgreeProtocol = finder.castView(view, R.id.ctv_agree_protocol, "field 'ctvAgreeProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // status_view fills mStatusView, which the activity uses to show its loading and error states.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // From here on the views have no field: only a listener is attached, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.img_nav_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_import_customer_from_consult, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_choose_historical_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_view_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, in the same order. The five views that only take
    // clicks have no field and are not listed.
    target.tvTitle = null;
    target.tvProductName = null;
    target.etLoanAmount = null;
    target.tvRefundWay = null;
    target.tvLoanPeriod = null;
    target.etCustomerName = null;
    target.etCustomerIdCard = null;
    target.etCustomerFromWho = null;
    target.rlLayoutAppointNo = null;
    target.labelAppointOrInquiryNo = null;
    target.tvAppointOrInquiryNo = null;
    target.tvLabelServiceCharge = null;
    target.tvLabelServiceChargeHint = null;
    target.tvServiceCharge = null;
    target.ctvAgreeProtocol = null;
    target.btnCommit = null;
    target.mStatusView = null;
  }
}
