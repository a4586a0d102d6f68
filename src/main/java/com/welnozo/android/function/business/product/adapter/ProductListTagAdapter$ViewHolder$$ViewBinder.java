/*
 * Binds the row's tag TextView into ProductListTagAdapter.ViewHolder: bind finds the item_child
 * view in the source and stores it as tvTag, and unbind clears that field.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductListTagAdapter$ViewHolder$$ViewBinder<T extends ProductListTagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_child, "field 'tvTag'");
    target.tvTag = (TextView) finder.castView(view, R.id.item_child, "field 'tvTag'");
  }

  @Override
  public void unbind(T target) {
    target.tvTag = null;
  }
}
