/*
 * Connects a MoreConditionActivity to its inflated layout: bind looks up each required view
 * through the ButterKnife Finder, casts it into the matching activity field, and sends clicks from
 * four views to the activity's single onClick. unbind sets the same nine fields back to null. Each
 * lookup passes a description naming the field or method, which ButterKnife uses in the error it
 * raises when a view is missing or has the wrong type.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.hyphenate.easeui.R;
import com.welnozo.android.widget.StatusView;

/**
 * The type parameter lets this binder serve MoreConditionActivity or a subclass; it writes fields
 * the activity declares without access modifiers, which works because both classes share a
 * package.
 */
public class MoreConditionActivity$$ViewBinder<T extends MoreConditionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ab_action is resolved through the imported R class, while every other id here is written
        // with the app's fully qualified R.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so one quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // dividerBelowTags is typed as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.divider_below_tags, "field 'dividerBelowTags'");
        target.dividerBelowTags = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.fbl_tag_container, "field 'fblTagContainer'");
        target.fblTagContainer = finder.castView(view, com.welnozo.android.R.id.fbl_tag_container, "field 'fblTagContainer'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.layout_condition_group, "field 'layoutConditionGroup'");
        target.layoutConditionGroup = finder.castView(view, com.welnozo.android.R.id.layout_condition_group, "field 'layoutConditionGroup'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.layout_condition, "field 'layoutCondition'");
        target.layoutCondition = finder.castView(view, com.welnozo.android.R.id.layout_condition, "field 'layoutCondition'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = finder.castView(view, com.welnozo.android.R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.scrollview_of_condition_tab, "field 'scrollViewOfConditionTab'");
        target.scrollViewOfConditionTab = finder.castView(view, com.welnozo.android.R.id.scrollview_of_condition_tab, "field 'scrollViewOfConditionTab'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.scrollview_of_condition, "field 'scrollViewOfCondition'");
        target.scrollViewOfCondition = finder.castView(view, com.welnozo.android.R.id.scrollview_of_condition, "field 'scrollViewOfCondition'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.mStatusView, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, com.welnozo.android.R.id.mStatusView, "field 'mStatusView'");
        // mBtnMenu and stv_search get only a click listener and no field, so unbind has nothing of
        // theirs to clear.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.mBtnMenu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.stv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the views.
        target.tvAction = null;
        target.dividerBelowTags = null;
        target.fblTagContainer = null;
        target.layoutConditionGroup = null;
        target.layoutCondition = null;
        target.btnNext = null;
        target.scrollViewOfConditionTab = null;
        target.scrollViewOfCondition = null;
        target.mStatusView = null;
    }
}
