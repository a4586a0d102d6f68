/*
 * Connects each field of PretrialAdapter.Holder to its view in an inflated row, and later clears
 * those fields. ButterKnife.bind(this, itemView) in the Holder constructor reaches bind, which
 * looks up each id in the row and casts the view to the field's type. unbind sets the same nine
 * fields back to null.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * The generic bound lets this binder fill any Holder subclass, because it only writes fields that
 * Holder declares.
 */
public class PretrialAdapter$Holder$$ViewBinder<T extends PretrialAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from the row layout, findRequiredView throws at
   * once and names the field, so no null field is left to fail later in onBindViewHolder.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type. If the types do not match, it
    // reports the same id and field description.
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_identity_number, "field 'tvCustomerIdentityNumber'");
    target.tvCustomerIdentityNumber = finder.castView(view, R.id.tv_customer_identity_number, "field 'tvCustomerIdentityNumber'");
    view = finder.findRequiredView(source, R.id.ctv_status_processing_lights, "field 'ctvStatusProcessingLights'");
    target.ctvStatusProcessingLights = finder.castView(view, R.id.ctv_status_processing_lights, "field 'ctvStatusProcessingLights'");
    view = finder.findRequiredView(source, R.id.tv_status_processing_text, "field 'tvStatusProcessingText'");
    target.tvStatusProcessingText = finder.castView(view, R.id.tv_status_processing_text, "field 'tvStatusProcessingText'");
    view = finder.findRequiredView(source, R.id.ctv_status_passed_lights, "field 'ctvStatusPassedLights'");
    target.ctvStatusPassedLights = finder.castView(view, R.id.ctv_status_passed_lights, "field 'ctvStatusPassedLights'");
    view = finder.findRequiredView(source, R.id.tv_status_passed_text, "field 'tvStatusPassedText'");
    target.tvStatusPassedText = finder.castView(view, R.id.tv_status_passed_text, "field 'tvStatusPassedText'");
    view = finder.findRequiredView(source, R.id.ctv_status_denied_lights, "field 'ctvStatusDeniedLights'");
    target.ctvStatusDeniedLights = finder.castView(view, R.id.ctv_status_denied_lights, "field 'ctvStatusDeniedLights'");
    view = finder.findRequiredView(source, R.id.tv_status_denied_text, "field 'tvStatusDeniedText'");
    target.tvStatusDeniedText = finder.castView(view, R.id.tv_status_denied_text, "field 'tvStatusDeniedText'");
    view = finder.findRequiredView(source, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
    target.stvUnreadRedPoint = finder.castView(view, R.id.stv_unread_red_point, "field 'stvUnreadRedPoint'");
  }

  /**
   * Drops every view reference the holder got in bind, so the holder no longer points at the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvCustomerIdentityNumber = null;
    target.ctvStatusProcessingLights = null;
    target.tvStatusProcessingText = null;
    target.ctvStatusPassedLights = null;
    target.tvStatusPassedText = null;
    target.ctvStatusDeniedLights = null;
    target.tvStatusDeniedText = null;
    target.stvUnreadRedPoint = null;
  }
}
