/*
 * Connects each view field of the consult feedback list screen to the view with the matching
 * layout id, and later releases those fields. bind looks up each id in the given source and casts
 * the view to the field's declared type, while unbind sets the same eleven fields back to null so
 * the activity stops holding its views. findRequiredView throws when an id is absent from the
 * source and names the field in its message, so bind needs the layout to contain every listed id.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ManagerConsultFeedbackListAct$$ViewBinder<T extends ManagerConsultFeedbackListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is stored in its field before the next
    // lookup replaces the local.
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // No castView call here, because vDivider is declared as a plain View and needs no narrowing.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.iv_add_feedback, "field 'ivAddFeedback'");
    target.ivAddFeedback = finder.castView(view, R.id.iv_add_feedback, "field 'ivAddFeedback'");
    view = finder.findRequiredView(source, R.id.rv_consult_feedback, "field 'rvConsultFeedback'");
    target.rvConsultFeedback = finder.castView(view, R.id.rv_consult_feedback, "field 'rvConsultFeedback'");
    view = finder.findRequiredView(source, R.id.empty_consult_feedback, "field 'emptyConsultFeedback'");
    target.emptyConsultFeedback = finder.castView(view, R.id.empty_consult_feedback, "field 'emptyConsultFeedback'");
    view = finder.findRequiredView(source, R.id.status_consult_feedback, "field 'statusConsultFeedback'");
    target.statusConsultFeedback = finder.castView(view, R.id.status_consult_feedback, "field 'statusConsultFeedback'");
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_product_agency_name, "field 'tvProductAgencyName'");
    target.tvProductAgencyName = finder.castView(view, R.id.tv_product_agency_name, "field 'tvProductAgencyName'");
    view = finder.findRequiredView(source, R.id.cl_product_info, "field 'clProductInfo'");
    target.clProductInfo = finder.castView(view, R.id.cl_product_info, "field 'clProductInfo'");
  }

  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.vDivider = null;
    target.ivAddFeedback = null;
    target.rvConsultFeedback = null;
    target.emptyConsultFeedback = null;
    target.statusConsultFeedback = null;
    target.ivAgencyLogo = null;
    target.tvAgentName = null;
    target.tvProductAgencyName = null;
    target.clProductInfo = null;
  }
}
