/*
 * Wires the three views of a loan-material holder to its fields and clears them again. bind finds
 * each required view by id in the source and casts it to the field's type. unbind sets the same
 * three fields to null so the holder no longer references them.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailLoanMaterialHolder$$ViewBinder<T extends ProductDetailLoanMaterialHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id fails here, and the message names the btnLoanMaterialDetail field.
    view = finder.findRequiredView(source, R.id.btn_loan_material_detail, "field 'btnLoanMaterialDetail'");
    target.btnLoanMaterialDetail = finder.castView(view, R.id.btn_loan_material_detail, "field 'btnLoanMaterialDetail'");
    view = finder.findRequiredView(source, R.id.rv_of_loan_material, "field 'rvOfLoanMaterial'");
    target.rvOfLoanMaterial = finder.castView(view, R.id.rv_of_loan_material, "field 'rvOfLoanMaterial'");
    view = finder.findRequiredView(source, R.id.fl_layout_empty, "field 'flLayoutEmpty'");
    target.flLayoutEmpty = finder.castView(view, R.id.fl_layout_empty, "field 'flLayoutEmpty'");
  }

  @Override public void unbind(T target) {
    target.btnLoanMaterialDetail = null;
    target.rvOfLoanMaterial = null;
    target.flLayoutEmpty = null;
  }
}
