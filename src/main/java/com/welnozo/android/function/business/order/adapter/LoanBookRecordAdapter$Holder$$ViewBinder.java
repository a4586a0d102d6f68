/*
 * Fills the six view fields of LoanBookRecordAdapter.Holder for ButterKnife: bind looks each view
 * up by id in source, casts it and stores it on the target, and unbind sets all six back to null.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class LoanBookRecordAdapter$Holder$$ViewBinder<T extends LoanBookRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reports the quoted field name if the id is missing from the row layout, and the
    // cast that follows requires the view to be of the field's type, here CircleImageView.
    view = finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = (CircleImageView) finder.castView(view, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = (TextView) finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_applicant_name, "field 'tvApplicantName'");
    target.tvApplicantName = (TextView) finder.castView(view, R.id.tv_applicant_name, "field 'tvApplicantName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = (TextView) finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
    target.tvAppointContent = (TextView) finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
    // bottom_padding_view is kept as a plain View because the adapter only toggles its visibility.
    view = finder.findRequiredView(source, R.id.bottom_padding_view, "field 'bottomPaddingView'");
    target.bottomPaddingView = view;
  }

  /**
   * Clears the same fields that bind set, so the holder stops referring to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.civAgentAvatar = null;
    target.tvAgentName = null;
    target.tvApplicantName = null;
    target.tvAppointTime = null;
    target.tvAppointContent = null;
    target.bottomPaddingView = null;
  }
}
