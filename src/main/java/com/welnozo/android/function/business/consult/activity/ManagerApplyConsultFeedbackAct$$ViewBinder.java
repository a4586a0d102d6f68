/*
 * Finds the cancel, title, commit, input and counter views of a ManagerApplyConsultFeedbackAct and
 * assigns them to the target's fields, casting each one to the field's declared type.
 * findRequiredView fails with the quoted field description when an id is missing from the layout.
 * unbind nulls the same five fields so the views are no longer referenced.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ManagerApplyConsultFeedbackAct$$ViewBinder<T extends com.welnozo.android.function.business.consult.activity.ManagerApplyConsultFeedbackAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.et_consult_feedback, "field 'etConsultFeedback'");
    target.etConsultFeedback = finder.castView(view, R.id.et_consult_feedback, "field 'etConsultFeedback'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any access to these fields throws NullPointerException.
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.etConsultFeedback = null;
    target.tvCount = null;
  }
}
