/*
 * Attaches a FeedbackAct to its layout. bind resolves the title, content input, character counter
 * and divider into the target's fields, and routes clicks on the header back view and the submit
 * button to target.onClick through debouncing listeners. unbind nulls those four fields again.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * GENERATED CODE，DON NOT REVISE!!
 */
public class FeedbackAct$$ViewBinder<T extends FeedbackAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws with the given description if the id is absent, so binding
        // fails at once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.tv_header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.ed_feedback_content, "field 'mEdContent'");
        target.mEdContent = finder.castView(view, R.id.ed_feedback_content, "field 'mEdContent'");
        view = finder.findRequiredView(source, R.id.tv_feedback_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_feedback_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
        // vDivider is a plain View field, so no cast is needed.
        target.vDivider = view;
        view = finder.findRequiredView(source, R.id.tv_header_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_feedback_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.mEdContent = null;
        target.mTvCount = null;
        target.vDivider = null;
    }
}
