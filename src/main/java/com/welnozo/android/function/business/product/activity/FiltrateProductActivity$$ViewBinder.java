/*
 * Connects FiltrateProductActivity's annotated fields to views in an inflated layout and routes
 * their clicks back to the activity. bind resolves each id through the ButterKnife Finder against
 * source, casts the view to the field's declared type and stores it on target. Each clickable view
 * gets a debouncing listener that forwards to target.onClick, so one method handles every click
 * and tells them apart by view id. unbind clears the same fields, so the activity keeps no views
 * after teardown.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

/**
 * The binder is typed on the activity so that bind and unbind can write its package-visible fields
 * directly.
 */
public class FiltrateProductActivity$$ViewBinder<T extends FiltrateProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, so every binding here is
        // mandatory. The description string only feeds that failure message.
        view = finder.findRequiredView(source, 2131299371, "field 'title' and method 'onClick'");
        // castView narrows the found view to the field's type, which is TextView for title. A view
        // of another type fails with a message that names the field.
        target.title = finder.castView (view, 2131299371, "field 'title'");
        // ButterKnife's debouncing listener ignores clicks on any debounced view until the main
        // thread has moved past the current one. A fast double tap therefore reaches onClick only
        // once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ab_action and v_divider come from the R class imported at the top. The other named ids
        // use the app's fully qualified R.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'right' and method 'onClick'");
        target.right = finder.castView (view, R.id.ab_action, "field 'right'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A plain View field needs no cast, so the found view is assigned as is.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
        target.dividerBelowTitleBar = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_smart_sort, "field 'btnSmartSort' and method 'onClick'");
        target.btnSmartSort = finder.castView (view, com.welnozo.android.R.id.btn_smart_sort, "field 'btnSmartSort'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_amount, "field 'btnAmount' and method 'onClick'");
        target.btnAmount = finder.castView (view, com.welnozo.android.R.id.btn_amount, "field 'btnAmount'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_period, "field 'btnPeriod' and method 'onClick'");
        target.btnPeriod = finder.castView (view, com.welnozo.android.R.id.btn_period, "field 'btnPeriod'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = finder.castView (view, com.welnozo.android.R.id.btn_more, "field 'btnMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.cutting_line, "field 'cuttingLine'");
        target.cuttingLine = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.fbl_container_tag, "field 'fblContainerTag'");
        target.fblContainerTag = finder.castView (view, com.welnozo.android.R.id.fbl_container_tag, "field 'fblContainerTag'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.smart_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView (view, com.welnozo.android.R.id.smart_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, 2131298096, "field 'recyclerView'");
        target.recyclerView = finder.castView (view, 2131298096, "field 'recyclerView'");
        view = finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView (view, 2131296906, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
        target.mStatusView = finder.castView (view, 2131298398, "field 'mStatusView'");
        view = finder.findRequiredView(source, 2131299495, "field 'viewShadow'");
        target.viewShadow = view;
        // This view and the btn_agency view below are bound only for their clicks. No field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_agency, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls only the fourteen fields that bind set. The click listeners stay attached
        // to the views themselves.
        target.title = null;
        target.right = null;
        target.dividerBelowTitleBar = null;
        target.btnSmartSort = null;
        target.btnAmount = null;
        target.btnPeriod = null;
        target.btnMore = null;
        target.cuttingLine = null;
        target.fblContainerTag = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
        target.viewShadow = null;
    }
}
