/*
 * Wires the pretrial screen's views into TeamPretrialAct: the title, the action text, the divider
 * under the title bar, the search box, the tab strip and the pager go into fields. The action text
 * and the back button both forward taps to the activity's onClick, which tells them apart by id.
 * unbind clears the six fields.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class TeamPretrialAct$$ViewBinder<T extends TeamPretrialAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, com.welnozo.android.R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.ab_action, "field 'textAction' and method 'onClick'");
        target.textAction = finder.castView(view, R.id.ab_action, "field 'textAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each findRequiredView fails with the quoted description if the id is absent, so the
        // layout must contain every one of these views.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
        target.dividerBelowTitleBar = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, com.welnozo.android.R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.view_pager, "field 'mPager'");
        target.mPager = finder.castView(view, com.welnozo.android.R.id.view_pager, "field 'mPager'");
        // The back button is looked up only to attach the listener and is not stored in a field,
        // which is why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.textAction = null;
        target.dividerBelowTitleBar = null;
        target.etSearch = null;
        target.mTabLayout = null;
        target.mPager = null;
    }
}
