/*
 * Wires the order search screen's views into TeamOrderSearchAct: bind finds the back button, the
 * action text and the search box in the source, stores them in the activity's fields, and routes
 * taps on the action text to the activity's onClick. unbind sets those three fields back to null.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class TeamOrderSearchAct$$ViewBinder<T extends TeamOrderSearchAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_back, "field 'btnBack'");
        target.btnBack = view;
        // findRequiredView fails with the quoted description if the id is missing, so the layout
        // must contain this view.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        // Debounced, so a burst of taps reaches onClick once; the view passed on is the action
        // text, which onClick matches by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.abAction = null;
        target.etSearch = null;
    }
}
