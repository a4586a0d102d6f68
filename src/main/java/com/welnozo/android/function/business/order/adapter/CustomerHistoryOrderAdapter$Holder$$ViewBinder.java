/*
 * Binds the seven widget fields of a history-order row holder to their views in the row layout by
 * resource id, and clears them again on unbind.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class CustomerHistoryOrderAdapter$Holder$$ViewBinder<T extends CustomerHistoryOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: find the view by id in the source, then cast it to the field's
   * type. A missing id or a view of the wrong type stops binding with an error that names the
   * field in the quoted text. After this runs, every field is non-null, so the adapter can use
   * them without checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_agency_logo, "field 'civAgencyLogo'");
    target.civAgencyLogo = (CircleImageView) finder.castView(view, R.id.civ_agency_logo, "field 'civAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    target.tvAgencyProductName = (TextView) finder.castView(view, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_applicant, "field 'tvOrderApplicant'");
    target.tvOrderApplicant = (TextView) finder.castView(view, R.id.tv_order_applicant, "field 'tvOrderApplicant'");
    view = finder.findRequiredView(source, R.id.tv_order_id_card, "field 'tvOrderIdCard'");
    target.tvOrderIdCard = (TextView) finder.castView(view, R.id.tv_order_id_card, "field 'tvOrderIdCard'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = (TextView) finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_apply_time, "field 'tvOrderApplyTime'");
    target.tvOrderApplyTime = (TextView) finder.castView(view, R.id.tv_order_apply_time, "field 'tvOrderApplyTime'");
  }

  /**
   * Sets every bound field back to null so the holder no longer keeps its views. Calling bind
   * again restores them.
   */
  @Override public void unbind(T target) {
    target.civAgencyLogo = null;
    target.tvAgencyProductName = null;
    target.tvOrderStatus = null;
    target.tvOrderApplicant = null;
    target.tvOrderIdCard = null;
    target.tvOrderAmount = null;
    target.tvOrderApplyTime = null;
  }
}
