/*
 * Wires each of the ten annotated view fields of a ManagerAppointHolder to its child view by
 * resource id, and clears them again; ButterKnife.bind on the holder uses this binder. bind must
 * run before any field is read, and after unbind every field is null.
 */
package com.welnozo.android.function.business.appoint.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.RoundImageView;

public class ManagerAppointHolder$$ViewBinder<T extends ManagerAppointHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails instead of returning null when the
   * id is absent from source, then cast to the field's type by castView; the quoted text names the
   * field in that failure message. For the holder, source is its item view, so every id must exist
   * in the inflated row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = (RoundImageView) finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.fl_agency_logo, "field 'flAgencyLogo'");
    target.flAgencyLogo = (FrameLayout) finder.castView(view, R.id.fl_agency_logo, "field 'flAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    target.tvAgencyProductName = (TextView) finder.castView(view, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_applicant_name, "field 'tvApplicantName'");
    target.tvApplicantName = (TextView) finder.castView(view, R.id.tv_applicant_name, "field 'tvApplicantName'");
    view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = (TextView) finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
    target.tvAppointContent = (TextView) finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
    view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
    target.tvOperate1 = (TextView) finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
    view = finder.findRequiredView(source, R.id.tv_operate_2, "field 'tvOperate2'");
    target.tvOperate2 = (TextView) finder.castView(view, R.id.tv_operate_2, "field 'tvOperate2'");
    view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
    target.flOperateOption = (FrameLayout) finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
  }

  /**
   * Drops exactly the references that bind fills, so the target no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.flAgencyLogo = null;
    target.tvAgencyProductName = null;
    target.tvOrderStatus = null;
    target.tvApplicantName = null;
    target.tvAppointTime = null;
    target.tvAppointContent = null;
    target.tvOperate1 = null;
    target.tvOperate2 = null;
    target.flOperateOption = null;
  }
}
