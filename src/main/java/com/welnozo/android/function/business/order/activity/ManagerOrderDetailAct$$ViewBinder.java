/*
 * Finds each view of the order-detail screen in a source and stores it in the matching field of a
 * ManagerOrderDetailAct, then clears those fields again. bind is called with a finder and the
 * source to search. Each lookup passes the id twice, once to find the view and once to cast it,
 * with a field label that appears in any failure message. unbind sets every field that bind
 * assigns back to null, so both lists must change together when a field is added, renamed or
 * removed. The activity's @Bind annotations name the same ids and field types, and the layout, the
 * annotations and this class must all agree.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.StatusView;

/**
 * The type parameter lets one binder fill any subclass of ManagerOrderDetailAct. It writes only
 * fields declared there, which have no access modifier, so a class in the same package can assign
 * them directly.
 */
public class ManagerOrderDetailAct$$ViewBinder<T extends ManagerOrderDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in order. findRequiredView throws when an id is absent from source, so a
   * layout without one of these ids stops binding at that field. Every field after it stays
   * unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Toolbar ids resolve through the easeui R class, like the activity's annotations; the
    // remaining ids use com.welnozo.android.R. Changing either side alone breaks the lookup.
    target.toolBarBtnBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ab_toolbar_back, "field 'toolBarBtnBack'"), R.id.ab_toolbar_back, "field 'toolBarBtnBack'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.abAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ab_action, "field 'abAction'"), R.id.ab_action, "field 'abAction'");
    // vDivider is declared as a plain View, so the found view is assigned without castView. A view
    // of any widget type at this id is accepted.
    target.vDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvOrderStatus = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus'"), com.welnozo.android.R.id.tv_order_status, "field 'tvOrderStatus'");
    // castView checks the found view against the field's declared type. If the layout puts a
    // different widget at civ_agent_cover, binding fails here with the 'field civAgentCover' label
    // instead of failing later in the activity.
    target.civAgentCover = (CircleImageView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'"), com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'");
    target.tvAgentName = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'"), com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentMobile = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'"), com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'");
    target.ivPhone = (ImageView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.iv_phone, "field 'ivPhone'"), com.welnozo.android.R.id.iv_phone, "field 'ivPhone'");
    target.ivChat = (ImageView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.iv_chat, "field 'ivChat'"), com.welnozo.android.R.id.iv_chat, "field 'ivChat'");
    // The field is the project's RoundImageView, not a plain ImageView, so the layout must use
    // that widget at iv_agency_logo or the cast fails.
    target.ivAgencyLogo = (RoundImageView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'"), com.welnozo.android.R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.tvAgencyProductName = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'"), com.welnozo.android.R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
    target.tvRegionName = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_region_name, "field 'tvRegionName'"), com.welnozo.android.R.id.tv_region_name, "field 'tvRegionName'");
    target.tvOrderNo = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'"), com.welnozo.android.R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvCopyOrderNo = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo'"), com.welnozo.android.R.id.tv_copy_order_no, "field 'tvCopyOrderNo'");
    target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_amount, "field 'tvAmount'"), com.welnozo.android.R.id.tv_amount, "field 'tvAmount'");
    target.tvPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_period, "field 'tvPeriod'"), com.welnozo.android.R.id.tv_period, "field 'tvPeriod'");
    target.tvRefundWay = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_refund_way, "field 'tvRefundWay'"), com.welnozo.android.R.id.tv_refund_way, "field 'tvRefundWay'");
    target.tvLoanTime = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'"), com.welnozo.android.R.id.tv_loan_time, "field 'tvLoanTime'");
    target.tvApplicant = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'"), com.welnozo.android.R.id.tv_applicant, "field 'tvApplicant'");
    target.tvIdCardNo = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'"), com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvCopyIdCardNo = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_copy_id_card_no, "field 'tvCopyIdCardNo'"), com.welnozo.android.R.id.tv_copy_id_card_no, "field 'tvCopyIdCardNo'");
    target.ivIdCardFront = (ImageView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.iv_id_card_front, "field 'ivIdCardFront'"), com.welnozo.android.R.id.iv_id_card_front, "field 'ivIdCardFront'");
    target.ivIdCardReverse = (ImageView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.iv_id_card_reverse, "field 'ivIdCardReverse'"), com.welnozo.android.R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
    target.tvServiceChargeRate = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_service_charge_rate, "field 'tvServiceChargeRate'"), com.welnozo.android.R.id.tv_service_charge_rate, "field 'tvServiceChargeRate'");
    target.tvChargeLow = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_charge_low, "field 'tvChargeLow'"), com.welnozo.android.R.id.tv_charge_low, "field 'tvChargeLow'");
    target.tvServiceCharge = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_service_charge, "field 'tvServiceCharge'"), com.welnozo.android.R.id.tv_service_charge, "field 'tvServiceCharge'");
    target.llServiceCharge = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.ll_service_charge, "field 'llServiceCharge'"), com.welnozo.android.R.id.ll_service_charge, "field 'llServiceCharge'");
    // dividerBetweenRecord is another plain View field and, like vDivider, is bound without a
    // cast. The activity only toggles its visibility.
    target.dividerBetweenRecord = (View) finder.findRequiredView(source, com.welnozo.android.R.id.divider_between_record, "field 'dividerBetweenRecord'");
    target.tvConsultRecord = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_consult_record, "field 'tvConsultRecord'"), com.welnozo.android.R.id.tv_consult_record, "field 'tvConsultRecord'");
    target.tvAppointRecord = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_record, "field 'tvAppointRecord'"), com.welnozo.android.R.id.tv_appoint_record, "field 'tvAppointRecord'");
    // DataEmptyView and StatusView are custom widgets from the project. Their layout entries must
    // use those classes for the cast to pass.
    target.emptyOrderDetail = (DataEmptyView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'"), com.welnozo.android.R.id.empty_order_detail, "field 'emptyOrderDetail'");
    target.statusOrderDetail = (StatusView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'"), com.welnozo.android.R.id.status_order_detail, "field 'statusOrderDetail'");
    // The three CheckedTextView fields need CheckedTextView in the layout. The activity relies on
    // setChecked and isChecked for ctvShowIdCardNo, and a plain TextView at these ids fails
    // castView.
    target.ctvOperateFailed = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'"), com.welnozo.android.R.id.ctv_operate_failed, "field 'ctvOperateFailed'");
    target.ctvOperateSuccess = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'"), com.welnozo.android.R.id.ctv_operate_success, "field 'ctvOperateSuccess'");
    target.ctvShowIdCardNo = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.ctv_show_id_card_no, "field 'ctvShowIdCardNo'"), com.welnozo.android.R.id.ctv_show_id_card_no, "field 'ctvShowIdCardNo'");
    target.tvProgressCheckTip = (TextView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'"), com.welnozo.android.R.id.tv_progress_check_tip, "field 'tvProgressCheckTip'");
    // The id is ll_idcard while the field is llIdCard. When renaming either one, search for both
    // spellings.
    target.llIdCard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.ll_idcard, "field 'llIdCard'"), com.welnozo.android.R.id.ll_idcard, "field 'llIdCard'");
  }

  /**
   * Drops each view reference that bind stored, so the activity no longer holds the views after
   * unbinding. A field added to bind must also be nulled here. Code that reads these fields after
   * unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.abAction = null;
    target.vDivider = null;
    target.tvOrderStatus = null;
    target.civAgentCover = null;
    target.tvAgentName = null;
    target.tvAgentMobile = null;
    target.ivPhone = null;
    target.ivChat = null;
    target.ivAgencyLogo = null;
    target.tvAgencyProductName = null;
    target.tvRegionName = null;
    target.tvOrderNo = null;
    target.tvCopyOrderNo = null;
    target.tvAmount = null;
    target.tvPeriod = null;
    target.tvRefundWay = null;
    target.tvLoanTime = null;
    target.tvApplicant = null;
    target.tvIdCardNo = null;
    target.tvCopyIdCardNo = null;
    target.ivIdCardFront = null;
    target.ivIdCardReverse = null;
    target.tvServiceChargeRate = null;
    target.tvChargeLow = null;
    target.tvServiceCharge = null;
    target.llServiceCharge = null;
    target.dividerBetweenRecord = null;
    target.tvConsultRecord = null;
    target.tvAppointRecord = null;
    target.emptyOrderDetail = null;
    target.statusOrderDetail = null;
    target.ctvOperateFailed = null;
    target.ctvOperateSuccess = null;
    target.ctvShowIdCardNo = null;
    target.tvProgressCheckTip = null;
    target.llIdCard = null;
  }
}
