/*
 * Connects AgentSearchOrderAct's back button, search box, action text and fragment container to
 * the views in the given source, and unbind sets them back to null. Most ids come from the app's
 * own R class, but the action view's id comes from the easeui R class. Both resource sets must
 * therefore define the ids used here.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

public class AgentSearchOrderAct$$ViewBinder<T extends AgentSearchOrderAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, com.welnozo.android.R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, com.welnozo.android.R.id.fl_container, "field 'flContainer'");
  }

  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.etSearch = null;
    target.abAction = null;
    target.flContainer = null;
  }
}
