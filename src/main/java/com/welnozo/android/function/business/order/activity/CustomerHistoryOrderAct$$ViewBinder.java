/*
 * Binds the history activity's title, list, empty view, refresh layout and status view to its
 * fields, and routes back button taps to its click handler. bind finds each view by id, casts it
 * to the field type and assigns it, then sets a debounced listener on iv_back. unbind nulls the
 * five view fields.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All ids here come from com.welnozo.android.R.
 */
public class CustomerHistoryOrderAct$$ViewBinder<T extends CustomerHistoryOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here with the quoted
    // field name in the error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_of_order, "field 'rvOfOrder'");
    target.rvOfOrder = finder.<RecyclerView>castView(view, R.id.rv_of_order, "field 'rvOfOrder'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.<DataEmptyView>castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.srl_layout, "field 'srlLayout'");
    // The cast is generic, so a view whose class differs from the field type fails at bind time
    // rather than at first use.
    target.srlLayout = finder.<SmartRefreshLayout>castView(view, R.id.srl_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.statusView = finder.<StatusView>castView(view, R.id.status_view, "field 'statusView'");
    // iv_back is not stored in a field; it only receives the listener that calls target.onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // Debouncing drops fast repeat taps before they reach onClick.
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listener on iv_back is not removed here; only field references are dropped.
    target.tvTitle = null;
    target.rvOfOrder = null;
    target.emptyView = null;
    target.srlLayout = null;
    target.statusView = null;
  }
}
