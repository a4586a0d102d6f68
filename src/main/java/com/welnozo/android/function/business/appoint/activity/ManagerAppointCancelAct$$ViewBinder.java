/*
 * Binds the cancel screen's text input, counter and header label into ManagerAppointCancelAct, and
 * sends clicks on the close and submit views to its single onClick method. The click listeners
 * come from ButterKnife's debouncing class, which drops repeat clicks that arrive before the next
 * frame. unbind clears only the three fields; the two click views are never stored in fields.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ManagerAppointCancelAct$$ViewBinder<T extends ManagerAppointCancelAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.ed_content, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The field tvLabelClose is bound to the tv_label_close_consult id, so the field name and the
    // id differ on purpose and must be kept together.
    view = finder.findRequiredView(source, R.id.tv_label_close_consult, "field 'tvLabelClose'");
    target.tvLabelClose = finder.castView(view, R.id.tv_label_close_consult, "field 'tvLabelClose'");
    // Only the listener is attached here; the view is not stored, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both click views call the same target method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edContent = null;
    target.tvCount = null;
    target.tvLabelClose = null;
  }
}
