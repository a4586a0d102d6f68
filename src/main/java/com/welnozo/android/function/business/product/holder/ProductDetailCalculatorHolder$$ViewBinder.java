/*
 * Looks up each view that the calculator row needs in the given source by resource id and stores
 * it in the holder field of the same name, cast to that field's type. unbind sets the same ten
 * fields back to null. The holder's constructor binds through ButterKnife, so the fields are set
 * before bindView runs.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Binder for ProductDetailCalculatorHolder; it writes the fields directly, so they must stay
 * non-private.
 */
public class ProductDetailCalculatorHolder$$ViewBinder<T extends ProductDetailCalculatorHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type makes ButterKnife fail on that field, and the quoted
   * text names the field in the error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Stored as a CheckedTextView, the field's type; the holder uses it only as a clickable view.
    view = finder.findRequiredView(source, R.id.btn_repayment_plan, "field 'btnRepaymentPlan'");
    target.btnRepaymentPlan = finder.castView(view, R.id.btn_repayment_plan, "field 'btnRepaymentPlan'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount_min, "field 'tvLoanAmountMin'");
    target.tvLoanAmountMin = finder.castView(view, R.id.tv_loan_amount_min, "field 'tvLoanAmountMin'");
    // The SeekBar whose range and progress bindView sets from the amount bounds.
    view = finder.findRequiredView(source, R.id.seek_bar_loan_amount, "field 'seekBarLoanAmount'");
    target.seekBarLoanAmount = finder.castView(view, R.id.seek_bar_loan_amount, "field 'seekBarLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount_max, "field 'tvLoanAmountMax'");
    target.tvLoanAmountMax = finder.castView(view, R.id.tv_loan_amount_max, "field 'tvLoanAmountMax'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_repayment_way, "field 'tvRepaymentWay'");
    target.tvRepaymentWay = finder.castView(view, R.id.tv_repayment_way, "field 'tvRepaymentWay'");
    view = finder.findRequiredView(source, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    target.tvLoanPeriod = finder.castView(view, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    view = finder.findRequiredView(source, R.id.tv_monthly_interest_rate, "field 'tvMonthlyInterestRate'");
    target.tvMonthlyInterestRate = finder.castView(view, R.id.tv_monthly_interest_rate, "field 'tvMonthlyInterestRate'");
    view = finder.findRequiredView(source, R.id.tv_repayment_amount_monthly, "field 'tvRepaymentAmountMonthly'");
    target.tvRepaymentAmountMonthly = finder.castView(view, R.id.tv_repayment_amount_monthly, "field 'tvRepaymentAmountMonthly'");
    view = finder.findRequiredView(source, R.id.tv_total_interest, "field 'tvTotalInterest'");
    target.tvTotalInterest = finder.castView(view, R.id.tv_total_interest, "field 'tvTotalInterest'");
  }

  /**
   * Releases every view reference; the holder must not be bound again through these fields after
   * this.
   */
  @Override public void unbind(T target) {
    target.btnRepaymentPlan = null;
    target.tvLoanAmountMin = null;
    target.seekBarLoanAmount = null;
    target.tvLoanAmountMax = null;
    target.tvLoanAmount = null;
    target.tvRepaymentWay = null;
    target.tvLoanPeriod = null;
    target.tvMonthlyInterestRate = null;
    target.tvRepaymentAmountMonthly = null;
    target.tvTotalInterest = null;
  }
}
