/*
 * Connects AccountPhoneIdentityAct's view fields to the views in its layout. bind looks up each id
 * in source, casts the view to the field's type and stores it on the target, and unbind sets the
 * same five fields back to null. Bind has to run after the layout exists, because every lookup is
 * required.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class AccountPhoneIdentityAct$$ViewBinder<T extends AccountPhoneIdentityAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // missing, so a layout without one of these views breaks binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_identity_no, "field 'etIdentityNo'");
    target.etIdentityNo = finder.castView(view, R.id.et_identity_no, "field 'etIdentityNo'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.etIdentityNo = null;
    target.etPassword = null;
    target.btnSubmit = null;
  }
}
