/*
 * Connects the three TextView fields of MyAppointAdapter.MyAppointHolder to their views in the
 * inflated row when bound, and clears them again on unbind.
 */
package com.welnozo.android.function.business.appoint.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class MyAppointAdapter$MyAppointHolder$$ViewBinder<T extends MyAppointAdapter.MyAppointHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the row, and
    // castView then checks that the view really is a TextView.
    view = finder.findRequiredView(source, R.id.tv_applicant, "field 'tvApplicant'");
    target.tvApplicant = (TextView) finder.castView(view, R.id.tv_applicant, "field 'tvApplicant'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = (TextView) finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
    target.tvAppointContent = (TextView) finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
  }

  /**
   * Drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvApplicant = null;
    target.tvAppointTime = null;
    target.tvAppointContent = null;
  }
}
