/*
 * Wires the views of TransferPriceDetailActivity's layout into that activity's fields, and later
 * clears them. bind looks up each id in the source through the ButterKnife finder, casts the view
 * to the field's declared type and assigns it. unbind sets the same fields back to null. bind must
 * run before the activity touches any of these fields, and after unbind every one of them is null
 * again.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * The type parameter lets one binder fill fields on TransferPriceDetailActivity or on any
 * subclass, because only fields declared in that activity are assigned.
 */
public class TransferPriceDetailActivity$$ViewBinder<T extends TransferPriceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView fails with the given "field '...'" text
   * when the id is missing from source. castView fails with the same text when the view is not of
   * the field's type. So a layout change that drops or retypes one of these ids breaks here, at
   * binding, rather than later with a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_obligee, "field 'tvObligee'");
    target.tvObligee = finder.castView(view, R.id.tv_obligee, "field 'tvObligee'");
    view = finder.findRequiredView(source, R.id.tv_identityNo, "field 'tvIdentityNo'");
    target.tvIdentityNo = finder.castView(view, R.id.tv_identityNo, "field 'tvIdentityNo'");
    view = finder.findRequiredView(source, R.id.tv_estateType, "field 'tvEstateType'");
    target.tvEstateType = finder.castView(view, R.id.tv_estateType, "field 'tvEstateType'");
    view = finder.findRequiredView(source, R.id.tv_estateNo, "field 'tvEstateNo'");
    target.tvEstateNo = finder.castView(view, R.id.tv_estateNo, "field 'tvEstateNo'");
    view = finder.findRequiredView(source, R.id.tv_transferprice, "field 'tvTransferprice'");
    target.tvTransferprice = finder.castView(view, R.id.tv_transferprice, "field 'tvTransferprice'");
    // The calculate toggle is bound as a CheckedTextView, so its id must refer to a view of that
    // type in the layout or castView rejects it.
    view = finder.findRequiredView(source, R.id.chtv_calcuTransferPrice, "field 'chtvCalcuTransferPrice'");
    target.chtvCalcuTransferPrice = finder.castView(view, R.id.chtv_calcuTransferPrice, "field 'chtvCalcuTransferPrice'");
    view = finder.findRequiredView(source, R.id.layout_calculate, "field 'layoutCalculate'");
    target.layoutCalculate = finder.castView(view, R.id.layout_calculate, "field 'layoutCalculate'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
    view = finder.findRequiredView(source, R.id.tv_incomeTaxHs, "field 'tvIncomeTaxHs'");
    target.tvIncomeTaxHs = finder.castView(view, R.id.tv_incomeTaxHs, "field 'tvIncomeTaxHs'");
    view = finder.findRequiredView(source, R.id.tv_landTax, "field 'tvLandTax'");
    target.tvLandTax = finder.castView(view, R.id.tv_landTax, "field 'tvLandTax'");
    view = finder.findRequiredView(source, R.id.tv_deedTax, "field 'tvDeedTax'");
    target.tvDeedTax = finder.castView(view, R.id.tv_deedTax, "field 'tvDeedTax'");
    view = finder.findRequiredView(source, R.id.tv_tranFees, "field 'tvTranFees'");
    target.tvTranFees = finder.castView(view, R.id.tv_tranFees, "field 'tvTranFees'");
    view = finder.findRequiredView(source, R.id.tv_regFees, "field 'tvRegFees'");
    target.tvRegFees = finder.castView(view, R.id.tv_regFees, "field 'tvRegFees'");
    view = finder.findRequiredView(source, R.id.tv_applique, "field 'tvApplique'");
    target.tvApplique = finder.castView(view, R.id.tv_applique, "field 'tvApplique'");
    view = finder.findRequiredView(source, R.id.layout_calculate_result, "field 'layoutCalculateResult'");
    target.layoutCalculateResult = finder.castView(view, R.id.layout_calculate_result, "field 'layoutCalculateResult'");
    view = finder.findRequiredView(source, R.id.scroll_transferPriceDetail, "field 'scrollTransferPriceDetail'");
    target.scrollTransferPriceDetail = finder.castView(view, R.id.scroll_transferPriceDetail, "field 'scrollTransferPriceDetail'");
    // The toolbar views are looked up in the same source as the content views, so the toolbar has
    // to be part of the layout being bound.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // vDivider is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
  }

  /**
   * Clears all 21 fields that bind sets, in the same order, so the activity stops holding
   * references to the views. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvObligee = null;
    target.tvIdentityNo = null;
    target.tvEstateType = null;
    target.tvEstateNo = null;
    target.tvTransferprice = null;
    target.chtvCalcuTransferPrice = null;
    target.layoutCalculate = null;
    target.tvTotalPrice = null;
    target.tvVerify = null;
    target.tvIncomeTaxHs = null;
    target.tvLandTax = null;
    target.tvDeedTax = null;
    target.tvTranFees = null;
    target.tvRegFees = null;
    target.tvApplique = null;
    target.layoutCalculateResult = null;
    target.scrollTransferPriceDetail = null;
    target.toolBarBtnBack = null;
    target.toolBarBtnClose = null;
    target.title = null;
    target.vDivider = null;
  }
}
