/*
 * Binds the document search screen's views into the activity's fields and sends their clicks to
 * its single onClick method. bind looks up each required view in source by id and casts it to the
 * field's type where needed. It attaches a debouncing click listener to four views, and each one
 * calls target.onClick, so the activity tells them apart by view id. unbind clears the seven field
 * references and leaves the listeners on the views.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class DocSearchActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.DocSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and the library puts it in the error it raises when
    // source has no view with this id.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, across all such listeners, so a double tap does not start the same action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it needs no cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.ctv_docsearch_phone, "field 'ctvCallPhone' and method 'onClick'");
    target.ctvCallPhone = finder.castView(view, R.id.ctv_docsearch_phone, "field 'ctvCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_docsearch_number, "field 'etSearchNumber'");
    target.etSearchNumber = finder.castView(view, R.id.ed_docsearch_number, "field 'etSearchNumber'");
    view = finder.findRequiredView(source, R.id.ctv_docsearch_confirm, "field 'ctvConfirm' and method 'onClick'");
    target.ctvConfirm = finder.castView(view, R.id.ctv_docsearch_confirm, "field 'ctvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field and is looked up only to attach the click handler, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, the target holds no references to these views, and any later code that uses the
    // fields gets null.
    target.toolBarBtnClose = null;
    target.abAction = null;
    target.title = null;
    target.vDivider = null;
    target.ctvCallPhone = null;
    target.etSearchNumber = null;
    target.ctvConfirm = null;
  }
}
