/*
 * Fills the four view fields of a GridCityHolder from a row layout and clears them again. bind
 * looks each id up in the source through the finder and casts it to the field's type. The quoted
 * field name only labels the error ButterKnife raises when a required view is absent or has the
 * wrong type. unbind sets every field back to null so the holder no longer refers to the views.
 */
package com.welnozo.android.function.business.common.city.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.common.city.MyGridView;

public class CitySelectListAdapter$GridCityHolder$$ViewBinder<T extends CitySelectListAdapter.GridCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recentHint, "field 'tvHint'");
    target.tvHint = (TextView) finder.castView(view, R.id.recentHint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.grid_city, "field 'gvCity'");
    target.gvCity = (MyGridView) finder.castView(view, R.id.grid_city, "field 'gvCity'");
    view = finder.findRequiredView(source, R.id.iv_clear_city, "field 'ivClear'");
    target.ivClear = (ImageView) finder.castView(view, R.id.iv_clear_city, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvHint = null;
    target.gvCity = null;
    target.ivClear = null;
    target.llTitle = null;
  }
}
