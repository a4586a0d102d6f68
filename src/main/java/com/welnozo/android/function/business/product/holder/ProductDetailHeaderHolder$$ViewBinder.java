/*
 * Connects the product header holder's eight view fields to their views by id and releases them.
 * bind finds each required view in the source, casts it to the declared field type and assigns it.
 * The fields are the name text and its container, the round logo, the direct-product image, two
 * SuperTextView labels, the tag container and the description text. unbind nulls every one of the
 * eight fields, so after unbind the holder holds no view references until it is bound again.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class ProductDetailHeaderHolder$$ViewBinder<T extends ProductDetailHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails through findRequiredView, naming the quoted field, if the inflated layout
    // lacks that id.
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.ll_product_name, "field 'llProductName'");
    target.llProductName = finder.castView(view, R.id.ll_product_name, "field 'llProductName'");
    view = finder.findRequiredView(source, R.id.riv_product_logo, "field 'rivProductLogo'");
    target.rivProductLogo = finder.castView(view, R.id.riv_product_logo, "field 'rivProductLogo'");
    view = finder.findRequiredView(source, R.id.iv_direct_product, "field 'ivDirectProduct'");
    target.ivDirectProduct = finder.castView(view, R.id.iv_direct_product, "field 'ivDirectProduct'");
    // castView returns the view as the field's type, here the SuperTextView widget.
    view = finder.findRequiredView(source, R.id.stv_product_type, "field 'stvProductType'");
    target.stvProductType = finder.castView(view, R.id.stv_product_type, "field 'stvProductType'");
    view = finder.findRequiredView(source, R.id.stv_agency_type, "field 'stvAgencyType'");
    target.stvAgencyType = finder.castView(view, R.id.stv_agency_type, "field 'stvAgencyType'");
    view = finder.findRequiredView(source, R.id.ll_product_tag_container, "field 'llProductTagContainer'");
    target.llProductTagContainer = finder.castView(view, R.id.ll_product_tag_container, "field 'llProductTagContainer'");
    view = finder.findRequiredView(source, R.id.tv_product_intro, "field 'tvProductIntro'");
    target.tvProductIntro = finder.castView(view, R.id.tv_product_intro, "field 'tvProductIntro'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields here mirrors the eight assignments in bind.
    target.tvProductName = null;
    target.llProductName = null;
    target.rivProductLogo = null;
    target.ivDirectProduct = null;
    target.stvProductType = null;
    target.stvAgencyType = null;
    target.llProductTagContainer = null;
    target.tvProductIntro = null;
  }
}
