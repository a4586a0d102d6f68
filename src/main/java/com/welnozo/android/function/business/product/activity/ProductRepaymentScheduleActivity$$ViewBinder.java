/*
 * Connects the repayment-schedule screen's layout views to the fields of
 * ProductRepaymentScheduleActivity. bind looks up each view in source, casts it to the field's
 * declared type and stores it. unbind clears the same eleven fields. The activity's initView and
 * initSchedule use these fields without null checks, so bind must have run before either is
 * called.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

public class ProductRepaymentScheduleActivity$$ViewBinder<T extends com.welnozo.android.function.business.product.activity.ProductRepaymentScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is a findRequiredView call, which fails
    // with the quoted field description if the id is absent, so a layout missing any of these ids
    // stops binding rather than leaving a null field.
    View view;
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    // vDivider is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, com.welnozo.android.R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_repay_type, "field 'tvRepayType'");
    target.tvRepayType = finder.castView(view, com.welnozo.android.R.id.tv_repay_type, "field 'tvRepayType'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_repay_amount, "field 'tvRepayAmount'");
    target.tvRepayAmount = finder.castView(view, com.welnozo.android.R.id.tv_repay_amount, "field 'tvRepayAmount'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_total_rate, "field 'tvTotalRate'");
    target.tvTotalRate = finder.castView(view, com.welnozo.android.R.id.tv_total_rate, "field 'tvTotalRate'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_amount_first_month, "field 'tvAmountFirstMonth'");
    target.tvAmountFirstMonth = finder.castView(view, com.welnozo.android.R.id.tv_amount_first_month, "field 'tvAmountFirstMonth'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_repayment_schedule, "field 'rvRepaymentSchedule'");
    target.rvRepaymentSchedule = finder.castView(view, com.welnozo.android.R.id.rv_repayment_schedule, "field 'rvRepaymentSchedule'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.srl_repayment_schedule, "field 'srlRepaymentSchedule'");
    target.srlRepaymentSchedule = finder.castView(view, com.welnozo.android.R.id.srl_repayment_schedule, "field 'srlRepaymentSchedule'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_first_per_month, "field 'tvFirstPerMonth'");
    target.tvFirstPerMonth = finder.castView(view, com.welnozo.android.R.id.tv_first_per_month, "field 'tvFirstPerMonth'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds references to views from a
   * discarded layout.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.vDivider = null;
    target.tvLoanAmount = null;
    target.tvRepayType = null;
    target.tvRepayAmount = null;
    target.tvTotalRate = null;
    target.tvAmountFirstMonth = null;
    target.rvRepaymentSchedule = null;
    target.srlRepaymentSchedule = null;
    target.tvFirstPerMonth = null;
  }
}
