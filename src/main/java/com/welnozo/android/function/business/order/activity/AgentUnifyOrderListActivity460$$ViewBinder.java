/*
 * Connects the seven view fields of AgentUnifyOrderListActivity460 to the views in the given
 * source, and clears all of them in unbind. Those fields are the toolbar, back button, divider,
 * title, action text, tab strip and pager. The divider and action text ids come from the easeui R
 * class; the rest come from the app's R class.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

public class AgentUnifyOrderListActivity460$$ViewBinder<T extends AgentUnifyOrderListActivity460> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, com.welnozo.android.R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDiver'");
    // The divider field is declared as a plain View, so it is assigned directly without castView.
    target.vDiver = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_order_unify, "field 'tabOrderUnify'");
    target.tabOrderUnify = finder.castView(view, com.welnozo.android.R.id.tab_order_unify, "field 'tabOrderUnify'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.pager_order_unify, "field 'pagerOrderUnify'");
    target.pagerOrderUnify = finder.castView(view, com.welnozo.android.R.id.pager_order_unify, "field 'pagerOrderUnify'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.welnozo.android.R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. Listeners the activity attached stay on the views.
    target.toolBarBtnBack = null;
    target.vDiver = null;
    target.title = null;
    target.abAction = null;
    target.tabOrderUnify = null;
    target.pagerOrderUnify = null;
    target.toolbar = null;
  }
}
