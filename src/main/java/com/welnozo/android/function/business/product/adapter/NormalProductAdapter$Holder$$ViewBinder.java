/*
 * Connects the six views of a loan product row to a Holder's fields. bind looks up each required
 * view by id in the source and casts all but the divider to their field types. unbind clears the
 * same six fields so the holder drops its view references.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class NormalProductAdapter$Holder$$ViewBinder<T extends NormalProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the row
    // layout.
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_rate, "field 'tvProductRate'");
    target.tvProductRate = finder.castView(view, R.id.tv_product_rate, "field 'tvProductRate'");
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tvProductAmount'");
    target.tvProductAmount = finder.castView(view, R.id.tv_product_amount, "field 'tvProductAmount'");
    view = finder.findRequiredView(source, R.id.tv_product_description, "field 'tvProductDescription'");
    target.tvProductDescription = finder.castView(view, R.id.tv_product_description, "field 'tvProductDescription'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is assigned without a cast.
    target.viewLine = view;
  }

  /**
   * This must null exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.tvProductName = null;
    target.tvProductRate = null;
    target.tvProductAmount = null;
    target.tvProductDescription = null;
    target.viewLine = null;
  }
}
