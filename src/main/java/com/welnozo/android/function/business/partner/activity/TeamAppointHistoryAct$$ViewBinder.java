/*
 * Binds the history screen's title view and routes taps on the back button to the activity's
 * onViewClicked. It uses a debouncing listener, which drops a repeated tap that arrives right
 * after the first. unbind releases only the title field; the click listener stays set on the view.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class TeamAppointHistoryAct$$ViewBinder<T extends TeamAppointHistoryAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'tvTitle'"), R.id.title, "field 'tvTitle'");
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
