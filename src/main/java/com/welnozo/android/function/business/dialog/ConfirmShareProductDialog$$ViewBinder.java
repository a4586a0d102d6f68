/*
 * Binds the receiver, product and button views of ConfirmShareProductDialog's layout to the
 * dialog's fields, and clears them again. Each lookup is required, and each view is cast to the
 * field's declared type: ImageView for the logo, TextView for the rest. bind must run against the
 * inflated dialog before any field is used. unbind nulls every field so the target stops holding
 * the views.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConfirmShareProductDialog$$ViewBinder<T extends ConfirmShareProductDialog>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the target field, which ButterKnife puts into its
    // error when a required id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver'");
    target.tvReceiver = (TextView) finder.castView(view, R.id.tv_receiver, "field 'tvReceiver'");
    view = (View) finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = (ImageView) finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = (View) finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_description, "field 'tvProductDescription'");
    target.tvProductDescription = (TextView) finder.castView(view, R.id.tv_product_description,
        "field 'tvProductDescription'");
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = (TextView) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = (View) finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure'");
    target.btnEnsure = (TextView) finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
  }

  /**
   * After this, any use of these fields throws a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvReceiver = null;
    target.ivAgencyLogo = null;
    target.tvProductName = null;
    target.tvRate = null;
    target.tvAmount = null;
    target.tvProductDescription = null;
    target.btnCancel = null;
    target.btnEnsure = null;
  }
}
