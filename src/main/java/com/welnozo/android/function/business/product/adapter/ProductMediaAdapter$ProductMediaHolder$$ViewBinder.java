/*
 * Binds the three HandyTextView fields of ProductMediaAdapter.ProductMediaHolder. bind finds each
 * view by id in the source and casts it, in the order title, analyst name, duration. The string
 * passed with each id names the field in the error raised when that view is missing. unbind sets
 * all three fields to null.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.HandyTextView;

public class ProductMediaAdapter$ProductMediaHolder$$ViewBinder<T extends ProductMediaAdapter.ProductMediaHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_media_title, "field 'tvMediaTitle'");
    target.tvMediaTitle = (HandyTextView) finder.castView(view, R.id.tv_media_title, "field 'tvMediaTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_analyst_name, "field 'tvAnalystName'");
    target.tvAnalystName = (HandyTextView) finder.castView(view, R.id.tv_analyst_name, "field 'tvAnalystName'");
    view = (View) finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = (HandyTextView) finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
  }

  @Override
  public void unbind(T target) {
    target.tvMediaTitle = null;
    target.tvAnalystName = null;
    target.tvDuration = null;
  }
}
