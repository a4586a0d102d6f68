/*
 * Binds the label and earnings text fields of an expected-earning row holder by id, and nulls them
 * on unbind.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ExpectEarningAdapter$ExpectEarningHolder$$ViewBinder<T extends ExpectEarningAdapter.ExpectEarningHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The field tvEarnings is bound to the id tv_earning. A missing id or a view of the wrong type
   * stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_earning, "field 'tvEarnings'");
    target.tvEarnings = (TextView) finder.castView(view, R.id.tv_earning, "field 'tvEarnings'");
  }

  @Override public void unbind(T target) {
    target.tvLabel = null;
    target.tvEarnings = null;
  }
}
