/*
 * Looks up each required view of a ConsultFeedbackListAct in the source and stores it in the
 * matching field of the target, then clears those same fields in unbind. bind must run after the
 * layout has been inflated, because findRequiredView fails when an id is absent from it. The
 * quoted description names the field in that failure message.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

public class ConsultFeedbackListAct$$ViewBinder<T extends com.welnozo.android.function.business.consult.activity.ConsultFeedbackListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with castView, which converts the found View to the field's declared
    // type before it is assigned.
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    // vDivider is assigned without castView because its field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_add_feedback, "field 'ivAddFeedback'");
    target.ivAddFeedback = finder.castView(view, com.welnozo.android.R.id.iv_add_feedback, "field 'ivAddFeedback'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_consult_feedback, "field 'rvConsultFeedback'");
    target.rvConsultFeedback = finder.castView(view, com.welnozo.android.R.id.rv_consult_feedback, "field 'rvConsultFeedback'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_consult_feedback, "field 'emptyConsultFeedback'");
    target.emptyConsultFeedback = finder.castView(view, com.welnozo.android.R.id.empty_consult_feedback, "field 'emptyConsultFeedback'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.status_consult_feedback, "field 'statusConsultFeedback'");
    target.statusConsultFeedback = finder.castView(view, com.welnozo.android.R.id.status_consult_feedback, "field 'statusConsultFeedback'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views; any later access to
    // these fields throws NullPointerException.
    target.toolBarBtnBack = null;
    target.title = null;
    target.vDivider = null;
    target.ivAddFeedback = null;
    target.rvConsultFeedback = null;
    target.emptyConsultFeedback = null;
    target.statusConsultFeedback = null;
  }
}
