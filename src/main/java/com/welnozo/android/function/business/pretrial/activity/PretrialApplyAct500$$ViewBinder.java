/*
 * Wires PretrialApplyAct500's views and clicks. bind looks up each required view in the source by
 * id, casts it into the matching field of the target, and attaches debouncing click listeners to
 * seven views. Every listener forwards to the one target.onClick, which then branches on the view
 * id. unbind sets the same eleven field references back to null, so bind must run before any of
 * these fields is read.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.StatusView;

public class PretrialApplyAct500$$ViewBinder<T extends PretrialApplyAct500> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each pair of lines finds a view and
    // then stores or wires it.
    View view;
    // findRequiredView fails if no view with this id exists in the source. The description string
    // names the target field, so the error points at the field that could not be bound.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it is stored without a cast. Its id resolves
    // through the imported library R class, not the app's R.
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    target.rvOfLoanExpert = finder.castView(view, com.welnozo.android.R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_loan_description, "field 'etLoanDescription'");
    target.etLoanDescription = finder.castView(view, com.welnozo.android.R.id.et_loan_description, "field 'etLoanDescription'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_loan_description_count, "field 'tvLoanDescriptionCount'");
    target.tvLoanDescriptionCount = finder.castView(view, com.welnozo.android.R.id.tv_loan_description_count, "field 'tvLoanDescriptionCount'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = finder.castView(view, com.welnozo.android.R.id.et_customer_name, "field 'etCustomerName'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_customer_id_number, "field 'etCustomerIdNumber'");
    target.etCustomerIdNumber = finder.castView(view, com.welnozo.android.R.id.et_customer_id_number, "field 'etCustomerIdNumber'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_of_credit_report, "field 'rvOfCreditReport'");
    target.rvOfCreditReport = finder.castView(view, com.welnozo.android.R.id.rv_of_credit_report, "field 'rvOfCreditReport'");
    // The description names both the field and the method, because this view is stored on the
    // target and also gets a click listener.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_agree_user_protocol, "field 'ctvAgreeUserProtocol' and method 'onClick'");
    target.ctvAgreeUserProtocol = finder.castView(view, com.welnozo.android.R.id.ctv_agree_user_protocol, "field 'ctvAgreeUserProtocol'");
    // The debouncing base class drops repeated clicks that arrive in quick succession, and doClick
    // hands the view to the target's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, com.welnozo.android.R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
    // This id is bound only for its click and is not stored in any field.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_import_customer_from_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_scan_id_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_credit_report_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_user_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });;
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, so the target no longer holds these views. The click
    // listeners set in bind stay attached to the views themselves.
    target.tvTitle = null;
    target.vDivider = null;
    target.rvOfLoanExpert = null;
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
