/*
 * Attaches the single media list view of a media holder to its field by id in bind, and clears
 * that field to null in unbind.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailMediaHolder$$ViewBinder<T extends ProductDetailMediaHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_of_media, "field 'rvOfMedia'");
    target.rvOfMedia = finder.castView(view, R.id.rv_of_media, "field 'rvOfMedia'");
  }

  @Override public void unbind(T target) {
    target.rvOfMedia = null;
  }
}
