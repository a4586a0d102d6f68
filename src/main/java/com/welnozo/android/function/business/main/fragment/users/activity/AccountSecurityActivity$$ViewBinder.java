/*
 * Binds AccountSecurityActivity to its layout. bind stores the title, phone and password-status
 * text views in the target's fields and sends clicks from the back button and the three settings
 * rows to target.onClick, which tells them apart by view id. unbind nulls only the three fields,
 * not the listeners.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_account_phone, "field 'tvAccountPhone'");
    target.tvAccountPhone = finder.castView(view, R.id.tv_account_phone, "field 'tvAccountPhone'");
    view = finder.findRequiredView(source, R.id.tv_password_status, "field 'tvPasswordStatus'");
    target.tvPasswordStatus = finder.castView(view, R.id.tv_password_status, "field 'tvPasswordStatus'");
    // Views bound only for a click have no field. If the id is missing from the layout, the
    // description "method 'onClick'" is what appears in the exception.
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'onClick'");
    // Each listener is a DebouncingOnClickListener, so a rapid second tap on a row is ignored
    // until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_modify_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_modify_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_social_account_modify, "method 'onClick'");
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
    target.tvPasswordStatus = null;
  }
}
