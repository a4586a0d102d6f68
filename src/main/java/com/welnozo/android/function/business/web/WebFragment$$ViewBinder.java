/*
 * Copies four views from the inflated layout into the target fragment's fields, looked up by id,
 * using ButterKnife's finder. findRequiredView fails when an id is missing, and castView fails
 * when a view has the wrong type. unbind nulls the same four fields so that the fragment no longer
 * holds the views.
 */
package com.welnozo.android.function.business.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.fragment_web_view_pb, "field 'mProgress'");
    target.mProgress = (ProgressBar) finder.castView(view, R.id.fragment_web_view_pb, "field 'mProgress'");
  }

  /**
   * Nulls exactly the fields set in bind; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.llContainer = null;
    target.mProgress = null;
  }
}
