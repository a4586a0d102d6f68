/*
 * Binds the reason input and the counter of a ManagerConsultCloseAct to its fields, and routes
 * clicks on the close and submit views to the target's onClick. The listeners are
 * DebouncingOnClickListener instances, which ignore a second click that arrives while the first is
 * still pending. unbind clears only the two fields and leaves the listeners on their views.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ManagerConsultCloseAct$$ViewBinder<T extends com.welnozo.android.function.business.consult.activity.ManagerConsultCloseAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.ed_content, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // The close and submit views are not stored in fields; their ids are used only to attach the
    // listeners.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
  }
}
