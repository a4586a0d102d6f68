/*
 * Binds the activity's edit field and routes clicks on the view with id right to its onClick.
 * findRequiredView makes binding fail if either id is missing from the layout.
 */
package com.welnozo.android.function.business.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ModifyActivity$$ViewBinder<T extends ModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_modify, "field 'edModify'");
    target.edModify = finder.castView(view, R.id.ed_modify, "field 'edModify'");
    view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the save
    // button starts save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edModify = null;
  }
}
