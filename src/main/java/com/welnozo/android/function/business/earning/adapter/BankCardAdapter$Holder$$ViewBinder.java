/*
 * Fills a bank card row holder's six view fields by looking each one up by resource id in the row,
 * and nulls them all again on unbind so the holder stops referencing the views.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class BankCardAdapter$Holder$$ViewBinder<T extends BankCardAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these ids fails here rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.img_bank, "field 'ivBank'");
    view = finder.findRequiredView(source, R.id.text_bank, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.text_bank, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.text_bank_card, "field 'tvBankCard'");
    target.tvBankCard = finder.castView(view, R.id.text_bank_card, "field 'tvBankCard'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbSelected'");
    target.cbSelected = finder.castView(view, R.id.cb_check, "field 'cbSelected'");
    // The top line and divider fields are plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.viewLineTop = view;
    view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewDivider = view;
  }

  @Override public void unbind(T target) {
    target.ivBank = null;
    target.tvBankName = null;
    target.tvBankCard = null;
    target.cbSelected = null;
    target.viewLineTop = null;
    target.viewDivider = null;
  }
}
