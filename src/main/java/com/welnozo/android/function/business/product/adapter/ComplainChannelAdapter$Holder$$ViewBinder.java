/*
 * Binds the title, description and check mark views of a complaint row to its holder by id,
 * casting each to the field's type. bind throws if any id is missing from the layout. unbind nulls
 * all three fields so the holder stops referencing the row.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ComplainChannelAdapter$Holder$$ViewBinder<T extends ComplainChannelAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.ctv_check, "field 'ctvCheck'");
    target.ctvCheck = finder.castView(view, R.id.ctv_check, "field 'ctvCheck'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDescription = null;
    target.ctvCheck = null;
  }
}
