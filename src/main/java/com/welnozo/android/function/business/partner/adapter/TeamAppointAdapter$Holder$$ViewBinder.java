/*
 * Connects the eight view fields of TeamAppointAdapter.Holder to the views with matching ids in a
 * row, and clears them again. bind looks up each id as a required view and casts it to the field's
 * declared type. unbind sets the same eight fields to null, so the holder drops its references to
 * the row's views.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * T is bounded by TeamAppointAdapter.Holder, so this binder writes that holder's fields directly.
 * It also serves any subclass of the holder.
 */
public class TeamAppointAdapter$Holder$$ViewBinder<T extends TeamAppointAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is cast and stored before the next lookup
    // overwrites it.
    View view;
    // If the id is absent, the finder throws, and the quoted field name appears in the message.
    // This happens when the holder is created, not when a row is later bound.
    view = finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = finder.castView(view, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, R.id.stv_red_point, "field 'stvRedPoint'");
    target.stvRedPoint = finder.castView(view, R.id.stv_red_point, "field 'stvRedPoint'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_applicant_name, "field 'tvApplicantName'");
    target.tvApplicantName = finder.castView(view, R.id.tv_applicant_name, "field 'tvApplicantName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
    target.tvAppointContent = finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
    // btnViewInvalid is declared as a TextView in Holder, so the cast yields a TextView even
    // though the field works as a button.
    view = finder.findRequiredView(source, R.id.btn_view_invalid, "field 'btnViewInvalid'");
    target.btnViewInvalid = finder.castView(view, R.id.btn_view_invalid, "field 'btnViewInvalid'");
  }

  @Override
  public void unbind(T target) {
    // After this, the holder's view fields are null. onBindViewHolder would fail on them until
    // they are bound again.
    target.civAgentAvatar = null;
    target.stvRedPoint = null;
    target.tvAgentName = null;
    target.tvStatus = null;
    target.tvApplicantName = null;
    target.tvAppointTime = null;
    target.tvAppointContent = null;
    target.btnViewInvalid = null;
  }
}
