/*
 * Binds the views of an EarningsListAct instance to its fields by resource id and routes clicks on
 * the date button and the back button to its onClick. bind looks up each view in source through
 * the finder, casts it and stores it on target. unbind clears the same seven fields, so the
 * activity keeps no view references after unbinding.
 */
package com.welnozo.android.function.business.earning.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EarningsListAct$$ViewBinder<T extends EarningsListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the layout has no
    // view with this id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // One lookup serves both the btnStatisticsDate field and the click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_statistics_date, "field 'btnStatisticsDate' and method 'onClick'");
    target.btnStatisticsDate = finder.castView(view, R.id.btn_statistics_date, "field 'btnStatisticsDate'");
    // DebouncingOnClickListener ignores a quick second tap, so a double tap opens the month picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_month_account, "field 'textMonthAccount'");
    target.textMonthAccount = finder.castView(view, R.id.text_month_account, "field 'textMonthAccount'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.text_month_not_account, "field 'textMonthNotAccount'");
    target.textMonthNotAccount = finder.castView(view, R.id.text_month_not_account, "field 'textMonthNotAccount'");
    // The back button gets only a listener and no field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.title = null;
    target.refreshLayout = null;
    target.btnStatisticsDate = null;
    target.textMonthAccount = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.textMonthNotAccount = null;
  }
}
