/*
 * Binds the nine views of a consult row to the matching fields of a ChooseConsultHolder, and
 * releases them again. bind looks up each view by its resource id in the given source, then casts
 * it to the field's declared type before storing it. unbind sets the same nine fields back to
 * null. The holder calls bind from its constructor, so every field is filled before any of its
 * bind methods read it.
 */
package com.welnozo.android.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ChooseConsultHolder$$ViewBinder<T extends ChooseConsultHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is not in the inflated layout,
    // so a renamed or removed view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.fl_agency_logo, "field 'flAgencyLogo'");
    target.flAgencyLogo = finder.castView(view, R.id.fl_agency_logo, "field 'flAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    view = finder.findRequiredView(source, R.id.ctv_check_box, "field 'ctvCheckBox'");
    target.ctvCheckBox = finder.castView(view, R.id.ctv_check_box, "field 'ctvCheckBox'");
    view = finder.findRequiredView(source, R.id.divider_below_product_info, "field 'dividerBelowProductInfo'");
    // The field is declared as a plain View, so the found view is stored directly without
    // castView.
    target.dividerBelowProductInfo = view;
    view = finder.findRequiredView(source, R.id.label_customer_name, "field 'labelCustomerName'");
    target.labelCustomerName = finder.castView(view, R.id.label_customer_name, "field 'labelCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.label_customer_id_card_number, "field 'labelCustomerIdCardNumber'");
    target.labelCustomerIdCardNumber = finder.castView(view, R.id.label_customer_id_card_number, "field 'labelCustomerIdCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_customer_id_card_number, "field 'tvCustomerIdCardNumber'");
    target.tvCustomerIdCardNumber = finder.castView(view, R.id.tv_customer_id_card_number, "field 'tvCustomerIdCardNumber'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder no longer keeps references to the row's
   * views once unbound.
   */
  @Override public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.flAgencyLogo = null;
    target.tvAgencyAndProductName = null;
    target.ctvCheckBox = null;
    target.dividerBelowProductInfo = null;
    target.labelCustomerName = null;
    target.tvCustomerName = null;
    target.labelCustomerIdCardNumber = null;
    target.tvCustomerIdCardNumber = null;
  }
}
