/*
 * Binds a NormalCityHolder's name text and divider view from its row, then clears both fields
 * again in unbind.
 */
package com.welnozo.android.function.business.common.city.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CitySelectListAdapter$NormalCityHolder$$ViewBinder<T extends CitySelectListAdapter.NormalCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.name, "field 'tvName'");
    // The divider is kept as a plain View, so no cast is needed, but a missing id still fails
    // here.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.viewLine = null;
  }
}
