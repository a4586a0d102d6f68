/*
 * Binds the ten required views of one order row into the holder's fields, casting each found view
 * to the type of its field. No listeners are attached here; the adapter sets them on every bind.
 * unbind nulls the same ten fields.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class AgentOrderAdapter$AgentOrderHolder$$ViewBinder<T extends com.welnozo.android.function.business.order.adapter.AgentOrderAdapter.AgentOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast takes its type from the target field, so this view ends up as the holder's
    // RoundImageView.
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'civAgencyLogo'");
    target.civAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'civAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    target.tvAgencyProductName = finder.castView(view, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_applicant, "field 'tvOrderApplicant'");
    target.tvOrderApplicant = finder.castView(view, R.id.tv_order_applicant, "field 'tvOrderApplicant'");
    view = finder.findRequiredView(source, R.id.tv_order_id_card, "field 'tvOrderIdCard'");
    target.tvOrderIdCard = finder.castView(view, R.id.tv_order_id_card, "field 'tvOrderIdCard'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_channel_manager, "field 'tvOrderChannelManager'");
    target.tvOrderChannelManager = finder.castView(view, R.id.tv_order_channel_manager, "field 'tvOrderChannelManager'");
    // The two operate views are captured separately; the adapter shows, hides and relabels each
    // one per row.
    view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
    target.tvOperate1 = finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
    view = finder.findRequiredView(source, R.id.tv_operate_2, "field 'tvOperate2'");
    target.tvOperate2 = finder.castView(view, R.id.tv_operate_2, "field 'tvOperate2'");
    // This container wraps both operate views, and the adapter hides it when a row offers neither
    // action.
    view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
    target.flOperateOption = finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
  }

  /**
   * unbind mirrors bind one for one, so a field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.civAgencyLogo = null;
    target.tvAgencyProductName = null;
    target.tvOrderStatus = null;
    target.tvOrderApplicant = null;
    target.tvOrderIdCard = null;
    target.tvOrderAmount = null;
    target.tvOrderChannelManager = null;
    target.tvOperate1 = null;
    target.tvOperate2 = null;
    target.flOperateOption = null;
  }
}
