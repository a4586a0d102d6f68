/*
 * Connects the note row's single text view to the holder's tvNote field by id, and unbind sets
 * that field back to null.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConsultCustomerInformationNoteHolder$$ViewBinder<T extends ConsultCustomerInformationNoteHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
  }

  @Override public void unbind(T target) {
    target.tvNote = null;
  }
}
