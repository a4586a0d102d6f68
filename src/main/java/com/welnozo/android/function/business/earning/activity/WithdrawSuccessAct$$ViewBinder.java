/*
 * Fills WithdrawSuccessAct's view fields and wires its two clicks. The toolbar, title and action
 * ids come from the unqualified R, the library's resource class, and the bank, amount and detail
 * ids come from the app's R. ab_action and btn_show_detail both forward to the target's onClick.
 */
package com.welnozo.android.function.business.earning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class WithdrawSuccessAct$$ViewBinder<T extends WithdrawSuccessAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBarBtnBack, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.toolBarBtnBack, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.text_bank_num, "field 'textBankNum'");
    target.textBankNum = finder.castView(view, com.welnozo.android.R.id.text_bank_num, "field 'textBankNum'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, com.welnozo.android.R.id.text_amount, "field 'textAmount'");
    // The detail button gets a listener but no field.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_show_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields that bind set.
    target.toolBarBtnBack = null;
    target.title = null;
    target.abAction = null;
    target.textBankNum = null;
    target.textAmount = null;
  }
}
