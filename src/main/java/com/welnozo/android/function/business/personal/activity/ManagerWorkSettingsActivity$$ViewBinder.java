/*
 * Binds the activity's views and clicks to the inflated layout. bind looks up each view by id,
 * fills the switch and title fields, and sends clicks on the back icon and the switch click area
 * to the activity's onClick through debouncing listeners; unbind clears the fields.
 */
package com.welnozo.android.function.business.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ManagerWorkSettingsActivity$$ViewBinder<T extends ManagerWorkSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from source, so the layout must hold all four
    // ids.
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, R.id.switch_btn, "field 'mSwitchButton'");
    view = finder.findRequiredView(source, R.id.tv_new_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_new_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_new_left_break, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_switch_click_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mSwitchButton = null;
    target.tvTitle = null;
  }
}
