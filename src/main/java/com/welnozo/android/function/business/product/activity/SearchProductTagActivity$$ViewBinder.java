/*
 * Connects the activity's view fields to views in its layout and clears them again. bind looks up
 * each required view by id through the finder and casts it into the matching field. It also gives
 * the action text and the confirm button a click listener that forwards to the activity's onClick;
 * unbind nulls the same five fields.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;

public class SearchProductTagActivity$$ViewBinder<T extends SearchProductTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings passed to the finder name the field and method being bound, for its
    // error message when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.layout_container, "field 'layoutContainer'");
    target.layoutContainer = finder.castView(view, com.welnozo.android.R.id.layout_container, "field 'layoutContainer'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
    target.btnEnsure = finder.castView(view, com.welnozo.android.R.id.btn_ensure, "field 'btnEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.dataEmpty, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, com.welnozo.android.R.id.dataEmpty, "field 'mDataEmptyView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the listeners set in bind
    // stay attached to the views themselves.
    target.tvAction = null;
    target.etSearch = null;
    target.layoutContainer = null;
    target.btnEnsure = null;
    target.mDataEmptyView = null;
  }
}
