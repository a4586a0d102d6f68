/*
 * Binds ProductMoreConditionActivity's views for ButterKnife. bind looks up each required view in
 * the source by id, casts it and stores it in the activity's package-visible fields. It also
 * attaches a debouncing click listener to four clickable views, and every one of them forwards to
 * the activity's single onClick, which dispatches by view id. unbind clears the seven stored view
 * fields. Ids come from two resource classes, the imported com.hyphenate.easeui R and the fully
 * qualified app R, and each id must exist in the inflated layout.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.hyphenate.easeui.R;
import com.welnozo.android.widget.StatusView;

public class ProductMoreConditionActivity$$ViewBinder<T extends ProductMoreConditionActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description text when the id is absent, so a layout
        // missing any of these views fails at bind time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap on reset or next
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fblTagContainer = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.fbl_tag_container, "field 'fblTagContainer'"), com.welnozo.android.R.id.fbl_tag_container, "field 'fblTagContainer'");
        // Stored as a plain View, so no cast step is needed.
        target.dividerBelowTags = finder.findRequiredView(source, com.welnozo.android.R.id.divider_below_tags, "field 'dividerBelowTags'");
        target.rvConditionTab = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.rv_condition_tab, "field 'rvConditionTab'"), com.welnozo.android.R.id.rv_condition_tab, "field 'rvConditionTab'");
        target.rvCondition = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.rv_condition, "field 'rvCondition'"), com.welnozo.android.R.id.rv_condition, "field 'rvCondition'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = finder.castView(view, com.welnozo.android.R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.statusView = finder.castView(finder.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'");
        // The back and search views get only a listener and no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.stv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields assigned in bind are nulled; the click listeners stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.abAction = null;
        target.fblTagContainer = null;
        target.dividerBelowTags = null;
        target.rvConditionTab = null;
        target.rvCondition = null;
        target.btnNext = null;
        target.statusView = null;
    }
}
