/*
 * Binds the seven row views of a PretrialSummaryCMAdapter.Holder to its fields and clears them
 * again. bind looks up each view by its id in the given source, casts it to the field's type and
 * assigns it. unbind sets the same fields back to null. The quoted field name in each call is the
 * text ButterKnife uses in its error when a required view is missing or has the wrong type.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PretrialSummaryCMAdapter$Holder$$ViewBinder<T extends PretrialSummaryCMAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs when the Holder constructor calls ButterKnife.bind(this, itemView), so every field is
     * set before onBindViewHolder reads it. Each field is handled in two steps: findRequiredView
     * fails if the id is absent from the inflated row, and castView fails if the view cannot be
     * cast to the field's declared type. Because the lookups run in this order, the first missing
     * view stops the binding and the later fields stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
        target.stvUnreadRedPoint = finder.castView(view, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
        target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'");
        target.tvIdCardNo = finder.castView(view, R.id.tv_id_card_no, "field 'tvIdCardNo'");
        view = finder.findRequiredView(source, R.id.tv_loan_amount_and_period, "field 'tvLoanAmountAndPeriod'");
        target.tvLoanAmountAndPeriod = finder.castView(view, R.id.tv_loan_amount_and_period, "field 'tvLoanAmountAndPeriod'");
        view = finder.findRequiredView(source, R.id.stv_pretrial_status, "field 'stvPretrialStatus'");
        target.stvPretrialStatus = finder.castView(view, R.id.stv_pretrial_status, "field 'stvPretrialStatus'");
    }

    /**
     * Nulls exactly the seven fields that bind assigned, so the holder no longer keeps references
     * to its row views.
     */
    @Override
    public void unbind(T target) {
        target.stvUnreadRedPoint = null;
        target.tvCustomerName = null;
        target.tvAgencyAndProductName = null;
        target.tvTime = null;
        target.tvIdCardNo = null;
        target.tvLoanAmountAndPeriod = null;
        target.stvPretrialStatus = null;
    }
}
