/*
 * Binds the detail screen's list and its pull-to-refresh frame into the activity's fields by id,
 * casting each to the field's type. unbind clears both references. No click listeners are attached
 * here.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class DocSearchDetailActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.DocSearchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doc_detail_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.doc_detail_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.doc_detail_ptr, "field 'mFramePtr'");
    target.mFramePtr = finder.castView(view, R.id.doc_detail_ptr, "field 'mFramePtr'");
  }

  @Override
  public void unbind(T target) {
    target.mLvList = null;
    target.mFramePtr = null;
  }
}
