/*
 * Connects the views of a MoreConditionActivity500 layout to the activity's fields and click
 * handler. bind looks up each id in source through the Finder and casts it into the matching
 * target field. It gives the four clickable views (action, next, back and search) a
 * DebouncingOnClickListener that forwards to target.onClick, which then switches on the view id.
 * unbind clears the seven view fields so the activity stops holding its views.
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

// Generated code from Butter Knife. Do not modify!
public class MoreConditionActivity500$$ViewBinder<T extends MoreConditionActivity500> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception that names the quoted field or method when the id is
   * missing from the layout, so binding stops at the first absent view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same looked-up view both fills tvAction and receives the click listener, so it is kept
    // in view and reused for both steps.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dividerBelowTags = finder.findRequiredView(source, com.welnozo.android.R.id.divider_below_tags, "field 'dividerBelowTags'");
    target.fblTagContainer = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.fbl_tag_container, "field 'fblTagContainer'"), com.welnozo.android.R.id.fbl_tag_container, "field 'fblTagContainer'");
    target.layoutCondition = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.layout_condition, "field 'layoutCondition'"), com.welnozo.android.R.id.layout_condition, "field 'layoutCondition'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, com.welnozo.android.R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollViewOfCondition = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.scrollview_of_condition, "field 'scrollViewOfCondition'"), com.welnozo.android.R.id.scrollview_of_condition, "field 'scrollViewOfCondition'");
    target.mStatusView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.mStatusView, "field 'mStatusView'"), com.welnozo.android.R.id.mStatusView, "field 'mStatusView'");
    // The back and search buttons have no field on the target; only their click listeners are
    // bound, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ab_back, "method 'onClick'");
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

  @Override public void unbind(T target) {
    target.tvAction = null;
    target.dividerBelowTags = null;
    target.fblTagContainer = null;
    target.layoutCondition = null;
    target.btnNext = null;
    target.scrollViewOfCondition = null;
    target.mStatusView = null;
  }
}
