/*
 * ButterKnife binder for BrowserProductActivity. bind looks up seven required views by resource id
 * in source, casts each to the type of its matching field on the target and stores it. unbind
 * clears those same seven fields to null so the activity stops holding its views. Because
 * findRequiredView fails when an id is absent from the inflated layout, the layout, these ids and
 * the activity's fields must stay in step.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class BrowserProductActivity$$ViewBinder<T extends BrowserProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string beside each id names the target field and only feeds the failure message;
   * castView takes its type from the assigned field, so a view of the wrong class fails at that
   * step rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_channel_product, "field 'rvChannelProduct'");
    target.rvChannelProduct = finder.castView(view, R.id.rv_channel_product, "field 'rvChannelProduct'");
    view = finder.findRequiredView(source, R.id.srl_channel_product, "field 'srlChannelProduct'");
    target.srlChannelProduct = finder.castView(view, R.id.srl_channel_product, "field 'srlChannelProduct'");
    view = finder.findRequiredView(source, R.id.dev_empty, "field 'devEmpty'");
    target.devEmpty = finder.castView(view, R.id.dev_empty, "field 'devEmpty'");
    view = finder.findRequiredView(source, R.id.status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.status, "field 'statusView'");
  }

  /**
   * Must clear exactly the fields bind sets; the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolBarBtnBack = null;
    target.title = null;
    target.rvChannelProduct = null;
    target.srlChannelProduct = null;
    target.devEmpty = null;
    target.statusView = null;
  }
}
