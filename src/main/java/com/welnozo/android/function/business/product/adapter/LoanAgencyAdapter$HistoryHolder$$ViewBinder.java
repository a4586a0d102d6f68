/*
 * Fills the gridView field of a LoanAgencyAdapter.HistoryHolder from its item view by id, and sets
 * it back to null on unbind.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.MyGridView;

public class LoanAgencyAdapter$HistoryHolder$$ViewBinder<T extends LoanAgencyAdapter.HistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with a message naming field 'gridView' if the layout lacks
    // R.id.grid_view. castView then casts the found view to the field's type.
    target.gridView = finder.castView((View) finder.findRequiredView(source, R.id.grid_view, "field 'gridView'"), R.id.grid_view, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
  }
}
