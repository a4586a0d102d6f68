/*
 * Binds the six view fields of PretrialSummaryFragment to views in its inflated layout, and clears
 * them again. bind looks up each id with findRequiredView and casts the view to the field's type
 * through castView. The quoted field name is passed along so a missing or mismatched view can be
 * reported by name. unbind sets the same six fields back to null, so the fragment keeps no view
 * references once unbound.
 */
package com.welnozo.android.function.business.pretrial.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PretrialSummaryFragment$$ViewBinder<T extends com.welnozo.android.function.business.pretrial.fragment.PretrialSummaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each view is found, cast and assigned before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_valid, "field 'rvValid'");
    target.rvValid = (RecyclerView) finder.castView(view, R.id.rv_valid, "field 'rvValid'");
    view = finder.findRequiredView(source, R.id.rv_expired, "field 'rvExpired'");
    target.rvExpired = (RecyclerView) finder.castView(view, R.id.rv_expired, "field 'rvExpired'");
    view = finder.findRequiredView(source, R.id.dev_common, "field 'mDataEmptyView'");
    target.mDataEmptyView = (DataEmptyView) finder.castView(view, R.id.dev_common, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.sv_common, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.sv_common, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.layout_invalid_pretrial_list, "field 'layoutInvalidPretrialList'");
    target.layoutInvalidPretrialList = (LinearLayout) finder.castView(view, R.id.layout_invalid_pretrial_list, "field 'layoutInvalidPretrialList'");
  }

  /**
   * Must clear exactly the fields that bind assigns; a field added to bind without a matching line
   * here stays referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.rvValid = null;
    target.rvExpired = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
    target.layoutInvalidPretrialList = null;
  }
}
