/*
 * Binds AccountPhoneAct's title and phone text views by id and sends clicks on the back button and
 * the change-mobile button through debouncing listeners to the single onClick, which tells them
 * apart by view id; unbind clears the two text view fields.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AccountPhoneAct$$ViewBinder<T extends AccountPhoneAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_account_phone, "field 'tvAccountPhone'");
    target.tvAccountPhone = finder.castView(view, R.id.tv_account_phone, "field 'tvAccountPhone'");
    // The back button is only a click target, so it gets no field and unbind leaves its listener
    // in place.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_mobile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAccountPhone = null;
  }
}
