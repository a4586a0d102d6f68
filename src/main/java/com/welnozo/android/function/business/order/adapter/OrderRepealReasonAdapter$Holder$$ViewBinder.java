package com.welnozo.android.function.business.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Binds ctvCheck to R.id.ctv_check; binding throws if the layout has no such view.
 */
public class OrderRepealReasonAdapter$Holder$$ViewBinder<T extends OrderRepealReasonAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctv_check, "field 'ctvCheck'");
    target.ctvCheck = finder.castView(view, R.id.ctv_check, "field 'ctvCheck'");
  }

  @Override
  public void unbind(T target) {
    target.ctvCheck = null;
  }
}
