/*
 * Binds the views of a ChannelHistoricalUserAct to its fields and routes taps on the back view to
 * its onClick. bind looks up each view in the given source by resource id and stores it on the
 * target, and unbind sets those same six fields back to null. bind has to run before the activity
 * reads any of these fields, and findRequiredView throws rather than returning null when a view is
 * absent.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ChannelHistoricalUserAct$$ViewBinder<T extends ChannelHistoricalUserAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack' and method 'onClick'");
    // No castView is needed because the field is declared as a plain View.
    target.toolBarBtnBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131297088, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131297088, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, 2131296906, "field 'dataEmptyView'");
    target.dataEmptyView = finder.castView(view, 2131296906, "field 'dataEmptyView'");
    view = finder.findRequiredView(source, 2131297341, "field 'indexView'");
    target.indexView = finder.castView(view, 2131297341, "field 'indexView'");
    view = finder.findRequiredView(source, 2131298398, "field 'statusView'");
    target.statusView = finder.castView(view, 2131298398, "field 'statusView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the activity holds no views after unbinding.
    target.toolBarBtnBack = null;
    target.etSearch = null;
    target.rv = null;
    target.dataEmptyView = null;
    target.indexView = null;
    target.statusView = null;
  }
}
