/*
 * Connects the order-detail activity's view fields and click handling to its inflated layout. bind
 * looks up each required view in source by id, casts it to the field's declared type and stores it
 * on target. For six clickable views it also installs a listener that forwards to target.onClick,
 * so one switch in the activity handles every tap. unbind clears the same fields so the target no
 * longer refers to the views. bind must run before the activity reads any of these fields, and the
 * description strings name the field and method so a failed lookup or cast says which binding
 * broke.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

/**
 * T is bounded to the activity type so the package-private fields it declares can be assigned
 * directly from this class in the same package.
 */
public class AgentOrderDetailAct$$ViewBinder<T extends com.welnozo.android.function.business.order.activity.AgentOrderDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every clickable view so that a single lookup serves both the cast into the field
    // and the listener registration.
    View view;
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack' and method 'onClick'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view: it is looked up and cast inline, with no listener.
    target.title = finder.castView(finder.findRequiredView(source, 2131299371, "field 'title'"), 2131299371, "field 'title'");
    // This id comes from the R class imported from the easeui package, the same constant the
    // activity's @Bind and @OnClick annotations use for abAction.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is needed because the vDivider field is declared as a plain View.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // Tapping the status text is routed to onClick, where it opens the progress dialog if one has
    // been built.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus' and method 'onClick'");
    target.tvOrderStatus = finder.castView(view, com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView converts to the field's declared type (CheckedTextView here); a type mismatch is
    // reported with the description string rather than a bare cast failure.
    target.tvProgressCheckTip = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'"), com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
    target.ctvOperateFailed = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'"), com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
    target.ctvOperateSuccess = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'"), com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
    // The cast target here is the custom CircleImageView, so the layout must use that widget under
    // this id.
    target.civChannelManagerCover = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.civ_channel_manager_cover, "field 'civChannelManagerCover'"), com.welnozo.android.R.id.civ_channel_manager_cover, "field 'civChannelManagerCover'");
    target.tvChannelManagerName = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_channel_manager_name, "field 'tvChannelManagerName'"), com.welnozo.android.R.id.tv_channel_manager_name, "field 'tvChannelManagerName'");
    target.tvChannelManagerMobile = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_channel_manager_mobile, "field 'tvChannelManagerMobile'"), com.welnozo.android.R.id.tv_channel_manager_mobile, "field 'tvChannelManagerMobile'");
    // Phone and chat icons both forward to onClick, which then reads the channel manager from the
    // loaded order detail.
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
    target.ivAgencyLogo = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'"), com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.tvAgencyProductName = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'"), com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    target.tvAgencyProductDes = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_agency_product_des, "field 'tvAgencyProductDes'"), com.welnozo.android.R.id.tv_agency_product_des, "field 'tvAgencyProductDes'");
    target.tvLabelProductRate = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_label_product_rate, "field 'tvLabelProductRate'"), com.welnozo.android.R.id.tv_label_product_rate, "field 'tvLabelProductRate'");
    target.tvProductRate = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_product_rate, "field 'tvProductRate'"), com.welnozo.android.R.id.tv_product_rate, "field 'tvProductRate'");
    target.tvOrderNo = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'"), com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'");
    // The copy button forwards to onClick, which copies whatever text tvOrderNo currently shows.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo' and method 'onClick'");
    target.tvCopyOrderNo = finder.castView(view, com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvApplicant = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'"), com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
    target.tvIdCardNo = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'"), com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvLoanTime = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'"), com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_amount, "field 'tvAmount'"), com.welnozo.android.R.id.tv_amount, "field 'tvAmount'");
    target.tvPeriod = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_period, "field 'tvPeriod'"), com.welnozo.android.R.id.tv_period, "field 'tvPeriod'");
    target.tvEarningTotal = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_earning_total, "field 'tvEarningTotal'"), com.welnozo.android.R.id.tv_earning_total, "field 'tvEarningTotal'");
    target.llEarning = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.ll_earning, "field 'llEarning'"), com.welnozo.android.R.id.ll_earning, "field 'llEarning'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_remark, "field 'tvRemark'"), com.welnozo.android.R.id.tv_remark, "field 'tvRemark'");
    // The empty view and status view are custom widgets the activity toggles between loading,
    // error and empty states.
    target.emptyOrderDetail = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'"), com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'");
    target.statusOrderDetail = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'"), com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'");
    target.tvEarningType = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_earning_type, "field 'tvEarningType'"), com.welnozo.android.R.id.tv_earning_type, "field 'tvEarningType'");
    target.tvEarning = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_earning, "field 'tvEarning'"), com.welnozo.android.R.id.tv_earning, "field 'tvEarning'");
    target.tvEarnRate = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_earn_rate, "field 'tvEarnRate'"), com.welnozo.android.R.id.tv_earn_rate, "field 'tvEarnRate'");
  }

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
    target.civChannelManagerCover = null;
    target.tvChannelManagerName = null;
    target.tvChannelManagerMobile = null;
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
    target.tvEarnRate = null;
  }
}
