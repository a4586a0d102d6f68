/*
 * Wires the six widget fields of a TeamPretrialAdapter.Holder to the views with matching ids
 * inside a row, and clears them again. bind looks up each id with findRequiredView and converts
 * the view with castView to the field's declared type: TextView, or SuperTextView for the level
 * label. unbind sets every field back to null so the holder stops referencing the row's views.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class TeamPretrialAdapter$Holder$$ViewBinder<T extends TeamPretrialAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name is only used in the error that ButterKnife raises when the id is
    // missing from the inflated layout. Each lookup is independent, so their order does not
    // matter.
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'textAgentName'");
    target.textAgentName = finder.<TextView>castView(view, R.id.tv_agent_name, "field 'textAgentName'");
    // The id iv_level is cast to SuperTextView, which the adapter needs for setSolid and
    // setStrokeColor.
    view = finder.findRequiredView(source, R.id.iv_level, "field 'textAgentLevelName'");
    target.textAgentLevelName = finder.<SuperTextView>castView(view, R.id.iv_level, "field 'textAgentLevelName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'textCreateTime'");
    target.textCreateTime = finder.<TextView>castView(view, R.id.tv_create_time, "field 'textCreateTime'");
    view = finder.findRequiredView(source, R.id.text_product_and_customer, "field 'textProductAndCustomer'");
    target.textProductAndCustomer = finder.<TextView>castView(view, R.id.text_product_and_customer, "field 'textProductAndCustomer'");
    view = finder.findRequiredView(source, R.id.text_amount_and_period, "field 'textAmountAndPeriod'");
    target.textAmountAndPeriod = finder.<TextView>castView(view, R.id.text_amount_and_period, "field 'textAmountAndPeriod'");
    view = finder.findRequiredView(source, R.id.text_pretrial_status, "field 'textPretrialStatus'");
    target.textPretrialStatus = finder.<TextView>castView(view, R.id.text_pretrial_status, "field 'textPretrialStatus'");
  }

  /**
   * Called when binding is released; every field set in bind is nulled here.
   */
  @Override public void unbind(T target) {
    target.textAgentName = null;
    target.textAgentLevelName = null;
    target.textCreateTime = null;
    target.textProductAndCustomer = null;
    target.textAmountAndPeriod = null;
    target.textPretrialStatus = null;
  }
}
