/*
 * Connects each view field of the asset-result row holder to its child view in an inflated row,
 * and clears those fields again. bind looks up every id through the ButterKnife finder as a
 * required view and then casts it to the field's declared type. unbind nulls the same fourteen
 * fields, so the holder no longer refers to the row's views. The quoted field name passed with
 * each lookup is the label the finder uses when a required view is absent or the cast fails.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.R;
import com.welnozo.android.widget.RoundImageView;

/**
 * T is bounded to the adapter's Holder, so this binder can assign the holder's package-private
 * fields directly.
 */
public class AssetResultAdapter$Holder$$ViewBinder<T extends com.welnozo.android.function.business.smart.adapter.AssetResultAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids inside source, which is the row view the holder passes to
   * ButterKnife.bind. The lookups run in a fixed order, and each lookup is followed at once by its
   * cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is consumed by the cast on the
    // following line.
    View view;
    view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
    view = finder.findRequiredView(source, R.id.iv_direct_product, "field 'ivDirect'");
    target.ivDirect = finder.castView(view, R.id.iv_direct_product, "field 'ivDirect'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_rate, "field 'tvProductRate'");
    target.tvProductRate = finder.castView(view, R.id.tv_product_rate, "field 'tvProductRate'");
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tvProductAmount'");
    target.tvProductAmount = finder.castView(view, R.id.tv_product_amount, "field 'tvProductAmount'");
    view = finder.findRequiredView(source, R.id.tv_product_description, "field 'tvProductDescription'");
    target.tvProductDescription = finder.castView(view, R.id.tv_product_description, "field 'tvProductDescription'");
    view = finder.findRequiredView(source, R.id.flex_product_item, "field 'flexTagContainer'");
    target.flexTagContainer = finder.castView(view, R.id.flex_product_item, "field 'flexTagContainer'");
    view = finder.findRequiredView(source, R.id.ll_layout_award_container, "field 'llLayoutAwardContainer'");
    target.llLayoutAwardContainer = finder.castView(view, R.id.ll_layout_award_container, "field 'llLayoutAwardContainer'");
    view = finder.findRequiredView(source, R.id.ll_layout_award, "field 'llLayoutAward'");
    target.llLayoutAward = finder.castView(view, R.id.ll_layout_award, "field 'llLayoutAward'");
    view = finder.findRequiredView(source, R.id.tv_award_label, "field 'tvAwardLabel'");
    target.tvAwardLabel = finder.castView(view, R.id.tv_award_label, "field 'tvAwardLabel'");
    view = finder.findRequiredView(source, R.id.tv_award_value, "field 'tvAwardValue'");
    target.tvAwardValue = finder.castView(view, R.id.tv_award_value, "field 'tvAwardValue'");
    view = finder.findRequiredView(source, R.id.tv_no_earning, "field 'tvNoEarning'");
    target.tvNoEarning = finder.castView(view, R.id.tv_no_earning, "field 'tvNoEarning'");
    view = finder.findRequiredView(source, R.id.ctv_check, "field 'ctvCheck'");
    target.ctvCheck = finder.castView(view, R.id.ctv_check, "field 'ctvCheck'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider_of_bottom, "field 'vDividerOfBottom'");
    target.vDividerOfBottom = view;
  }

  /**
   * Clears exactly the fields that bind set, so after this call any access to them through the
   * holder sees null.
   */
  @Override
  public void unbind(T target) {
    target.ivAgencyLogo = null;
    target.ivDirect = null;
    target.tvProductName = null;
    target.tvProductRate = null;
    target.tvProductAmount = null;
    target.tvProductDescription = null;
    target.flexTagContainer = null;
    target.llLayoutAwardContainer = null;
    target.llLayoutAward = null;
    target.tvAwardLabel = null;
    target.tvAwardValue = null;
    target.tvNoEarning = null;
    target.ctvCheck = null;
    target.vDividerOfBottom = null;
  }
}
