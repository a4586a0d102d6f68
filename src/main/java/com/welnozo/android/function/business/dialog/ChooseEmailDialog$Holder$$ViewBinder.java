/*
 * Connects a row holder of the email list to the label, value and divider views of one inflated
 * row, and clears those references on unbind.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ChooseEmailDialog$Holder$$ViewBinder<T extends ChooseEmailDialog.Holder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'tvValue'");
    // The divider is stored as a plain View, so no cast is made; the only requirement is that a
    // view exists under this id.
    view = (View) finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    target.dividerBottom = view;
  }

  @Override public void unbind(T target) {
    target.tvLabel = null;
    target.tvValue = null;
    target.dividerBottom = null;
  }
}
