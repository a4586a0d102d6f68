/*
 * Wires the customer chat screen's views for ButterKnife. bind finds the title and action views in
 * source and stores them on the target. It routes taps on the action view to clickAction and taps
 * on the back view to onClick, each through a DebouncingOnClickListener so rapid repeated taps
 * collapse into one. unbind clears the two stored fields.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class CustomerChatActivity$$ViewBinder<T extends CustomerChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'btnAction' and method 'clickAction'");
    target.btnAction = finder.castView(view, R.id.ab_action, "field 'btnAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction();
      }
    });
    // The back view only gets a listener and is never stored on the target, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.btnAction = null;
  }
}
