/*
 * Links the six text fields of a normal row holder to their views by id, and clears them on
 * unbind. Unlike the delete-row binder, it binds no check button, row container or scroll view.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class AssetAdapter$NormalViewHolder$$ViewBinder<T extends AssetAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of these ids makes binding fail with the
    // named field in the error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.stv_pretrial_count, "field 'stvPretrialCount'");
    target.stvPretrialCount = finder.castView(view, R.id.stv_pretrial_count, "field 'stvPretrialCount'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_sort_type, "field 'tvSortType'");
    target.tvSortType = finder.castView(view, R.id.tv_sort_type, "field 'tvSortType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, leaving the holder without view references until the
    // next bind.
    target.tvName = null;
    target.stvPretrialCount = null;
    target.tvLoanAmount = null;
    target.tvSortType = null;
    target.tvTime = null;
    target.tvProductCount = null;
  }
}
