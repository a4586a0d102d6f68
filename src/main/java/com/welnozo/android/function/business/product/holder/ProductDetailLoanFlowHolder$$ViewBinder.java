/*
 * Wires the three views of a loan-flow holder to its fields and clears them again. bind looks up
 * each view by id in the source and stores it, cast to the field's type, in the target. unbind
 * sets the same three fields to null.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailLoanFlowHolder$$ViewBinder<T extends ProductDetailLoanFlowHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error, and the quoted field name identifies which
    // binding failed.
    view = finder.findRequiredView(source, R.id.btn_loan_flow_detail, "field 'btnLoanFlowDetail'");
    target.btnLoanFlowDetail = finder.castView(view, R.id.btn_loan_flow_detail, "field 'btnLoanFlowDetail'");
    view = finder.findRequiredView(source, R.id.rv_of_loan_flow, "field 'rvOfLoanFlow'");
    target.rvOfLoanFlow = finder.castView(view, R.id.rv_of_loan_flow, "field 'rvOfLoanFlow'");
    view = finder.findRequiredView(source, R.id.fl_layout_empty, "field 'flLayoutEmpty'");
    target.flLayoutEmpty = finder.castView(view, R.id.fl_layout_empty, "field 'flLayoutEmpty'");
  }

  @Override public void unbind(T target) {
    target.btnLoanFlowDetail = null;
    target.rvOfLoanFlow = null;
    target.flLayoutEmpty = null;
  }
}
