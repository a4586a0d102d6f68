/*
 * Fills the round logo view and the name text of a LoanAgencyAdapter.NormalHolder from its item
 * view by id, and clears both fields on unbind.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class LoanAgencyAdapter$NormalHolder$$ViewBinder<T extends LoanAgencyAdapter.NormalHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with a message naming its field if the id is missing. castView
    // gives the logo field its CircleImageView type and the name field its TextView type.
    target.civAgencyLogo = finder.castView((View) finder.findRequiredView(source, R.id.civ_agency_logo, "field 'civAgencyLogo'"), R.id.civ_agency_logo, "field 'civAgencyLogo'");
    target.tvAgencyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'"), R.id.tv_agency_name, "field 'tvAgencyName'");
  }

  @Override public void unbind(T target) {
    target.civAgencyLogo = null;
    target.tvAgencyName = null;
  }
}
