/*
 * Fills the activity's view fields from its inflated layout and wires its clicks. Each id is
 * looked up as a required view, cast to the field's type and stored on the target. The select-all,
 * next and back views get listeners that all call the target's single onClick, which tells them
 * apart by id. bind can only work once the layout holding these ids is set, because a required
 * lookup fails when an id is absent. unbind nulls every field that bind stored.
 */
package com.welnozo.android.function.business.earning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class WithdrawSelectStatementAct$$ViewBinder<T extends WithdrawSelectStatementAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method that needs this view; the lookup and the
    // cast use it in the error they raise when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_statement, "field 'rvStatement'");
    target.rvStatement = finder.castView(view, R.id.rv_statement, "field 'rvStatement'");
    view = finder.findRequiredView(source, R.id.srl_withdraw_select_statement, "field 'srlWithdrawSelectStatement'");
    target.srlWithdrawSelectStatement = finder.castView(view, R.id.srl_withdraw_select_statement, "field 'srlWithdrawSelectStatement'");
    view = finder.findRequiredView(source, R.id.ctv_select_all, "field 'ctvSelectAll' and method 'onClick'");
    target.ctvSelectAll = finder.castView(view, R.id.ctv_select_all, "field 'ctvSelectAll'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_next, "field 'ctvNext' and method 'onClick'");
    target.ctvNext = finder.castView(view, R.id.ctv_next, "field 'ctvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_withdraw_statement, "field 'emptyWithdrawStatement'");
    target.emptyWithdrawStatement = finder.castView(view, R.id.empty_withdraw_statement, "field 'emptyWithdrawStatement'");
    view = finder.findRequiredView(source, R.id.status_withdraw_statement, "field 'statusWithdrawStatement'");
    target.statusWithdrawStatement = finder.castView(view, R.id.status_withdraw_statement, "field 'statusWithdrawStatement'");
    view = finder.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount'");
    target.tvSelectCount = finder.castView(view, R.id.tv_select_count, "field 'tvSelectCount'");
    view = finder.findRequiredView(source, R.id.tv_select_amount, "field 'tvSelectAmount'");
    target.tvSelectAmount = finder.castView(view, R.id.tv_select_amount, "field 'tvSelectAmount'");
    // The back view is bound only for its click, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.toolBarBtnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners stay on the views.
    target.toolBarBtnClose = null;
    target.title = null;
    target.rvStatement = null;
    target.srlWithdrawSelectStatement = null;
    target.ctvSelectAll = null;
    target.ctvNext = null;
    target.emptyWithdrawStatement = null;
    target.statusWithdrawStatement = null;
    target.tvSelectCount = null;
    target.tvSelectAmount = null;
  }
}
