/*
 * Binds the issue-list layout's status, empty, refresh, list and title views into the target
 * activity's fields, and sends clicks on the back and add views to the target's onClick through
 * debouncing listeners. unbind clears those five fields but leaves the listeners on the views.
 */
package com.welnozo.android.function.business.common.issue.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class IssueListActivity$$ViewBinder<T extends com.welnozo.android.function.business.common.issue.activity.IssueListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so bind fails at the first id the layout lacks, and the fields
    // after it stay unset.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.srl_issue_list, "field 'mSmartRefresh'");
    target.mSmartRefresh = finder.castView(view, R.id.srl_issue_list, "field 'mSmartRefresh'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // The back and add views only get listeners, not fields, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_issue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.mSmartRefresh = null;
    target.mRecyclerView = null;
    target.tvHeaderTitle = null;
  }
}
