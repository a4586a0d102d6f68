/*
 * ButterKnife binder that fills the row views of a NewestProductAdapter.Holder. bind looks up each
 * view by id in source, casts it to the field's declared type and assigns it. unbind resets the
 * same seven fields to null so the holder drops its view references.
 */
package com.welnozo.android.function.business.home.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class NewestProductAdapter$Holder$$ViewBinder<T extends NewestProductAdapter.Holder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field given in the description string when
    // the id is absent from the bound layout, so every id here must exist in it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = (View) finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = (TextView) finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = (View) finder.findRequiredView(source, R.id.tv_limited, "field 'tvLimited'");
    target.tvLimited = (TextView) finder.castView(view, R.id.tv_limited, "field 'tvLimited'");
    view = (View) finder.findRequiredView(source, R.id.stv_agency_name, "field 'stvAgencyName'");
    target.stvAgencyName = (SuperTextView) finder.castView(view, R.id.stv_agency_name, "field 'stvAgencyName'");
    view = (View) finder.findRequiredView(source, R.id.cl_click, "field 'clClick'");
    target.clClick = (ConstraintLayout) finder.castView(view, R.id.cl_click, "field 'clClick'");
    // The two spacer fields are declared as plain View, so the looked-up view is stored without a
    // cast step.
    view = (View) finder.findRequiredView(source, R.id.v_padding_left, "field 'vPaddingLeft'");
    target.vPaddingLeft = view;
    view = (View) finder.findRequiredView(source, R.id.v_padding_right, "field 'vPaddingRight'");
    target.vPaddingRight = view;
  }

  @Override
  public void unbind(T target) {
    target.tvProductName = null;
    target.tvRate = null;
    target.tvLimited = null;
    target.stvAgencyName = null;
    target.clClick = null;
    target.vPaddingLeft = null;
    target.vPaddingRight = null;
  }
}
