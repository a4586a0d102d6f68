/*
 * Binds the name and ID-number text fields of a customer-profile row holder to their views by id,
 * and nulls them on unbind.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CustomerProfileAdapter$Holder$$ViewBinder<T extends CustomerProfileAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type stops binding with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = (TextView) finder.castView(view, R.id.tv_id_card_no, "field 'tvIdCardNo'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvIdCardNo = null;
  }
}
