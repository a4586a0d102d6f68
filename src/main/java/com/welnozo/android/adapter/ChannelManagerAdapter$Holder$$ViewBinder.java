/*
 * Binds the seven view fields of ChannelManagerAdapter.Holder to views found by id in its row, and
 * nulls them again on unbind.
 */
package com.welnozo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class ChannelManagerAdapter$Holder$$ViewBinder<T extends ChannelManagerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the source
    // view, so every id bound here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    // castView casts the found view to the field's type; a view of another class fails with the
    // same description.
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_city_region, "field 'tvCityRegion'");
    target.tvCityRegion = finder.castView(view, R.id.tv_city_region, "field 'tvCityRegion'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.btn_left_area, "field 'btnLeftArea'");
    // The two tap areas are plain View fields, so the found view is assigned without a cast.
    target.btnLeftArea = view;
    view = finder.findRequiredView(source, R.id.btn_right_area, "field 'btnRightArea'");
    target.btnRightArea = view;
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views.
    target.civAvatar = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvCityRegion = null;
    target.tvIntro = null;
    target.btnLeftArea = null;
    target.btnRightArea = null;
  }
}
