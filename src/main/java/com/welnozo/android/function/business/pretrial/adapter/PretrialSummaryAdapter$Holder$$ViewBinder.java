/*
 * Fills the eleven view fields of PretrialSummaryAdapter.Holder by looking up each id in the item
 * view and casting it to the field's declared type, and nulls every one of them in unbind. Every
 * lookup is required, so a layout lacking any of these ids, or holding a view of another type
 * under one, fails at bind time with the quoted field name in the message.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class PretrialSummaryAdapter$Holder$$ViewBinder<T extends PretrialSummaryAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast pair reuses the single view local; the id passed to castView matches
    // the one just looked up.
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    view = finder.findRequiredView(source, R.id.stv_pretrial_status, "field 'stvPretrialStatus'");
    target.stvPretrialStatus = finder.castView(view, R.id.stv_pretrial_status, "field 'stvPretrialStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    target.tvLoanPeriod = finder.castView(view, R.id.tv_loan_period, "field 'tvLoanPeriod'");
    view = finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCmName'");
    target.tvCmName = finder.castView(view, R.id.tv_cm_name, "field 'tvCmName'");
    view = finder.findRequiredView(source, R.id.civ_cm_avatar, "field 'civCmAvatar'");
    target.civCmAvatar = finder.castView(view, R.id.civ_cm_avatar, "field 'civCmAvatar'");
    view = finder.findRequiredView(source, R.id.iv_expire_flag, "field 'ivExpireFlag'");
    target.ivExpireFlag = finder.castView(view, R.id.iv_expire_flag, "field 'ivExpireFlag'");
    view = finder.findRequiredView(source, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
    target.stvUnreadRedPoint = finder.castView(view, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
    // btnAffirm is declared as a CheckedTextView, so the view under this id must be one for the
    // cast to succeed.
    view = finder.findRequiredView(source, R.id.btn_affirm, "field 'btnAffirm'");
    target.btnAffirm = finder.castView(view, R.id.btn_affirm, "field 'btnAffirm'");
  }

  /**
   * Dropping the references lets the item views be released; the holder must not read these fields
   * afterwards.
   */
  @Override
  public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.tvAgencyAndProductName = null;
    target.stvPretrialStatus = null;
    target.tvTime = null;
    target.tvLoanAmount = null;
    target.tvLoanPeriod = null;
    target.tvCmName = null;
    target.civCmAvatar = null;
    target.ivExpireFlag = null;
    target.stvUnreadRedPoint = null;
    target.btnAffirm = null;
  }
}
