/*
 * Wires the activity's views: each required view is looked up in the source, cast where its field
 * needs a narrower type, and stored in the target's package-visible fields. Taps on the action
 * button and the return button both reach the target's single onClick through a debouncing
 * listener. unbind only clears the stored field references, not the click listeners.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ConsultCustomerInformationAct$$ViewBinder<T extends ConsultCustomerInformationAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
        // One lookup serves two purposes: the same view fills abAction and also gets the click
        // listener below.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap
        // cannot open the edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        // vDivider is declared as a plain View, so no cast is needed.
        target.vDivider = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, com.welnozo.android.R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'statusView'");
        target.statusView = finder.castView(view, com.welnozo.android.R.id.status_view, "field 'statusView'");
        // The return button has no field, only a listener, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.abAction = null;
        target.vDivider = null;
        target.rv = null;
        target.statusView = null;
    }
}
