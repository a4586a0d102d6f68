/*
 * Connects the search field and the action view of SearchFavoriteProductActivity, and sends clicks
 * on the action view to the activity's onClick. unbind clears both fields.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class SearchFavoriteProductActivity$$ViewBinder<T extends com.welnozo.android.function.business.product.activity.SearchFavoriteProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131297088, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131297088, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener ignores further clicks until a reset posted after the first click
    // has run, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.tvAction = null;
  }
}
