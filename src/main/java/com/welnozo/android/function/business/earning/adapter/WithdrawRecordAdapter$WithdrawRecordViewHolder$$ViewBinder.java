/*
 * Fills a withdrawal record row holder's six view fields by looking each one up by resource id in
 * the row, and nulls all six on unbind.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class WithdrawRecordAdapter$WithdrawRecordViewHolder$$ViewBinder<T extends WithdrawRecordAdapter.WithdrawRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and cast to the field's type; a missing id or a mismatched view type
   * stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'");
    target.imgBank = finder.castView(view, R.id.img_bank, "field 'imgBank'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.text_bank, "field 'textBank'");
    target.textBank = finder.castView(view, R.id.text_bank, "field 'textBank'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    // The id tv_status fills the field named textStatus, unlike the other fields, whose names
    // follow their ids.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.tv_status, "field 'textStatus'");
  }

  @Override public void unbind(T target) {
    target.imgBank = null;
    target.textName = null;
    target.textAmount = null;
    target.textBank = null;
    target.textTime = null;
    target.textStatus = null;
  }
}
