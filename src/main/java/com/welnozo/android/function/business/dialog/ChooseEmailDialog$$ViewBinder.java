/*
 * Connects ChooseEmailDialog's list and cancel-button fields to views in its inflated layout, and
 * clears them again. bind looks up each id as a required view and casts it to the field's type.
 * unbind sets both fields to null so the dialog no longer holds the views.
 */
package com.welnozo.android.function.business.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ChooseEmailDialog$$ViewBinder<T extends ChooseEmailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_of_item, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv_of_item, "field 'rv'");
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = (TextView) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
    target.btnCancel = null;
  }
}
