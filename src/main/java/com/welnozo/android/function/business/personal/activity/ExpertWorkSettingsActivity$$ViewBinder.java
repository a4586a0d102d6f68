/*
 * Binds the work-settings screen: bind stores the switch and title views in the target's fields
 * and forwards clicks on the back arrow and on the area over the switch to the target's onClick.
 * The switch itself gets no listener here. unbind clears the two fields.
 */
package com.welnozo.android.function.business.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ExpertWorkSettingsActivity$$ViewBinder<T extends ExpertWorkSettingsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, R.id.switch_btn, "field 'mSwitchButton'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on this area are what trigger toggling; the switch view is only bound as a field.
    view = finder.findRequiredView(source, R.id.v_switch_click_area, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the listeners on the back arrow and click area remain.
   */
  @Override
  public void unbind(T target) {
    target.mSwitchButton = null;
    target.tvTitle = null;
  }
}
