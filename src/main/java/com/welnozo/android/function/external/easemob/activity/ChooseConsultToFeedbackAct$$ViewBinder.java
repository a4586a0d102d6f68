/*
 * Connects ChooseConsultToFeedbackAct to its layout. bind looks up five required views by id into
 * the activity's fields and routes clicks on the close view to its onClick. unbind clears those
 * fields. A missing view stops binding with an error that names the field.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ChooseConsultToFeedbackAct$$ViewBinder<T extends com.welnozo.android.function.external.easemob.activity.ChooseConsultToFeedbackAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent and reports the description string.
        // castView converts the view to the field's type.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.vDivider = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_of_consult, "field 'rvOfConsult'");
        target.rvOfConsult = finder.castView(view, com.welnozo.android.R.id.rv_of_consult, "field 'rvOfConsult'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, com.welnozo.android.R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'statusView'");
        target.statusView = finder.castView(view, com.welnozo.android.R.id.status_view, "field 'statusView'");
        // The close view needs only a listener, and debouncing drops rapid repeat clicks before
        // onClick runs.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * The close view's listener is not removed here.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.vDivider = null;
        target.rvOfConsult = null;
        target.emptyView = null;
        target.statusView = null;
    }
}
