/*
 * Fills the activity's view fields from the layout through the ButterKnife finder. Each field is
 * looked up by id, checked for its type and stored on the target. Clicks on three of the views go
 * to the activity's single onClick handler through debouncing listeners. Unbind nulls the same
 * seven fields that bind set.
 */
package com.welnozo.android.function.business.smart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerAssetRecordAct$$ViewBinder<T extends CustomerAssetRecordAct> implements ButterKnife.ViewBinder<T> {
    public CustomerAssetRecordAct$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails with it if the view is not the expected type, so a layout change surfaces by field
        // name.
        target.title = (TextView)finder.castView((View)finder.findRequiredView(source, 2131299371, "field \'title\'"), 2131299371, "field \'title\'");
        // One lookup serves both the field and the click handler, so the description names both.
        View view = (View)finder.findRequiredView(source, R.id.ab_action, "field \'abAction\' and method \'onClick\'");
        target.abAction = (TextView)finder.castView(view, R.id.ab_action, "field \'abAction\'");
        // The debouncing wrapper ignores a click that arrives before the previous debounced click
        // has been reset, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, com.welnozo.android.R.id.smart_refresh_layout, "field \'refreshLayout\'"), com.welnozo.android.R.id.smart_refresh_layout, "field \'refreshLayout\'");
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131298096, "field \'recyclerView\'"), 2131298096, "field \'recyclerView\'");
        // The local view is reused for each view that needs a click listener.
        view = (View)finder.findRequiredView(source, com.welnozo.android.R.id.btn_delete, "field \'btnDelete\' and method \'onClick\'");
        target.btnDelete = (TextView)finder.castView(view, com.welnozo.android.R.id.btn_delete, "field \'btnDelete\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDataEmptyView = (DataEmptyView)finder.castView((View)finder.findRequiredView(source, 2131296906, "field \'mDataEmptyView\'"), 2131296906, "field \'mDataEmptyView\'");
        target.mStatusView = (StatusView)finder.castView((View)finder.findRequiredView(source, 2131298398, "field \'mStatusView\'"), 2131298398, "field \'mStatusView\'");
        // This view is bound only for its click and has no field, so unbind has nothing to clear
        // for it.
        view = (View)finder.findRequiredView(source, 2131298680, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.title = null;
        target.abAction = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.btnDelete = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
    }
}
