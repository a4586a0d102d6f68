/*
 * Attaches the eight view fields of a UnifyOrderAppointHolder to views found by id in the row, and
 * sets them back to null on unbind. The ids and field names must match the holder's @Bind
 * annotations.
 */
package com.welnozo.android.function.business.order.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class UnifyOrderAppointHolder$$ViewBinder<T extends com.welnozo.android.function.business.order.holder.UnifyOrderAppointHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_agent_cover, "field 'civAgentCover'");
    target.civAgentCover = finder.castView(view, R.id.civ_agent_cover, "field 'civAgentCover'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_status, "field 'tvAppointStatus'");
    target.tvAppointStatus = finder.castView(view, R.id.tv_appoint_status, "field 'tvAppointStatus'");
    view = finder.findRequiredView(source, R.id.tv_applicant, "field 'tvApplicant'");
    target.tvApplicant = finder.castView(view, R.id.tv_applicant, "field 'tvApplicant'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
    target.tvAppointContent = finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
    view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
    target.tvOperate1 = finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
    view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
    target.flOperateOption = finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the holder no longer refers to the row's
   * views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.civAgentCover = null;
    target.tvAgentName = null;
    target.tvAppointStatus = null;
    target.tvApplicant = null;
    target.tvAppointTime = null;
    target.tvAppointContent = null;
    target.tvOperate1 = null;
    target.flOperateOption = null;
  }
}
