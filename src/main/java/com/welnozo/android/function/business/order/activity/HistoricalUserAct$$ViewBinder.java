/*
 * Wires HistoricalUserAct's six view fields and routes clicks on the back button to the activity's
 * onClick through a debouncing listener. unbind clears all six fields.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class HistoricalUserAct$$ViewBinder<T extends HistoricalUserAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBarBtnBack, "field 'toolBarBtnBack' and method 'onClick'");
    // The field is a plain View, so no cast is needed here, unlike the other fields.
    target.toolBarBtnBack = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap on back reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'dataEmptyView'");
    target.dataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'dataEmptyView'");
    view = finder.findRequiredView(source, R.id.index_view, "field 'indexView'");
    target.indexView = finder.castView(view, R.id.index_view, "field 'indexView'");
    view = finder.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.statusView, "field 'statusView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays set on the back view.
    target.toolBarBtnBack = null;
    target.etSearch = null;
    target.rv = null;
    target.dataEmptyView = null;
    target.indexView = null;
    target.statusView = null;
  }
}
