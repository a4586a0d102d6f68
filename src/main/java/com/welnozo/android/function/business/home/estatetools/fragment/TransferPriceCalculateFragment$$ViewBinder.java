/*
 * Binds a TransferPriceCalculateFragment to its inflated layout. bind looks up each required view
 * by resource id in source and casts it into the matching field of target. For the picker rows,
 * the verification image, the text beside it and the query button, it also attaches a click
 * listener that forwards to target.onClick. unbind sets the same fields back to null. bind must
 * run after the layout exists, because the fragment's picker, captcha and query code read these
 * fields.
 */
package com.welnozo.android.function.business.home.estatetools.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * T is bounded by TransferPriceCalculateFragment so the binder can assign that fragment's
 * package-private view fields directly.
 */
public class TransferPriceCalculateFragment$$ViewBinder<T extends TransferPriceCalculateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast and stored in its field before the
    // next findRequiredView call overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout, and the
    // description string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_obligee, "field 'tvObligee'");
    target.tvObligee = finder.castView(view, R.id.tv_obligee, "field 'tvObligee'");
    // The whole row receives the click, not the text inside it, so a tap anywhere on the row
    // reaches onClick with the row's id, which onClick uses to choose the picker.
    view = finder.findRequiredView(source, R.id.ll_obligee, "field 'llObligee' and method 'onClick'");
    target.llObligee = finder.castView(view, R.id.ll_obligee, "field 'llObligee'");
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a quick double tap does not open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_residenceType, "field 'tvResidenceType'");
    target.tvResidenceType = finder.castView(view, R.id.tv_residenceType, "field 'tvResidenceType'");
    view = finder.findRequiredView(source, R.id.ll_residenceType, "field 'llResidenceType' and method 'onClick'");
    target.llResidenceType = finder.castView(view, R.id.ll_residenceType, "field 'llResidenceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_estateType, "field 'tvEstateType'");
    target.tvEstateType = finder.castView(view, R.id.tv_estateType, "field 'tvEstateType'");
    view = finder.findRequiredView(source, R.id.ll_estateType, "field 'llEstateType' and method 'onClick'");
    target.llEstateType = finder.castView(view, R.id.ll_estateType, "field 'llEstateType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Edit fields get no listener; the fragment reads their text only when a query runs.
    view = finder.findRequiredView(source, R.id.et_identityNo, "field 'etIdentityNo'");
    target.etIdentityNo = finder.castView(view, R.id.et_identityNo, "field 'etIdentityNo'");
    view = finder.findRequiredView(source, R.id.et_estateNo, "field 'etEstateNo'");
    target.etEstateNo = finder.castView(view, R.id.et_estateNo, "field 'etEstateNo'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    // The image and the text beside it both forward to onClick, which handles the two ids the same
    // way by refreshing the captcha.
    view = finder.findRequiredView(source, R.id.iv_authCode, "field 'ivAuthCode' and method 'onClick'");
    target.ivAuthCode = finder.castView(view, R.id.iv_authCode, "field 'ivAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix' and method 'onClick'");
    target.tvAuthCodeUnfix = finder.castView(view, R.id.tv_authCode_unfix, "field 'tvAuthCodeUnfix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_authCode, "field 'etAuthCode'");
    target.etAuthCode = finder.castView(view, R.id.et_authCode, "field 'etAuthCode'");
    // The query button's click starts validation and, if that passes, the calculation request.
    view = finder.findRequiredView(source, R.id.chtv_query, "field 'chtvQuery' and method 'onClick'");
    target.chtvQuery = finder.castView(view, R.id.chtv_query, "field 'chtvQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_estateYear, "field 'tvEstateYear'");
    target.tvEstateYear = finder.castView(view, R.id.tv_estateYear, "field 'tvEstateYear'");
    view = finder.findRequiredView(source, R.id.ll_estateYear, "field 'llEstateYear' and method 'onClick'");
    target.llEstateYear = finder.castView(view, R.id.ll_estateYear, "field 'llEstateYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container gets no listener; the estate-type picker shows or hides it to control whether
    // the year row appears.
    view = finder.findRequiredView(source, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
    target.llContainerEstateYear = finder.castView(view, R.id.ll_container_estateYear, "field 'llContainerEstateYear'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    view = finder.findRequiredView(source, R.id.ll_range, "field 'llRange' and method 'onClick'");
    target.llRange = finder.castView(view, R.id.ll_range, "field 'llRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
    target.tvOnlyHouse = finder.castView(view, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
    view = finder.findRequiredView(source, R.id.ll_onlyHouse, "field 'llOnlyHouse' and method 'onClick'");
    target.llOnlyHouse = finder.castView(view, R.id.ll_onlyHouse, "field 'llOnlyHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_firstHouse, "field 'tvFirstHouse'");
    target.tvFirstHouse = finder.castView(view, R.id.tv_firstHouse, "field 'tvFirstHouse'");
    view = finder.findRequiredView(source, R.id.ll_firstHouse, "field 'llFirstHouse' and method 'onClick'");
    target.llFirstHouse = finder.castView(view, R.id.ll_firstHouse, "field 'llFirstHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_regPrice, "field 'etRegPrice'");
    target.etRegPrice = finder.castView(view, R.id.et_regPrice, "field 'etRegPrice'");
    // These rows are bound only so the fragment can change their visibility; the obligee picker
    // switches between llUnitName and llIdentityNo.
    view = finder.findRequiredView(source, R.id.ll_authCode, "field 'llAuthCode'");
    target.llAuthCode = finder.castView(view, R.id.ll_authCode, "field 'llAuthCode'");
    view = finder.findRequiredView(source, R.id.et_unitName, "field 'etUnitName'");
    target.etUnitName = finder.castView(view, R.id.et_unitName, "field 'etUnitName'");
    view = finder.findRequiredView(source, R.id.ll_unitName, "field 'llUnitName'");
    target.llUnitName = finder.castView(view, R.id.ll_unitName, "field 'llUnitName'");
    view = finder.findRequiredView(source, R.id.ll_identityNo, "field 'llIdentityNo'");
    target.llIdentityNo = finder.castView(view, R.id.ll_identityNo, "field 'llIdentityNo'");
  }

  /**
   * Clears every field that bind assigned, so the fragment holds no views after unbinding; a field
   * added to bind needs a matching null assignment here.
   */
  @Override
  public void unbind(T target) {
    target.tvObligee = null;
    target.llObligee = null;
    target.tvResidenceType = null;
    target.llResidenceType = null;
    target.tvEstateType = null;
    target.llEstateType = null;
    target.etIdentityNo = null;
    target.etEstateNo = null;
    target.etArea = null;
    target.ivAuthCode = null;
    target.tvAuthCodeUnfix = null;
    target.etAuthCode = null;
    target.chtvQuery = null;
    target.tvEstateYear = null;
    target.llEstateYear = null;
    target.llContainerEstateYear = null;
    target.tvRange = null;
    target.llRange = null;
    target.tvOnlyHouse = null;
    target.llOnlyHouse = null;
    target.tvFirstHouse = null;
    target.llFirstHouse = null;
    target.etRegPrice = null;
    target.llAuthCode = null;
    target.etUnitName = null;
    target.llUnitName = null;
    target.llIdentityNo = null;
  }
}
