/*
 * Finds the record list and the empty view in the given source, casts them to their field types
 * and stores them on the target; unbind sets both fields back to null.
 */
package com.welnozo.android.function.business.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;

public class LoanBookRecordListFrg$$ViewBinder<T extends LoanBookRecordListFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id raises an error naming the quoted field instead of leaving it null.
        view = finder.findRequiredView(source, R.id.rv_of_record, "field 'rvOfRecord'");
        target.rvOfRecord = finder.castView(view, R.id.rv_of_record, "field 'rvOfRecord'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        target.rvOfRecord = null;
        target.emptyView = null;
    }
}
