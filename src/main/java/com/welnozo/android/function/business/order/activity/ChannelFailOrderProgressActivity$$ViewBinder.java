/*
 * Binds the fail-progress activity to its layout: six fields are filled from required views, and
 * the close icon and the confirm view send their clicks to the activity's onClick. castView
 * converts each found view to the declared field type, such as RecyclerView for rv_list and
 * StatusView for sv_status, so the layout must use those types at those ids. Only the six fields
 * are cleared on unbind.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;

public class ChannelFailOrderProgressActivity$$ViewBinder<T extends ChannelFailOrderProgressActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
        target.clLayoutOtherReason = finder.castView(view, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
        view = finder.findRequiredView(source, R.id.et_other_reason, "field 'etOtherReason'");
        target.etOtherReason = finder.castView(view, R.id.et_other_reason, "field 'etOtherReason'");
        view = finder.findRequiredView(source, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
        target.tvCountOfOtherReason = finder.castView(view, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
        view = finder.findRequiredView(source, R.id.sv_status, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.sv_status, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.tv_label_reason, "field 'tvLabelReason'");
        target.tvLabelReason = finder.castView(view, R.id.tv_label_reason, "field 'tvLabelReason'");
        // The close icon is required too, even though nothing keeps a reference to it.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // stv_btn_confirm has no field in the activity; its only binding is the debounced click
        // handler, which passes taps to onClick, where the view id selects the request.
        view = finder.findRequiredView(source, R.id.stv_btn_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.clLayoutOtherReason = null;
        target.etOtherReason = null;
        target.tvCountOfOtherReason = null;
        target.mStatusView = null;
        target.tvLabelReason = null;
    }
}
