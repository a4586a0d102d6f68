/*
 * Connects ChooseConsultToAppointAct to its layout. bind looks up each required view by id, stores
 * six of them in the activity's fields and routes clicks on three views to the activity's single
 * onClick. unbind clears those fields again. The lookups run in a fixed sequence, and a missing
 * view stops binding at that point with an error that names the field.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ChooseConsultToAppointAct$$ViewBinder<T extends com.welnozo.android.function.external.easemob.activity.ChooseConsultToAppointAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the description string is
        // what that error reports. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        // vDivider is declared as a plain View, so no cast is needed.
        target.vDivider = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_of_consult, "field 'rvOfConsult'");
        target.rvOfConsult = finder.castView(view, com.welnozo.android.R.id.rv_of_consult, "field 'rvOfConsult'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, com.welnozo.android.R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'statusView'");
        target.statusView = finder.castView(view, com.welnozo.android.R.id.status_view, "field 'statusView'");
        // This view gets both a field and a click listener, so the description names both.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_appoint_direct, "field 'ctvAppointDirect' and method 'onClick'");
        target.ctvAppointDirect = finder.castView(view, com.welnozo.android.R.id.ctv_appoint_direct, "field 'ctvAppointDirect'");
        // The debouncing listener drops rapid repeat clicks before doClick forwards to onClick,
        // which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The close and appoint-with-consult views only need a click listener, not a field.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_appoint_with_consult, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the six view fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.vDivider = null;
        target.rvOfConsult = null;
        target.emptyView = null;
        target.statusView = null;
        target.ctvAppointDirect = null;
    }
}
