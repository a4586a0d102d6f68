/*
 * Binds the two views of a ProductAgencyTagAdapter row. ivAgency gets the logo at
 * R.id.iv_agency_logo and tvAgency gets the name at R.id.tv_agency_name, and each view must exist
 * in the row. unbind nulls both fields so the holder no longer references the views.
 */
package com.welnozo.android.function.business.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.RoundImageView;

public class ProductAgencyTagAdapter$ViewHolder$$ViewBinder<T extends ProductAgencyTagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivAgency = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgency'"), R.id.iv_agency_logo, "field 'ivAgency'");
    target.tvAgency = (HandyTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgency'"), R.id.tv_agency_name, "field 'tvAgency'");
  }

  @Override
  public void unbind(T target) {
    target.ivAgency = null;
    target.tvAgency = null;
  }
}
