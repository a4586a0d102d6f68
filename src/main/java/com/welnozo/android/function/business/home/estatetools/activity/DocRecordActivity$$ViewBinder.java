/*
 * Binds the list view and the content layout that wraps it into DocRecordActivity's fields by id,
 * and unbind clears both fields again.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class DocRecordActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.DocRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_chadang, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_chadang, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.layout_chadang_content, "field 'mLayoutBase'");
    target.mLayoutBase = finder.castView(view, R.id.layout_chadang_content, "field 'mLayoutBase'");
  }

  @Override
  public void unbind(T target) {
    target.mLvList = null;
    target.mLayoutBase = null;
  }
}
