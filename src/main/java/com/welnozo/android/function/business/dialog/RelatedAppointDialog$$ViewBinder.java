/*
 * Connects the related appointment dialog's avatar, four text fields and two buttons to views in
 * its layout, and clears those eight references on unbind. Each field's declared type decides the
 * cast, so the layout must supply a CircleImageView for the avatar and SuperTextViews for both
 * buttons.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class RelatedAppointDialog$$ViewBinder<T extends RelatedAppointDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id, or a view of another type, makes bind throw an
   * exception that names the field instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = finder.castView(view, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_status, "field 'tvAppointStatus'");
    target.tvAppointStatus = finder.castView(view, R.id.tv_appoint_status, "field 'tvAppointStatus'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
    target.tvAppointContent = finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse'");
    target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
  }

  /**
   * Setting the fields to null releases the views. setData and the button listeners use these
   * fields, so they must not run after this.
   */
  @Override public void unbind(T target) {
    target.civAgentAvatar = null;
    target.tvAgentName = null;
    target.tvAppointStatus = null;
    target.tvCustomerName = null;
    target.tvAppointTime = null;
    target.tvAppointContent = null;
    target.btnRefuse = null;
    target.btnAgree = null;
  }
}
