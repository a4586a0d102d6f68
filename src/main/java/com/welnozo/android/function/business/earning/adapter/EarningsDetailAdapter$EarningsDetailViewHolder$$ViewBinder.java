/*
 * Fills an earnings row holder's six view fields by looking each one up by resource id in the row,
 * and nulls all six on unbind so the holder stops referencing the views.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class EarningsDetailAdapter$EarningsDetailViewHolder$$ViewBinder<T extends EarningsDetailAdapter.EarningsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required and cast to the field's declared type, so a layout missing one of
   * these ids, or holding a view of another type, fails during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.text_des, "field 'textDes'");
    target.textDes = finder.castView(view, R.id.text_des, "field 'textDes'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.tv_settle_status, "field 'tvSettleStatus'");
    target.tvSettleStatus = finder.castView(view, R.id.tv_settle_status, "field 'tvSettleStatus'");
  }

  /**
   * Clears the same six fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.imgType = null;
    target.textName = null;
    target.textAmount = null;
    target.textDes = null;
    target.textTime = null;
    target.tvSettleStatus = null;
  }
}
