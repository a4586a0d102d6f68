/*
 * Binds WithdrawRecordAct's six view fields by resource id and sends clicks on the back and
 * contact buttons to its onClick through debouncing listeners. bind must run before the activity
 * uses the fields, and unbind nulls all six fields.
 */
package com.welnozo.android.function.business.earning.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordAct$$ViewBinder<T extends com.welnozo.android.function.business.earning.activity.WithdrawRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title'");
    target.title = finder.castView(view, R.id.title_text, "field 'title'");
    // The divider id comes from the easeui library's R class, and the view is stored as a plain
    // View, so no cast is needed.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.rv_record, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_record, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.loading_status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.loading_status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    // The back and contact buttons have listeners only and no fields, so unbind does not touch
    // them.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // Debouncing drops a repeat click that arrives before the first is handled, so a double tap on
    // contact starts only one service-account lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the field references; the listeners set in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.vDivider = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.mStatusView = null;
    target.refreshLayout = null;
  }
}
