/*
 * Attaches the eight view fields of a UnifyOrderConsultHolder to views found by id, and nulls them
 * on unbind. These cover the agent cover and name, the consult status, source, content and create
 * time, and the operate views.
 */
package com.welnozo.android.function.business.order.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class UnifyOrderConsultHolder$$ViewBinder<T extends com.welnozo.android.function.business.order.holder.UnifyOrderConsultHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_agent_cover, "field 'civAgentCover'");
    target.civAgentCover = finder.castView(view, R.id.civ_agent_cover, "field 'civAgentCover'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_consult_status, "field 'tvConsultStatus'");
    target.tvConsultStatus = finder.castView(view, R.id.tv_consult_status, "field 'tvConsultStatus'");
    view = finder.findRequiredView(source, R.id.tv_consult_source, "field 'tvConsultSource'");
    target.tvConsultSource = finder.castView(view, R.id.tv_consult_source, "field 'tvConsultSource'");
    view = finder.findRequiredView(source, R.id.tv_consult_content, "field 'tvConsultContent'");
    target.tvConsultContent = finder.castView(view, R.id.tv_consult_content, "field 'tvConsultContent'");
    view = finder.findRequiredView(source, R.id.tv_consult_create_time, "field 'tvConsultCreateTime'");
    target.tvConsultCreateTime = finder.castView(view, R.id.tv_consult_create_time, "field 'tvConsultCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
    target.tvOperate1 = finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
    view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
    target.flOperateOption = finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
  }

  /**
   * Nulls the same eight fields that bind set. A field added to the holder must appear in both
   * methods.
   */
  @Override
  public void unbind(T target) {
    target.civAgentCover = null;
    target.tvAgentName = null;
    target.tvConsultStatus = null;
    target.tvConsultSource = null;
    target.tvConsultContent = null;
    target.tvConsultCreateTime = null;
    target.tvOperate1 = null;
    target.flOperateOption = null;
  }
}
