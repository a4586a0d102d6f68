/*
 * ButterKnife binder for ManagerWorkBenchFrg: it stores the refresh layout in its field and
 * attaches a click listener to six text views. Each listener forwards to the target's single
 * onClick, which then switches on the view id. unbind clears only the layout field; the six click
 * listeners stay attached to their views.
 */
package com.welnozo.android.function.business.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerWorkBenchFrg$$ViewBinder<T extends ManagerWorkBenchFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_manager_work_bench, "field 'srlManagerWorkBench'");
    target.srlManagerWorkBench = finder.<SmartRefreshLayout>castView(view, R.id.srl_manager_work_bench, "field 'srlManagerWorkBench'");
    // The text "method 'onClick'" appears in the exception if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_appoint, "method 'onClick'");
    // Every DebouncingOnClickListener shares one static enabled flag, so a second tap on any bound
    // view is ignored until the main thread processes its next message. This keeps a double tap
    // from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consult, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appoint_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loan_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tool, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here; the click listeners stay on the views.
    target.srlManagerWorkBench = null;
  }
}
