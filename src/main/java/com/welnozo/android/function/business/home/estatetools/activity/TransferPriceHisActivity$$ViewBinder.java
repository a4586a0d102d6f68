/*
 * Binds the seven view fields of TransferPriceHisActivity to views found in the source by resource
 * ID, and clears them again on unbind. bind must run before the activity touches any of these
 * fields, and unbind sets every one back to null so the activity keeps no view references
 * afterwards.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferPriceHisActivity$$ViewBinder<T extends TransferPriceHisActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws when source has no view with
   * that ID, and castView then checks the view against the field's type. The quoted field
   * description is used only to word those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_chadang, "field 'mLvList'");
    target.mLvList = (ListView) finder.castView(view, R.id.lv_chadang, "field 'mLvList'");
    view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.dataEmptyView, "field 'dataEmptyView'");
    target.dataEmptyView = (DataEmptyView) finder.castView(view, R.id.dataEmptyView, "field 'dataEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.statusView, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.statusView, "field 'mStatusView'");
    view = (View) finder.findRequiredView(source, R.id.toolBarBtnBack, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = (RelativeLayout) finder.castView(view, R.id.toolBarBtnBack, "field 'toolBarBtnBack'");
    view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolbarBtnClose'");
    target.toolbarBtnClose = (RelativeLayout) finder.castView(view, R.id.tool_bar_btn_close, "field 'toolbarBtnClose'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mLvList = null;
    target.smartRefreshLayout = null;
    target.dataEmptyView = null;
    target.mStatusView = null;
    target.toolBarBtnBack = null;
    target.toolbarBtnClose = null;
    target.title = null;
  }
}
