/*
 * Connects the search activity's three fields to views in its layout. bind looks up each id in
 * source through the finder, casts the view and stores it in the field. unbind clears the same
 * fields so the activity no longer holds the views. findRequiredView is used for every id, so each
 * one must exist in the layout, and the quoted field name is what its error message reports.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;

public class AgentUnifyOrderSearchActivity$$ViewBinder<T extends AgentUnifyOrderSearchActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, com.welnozo.android.R.id.et_search, "field 'etSearch'");
        // ab_action is read from the easeui R class while the other two ids come from the app's R,
        // matching the activity's own @Bind annotations.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_unify_search_container, "field 'flUnifySearchContainer'");
        target.flUnifySearchContainer = finder.castView(view, com.welnozo.android.R.id.fl_unify_search_container, "field 'flUnifySearchContainer'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.abAction = null;
        target.flUnifySearchContainer = null;
    }
}
