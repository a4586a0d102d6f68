/*
 * Attaches four views of an InquiryRecordFragment to its fields and detaches them again. bind
 * looks up each view by id in the source and casts it to the field's type before storing it on the
 * target. unbind nulls the same four fields.
 */
package com.welnozo.android.function.business.home.estatetools.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each field is handled in two steps: first a required lookup, then a cast. The quoted field name
 * is the text used in the error if the view is absent or has the wrong type.
 */
public class InquiryRecordFragment$$ViewBinder<T extends InquiryRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The refresh layout is bound first, but the order does not matter because each lookup stands
    // alone.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_onelist, "field 'lvOnelist'");
    target.lvOnelist = (ListView) finder.castView(view, R.id.lv_onelist, "field 'lvOnelist'");
    view = finder.findRequiredView(source, R.id.dataemptyview, "field 'mDataEmptyView'");
    target.mDataEmptyView = (DataEmptyView) finder.castView(view, R.id.dataemptyview, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.statusView, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.statusView, "field 'mStatusView'");
  }

  /**
   * This must clear exactly the fields bind sets, so the fragment keeps no references to the views
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.lvOnelist = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
