/*
 * Links each view field of a delete-mode row holder to the view with the matching id under the
 * given source, and clears those fields again on unbind. Every field is required: the lookups run
 * in order, and the first id that is not found stops binding with an error naming that field.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Works for any subclass of the delete holder, because it only writes fields declared on that
 * holder.
 */
public class AssetAdapter$DeleteViewHolder$$ViewBinder<T extends AssetAdapter.DeleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and puts the quoted field name in that error;
    // castView then returns the view as the field's declared type and fails if it is not that
    // type.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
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
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every reference that bind set, so the holder keeps no views until it is bound again.
    target.btnCheck = null;
    target.itemLayout = null;
    target.tvName = null;
    target.stvPretrialCount = null;
    target.tvLoanAmount = null;
    target.tvSortType = null;
    target.tvTime = null;
    target.tvProductCount = null;
    target.scrollView = null;
  }
}
