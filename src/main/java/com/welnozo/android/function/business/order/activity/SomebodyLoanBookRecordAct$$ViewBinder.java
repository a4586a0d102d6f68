/*
 * Connects the loan-book record screen's views to its activity: bind looks up each required view
 * in the source by resource id, casts it into the matching activity field, and attaches debounced
 * click listeners to the action button and the back icon. Both listeners forward to the activity's
 * onClick, which tells them apart by view id. unbind clears the six view fields.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

public class SomebodyLoanBookRecordAct$$ViewBinder<T extends com.welnozo.android.function.business.order.activity.SomebodyLoanBookRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the view is
    // missing from the source.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
    // The action button is both stored in a field and given a click listener, so its description
    // lists both uses.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_of_record, "field 'rvOfRecord'");
    target.rvOfRecord = finder.castView(view, com.welnozo.android.R.id.rv_of_record, "field 'rvOfRecord'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, com.welnozo.android.R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.srl_layout, "field 'srlLayout'");
    target.srlLayout = finder.castView(view, com.welnozo.android.R.id.srl_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.sv_status_view, "field 'statusView'");
    target.statusView = finder.castView(view, com.welnozo.android.R.id.sv_status_view, "field 'statusView'");
    // The back icon gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.abAction = null;
    target.rvOfRecord = null;
    target.emptyView = null;
    target.srlLayout = null;
    target.statusView = null;
  }
}
