/*
 * Connects the avatar and three text views of a channel row to ProductChannelHolder's fields. bind
 * finds each required id under the source and casts it to the field's type, failing if the view is
 * missing. unbind sets those four fields back to null.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class ProductChannelHolder$$ViewBinder<T extends ProductChannelHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_channel_avatar, "field 'civChannelAvatar'");
    target.civChannelAvatar = finder.castView(view, R.id.civ_channel_avatar, "field 'civChannelAvatar'");
    view = finder.findRequiredView(source, R.id.tv_channel_name, "field 'tvChannelName'");
    target.tvChannelName = finder.castView(view, R.id.tv_channel_name, "field 'tvChannelName'");
    // Find and cast use the same quoted field name, so any error names the field concerned.
    view = finder.findRequiredView(source, R.id.tv_agency_product, "field 'tvAgencyProduct'");
    target.tvAgencyProduct = finder.castView(view, R.id.tv_agency_product, "field 'tvAgencyProduct'");
    view = finder.findRequiredView(source, R.id.tv_channel_intro, "field 'tvChannelIntro'");
    target.tvChannelIntro = finder.castView(view, R.id.tv_channel_intro, "field 'tvChannelIntro'");
  }

  @Override
  public void unbind(T target) {
    target.civChannelAvatar = null;
    target.tvChannelName = null;
    target.tvAgencyProduct = null;
    target.tvChannelIntro = null;
  }
}
