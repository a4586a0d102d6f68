/*
 * Attaches the nine view fields of a UnifyOrderOrderHolder to views found by id in the row, and
 * nulls them again on unbind. The ids and field names must stay matched with the holder's @Bind
 * annotations.
 */
package com.welnozo.android.function.business.order.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class UnifyOrderOrderHolder$$ViewBinder<T extends com.welnozo.android.function.business.order.holder.UnifyOrderOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // civAgencyLogo is looked up by R.id.iv_agency_logo, so the error text names the field while
    // the layout id keeps its own prefix. Renaming either side means editing this pair of lines
    // and the holder's @Bind together.
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_order_apply_time, "field 'tvOrderApplyTime'");
    target.tvOrderApplyTime = finder.castView(view, R.id.tv_order_apply_time, "field 'tvOrderApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
    target.tvOperate1 = finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
    view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
    target.flOperateOption = finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
  }

  /**
   * Clears the nine fields set by bind so the holder drops its references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.civAgencyLogo = null;
    target.tvAgencyProductName = null;
    target.tvOrderStatus = null;
    target.tvOrderApplicant = null;
    target.tvOrderIdCard = null;
    target.tvOrderAmount = null;
    target.tvOrderApplyTime = null;
    target.tvOperate1 = null;
    target.flOperateOption = null;
  }
}
