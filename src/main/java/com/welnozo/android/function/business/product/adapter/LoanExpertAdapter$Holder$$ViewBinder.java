/*
 * Fills the eight view fields of a LoanExpertAdapter.Holder from its item view by id, and sets
 * them all back to null on unbind. Six fields are cast to their declared widget types, while the
 * two tap areas stay plain View.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class LoanExpertAdapter$Holder$$ViewBinder<T extends LoanExpertAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with a message naming its field if the id is missing from the
    // expert row layout.
    target.civAvatar = finder.castView((View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.tvCityRegion = finder.castView((View) finder.findRequiredView(source, R.id.tv_city_region, "field 'tvCityRegion'"), R.id.tv_city_region, "field 'tvCityRegion'");
    target.tvIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'"), R.id.tv_intro, "field 'tvIntro'");
    // btnLeftArea and btnRightArea are declared as View, so the found view is assigned without
    // castView, and any widget type in the layout fits.
    target.btnLeftArea = finder.findRequiredView(source, R.id.btn_left_area, "field 'btnLeftArea'");
    target.btnRightArea = finder.findRequiredView(source, R.id.btn_right_area, "field 'btnRightArea'");
    target.ivCollected = finder.castView((View) finder.findRequiredView(source, R.id.iv_collected, "field 'ivCollected'"), R.id.iv_collected, "field 'ivCollected'");
  }

  @Override public void unbind(T target) {
    // Nulling each field drops the holder's references to its views. A new bind must run before
    // the fields are used again.
    target.civAvatar = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvCityRegion = null;
    target.tvIntro = null;
    target.btnLeftArea = null;
    target.btnRightArea = null;
    target.ivCollected = null;
  }
}
