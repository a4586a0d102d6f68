/*
 * Connects ProtocolAndPolicyAct to its layout: bind puts one TextView into the title field and
 * gives three views debounced click listeners that all call the activity's single onClick. unbind
 * clears the field again.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ProtocolAndPolicyAct$$ViewBinder<T extends ProtocolAndPolicyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // ButterKnife's findRequiredView throws when the id is absent, so a layout without this view
    // fails during binding.
    target.title = finder.castView((View) finder.findRequiredView(source, 2131299371, "field 'title'"), 2131299371, "field 'title'");
    View view;
    view = (View) finder.findRequiredView(source, 2131298680, "method 'onClick'");
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_user_privacy_policy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the listeners stay on their views.
    target.title = null;
  }
}
