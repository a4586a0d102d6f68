/*
 * Binds the one CheckedTextView of a RefuseReasonAdapter holder: bind finds the required view
 * ctv_reason_title in source and casts it into ctvReasonTitle, and unbind sets that field back to
 * null.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class RefuseReasonAdapter$Holder$$ViewBinder<T extends RefuseReasonAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctv_reason_title, "field 'ctvReasonTitle'");
    target.ctvReasonTitle = finder.castView(view, R.id.ctv_reason_title, "field 'ctvReasonTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ctvReasonTitle = null;
  }
}
