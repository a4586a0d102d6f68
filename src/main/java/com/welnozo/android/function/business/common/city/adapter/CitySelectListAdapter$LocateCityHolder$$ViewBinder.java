/*
 * Looks up the hint text, the city text and the progress bar of a LocateCityHolder in its row and
 * casts each one to its field type. findRequiredView fails if any of the three ids is missing from
 * the layout. unbind nulls the same three fields, so they cannot be used until bind runs again.
 */
package com.welnozo.android.function.business.common.city.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CitySelectListAdapter$LocateCityHolder$$ViewBinder<T extends CitySelectListAdapter.LocateCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locateHint, "field 'tvLocateHint'");
    target.tvLocateHint = (TextView) finder.castView(view, R.id.locateHint, "field 'tvLocateHint'");
    view = finder.findRequiredView(source, R.id.lng_city, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.lng_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.pbLocate, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.pbLocate, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.tvLocateHint = null;
    target.tvCity = null;
    target.progress = null;
  }
}
