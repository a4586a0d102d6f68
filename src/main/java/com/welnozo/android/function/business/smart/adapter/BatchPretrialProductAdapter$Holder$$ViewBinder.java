/*
 * Connects each view field of the batch pretrial row holder to its child view in an inflated row,
 * and clears those fields again. bind finds every id as a required view through the ButterKnife
 * finder and casts it where the field has a specific widget type. unbind nulls the same eight
 * fields.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

/**
 * T is bounded to this adapter's Holder, so the package-private fields can be assigned here.
 */
public class BatchPretrialProductAdapter$Holder$$ViewBinder<T extends com.welnozo.android.function.business.smart.adapter.BatchPretrialProductAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two padding fields are plain Views, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.top_padding_view, "field 'topPaddingView'");
    target.topPaddingView = view;
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_rate_and_amount, "field 'tvProductRateAndAmount'");
    target.tvProductRateAndAmount = finder.castView(view, R.id.tv_product_rate_and_amount, "field 'tvProductRateAndAmount'");
    view = finder.findRequiredView(source, R.id.tv_product_feature, "field 'tvProductFeature'");
    target.tvProductFeature = finder.castView(view, R.id.tv_product_feature, "field 'tvProductFeature'");
    view = finder.findRequiredView(source, R.id.civ_manager_avatar, "field 'civManagerAvatar'");
    target.civManagerAvatar = finder.castView(view, R.id.civ_manager_avatar, "field 'civManagerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view = finder.findRequiredView(source, R.id.bottom_padding_view, "field 'bottomPaddingView'");
    target.bottomPaddingView = view;
  }

  /**
   * Nulls every field that bind set, so the holder stops referring to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.topPaddingView = null;
    target.ivAgencyLogo = null;
    target.tvProductName = null;
    target.tvProductRateAndAmount = null;
    target.tvProductFeature = null;
    target.civManagerAvatar = null;
    target.tvManagerName = null;
    target.bottomPaddingView = null;
  }
}
