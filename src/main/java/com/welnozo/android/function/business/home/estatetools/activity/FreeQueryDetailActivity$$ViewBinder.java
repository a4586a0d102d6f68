/*
 * Binds FreeQueryDetailActivity's toolbar, title, list and refresh-layout fields to their views by
 * id through ButterKnife, and clears them in unbind. No click listeners are attached here; the
 * activity registers its back and refresh listeners itself in registerListener.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeQueryDetailActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.FreeQueryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is missing from source, so each of these five views must
    // exist in the activity's layout.
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.chadang_detail_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.chadang_detail_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view reference that bind stored.
    target.toolBarBtnBack = null;
    target.toolBarBtnClose = null;
    target.title = null;
    target.mLvList = null;
    target.mSmartRefreshLayout = null;
  }
}
