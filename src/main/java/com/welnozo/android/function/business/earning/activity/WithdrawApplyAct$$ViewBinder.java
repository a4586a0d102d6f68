/*
 * Binds WithdrawApplyAct's view fields to the views found in the source by resource id, and sends
 * clicks on the confirm button, back button and bank row to the activity's single onClick through
 * debouncing listeners. bind must run before the activity touches any of these fields. unbind
 * nulls the eight field references but leaves the click listeners attached to the views.
 */
package com.welnozo.android.function.business.earning.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;

public class WithdrawApplyAct$$ViewBinder<T extends com.welnozo.android.function.business.earning.activity.WithdrawApplyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every view listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.img_bank, "field 'ivBank'");
    view = finder.findRequiredView(source, R.id.text_bank, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.text_bank, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.text_bank_card, "field 'tvBankCard'");
    target.tvBankCard = finder.castView(view, R.id.text_bank_card, "field 'tvBankCard'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_amount, "field 'tvWithDrawAmount'");
    target.tvWithDrawAmount = finder.castView(view, R.id.tv_withdraw_amount, "field 'tvWithDrawAmount'");
    // The confirm button is both a field and a click source, so the same found view is cast into
    // btnConfirm and then given a listener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.loading_status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.loading_status_view, "field 'mStatusView'");
    // back_btn and cl_bank have no fields and only get listeners, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_bank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references so the activity stops holding the views; listeners set in bind
   * stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.tvBankCard = null;
    target.tvWithDrawAmount = null;
    target.btnConfirm = null;
    target.mEmptyView = null;
    target.mStatusView = null;
  }
}
