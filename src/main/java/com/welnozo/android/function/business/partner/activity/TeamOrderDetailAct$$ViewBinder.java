/*
 * Wires the team order detail screen's views into a TeamOrderDetailAct and clears them again. bind
 * looks up each of 32 view ids in source through the ButterKnife Finder, casts each view to its
 * field's declared type and stores it on the target. Six of those views also get a debouncing
 * click listener that forwards to target.onClick. unbind nulls the same 32 fields, so bind must
 * run before any field is read.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

/**
 * The type bound lets this binder serve TeamOrderDetailAct or any subclass; it writes the fields
 * directly, so they must stay at least package-visible in the activity.
 */
public class TeamOrderDetailAct$$ViewBinder<T extends com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout without any of these
   * views fails here rather than with a later null. The quoted description string only feeds that
   * error message and castView's type-mismatch message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener closes over target rather than view, so
    // reassigning view does not affect listeners already set.
    View view;
    // The back button is both a field and a click source; its listener passes the clicked view on,
    // so onClick can switch on its id.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tool_bar_btn_back, "field 'toolBarBtnBack' and method 'onClick'");
    target.toolBarBtnBack = finder.castView(view, com.welnozo.android.R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
    // ab_action and v_divider resolve through the imported com.hyphenate.easeui.R, while every
    // other id names com.welnozo.android.R; the activity's @Bind and @OnClick use the same classes
    // for each id.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vDivider is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    // The order status text is clickable; onClick uses it to open the progress dialog when one
    // exists.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus' and method 'onClick'");
    target.tvOrderStatus = finder.castView(view, com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here up to iv_phone the lookups only fill fields and attach no listener.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
    target.tvProgressCheckTip = finder.castView(view, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
    target.ctvOperateFailed = finder.castView(view, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
    target.ctvOperateSuccess = finder.castView(view, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.civ_expert_cover, "field 'civExpertCover'");
    target.civExpertCover = finder.castView(view, com.welnozo.android.R.id.civ_expert_cover, "field 'civExpertCover'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_expert_name, "field 'tvExpertName'");
    target.tvExpertName = finder.castView(view, com.welnozo.android.R.id.tv_expert_name, "field 'tvExpertName'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_expert_grade, "field 'tvExpertGrade'");
    target.tvExpertGrade = finder.castView(view, com.welnozo.android.R.id.tv_expert_grade, "field 'tvExpertGrade'");
    // ivPhone and ivChat forward to onClick, which starts a call or a chat only once the activity
    // holds a channel manager.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, com.welnozo.android.R.id.iv_phone, "field 'ivPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    target.ivChat = finder.castView(view, com.welnozo.android.R.id.iv_chat, "field 'ivChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    target.tvAgencyProductName = finder.castView(view, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agency_product_des, "field 'tvAgencyProductDes'");
    target.tvAgencyProductDes = finder.castView(view, com.welnozo.android.R.id.tv_agency_product_des, "field 'tvAgencyProductDes'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_label_product_rate, "field 'tvLabelProductRate'");
    target.tvLabelProductRate = finder.castView(view, com.welnozo.android.R.id.tv_label_product_rate, "field 'tvLabelProductRate'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_product_rate, "field 'tvProductRate'");
    target.tvProductRate = finder.castView(view, com.welnozo.android.R.id.tv_product_rate, "field 'tvProductRate'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'");
    // The copy button's listener leads to copying whatever text tvOrderNo shows at that moment.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo' and method 'onClick'");
    target.tvCopyOrderNo = finder.castView(view, com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
    target.tvApplicant = finder.castView(view, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = finder.castView(view, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
    target.tvLoanTime = finder.castView(view, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, com.welnozo.android.R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = finder.castView(view, com.welnozo.android.R.id.tv_period, "field 'tvPeriod'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_earning_total, "field 'tvEarningTotal'");
    target.tvEarningTotal = finder.castView(view, com.welnozo.android.R.id.tv_earning_total, "field 'tvEarningTotal'");
    // llEarning is the container the activity hides or shows as a whole for the earning block.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_earning, "field 'llEarning'");
    target.llEarning = finder.castView(view, com.welnozo.android.R.id.ll_earning, "field 'llEarning'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, com.welnozo.android.R.id.tv_remark, "field 'tvRemark'");
    // emptyOrderDetail and statusOrderDetail are the empty placeholder and the loading/error view
    // the activity switches between around its request.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'");
    target.emptyOrderDetail = finder.castView(view, com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'");
    target.statusOrderDetail = finder.castView(view, com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_earning_type, "field 'tvEarningType'");
    target.tvEarningType = finder.castView(view, com.welnozo.android.R.id.tv_earning_type, "field 'tvEarningType'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_earning, "field 'tvEarning'");
    target.tvEarning = finder.castView(view, com.welnozo.android.R.id.tv_earning, "field 'tvEarning'");
  }

  /**
   * Clears every field bind assigned, in the same order. Only the field references are cleared;
   * the listeners set in bind are not removed from the views.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.abAction = null;
    target.vDivider = null;
    target.tvOrderStatus = null;
    target.tvProgressCheckTip = null;
    target.ctvOperateFailed = null;
    target.ctvOperateSuccess = null;
    target.civExpertCover = null;
    target.tvExpertName = null;
    target.tvExpertGrade = null;
    target.ivPhone = null;
    target.ivChat = null;
    target.ivAgencyLogo = null;
    target.tvAgencyProductName = null;
    target.tvAgencyProductDes = null;
    target.tvLabelProductRate = null;
    target.tvProductRate = null;
    target.tvOrderNo = null;
    target.tvCopyOrderNo = null;
    target.tvApplicant = null;
    target.tvIdCardNo = null;
    target.tvLoanTime = null;
    target.tvAmount = null;
    target.tvPeriod = null;
    target.tvEarningTotal = null;
    target.llEarning = null;
    target.tvRemark = null;
    target.emptyOrderDetail = null;
    target.statusOrderDetail = null;
    target.tvEarningType = null;
    target.tvEarning = null;
  }
}
