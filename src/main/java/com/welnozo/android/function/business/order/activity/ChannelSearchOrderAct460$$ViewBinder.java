/*
 * Binds the views of a ChannelSearchOrderAct460 to its fields and routes taps on the back view to
 * its onClick. bind finds each view in the source by resource id, casts it to the field's declared
 * type and stores it on the target. unbind sets each of the eight fields back to null. Every
 * lookup goes through findRequiredView, so a layout without any one of these views makes bind
 * throw instead of leaving a null field. The activity sets up its own click listeners on these
 * views only after they have been bound, so bind has to run before that setup.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ChannelSearchOrderAct460$$ViewBinder<T extends ChannelSearchOrderAct460> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's ClearEditText type.
    view = finder.findRequiredView(source, 2131297088, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131297088, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack' and method 'onClick'");
    // The field is a RelativeLayout, so the view is cast before storing, and the same view then
    // gets the click listener.
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_channel_order, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom_channel_order, "field 'llBottom'");
    // The fl_sort view is stored in the field named flSortTime.
    view = finder.findRequiredView(source, R.id.fl_sort, "field 'flSortTime'");
    target.flSortTime = finder.castView(view, R.id.fl_sort, "field 'flSortTime'");
    view = finder.findRequiredView(source, R.id.ll_valid, "field 'llValid'");
    target.llValid = finder.castView(view, R.id.ll_valid, "field 'llValid'");
    view = finder.findRequiredView(source, R.id.ctv_valid, "field 'ctvValid'");
    target.ctvValid = finder.castView(view, R.id.ctv_valid, "field 'ctvValid'");
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    view = finder.findRequiredView(source, R.id.ctv_sort, "field 'ctvSort'");
    target.ctvSort = finder.castView(view, R.id.ctv_sort, "field 'ctvSort'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.toolBarBtnBack = null;
    target.llBottom = null;
    target.flSortTime = null;
    target.llValid = null;
    target.ctvValid = null;
    target.ivQuestion = null;
    target.ctvSort = null;
  }
}
