/*
 * Attaches SelectAgencyActivity's views and its close handler to a bound target. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. It then hooks the close button to the target's onClick. unbind clears the same view
 * fields so the target no longer holds them; it does not remove the click listener.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class SelectAgencyActivity$$ViewBinder<T extends SelectAgencyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids fails here rather than
        // leaving a null field; the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.vDivider = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_agency, "field 'rvAgency'");
        target.rvAgency = (RecyclerView) finder.castView(view, com.welnozo.android.R.id.rv_agency, "field 'rvAgency'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.index_bar, "field 'mIndexBar'");
        target.mIndexBar = (OKIndexView) finder.castView(view, com.welnozo.android.R.id.index_bar, "field 'mIndexBar'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.stv_hint_text, "field 'stvHintText'");
        target.stvHintText = (SuperTextView) finder.castView(view, com.welnozo.android.R.id.stv_hint_text, "field 'stvHintText'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.data_empty_view, "field 'mDataEmptyView'");
        target.mDataEmptyView = (DataEmptyView) finder.castView(view, com.welnozo.android.R.id.data_empty_view, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'mStatusView'");
        target.mStatusView = (StatusView) finder.castView(view, com.welnozo.android.R.id.status_view, "field 'mStatusView'");
        // The close view is not stored on the target; it only receives a click listener that
        // forwards to the activity's onClick, with repeated rapid taps debounced.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields set in bind are cleared here, in the same order.
        target.vDivider = null;
        target.tvTitle = null;
        target.rvAgency = null;
        target.mIndexBar = null;
        target.stvHintText = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
    }
}
