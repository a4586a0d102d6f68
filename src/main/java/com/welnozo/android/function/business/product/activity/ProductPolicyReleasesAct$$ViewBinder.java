/*
 * Attaches the policy release screen's toolbar buttons, title, divider, refresh layout, list,
 * empty view and status view to the activity's fields, and sends clicks on the close button to
 * onClick. Each view is found by id in source and cast to its field's type. The divider is stored
 * as a plain View, with no cast. unbind clears all eight fields so the views are no longer
 * referenced.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ProductPolicyReleasesAct$$ViewBinder<T extends ProductPolicyReleasesAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same close-button view is both assigned and given the listener. The listener must be set
    // before view is reused for the back button lookup.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131298680, "field 'btnBack'");
    target.btnBack = finder.castView(view, 2131298680, "field 'btnBack'");
    view = finder.findRequiredView(source, 2131299371, "field 'textTitle'");
    target.textTitle = finder.castView(view, 2131299371, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    // The field is typed View, so no cast is needed.
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_releases, "field 'rvRelease'");
    target.rvRelease = finder.castView(view, R.id.rv_releases, "field 'rvRelease'");
    view = finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, 2131296906, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
  }

  /**
   * Only the fields are cleared; the close button keeps its click listener.
   */
  @Override
  public void unbind(T target) {
    target.btnClose = null;
    target.btnBack = null;
    target.textTitle = null;
    target.dividerBelowTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvRelease = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
