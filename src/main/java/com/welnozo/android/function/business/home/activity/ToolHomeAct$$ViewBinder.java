/*
 * Binds ToolHomeAct's title, city label, tool grid, empty view and status view by id. Clicks on
 * the city label and on one further view go to target.onClick through debouncing listeners, and
 * unbind nulls the five fields again.
 */
package com.welnozo.android.function.business.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ToolHomeAct$$ViewBinder<T extends ToolHomeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    // This id comes from com.hyphenate.easeui.R, the R class imported here, while the tool views
    // name com.welnozo.android.R explicitly.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound without listeners; the grid's children get their own listeners
    // in ToolHomeAct.loadTools.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_layout_tool, "field 'flexBoxTool'");
    target.flexBoxTool = finder.castView(view, com.welnozo.android.R.id.fl_layout_tool, "field 'flexBoxTool'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_tool, "field 'emptyTool'");
    target.emptyTool = finder.castView(view, com.welnozo.android.R.id.empty_tool, "field 'emptyTool'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.status_tool, "field 'statusTool'");
    target.statusTool = finder.castView(view, com.welnozo.android.R.id.status_tool, "field 'statusTool'");
    // This is a click-only binding: no field holds this view, so unbind skips it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.flexBoxTool = null;
    target.emptyTool = null;
    target.statusTool = null;
  }
}
