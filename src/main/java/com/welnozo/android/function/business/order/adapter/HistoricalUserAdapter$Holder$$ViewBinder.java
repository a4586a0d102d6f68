/*
 * Fills the three view fields of HistoricalUserAdapter.Holder for ButterKnife: bind looks each
 * view up by id in source and stores it on the target, and unbind clears the same fields.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class HistoricalUserAdapter$Holder$$ViewBinder<T extends HistoricalUserAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is missing from the row layout;
    // divider_bottom is stored uncast as a plain View.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = finder.castView(view, R.id.tv_id_card_no, "field 'tvIdCardNo'");
    view = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    target.dividerBottom = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvIdCardNo = null;
    target.dividerBottom = null;
  }
}
