/*
 * Binds the seven views of an order row to its holder's fields and clears them again. Each field
 * is found by id in the source as a required view. Every widget field is then cast to the field's
 * declared type. bind runs when the holder's constructor calls ButterKnife.bind, and unbind drops
 * every reference so the holder no longer holds the row's views.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class AgentWithChannelOrderAdapter$Holder$$ViewBinder<T extends AgentWithChannelOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field from the text argument, if the layout lacks this
    // id, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'");
    target.tvClientName = finder.castView(view, R.id.tv_client_name, "field 'tvClientName'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.stv_send_order, "field 'stvSendOrder'");
    target.stvSendOrder = finder.castView(view, R.id.stv_send_order, "field 'stvSendOrder'");
    view = finder.findRequiredView(source, R.id.v_item_click_area, "field 'vItemClickArea'");
    // No castView here because the field is a plain View, so the found view is stored as is.
    target.vItemClickArea = view;
    view = finder.findRequiredView(source, R.id.v_divider_bottom, "field 'vDividerBottom'");
    target.vDividerBottom = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the row's views be freed while the holder object itself stays alive.
    target.ivAgencyLogo = null;
    target.tvAgencyAndProductName = null;
    target.tvClientName = null;
    target.tvLoanAmount = null;
    target.stvSendOrder = null;
    target.vItemClickArea = null;
    target.vDividerBottom = null;
  }
}
