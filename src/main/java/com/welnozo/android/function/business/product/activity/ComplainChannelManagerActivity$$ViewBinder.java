/*
 * Binds the complaint screen's views to its activity. It looks up the title text, the list and the
 * status widget by resource id and stores them in the target's fields, then routes clicks on the
 * back and confirm buttons to the target's clickView. unbind clears only the three stored fields;
 * the click listeners stay on the views.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;

public class ComplainChannelManagerActivity$$ViewBinder<T extends ComplainChannelManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks an id, so every id listed here must exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.rv_complain_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_complain_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // Both buttons share one handler, and clickView tells them apart by view id, so these ids must
    // match the cases in its switch.
    view = finder.findRequiredView(source, R.id.back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ensure_complain, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
