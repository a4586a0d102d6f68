/*
 * Binds the recent loan expert screen's views into the activity's fields by resource id, sends
 * back-button clicks to the activity's onClick, and clears those fields again on unbind. bind must
 * run after the layout exists, because each lookup is required and throws when the id is not
 * found. unbind only nulls the references and leaves the click listener in place.
 */
package com.welnozo.android.function.business.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;

public class RecentLoanExpertListAct$$ViewBinder<T extends com.welnozo.android.function.business.consult.activity.RecentLoanExpertListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // A single lookup serves both the field and the click handler, so the description names both
    // for the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.rl_tool_bar_btn_back, "field 'rlToolBarBtnBack' and method 'onClick'");
    target.rlToolBarBtnBack = (RelativeLayout) finder.castView(view, R.id.rl_tool_bar_btn_back, "field 'rlToolBarBtnBack'");
    // DebouncingOnClickListener ignores clicks that follow the previous one too closely, so a
    // quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    target.rvOfLoanExpert = (RecyclerView) finder.castView(view, R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    view = finder.findRequiredView(source, R.id.dev, "field 'dataEmptyView'");
    target.dataEmptyView = (DataEmptyView) finder.castView(view, R.id.dev, "field 'dataEmptyView'");
    view = finder.findRequiredView(source, R.id.sv, "field 'statusView'");
    target.statusView = (StatusView) finder.castView(view, R.id.sv, "field 'statusView'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments any use of the fields before another bind throws
    // NullPointerException.
    target.tvTitle = null;
    target.rlToolBarBtnBack = null;
    target.rvOfLoanExpert = null;
    target.dataEmptyView = null;
    target.statusView = null;
  }
}
