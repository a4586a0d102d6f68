/*
 * Binds the views of a MineWithdrawRecordAct instance to its fields by resource id and routes
 * clicks on the back and contact buttons to its onClick. bind fetches each required view from
 * source and casts it onto the target field. unbind clears the six fields that bind set.
 */
package com.welnozo.android.function.business.earning.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineWithdrawRecordAct$$ViewBinder<T extends MineWithdrawRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these ids is missing from the layout, findRequiredView fails and names the field
    // from the description.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
    target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
    // The field name differs from the id: emptyRecord is the view with id empty_view, and
    // srlWithdrawRecord below is refresh_layout.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyRecord'");
    target.emptyRecord = finder.castView(view, R.id.empty_view, "field 'emptyRecord'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'srlWithdrawRecord'");
    target.srlWithdrawRecord = finder.castView(view, R.id.refresh_layout, "field 'srlWithdrawRecord'");
    view = finder.findRequiredView(source, R.id.status_record, "field 'statusRecord'");
    target.statusRecord = finder.castView(view, R.id.status_record, "field 'statusRecord'");
    // The back and contact buttons get listeners only and no fields, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The debouncing listener drops a quick second tap, so a double tap on contact opens the chat
    // only once.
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

  @Override
  public void unbind(T target) {
    // Only the fields are set to null here; the listeners stay on their views.
    target.toolBarBtnClose = null;
    target.title = null;
    target.rvRecord = null;
    target.emptyRecord = null;
    target.srlWithdrawRecord = null;
    target.statusRecord = null;
  }
}
