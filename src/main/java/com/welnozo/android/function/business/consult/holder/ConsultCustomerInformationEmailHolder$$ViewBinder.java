/*
 * Connects the email row's label, value and divider views to the holder's fields by id, and unbind
 * clears those three fields to null.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConsultCustomerInformationEmailHolder$$ViewBinder<T extends ConsultCustomerInformationEmailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
    // The divider field is declared as View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    target.dividerBottom = view;
  }

  @Override public void unbind(T target) {
    target.tvLabel = null;
    target.tvValue = null;
    target.dividerBottom = null;
  }
}
