package com.welnozo.android.function.business.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Binds the seven views of an appointment row by id; binding throws, naming the field, if any of
 * them is missing.
 */
public class SomebodyLoanBookRecordAdapter$Holder$$ViewBinder<T extends SomebodyLoanBookRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = finder.castView(view, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_status, "field 'tvAppointStatus'");
    target.tvAppointStatus = finder.castView(view, R.id.tv_appoint_status, "field 'tvAppointStatus'");
    view = finder.findRequiredView(source, R.id.tv_applicant_name, "field 'tvApplicantName'");
    target.tvApplicantName = finder.castView(view, R.id.tv_applicant_name, "field 'tvApplicantName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
    target.tvAppointContent = finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
    // bottomPaddingView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.bottom_padding_view, "field 'bottomPaddingView'");
    target.bottomPaddingView = view;
  }

  @Override
  public void unbind(T target) {
    // Sets every bound field to null; the holder's views must be bound again before it is used.
    target.civAgentAvatar = null;
    target.tvAgentName = null;
    target.tvAppointStatus = null;
    target.tvApplicantName = null;
    target.tvAppointTime = null;
    target.tvAppointContent = null;
    target.bottomPaddingView = null;
  }
}
