/*
 * Wires the six views of a favorite-expert row into the holder's package-visible fields. Each view
 * is looked up by resource id in the source view and cast to the field's declared type. unbind
 * nulls the same six fields, so the holder no longer references those views.
 */
package com.welnozo.android.function.business.personal.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class FavoriteExpertHolder$$ViewBinder<T extends FavoriteExpertHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the layout,
    // so every id listed here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.civ_expert_avatar, "field 'civExpertAvatar'");
    target.civExpertAvatar = finder.castView(view, R.id.civ_expert_avatar, "field 'civExpertAvatar'");
    view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'");
    target.tvExpertName = finder.castView(view, R.id.tv_expert_name, "field 'tvExpertName'");
    view = finder.findRequiredView(source, R.id.tv_region_name, "field 'tvRegionName'");
    target.tvRegionName = finder.castView(view, R.id.tv_region_name, "field 'tvRegionName'");
    view = finder.findRequiredView(source, R.id.tv_dimission, "field 'tvDimission'");
    target.tvDimission = finder.castView(view, R.id.tv_dimission, "field 'tvDimission'");
    view = finder.findRequiredView(source, R.id.fl_expert_info, "field 'flExpertInfo'");
    target.flExpertInfo = finder.castView(view, R.id.fl_expert_info, "field 'flExpertInfo'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned; the views themselves are left untouched.
    target.civExpertAvatar = null;
    target.tvExpertName = null;
    target.tvRegionName = null;
    target.tvDimission = null;
    target.flExpertInfo = null;
    target.tvMobile = null;
  }
}
