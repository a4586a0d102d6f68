/*
 * Connects each view field of a ManagerOrderHolder to the view with the matching id in the row
 * layout, and clears those fields again. bind runs when the holder's constructor calls
 * ButterKnife.bind. unbind sets every field back to null so the holder stops referring to the
 * row's views. The ids and field names here must stay in step with the @Bind annotations on the
 * holder.
 */
package com.welnozo.android.function.business.order.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ManagerOrderHolder$$ViewBinder<T extends com.welnozo.android.function.business.order.holder.ManagerOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.fl_agency_logo, "field 'flAgencyLogo'");
    target.flAgencyLogo = finder.castView(view, R.id.fl_agency_logo, "field 'flAgencyLogo'");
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
    view = finder.findRequiredView(source, R.id.tv_order_apply_time, "field 'tvOrderApplyTime'");
    target.tvOrderApplyTime = finder.castView(view, R.id.tv_order_apply_time, "field 'tvOrderApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_order_agent, "field 'tvOrderAgent'");
    target.tvOrderAgent = finder.castView(view, R.id.tv_order_agent, "field 'tvOrderAgent'");
    view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
    target.tvOperate1 = finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
    view = finder.findRequiredView(source, R.id.tv_operate_2, "field 'tvOperate2'");
    target.tvOperate2 = finder.castView(view, R.id.tv_operate_2, "field 'tvOperate2'");
    view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
    target.flOperateOption = finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
    // viewBottom is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
  }

  /**
   * Nulls the same thirteen fields that bind set. A field added to the holder must be added to
   * both methods.
   */
  @Override
  public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.flAgencyLogo = null;
    target.tvAgencyProductName = null;
    target.tvOrderStatus = null;
    target.tvOrderApplicant = null;
    target.tvOrderIdCard = null;
    target.tvOrderAmount = null;
    target.tvOrderApplyTime = null;
    target.tvOrderAgent = null;
    target.tvOperate1 = null;
    target.tvOperate2 = null;
    target.flOperateOption = null;
    target.viewBottom = null;
  }
}
