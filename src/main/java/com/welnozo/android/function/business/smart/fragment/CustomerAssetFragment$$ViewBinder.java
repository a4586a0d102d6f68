/*
 * Binds the fragment's recycler view, next button, amount row and amount input by resource id when
 * ButterKnife binds it, and clears those same four fields again on unbind. A click on the next
 * button is routed to the fragment's clickView.
 */
package com.welnozo.android.function.business.smart.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class CustomerAssetFragment$$ViewBinder<T extends CustomerAssetFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string ends up in the exception that findRequiredView throws when the
        // layout has no view with this id.
        view = finder.findRequiredView(source, 2131298096, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, 2131298096, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickView'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        // Through DebouncingOnClickListener, a burst of taps calls clickView once instead of once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
        target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
        view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
        target.etLoanAmount = finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fragment holds no
     * views after its view is destroyed.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.btnNext = null;
        target.llAmount = null;
        target.etLoanAmount = null;
    }
}
