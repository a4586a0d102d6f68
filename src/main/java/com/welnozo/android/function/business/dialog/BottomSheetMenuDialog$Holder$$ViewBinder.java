/*
 * Looks up a row's tv_content and divider views and assigns them to a Holder's fields, then nulls
 * both fields again on unbind.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class BottomSheetMenuDialog$Holder$$ViewBinder<T extends BottomSheetMenuDialog.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.divider = null;
  }
}
