/*
 * Binds the avatar, name and product-info views of ProductAndManagerAdapter.Holder by id from its
 * row, and nulls those fields on unbind.
 */
package com.welnozo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class ProductAndManagerAdapter$Holder$$ViewBinder<T extends ProductAndManagerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the row layout; otherwise findRequiredView fails with the quoted
    // field description, and castView fails the same way if the view has the wrong class.
    view = finder.findRequiredView(source, R.id.civ_expert_avatar, "field 'civExpertAvatar'");
    target.civExpertAvatar = finder.castView(view, R.id.civ_expert_avatar, "field 'civExpertAvatar'");
    view = finder.findRequiredView(source, R.id.tv_expert_name, "field 'tvExpertName'");
    target.tvExpertName = finder.castView(view, R.id.tv_expert_name, "field 'tvExpertName'");
    view = finder.findRequiredView(source, R.id.tv_product_info, "field 'tvProductInfo'");
    target.tvProductInfo = finder.castView(view, R.id.tv_product_info, "field 'tvProductInfo'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.civExpertAvatar = null;
    target.tvExpertName = null;
    target.tvProductInfo = null;
  }
}
