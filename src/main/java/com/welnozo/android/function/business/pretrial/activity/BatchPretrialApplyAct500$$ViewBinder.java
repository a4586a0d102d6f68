/*
 * Wires the batch pretrial apply screen's views into its activity. bind looks up each view in the
 * inflated layout by resource id, assigns it to the matching field of the target, and attaches
 * click listeners that all forward to the single target.onClick(View). unbind clears the same
 * fields afterwards. Every lookup goes through findRequiredView, so a missing id or a view of the
 * wrong type fails binding with a message that names the field or method, rather than leaving a
 * null field behind.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class BatchPretrialApplyAct500$$ViewBinder<T extends BatchPretrialApplyAct500> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup. Each cast is checked against the field's
   * declared type, so changing a widget class in the layout needs the matching field type in the
   * activity to change too.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    target.rvOfLoanExpert = finder.castView(view, R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    // Each clickable view gets its own DebouncingOnClickListener, which collapses rapid repeat
    // clicks before calling onClick. The activity then tells the buttons apart by view id.
    view = finder.findRequiredView(source, R.id.btn_toggle_spread, "field 'btnToggleSpread' and method 'onClick'");
    target.btnToggleSpread = finder.castView(view, R.id.btn_toggle_spread, "field 'btnToggleSpread'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_loan_description, "field 'etLoanDescription'");
    target.etLoanDescription = finder.castView(view, R.id.et_loan_description, "field 'etLoanDescription'");
    view = finder.findRequiredView(source, R.id.tv_loan_description_count, "field 'tvLoanDescriptionCount'");
    target.tvLoanDescriptionCount = finder.castView(view, R.id.tv_loan_description_count, "field 'tvLoanDescriptionCount'");
    view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
    view = finder.findRequiredView(source, R.id.et_customer_id_number, "field 'etCustomerIdNumber'");
    target.etCustomerIdNumber = finder.castView(view, R.id.et_customer_id_number, "field 'etCustomerIdNumber'");
    view = finder.findRequiredView(source, R.id.rv_of_credit_report, "field 'rvOfCreditReport'");
    target.rvOfCreditReport = finder.castView(view, R.id.rv_of_credit_report, "field 'rvOfCreditReport'");
    view = finder.findRequiredView(source, R.id.ctv_agree_user_protocol, "field 'ctvAgreeUserProtocol' and method 'onClick'");
    target.ctvAgreeUserProtocol = finder.castView(view, R.id.ctv_agree_user_protocol, "field 'ctvAgreeUserProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The back button, the history import, the ID scan, the credit report help and the protocol
    // text have no field in the activity. They are looked up only to attach the shared onClick
    // handler.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_import_customer_from_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan_id_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_credit_report_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve bound fields are cleared. The click listeners stay on the views, and the views
   * themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.vDivider = null;
    target.rvOfLoanExpert = null;
    target.btnToggleSpread = null;
    target.etLoanDescription = null;
    target.tvLoanDescriptionCount = null;
    target.etCustomerName = null;
    target.etCustomerIdNumber = null;
    target.rvOfCreditReport = null;
    target.ctvAgreeUserProtocol = null;
    target.btnApply = null;
    target.mStatusView = null;
  }
}
