/*
 * Connects a CustomerAssetNotSupportAct to its views. bind assigns the title and the empty-state
 * view by resource id and gives the back icon a debouncing listener that calls onViewClicked.
 * unbind clears only the two fields.
 */
package com.welnozo.android.function.business.smart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerAssetNotSupportAct$$ViewBinder<T extends com.welnozo.android.function.business.smart.activity.CustomerAssetNotSupportAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.data_empty_vie_asset, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_vie_asset, "field 'mDataEmptyView'");
    // The back icon has no field; it is looked up only to attach the listener, and a missing id
    // fails here with an error naming onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mDataEmptyView = null;
  }
}
