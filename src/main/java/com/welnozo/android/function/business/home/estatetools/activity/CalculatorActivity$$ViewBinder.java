/*
 * Wires the calculator screen's views into the activity's fields and routes clicks on the close
 * button and the action button to the activity. bind looks up each view by id from the source and
 * casts it to the field's type before storing it. The two buttons get debounced listeners that
 * forward the clicked view to target.onClick. unbind clears only the field references.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class CalculatorActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_calculator_pager, "field 'mVpPager'");
    target.mVpPager = finder.castView(view, R.id.pager_calculator_pager, "field 'mVpPager'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // vDivider is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tab_calculator, "field 'tabCalculator'");
    target.tabCalculator = finder.castView(view, R.id.tab_calculator, "field 'tabCalculator'");
    // The close button is looked up a second time by the same id, this time for the click handler,
    // so it is both a bound field and a click source.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ab_action, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mVpPager = null;
    target.toolBarBtnClose = null;
    target.title = null;
    target.vDivider = null;
    target.tabCalculator = null;
  }
}
