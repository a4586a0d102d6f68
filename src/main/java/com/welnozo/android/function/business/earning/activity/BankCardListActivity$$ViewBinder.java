/*
 * Connects BankCardListActivity's title, toolbar, status, empty-state, refresh and list views to
 * their fields, and clears them on unbind. The ab_action and iv_back views also get debounced
 * listeners that forward to target.onClick, which dispatches by id. iv_back is wired for its click
 * only and has no field.
 */
package com.welnozo.android.function.business.earning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is required: a missing id fails with the quoted description instead of leaving a
    // null field.
    target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'tvTitle'"), R.id.title, "field 'tvTitle'");
    target.rlClose = finder.castView((View)finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'rlClose'"), R.id.tool_bar_btn_close, "field 'rlClose'");
    View view;
    view = (View)finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'tvAction'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views carry the loading, error, empty and list states that requestData switches
    // between.
    target.mStatusView = finder.castView((View)finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'"), R.id.status_view, "field 'mStatusView'");
    target.mDataEmptyView = finder.castView((View)finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'"), R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mSmartRefreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'"), R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    view = (View)finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields set in bind.
    target.tvTitle = null;
    target.rlClose = null;
    target.tvAction = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
